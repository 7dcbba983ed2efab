/*
 * Robolectric tests that drive the account pages against the local server, which is started once
 * for the class. They cover code and password login, cancelled third-party sign-in, balance
 * refresh, logout, registration, password reset and the loading dialog. Each test starts logged
 * out, because the logged-in user is a static field that would otherwise carry over between tests.
 * Helpers type straight into views, click, and let CorePages run the main looper until a condition
 * holds. Verification codes are read back from the server's outbox. loginPage and loginByCode are
 * static so ApiServiceTest can reuse them.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.fragment.FindPasswordFragment;
import com.jallenex.aiaudiotranslate.fragment.LoginFragment;
import com.jallenex.aiaudiotranslate.fragment.MineFragment;
import com.jallenex.aiaudiotranslate.fragment.RegisterFragment;
import com.jallenex.aiaudiotranslate.utils.SPUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The account jobs (J2 to J7) through their pages and the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void server() {
        CorePages.startServer();
    }

    @Before
    public void loggedOut() {
        // Constants.loginUser is static, so a login left over from an earlier test would show the
        // account page instead of the login button.
        Constants.loginUser = null;
        // the splash screen records the agreement at every launch
        SettingUtils.setIsAgreePrivacy(1);
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing from the activity, which fails the test at that point.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The account page shows a user (its id is set once the profile has loaded). */
    static boolean showsUser(Activity a) {
        // shows is checked first so that a missing view gives false rather than a null dereference
        // inside text.
        return shows(a, R.id.uc_txt_userid) && text(a, R.id.uc_txt_userid).startsWith("ID:");
    }

    static boolean shows(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /** The login page, opened from the logged-out account page. */
    static Activity loginPage() {
        Activity mine = CorePages.open(MineFragment.class);
        // The logged-out button area has to be visible before the login button inside it can be
        // clicked.
        CorePages.waitFor(() -> shows(mine, R.id.uc_layout_btn));
        CorePages.click(mine, R.id.uc_btn_login);
        // The click starts a new activity for the login page, and next builds it from the started
        // intent.
        return CorePages.next(mine);
    }

    /** Logs in by mailed code; returns the activity whose account page shows the user. */
    static Activity loginByCode(String email) throws Exception {
        Activity login = loginPage();
        type(login, R.id.et_email_address, email);
        CorePages.click(login, R.id.btn_get_verify_code);
        // The disabled code button is taken as the sign that the send was handled, so the outbox
        // holds the mail before it is read.
        CorePages.waitFor(() -> !login.findViewById(R.id.btn_get_verify_code).isEnabled());
        // Reads the newest mail in the outbox for this address and takes its code line.
        type(login, R.id.et_verify_code, CorePages.mailedCode(email));
        // Every login path in these tests ticks the agreement box before pressing login.
        CorePages.click(login, R.id.cb_protocol);
        CorePages.click(login, R.id.btn_login);
        // The account page replaces the login page inside the same activity, which is why the
        // login activity is the one returned.
        CorePages.waitFor(() -> showsUser(login));
        return login;
    }

    private static Fragment page(Activity a) {
        // The container activity hosts a single page, which sits at index 0 among its fragments.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void j2EmailCodeLoginShowsTheAccount() throws Exception {
        Activity page = loginByCode("ann@mail.example");
        assertEquals("ann", text(page, R.id.uc_txt_nickname));
        assertEquals("ID:" + Constants.loginUser.getId(), text(page, R.id.uc_txt_userid));
        // A new account shows a balance of 600 here, and j5 starts from that figure.
        assertEquals("600", text(page, R.id.mine_user_type));
        // The stored user under SP_KEY_USER carries the session that later requests send.
        assertTrue(SPUtils.get(page, "SP_KEY_USER", "").toString().contains("sessionid"));
    }

    @Test
    public void j3GoogleSignInStartsAndNoAccountKeepsThePage() {
        Activity login = loginPage();
        CorePages.click(login, R.id.cb_protocol);
        CorePages.click(login, R.id.btn_login_google);
        // The sign-in is started for a result. getNext also removes it from the shadow's queue.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());
        // Feeding back a cancelled result with no data is the no-account case. The waitFor with a
        // constant true only idles the main looper once.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        CorePages.waitFor(() -> true);
        assertNull(Constants.loginUser);
        assertFalse(login.isFinishing());
        // Any dialog shown during the attempt must be closed after the cancel.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(page(login) instanceof LoginFragment);
    }

    @Test
    public void j4FacebookLoginStartsAndNoAccountKeepsThePage() {
        // the account page loads the config, which turns the Facebook button on
        Activity login = loginPage();
        // The button is only visible if the earlier config load turned it on.
        assertTrue(shows(login, R.id.btn_login_facebook));
        CorePages.click(login, R.id.cb_protocol);
        CorePages.click(login, R.id.btn_login_facebook);
        // Unlike the Google case, this start arrives asynchronously, so the test waits for it.
        CorePages.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        CorePages.waitFor(() -> true);
        assertNull(Constants.loginUser);
        assertFalse(login.isFinishing());
        assertTrue(page(login) instanceof LoginFragment);
    }

    @Test
    public void j5AccountPageShowsTheBalanceAndLogsOut() throws Exception {
        Activity page = loginByCode("bob@mail.example");
        assertEquals("V1.0", text(page, R.id.mine_tv_version));
        // The dialog count before the reload, so a dialog the refresh opens can be told apart from
        // earlier ones.
        int dialogs = ShadowDialog.getShownDialogs().size();
        com.jallenex.aiaudiotranslate.core.http.ApiService.updateVipmm(100, (what, user) -> { });
        // The charge of 100 on a balance of 600 leaves 500. The callback updates the static user,
        // and the test waits for that.
        CorePages.waitFor(() -> Constants.loginUser != null && Constants.loginUser.getVipMM() == 500);
        // the badge of a VIP that has since ended goes with the refresh
        page.findViewById(R.id.mine_img_vip).setVisibility(View.VISIBLE);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        CorePages.waitFor(() -> text(page, R.id.mine_user_type).equals("500"));
        assertFalse(shows(page, R.id.mine_img_vip));
        // each reload shows its own loading dialog, and closes it
        Dialog loading = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        // The most recently shown dialog must be newer than the count and must be the loading
        // dialog.
        assertTrue(ShadowDialog.getShownDialogs().size() > dialogs && loading instanceof CsMinLoadingDialog);
        assertFalse(loading.isShowing());

        CorePages.click(page, R.id.mine_list_logout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CorePages.waitFor(() -> shows(page, R.id.uc_layout_btn));
        assertNull(Constants.loginUser);
        assertEquals(page.getString(R.string.mine_user_type_nologin), text(page, R.id.mine_user_type));
        // Logout empties the stored user, so no session remains.
        assertEquals("", SPUtils.get(page, "SP_KEY_USER", "").toString());
    }

    @Test
    public void aSpinnerAskedForTwiceFromAWorkerThreadIsOneDialogWithItsCancelSetting() throws Exception {
        Activity mine = CorePages.open(MineFragment.class);
        CorePages.waitFor(() -> shows(mine, R.id.uc_layout_btn));
        for (Object host : new Object[]{mine, page(mine)}) {
            Method show = (host == mine ? BaseActivity.class : BaseFragment.class)
                    .getDeclaredMethod("showLoaing", String.class, boolean.class);
            show.setAccessible(true);
            int dialogs = ShadowDialog.getShownDialogs().size();
            // An exception thrown on the worker thread would not fail the test by itself, so it is
            // kept here and asserted after join.
            Exception[] failed = {null};
            Thread worker = new Thread(() -> {
                try {
                    show.invoke(host, "", false);
                    show.invoke(host, "", false);
                } catch (Exception e) {
                    failed[0] = e;
                }
            });
            worker.start();
            worker.join();
            // Whatever the worker's calls posted to the main looper runs only when the looper is
            // idled here.
            CorePages.idle();
            assertNull(failed[0]);
            // Two requests must produce exactly one new dialog.
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
            assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        }
    }

    @Test
    public void j6RegisterThenLogInWithThePassword() {
        Activity register = CorePages.open(RegisterFragment.class);
        type(register, R.id.register_input_email, "cat@mail.example");
        type(register, R.id.register_input_pwd, "secret1");
        type(register, R.id.register_input_pwd_again, "secret1");
        CorePages.click(register, R.id.cb_protocol);
        CorePages.click(register, R.id.btn_register);
        // Waits for the login activity that a successful registration starts.
        CorePages.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(register.getString(R.string.register_ok_tips), ShadowToast.getTextOfLatestToast());

        // the login page opened next takes the password in place of a code
        Activity login = CorePages.next(register);
        type(login, R.id.et_email_address, "cat@mail.example");
        // The code field also takes the password, as the existing comment above notes.
        type(login, R.id.et_verify_code, "secret1");
        CorePages.click(login, R.id.cb_protocol);
        CorePages.click(login, R.id.btn_login);
        CorePages.waitFor(() -> showsUser(login));
        assertEquals("cat", text(login, R.id.uc_txt_nickname));
    }

    @Test
    public void j7ResetPasswordLogsIn() throws Exception {
        // The code login first creates the account. Clearing the user afterwards makes the reset
        // page start logged out.
        loginByCode("dan@mail.example");
        Constants.loginUser = null;
        Activity reset = CorePages.open(FindPasswordFragment.class);
        type(reset, R.id.et_email_address, "dan@mail.example");
        CorePages.click(reset, R.id.btn_get_verify_code);
        CorePages.waitFor(() -> !reset.findViewById(R.id.btn_get_verify_code).isEnabled());
        type(reset, R.id.et_verify_code, CorePages.mailedCode("dan@mail.example"));
        type(reset, R.id.input_new_pwd, "newpass");
        type(reset, R.id.input_confirm_pwd, "newpass");
        CorePages.click(reset, R.id.btn_updatepwd);
        // After the reset, the same activity shows the account page with the user logged in.
        CorePages.waitFor(() -> showsUser(reset));
        assertEquals("dan", text(reset, R.id.uc_txt_nickname));
        assertNotNull(Constants.loginUser);
    }
}
