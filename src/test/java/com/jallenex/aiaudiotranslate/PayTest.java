/*
 * Robolectric tests of package, combo, purchase-repair and reward flows against a local server
 * started once for the class through CorePages. fresh clears the static Constants caches and the
 * logged-in user before each test so lists load again. items, errorDialogShown and
 * assertRowsOnScreen read an activity's views; buyUnpaid is the shared path of waiting for the
 * product list, checking its rows, pressing pay and waiting for the error dialog. Assertions that
 * the balance stays at 600 show no minutes were granted.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.activity.RechargeActivity;
import com.jallenex.aiaudiotranslate.activity.RechargeCombosActivity;
import com.jallenex.aiaudiotranslate.activity.TranslationActivity;
import com.jallenex.aiaudiotranslate.adcontrol.TaskUtils;
import com.jallenex.aiaudiotranslate.dao.Purchase;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.view.CsMinLoadingDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Purchases (J8, J9) and the reward offer (J10): billing answers unavailable and no ad loads, so nothing is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void server() {
        CorePages.startServer();
    }

    @Before
    public void fresh() {
        // These Constants fields are static and outlive a test, so each is nulled to make the next
        // test log in and load its lists afresh.
        Constants.loginUser = null;
        Constants.packageList = null;
        Constants.comboList = null;
        Constants.checkedWays = null;
        SettingUtils.setIsAgreePrivacy(1);
    }

    private static int items(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A list with no adapter yet counts as 0 rows, so waitFor can poll this before loading
        // finishes without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static boolean errorDialogShown(Activity a) {
        // Searched from the decor view; false until the view exists and isShown reports it and all
        // its ancestors visible.
        View email = a.getWindow().getDecorView().findViewById(R.id.tv_dailog_recharge_error_email);
        return email != null && email.isShown();
    }

    /** Every row of the list starts on the screen, its name readable. */
    private static void assertRowsOnScreen(Activity a, int listId, int nameId) {
        RecyclerView list = a.findViewById(listId);
        // The decor view's height is the screen bound: a row whose top y in the window reaches it
        // would start off screen.
        int screen = a.getWindow().getDecorView().getHeight();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition gives null for a row that is not laid out, so every row must fit
            // in the laid-out list.
            View row = list.getLayoutManager().findViewByPosition(i);
            assertTrue("row " + i + " is not laid out", row != null);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            assertTrue("row " + i + " starts below the screen", at[1] < screen);
            TextView name = row.findViewById(nameId);
            // A zero width or empty text fails, so a name squeezed out of its row is caught.
            assertTrue("row " + i + " has no readable name", name.getWidth() > 0 && name.getText().length() > 0);
        }
    }

    /** Buys the preselected first item; billing fails, the error dialog opens. */
    private static void buyUnpaid(Activity recharge, int nameId) {
        CorePages.waitFor(() -> items(recharge, R.id.buy_recycler_view) > 0);
        assertRowsOnScreen(recharge, R.id.buy_recycler_view, nameId);
        CorePages.click(recharge, R.id.buy_btn_pay);
        CorePages.waitFor(() -> errorDialogShown(recharge));
        // The error dialog's contact text must end with the expected support address.
        assertTrue(AccountTest.text(recharge, R.id.tv_dailog_recharge_error_email).endsWith("help@mail.example"));
        assertFalse(recharge.isFinishing());
        // No stored Purchase is in state 1 after the failed billing.
        assertTrue(LitePal.where("state = 1").find(Purchase.class).isEmpty());
    }

    @Test
    public void j8BuyAPackageEndsUnpaid() throws Exception {
        Activity mine = AccountTest.loginByCode("eve@mail.example");
        CorePages.click(mine, R.id.mine_btn_buy);
        Activity recharge = CorePages.next(mine);
        assertTrue(recharge instanceof RechargeActivity);
        buyUnpaid(recharge, R.id.buy_packages_name);
        assertEquals(recharge.getString(R.string.googlepay_fail), ShadowToast.getTextOfLatestToast());
        // The caches filled while the page loaded: three packages and Google Pay as the chosen
        // way, with the balance unchanged.
        assertEquals(3, Constants.packageList.size());
        assertEquals("Google Pay", Constants.checkedWays.getName());
        assertEquals(600, CorePages.balance());
    }

    @Test
    public void j9BuyAComboEndsUnpaid() throws Exception {
        AccountTest.loginByCode("fay@mail.example");
        // as BaseFragment.openRecharge(1) starts it
        Activity combos = CorePages.start(new Intent(RuntimeEnvironment.getApplication(), RechargeCombosActivity.class));
        // Waits for exactly two combos before checking the rows.
        CorePages.waitFor(() -> items(combos, R.id.info_recycler_view) == 2);
        // Combo rows are checked by their price description view rather than by the name used for
        // packages.
        assertRowsOnScreen(combos, R.id.info_recycler_view, R.id.buy_subpayprices_desc);
        buyUnpaid(combos, R.id.buy_combo_name);
        assertEquals("vip_month", Constants.comboList.get(0).getIapProductId());
        // The user's VIP flag stays 0 because nothing was paid.
        assertEquals(0, Constants.loginUser.getVipIsValid());
    }

    @Test
    public void repairRechecksStoredPurchasesThatStayUnpaid() throws Exception {
        AccountTest.loginByCode("gus@mail.example");
        Purchase purchase = new Purchase();
        purchase.setProductId("minutes_60");
        purchase.setPackageName("com.jallenex.aiaudiotranslate");
        purchase.setPurchaseToken("token-without-payment");
        purchase.setObfuscatedProfileId("LS-unknown");
        // A stored purchase saved before the page opens, so the repair button finds it.
        purchase.save();
        Activity recharge = CorePages.start(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        CorePages.click(recharge, R.id.repair_btn_pay);
        CorePages.waitFor(() -> recharge.getString(R.string.googlepay_repair_finish).equals(ShadowToast.getTextOfLatestToast()));
        // After the repair-finished toast the row has moved to state 2.
        List<Purchase> rows = LitePal.where("state = 2").find(Purchase.class);
        assertEquals(1, rows.size());
        assertEquals(600, CorePages.balance());
    }

    @Test
    public void j10RewardOfferShowsTheDailyCountAndGrantsNothingWithoutAnAd() throws Exception {
        Activity mine = AccountTest.loginByCode("hal@mail.example");
        assertTrue(AccountTest.shows(mine, R.id.mine_layout_task));
        // Daily progress starts at 0 of 5.
        assertEquals("Videos watched today: 0/5", AccountTest.text(mine, R.id.task_video_progress));
        CorePages.click(mine, R.id.mine_layout_task);
        CorePages.waitFor(() -> true);
        assertEquals(0, TaskUtils.getTaskInfo());
        assertEquals(600, CorePages.balance());

        // "not enough minutes" on an activity page: the video row waits for an ad that never comes, back ends the wait
        CorePages.charge(600);
        Activity page = CorePages.start(new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class));
        ((EditText) page.findViewById(R.id.text_translation_from)).setText("hello");
        CorePages.click(page, R.id.btn_copy_translation_to_bottom);
        CorePages.waitFor(() -> AccountTest.shows(page, R.id.layout_dailog_recharge_task));
        CorePages.click(page, R.id.layout_dailog_recharge_task);
        // The latest dialog must be the CsMinLoadingDialog spinner waiting for an ad.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner instanceof CsMinLoadingDialog && spinner.isShowing());
        spinner.onBackPressed();
        assertFalse(spinner.isShowing());
        // Backing out grants nothing: the task count and balance both stay 0.
        assertEquals(0, TaskUtils.getTaskInfo());
        assertEquals(0, CorePages.balance());
    }
}
