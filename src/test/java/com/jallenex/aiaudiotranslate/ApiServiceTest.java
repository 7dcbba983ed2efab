/*
 * Robolectric tests of the request layer against the local server and against ad-hoc loopback
 * servers that give every request a fixed status and body. They check how replies map into
 * Message.what and obj, how often a failing request is sent, that a failed charge or reward leaves
 * the user object in place, and that the signature covers the query. They also check that pending
 * charges queue in preferences until the server accepts them, and how the daily rewarded-video
 * count is kept. The request helper builds the url, method and data map, then runs the main looper
 * until the reply arrives. Each test starts logged out with the privacy agreement recorded.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.adcontrol.google.RewardVideoAd;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.dao.TaskTimes;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.sun.net.httpserver.HttpServer;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.model.HttpHeaders;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The rules the account and pay jobs rest on: reply decoding, request signing, pending charges, the daily reward count.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @BeforeClass
    public static void server() {
        CorePages.startServer();
    }

    @Before
    public void fresh() {
        Constants.loginUser = null;
        SettingUtils.setIsAgreePrivacy(1);
    }

    private static Message request(String url, String method, JSONObject data) {
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("method", method);
        if (data != null) {
            // Without data the map has no data key at all, rather than a null value under it.
            params.put("data", data);
        }
        Message[] reply = {null};
        // Keeps a copy of the message, so the values read later do not depend on the passed
        // Message staying unchanged after the callback.
        ApiService.request(params, msg -> reply[0] = Message.obtain(msg));
        CorePages.waitFor(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void repliesDecodeIntoWhatAndObj() throws Exception {
        Message config = request("/api/app/appGetConfig", "get", null);
        assertEquals(1, config.what);
        // isLogin is 0 because the fresh test holds no session.
        assertEquals(0, ((JSONObject) config.obj).getInt("isLogin"));

        Message success = request("/api/user/logout", "get", null);
        assertEquals(1, success.what);
        // A plain success reply puts the text success into obj.
        assertEquals("success", success.obj);

        // code 0 with another text is no success: the login page finds its phrase in obj
        Message sent = request("/api/user/sendEmailVerify?email=ivy@mail.example", "get", null);
        assertEquals(0, sent.what);
        assertTrue(sent.obj.toString().contains("邮箱验证码已发送"));

        Message refused = request("/api/user/loginByMail", "post",
                new JSONObject().put("email", "ivy@mail.example").put("password", "000000x"));
        assertEquals(0, refused.what);
        assertEquals("wrong e-mail address, code or password", refused.obj);
    }

    private static String base(HttpServer server) {
        // Port 0 passed to replying lets the system choose a free port, which is read back here.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Test
    public void aSuccessStatusCodeWithoutACodeIsASuccess() throws Exception {
        // The body has statusCode 20000 but no code field, and both the GET and the POST must
        // count as success, with data decoded into obj.
        HttpServer server = CorePages.replying(0, 200, "{\"statusCode\":20000,\"data\":{\"id\":7}}", new AtomicInteger());
        // the application sets its own base URL again for the next test
        XHttp.setBaseUrl(base(server));
        Message got = request("/api/app/appGetConfig", "get", null);
        Message posted = request("/api/user/userData", "post", new JSONObject().put("vipmm", 1));
        server.stop(0);
        assertEquals(1, got.what);
        assertEquals(7, ((JSONObject) got.obj).getInt("id"));
        assertEquals(1, posted.what);
    }

    @Test
    public void aDroppedConnectionIsSentAgainOnceThenReported() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // the stand-in hands on the error body as the detail, here the text of a dropped connection
        HttpServer server = CorePages.replying(0, 502, "unexpected end of stream on http://127.0.0.1/", hits);
        Message[] reply = {null, null};
        // A full URL is used, so the request goes to this server whatever base URL is set.
        ApiService.get(base(server) + "/languages", msg -> reply[0] = Message.obtain(msg));
        CorePages.waitFor(() -> reply[0] != null);
        // Two hits means the first send plus one resend before the failure is reported.
        assertEquals(2, hits.get());
        Map<String, Object> headers = new HashMap<>();
        headers.put("version", "1.0");
        ApiService.post(base(server) + "/translate", headers, msg -> reply[1] = Message.obtain(msg));
        CorePages.waitFor(() -> reply[1] != null);
        server.stop(0);
        // The POST also takes two hits, bringing the total to 4.
        assertEquals(4, hits.get());
        assertEquals(0, reply[0].what);
        assertEquals(0, reply[1].what);
    }

    @Test
    public void aFailedChargeOrRewardKeepsTheUser() throws Exception {
        UserInfo user = new UserInfo();
        Constants.loginUser = user;
        // Every request gets 503, so the charge and the reward both fail.
        HttpServer server = CorePages.replying(0, 503, "Service Unavailable", new AtomicInteger());
        XHttp.setBaseUrl(base(server));
        int[] status = {-1, -1};
        ApiService.updateVipmm(10, (what, info) -> status[0] = what);
        ApiService.taskReward(20, "over", (what, award, info) -> status[1] = what);
        CorePages.waitFor(() -> status[0] != -1 && status[1] != -1);
        server.stop(0);
        assertEquals(0, status[0]);
        assertEquals(0, status[1]);
        // An identity check: the same object must remain, neither replaced nor cleared.
        assertTrue(Constants.loginUser == user);
    }

    @Test
    public void theSignatureCoversTheQuery() {
        // A signed request for priceType=9 made the normal way succeeds, which shows the rejection
        // below comes from the mismatch.
        assertEquals(1, request("/api/order/getPayPrice?priceType=9", "get", null).what);

        // Headers signed for priceType=3 are sent with a request for priceType=9. Only the query
        // value differs from the signed URL, and the server still refuses.
        Map<String, String> signed = ApiService.setHeader("http://global.example/app-api/api/order/getPayPrice?priceType=3", "");
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            headers.put(e.getKey(), e.getValue());
        }
        Message[] reply = {null};
        ApiService.asyncGet("/app-api/api/order/getPayPrice?priceType=9", headers, null, msg -> reply[0] = Message.obtain(msg));
        CorePages.waitFor(() -> reply[0] != null);
        assertEquals(0, reply[0].what);
        assertEquals("sign error", reply[0].obj);
    }

    private static int synchronize(BaseFragment page) throws Exception {
        // synchronizeVipmm is not public, so it is reached through reflection and called on the
        // account page fragment.
        Method sync = BaseFragment.class.getDeclaredMethod("synchronizeVipmm", ApiService.UserCallback.class);
        sync.setAccessible(true);
        // -1 marks "no reply yet". The callback's status is returned as the new balance, or 0 when
        // the server refuses.
        int[] balance = {-1};
        sync.invoke(page, (ApiService.UserCallback) status -> balance[0] = status);
        CorePages.waitFor(() -> balance[0] != -1);
        return balance[0];
    }

    private static String pending() {
        // The total of queued charges is stored as a number, with 0 when nothing is queued.
        return SPUtils.get(RuntimeEnvironment.getApplication(), "SP_KEY_USER_REDUCEVIPMM", 0).toString();
    }

    @Test
    public void pendingChargesQueueAndSynchroniseOnlyWhenTheServerTakesThem() throws Exception {
        Activity a = AccountTest.loginByCode("jay@mail.example");
        BaseFragment page = (BaseFragment) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        ApiService.setreduceVipmm(30);
        ApiService.setreduceVipmm(20);
        // Queued charges add up: 30 + 20 = 50.
        assertEquals("50", pending());
        // Syncing takes the 50 from the balance of 600, which leaves 550.
        assertEquals(550, synchronize(page));
        // The queue resets to 0 only once the server has taken the charges.
        assertEquals("0", pending());
        assertEquals(550, Constants.loginUser.getVipMM());

        // without a session the server refuses and the charge stays queued
        SPUtils.remove(a, "SP_KEY_USER");
        // This charge is queued, but without a stored session the sync reports 0 and the 10 stays
        // queued.
        ApiService.setreduceVipmm(10);
        assertEquals(0, synchronize(page));
        assertEquals("10", pending());
    }

    private static RewardVideoAd.RewardVideoADListener rewardListener() throws Exception {
        // The listener is a private field of the RewardVideoAd singleton, so it is read through
        // reflection.
        Field f = RewardVideoAd.class.getDeclaredField("listener");
        f.setAccessible(true);
        return (RewardVideoAd.RewardVideoADListener) f.get(RewardVideoAd.getInstance());
    }

    @Test
    public void aValidRewardCountsForTheDayAndIsCreditedUpToTheLimit() throws Exception {
        Activity mine = AccountTest.loginByCode("kim@mail.example");
        // Formatted the same way as the stored day, so the full-count record below counts as
        // today's.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // an unrewarded view counts nothing
        rewardListener().onClose(-1, false, false);
        assertEquals(0, TaskUtils.getTaskInfo());

        rewardListener().onClose(0, true, true);
        // A rewarded close credits 20 minutes, taking 600 to 620.
        CorePages.waitFor(() -> Constants.loginUser != null && Constants.loginUser.getVipMM() == 620);
        assertEquals(1, TaskUtils.getTaskInfo());
        assertEquals("You earned 20 free minutes", ShadowToast.getTextOfLatestToast());

        // a count from an earlier day starts again at 1
        TaskTimes old = new TaskTimes();
        old.setDay("2020-01-01");
        old.setTimes(4);
        SPUtils.put(mine, "SP_KEY_USER_TASK_TIMES", old);
        // A record from an earlier day reads as 0 for today. The next reward makes the count 1 and
        // the balance 640.
        assertEquals(0, TaskUtils.getTaskInfo());
        rewardListener().onClose(0, true, true);
        CorePages.waitFor(() -> Constants.loginUser != null && Constants.loginUser.getVipMM() == 640);
        assertEquals(1, TaskUtils.getTaskInfo());

        // at the daily limit the task row offers no more videos
        TaskTimes full = new TaskTimes();
        full.setDay(today);
        // The count is set to exactly the daily limit.
        full.setTimes(Constants.taskTimes);
        SPUtils.put(mine, "SP_KEY_USER_TASK_TIMES", full);
        CorePages.click(mine, R.id.mine_layout_task);
        // At the limit, clicking the task row only shows the limit message.
        assertEquals(mine.getString(R.string.task_user_times_over), ShadowToast.getTextOfLatestToast());
    }
}
