/*
 * Runs the picture-to-text page with native graphics against the local test server, using pictures
 * drawn by the test itself. The server is started once for the class. Each test logs in a fresh
 * account, writes a PNG to the app's Pictures folder and opens ScanTextFragment in a container
 * activity as the home screen does. It then waits for the progress dialog to close and inspects
 * the drawn overlay, the copy-list popup and the account balance. Together the tests cover a
 * successful read that costs 50, a re-translation that costs nothing, a balance too low to read,
 * an unreadable file and a picture with no text.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.idle;
import static com.jallenex.aiaudiotranslate.CorePages.login;
import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.fragment.ScanTextFragment;
import com.jallenex.aiaudiotranslate.view.ScanTextPopupWindow;
import com.jallenex.aiaudiotranslate.view.ZoomImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J18 picture to text: a PNG of printed English lines, read by the local server's OCR, translated into Spanish
 * and drawn over the picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTextTest {
    /**
     * Drawn one per row by picture(); the recognized text is checked in lowercase against these
     * lines, and each line's row says where its overlay box is sought.
     */
    private static final String[] LINES = {"Hello my friend", "The house is good"};

    @BeforeClass
    public static void server() {
        try {
            CorePages.startServer();
        } catch (UncheckedIOException e) {
            // the tests of the default graphics mode run in another sandbox of this JVM, and their server serves the port
        }
    }

    @Test
    public void pictureLinesAreTranslatedOverTheirBoxesAndListedForCopy() throws Exception {
        // A new account per test keeps each test's balance checks separate from the others.
        login("j18@example.com");
        int balance = balance();
        // Sets the picture translation target to Spanish before the page opens, so the first
        // translation is Spanish.
        AppDevice.setPicTanslanguage("es", "Spanish");
        File png = picture();

        // the popup starts the picker from the activity: album 20021, camera 20020
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        int[] requests = new int[2];
        int[] buttons = {R.id.scan_popup_btn_album, R.id.scan_popup_btn_camera};
        // Each pass opens a fresh popup, clicks one picker button and takes the started-for-result
        // intent; the request codes tell the album apart from the camera when the result comes
        // back to the activity.
        for (int i = 0; i < 2; i++) {
            new ScanTextPopupWindow(host).showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(EasyPhotosActivity.class.getName(), started.intent.getComponent().getClassName());
            requests[i] = started.requestCode;
        }
        assertEquals(20021, requests[0]);
        assertEquals(20020, requests[1]);

        Activity page = open(png);
        // The spinner is a dialog; the wait ends once a dialog exists and is no longer showing,
        // which means the reading and the translation have returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // One successful reading takes exactly 50 from the balance.
        assertEquals(balance - 50, balance());

        FrameLayout frame = page.findViewById(R.id.scan_framen_main);
        // The frame holds a single ZoomImageView whose bitmap is the picture with the overlay
        // drawn on it.
        assertEquals(1, frame.getChildCount());
        Bitmap shown = ((BitmapDrawable) ((ZoomImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        // each line's box is filled in the overlay's blue, the margin around it stays white
        for (int i = 0; i < LINES.length; i++) {
            // x = 5 lies left of where the text starts (x = 40), so it must stay white. y =
            // lineTop + 20 falls inside each row: 60 for the first row and 160 for the second.
            assertEquals(Color.WHITE, shown.getPixel(5, lineTop(i) + 20));
            int blue = 0;
            for (int x = 40; x < 300; x++) {
                int c = shown.getPixel(x, lineTop(i) + 20);
                // A pixel counts as box fill when its blue channel exceeds red by more than 60.
                // Black text (0, 0) and the white background (255, 255) both fail this, so only
                // the overlay's blue counts.
                if (Color.blue(c) > Color.red(c) + 60) {
                    blue++;
                }
            }
            // More than 100 of the 260 sampled columns must be blue.
            assertTrue("line " + i + " has no box", blue > 100);
        }

        String list = copyList(page);
        // The list must hold both recognized English lines; the Spanish check below looks only for
        // "amigo" and "casa", not for an exact wording.
        assertTrue(list, list.contains("hello my friend") && list.contains("the house is good"));
        assertTrue(list, list.contains("amigo") && list.contains("casa"));
        // The copy button in the popup puts the list on the clipboard; the clip is lowercased
        // because copyList lowercases too.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.voicetotext_dialog_btn_copy).performClick();
        assertEquals(list, String.valueOf(page.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText()).toLowerCase());

        // another language translates the same lines again, with no new reading and no charge
        CorePages.pick(page, R.id.scan_btn_tranlate, "german");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(copyList(page).contains("[de] the house is good"));
        assertEquals(balance - 50, balance());
    }

    @Test
    public void balanceBelowFiftyOffersRechargeAndReadsNothing() throws Exception {
        login("j18-low@example.com");
        // Charging balance - 49 leaves exactly 49, one below the cost of a reading.
        CorePages.charge(balance() - 49);
        Activity page = open(picture());
        // The recharge dialog is found by its coin title view in the page's window.
        waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.tv_dailog_recharge_title_coin) != null);
        // No image view is added and nothing is deducted.
        assertEquals(0, ((FrameLayout) page.findViewById(R.id.scan_framen_main)).getChildCount());
        assertEquals(49, balance());
    }

    @Test
    public void unreadablePictureIsNotCharged() throws Exception {
        login("j18-bad@example.com");
        int balance = balance();
        File bad = new File(picture().getParentFile(), "bad.png");
        // Text bytes under a .png name, in the same folder as scan.png, so the file cannot be
        // decoded as a picture.
        Files.write(bad.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        Activity page = open(bad);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // A failed reading leaves the balance untouched and the copy list empty.
        assertEquals(balance, balance());
        assertEquals("", copyList(page));
    }

    @Test
    public void pictureWithoutTextEndsTheSpinner() throws Exception {
        login("j18-blank@example.com");
        Bitmap bitmap = Bitmap.createBitmap(800, 90, Bitmap.Config.ARGB_8888);
        // A plain green 800x90 picture with no text; the test expects the spinner to close and the
        // list to stay empty.
        bitmap.eraseColor(Color.GREEN);
        File blank = new File(picture().getParentFile(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity page = open(blank);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", copyList(page));
    }

    /** Opens the page as MainActivity does with the chosen picture. */
    private static Activity open(File picture) {
        // A fresh BaseActivity opens the page with the picture path under "url", and
        // CorePages.next returns the container activity that this start launches.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.openNewPage(ScanTextFragment.class, "url", picture.getPath());
        return CorePages.next(host);
    }

    /** The text of the copy list the copy button opens. */
    private static String copyList(Activity page) {
        // The click shows the copy popup; idling runs the posted UI work before the latest popup
        // window is read, and every comparison against the result is made in lowercase.
        page.findViewById(R.id.scan_btn_copy).performClick();
        idle();
        PopupWindow copy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((EditText) copy.getContentView().findViewById(R.id.clip_et_result)).getText().toString().toLowerCase();
    }

    private static int lineTop(int i) {
        // Rows start 100 px apart from y = 40, giving tops of 40 and 140 within the 260-px
        // picture.
        return 40 + i * 100;
    }

    /** Black lines of text on white, as a PNG in the app's Pictures folder. */
    private static File picture() throws Exception {
        // A 900x260 white canvas with 48-px black text at x = 40 and a baseline 45 px below each
        // row top. scan.png is overwritten on every call, and its folder also holds the bad and
        // blank pictures.
        Bitmap bitmap = Bitmap.createBitmap(900, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        for (int i = 0; i < LINES.length; i++) {
            canvas.drawText(LINES[i], 40, lineTop(i) + 45, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "scan.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
