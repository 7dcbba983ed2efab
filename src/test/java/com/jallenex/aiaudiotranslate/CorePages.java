package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Pages in their container activities, the local server and its outbox, the main looper, a signed-in user
 * and the balance, for every test.
 */
final class CorePages {
    private CorePages() {
    }

    static void startServer() {
        LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    /** Opens a page the way the page framework does: in a new BaseActivity. */
    static Activity open(Class<? extends XPageFragment> page) {
        return start(XPageActivity.newPageIntent(RuntimeEnvironment.getApplication(), new CoreSwitchBean(page)));
    }

    static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activity the given one started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return start(intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network, recorder and engine replies arrive there). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in by mailed code as the login page does and keeps the session. */
    static void login(String email) {
        Map<String, Object> send = new HashMap<>();
        send.put("url", "/api/user/sendEmailVerify?email=" + email);
        send.put("method", "get");
        Message[] sent = new Message[1];
        ApiService.request(send, msg -> sent[0] = msg);
        waitFor(() -> sent[0] != null);
        Message[] logged = new Message[1];
        try {
            Map<String, Object> login = new HashMap<>();
            login.put("url", "/api/user/loginByMail");
            login.put("data", new JSONObject().put("email", email).put("password", mailedCode(email)));
            ApiService.request(login, msg -> logged[0] = msg);
            waitFor(() -> logged[0] != null);
            UserInfo user = new UserInfo();
            user.setSessionid(((JSONObject) logged[0].obj).getString("sessionid"));
            SPUtils.put(RuntimeEnvironment.getApplication(), "SP_KEY_USER", user);
        } catch (Exception e) {
            throw new AssertionError(String.valueOf(logged[0] == null ? null : logged[0].obj), e);
        }
    }

    static int balance() {
        UserInfo[] user = new UserInfo[1];
        ApiService.getBaseConfig(2, 0, (code, info) -> user[0] = info);
        waitFor(() -> user[0] != null);
        return user[0].getVipMM();
    }

    static void charge(int units) {
        boolean[] done = new boolean[1];
        ApiService.updateVipmm(units, (code, info) -> done[0] = code == 1);
        waitFor(() -> done[0]);
    }

    static void click(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a language picker from the button and picks the one language that the search text finds. */
    static void pick(Activity page, int button, String code) {
        click(page, button);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_language_select_search)).setText(code);
        RecyclerView list = pop.getContentView().findViewById(R.id.language_select_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_language_select).performClick();
        idle();
        assertFalse(pop.isShowing());
    }

    /** The code of the last mail the server sent to this address. */
    static String mailedCode(String email) throws Exception {
        File newest = null;
        for (File f : new File("target/outbox").listFiles()) {
            if (f.getName().endsWith("-" + email + ".txt") && (newest == null || f.getName().compareTo(newest.getName()) > 0)) {
                newest = f;
            }
        }
        for (String line : Files.readAllLines(newest.toPath())) {
            if (line.startsWith("Code: ")) {
                return line.substring(6).trim();
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }

    /** A server on the port (0: a free one) that gives every request this status and body, counted in hits when given. */
    static HttpServer replying(int port, int status, String body, AtomicInteger hits) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> {
            if (hits != null) {
                hits.incrementAndGet();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }

    /** In the local server's place, a server that gives every request this reply (the next LocalServer.start starts the local one). */
    static HttpServer replyingInsteadOfLocalServer(String body) throws IOException {
        LocalServer.start(LocalServer.DEFAULT_PORT).stop();
        return replying(LocalServer.DEFAULT_PORT, 200, body, null);
    }
}
