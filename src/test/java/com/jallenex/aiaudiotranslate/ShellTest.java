/*
 * Exercises SplashActivity and MainActivity under Robolectric: the launch, the home list of saved
 * recordings, batch delete, playback through AudioService, the translator tab's languages and
 * accessibility switch, and each Tools button. launch() goes through the splash as the launcher
 * does, while main() builds MainActivity directly. Recordings are planted as Audio rows backed by
 * 44-byte files. Started intents are read back from the shadow application, and pages opened in a
 * container activity are told apart by their xpage_page_class extra. The static float flag is
 * cleared before each test so one test's switch state does not reach the next.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jallenex.aiaudiotranslate.adcontrol.google.AppOpenManager;
import com.jallenex.aiaudiotranslate.activity.AudioSelectActivity;
import com.jallenex.aiaudiotranslate.activity.MainActivity;
import com.jallenex.aiaudiotranslate.activity.SplashActivity;
import com.jallenex.aiaudiotranslate.activity.TranslationActivity;
import com.jallenex.aiaudiotranslate.activity.VideoSelectActivity;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.floatview.FloatViewIdle;
import com.jallenex.aiaudiotranslate.fragment.RecordFragment;
import com.jallenex.aiaudiotranslate.fragment.RecordRealTimeFragment;
import com.jallenex.aiaudiotranslate.fragment.ScanTextFragment;
import com.jallenex.aiaudiotranslate.fragment.TextvoiceFragment;
import com.jallenex.aiaudiotranslate.fragment.other.DragGuideFragment;
import com.jallenex.aiaudiotranslate.view.ScanTextPopupWindow;
import com.tmall.ultraviewpager.UltraViewPager;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;

import localserver.LocalServer;

/**
 * J1 (start), J19 (home library) and J20 (floating-translator tab) in MainActivity, and the Tools tab's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The Robolectric application, used to read started intents and popups and to reach settings.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static, and set by the accessibility test, so it is reset before every test.
        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = false;
    }

    /** Launches the app as the launcher does, until MainActivity has its tabs. */
    static ActivityController<MainActivity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes once it has handed over; its next started intent must target
        // MainActivity. Building MainActivity from that intent keeps whatever the splash put in
        // it.
        CorePages.waitFor(splash::isFinishing);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Gives the window focus and drains the main looper so work the activity posts at start
        // has run before callers inspect it.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void launchLoadsConfigAndLoginStateAndShowsThreeTabs() throws Exception {
        // The config and the banner come from the local server, so it must run before the launch.
        CorePages.startServer();
        MainActivity main = launch().get();
        // After a launch with no session, the config is loaded and no user is logged in.
        assertNotNull(Constants.config);
        assertNull(Constants.loginUser);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(3, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().size());

        // the home tab shows the config's banner, which opens its link
        assertEquals(View.VISIBLE, main.findViewById(R.id.index_layout_adbanner).getVisibility());
        // The first banner page's image loads asynchronously; tapping it must open an ACTION_VIEW
        // intent to the server's banner link.
        ImageView banner = (ImageView) ((UltraViewPager) main.findViewById(R.id.ultra_view_pager)).getViewPager().getChildAt(0);
        CorePages.waitFor(() -> banner.getDrawable() != null);
        click(banner);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1:" + LocalServer.DEFAULT_PORT + "/banner", link.getDataString());

        // the next start finds the session on the server
        AccountTest.loginByCode("j1@example.com");
        Constants.loginUser = null;
        launch();
        assertEquals("j1@example.com", Constants.loginUser.getEmail());

        // an app-open ad that shows keeps the splash until it is dismissed
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // Reflection puts a fake loaded ad into AppOpenManager's private appOpenAd field, so the
        // next splash finds an ad to show. The fake's show does nothing; it only keeps the
        // callback it was given.
        Field loaded = AppOpenManager.class.getDeclaredField("appOpenAd");
        loaded.setAccessible(true);
        loaded.set(((AudioToolApp) app).getAppOpenManager(), new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown[0] = callback;
            }

            @Override
            public void show(Activity activity) {
            }
        });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must stay open while the ad is up and finish only once the dismissal callback
        // fires.
        CorePages.waitFor(() -> shown[0] != null);
        assertFalse(splash.isFinishing());
        shown[0].onAdDismissedFullScreenContent();
        assertTrue(splash.isFinishing());
    }

    /**
     * Builds MainActivity without the splash, then gives it focus and drains the looper as
     * launch() does.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A recording as RecordFragment saves it. */
    private Audio saveAudio(String title) throws Exception {
        // The same folder the record page saves into.
        return saveAudio(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Record/jallenex"), title);
    }

    private static Audio saveAudio(File dir, String title) throws Exception {
        dir.mkdirs();
        File file = new File(dir, title + ".wav");
        // A 44-byte file, the length of a WAV header with no samples; the row gets its path,
        // title, length and a creation time of now.
        Files.write(file.toPath(), new byte[44]);
        Audio audio = new Audio();
        audio.setFilePath(file.getAbsolutePath());
        audio.setFileTitle(title);
        audio.setFileLength(file.length());
        audio.setCreateTime(new Date());
        audio.save();
        return audio;
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.index_recycler_view);
        // Returns null for a row that is not laid out; the tests ask only for the first rows.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // Idling after the click runs whatever the click handler posts, so the caller sees its
        // effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedRecordingIsListedAndDeleted() throws Exception {
        Audio older = saveAudio("older");
        // imported audio stays in its folder
        Audio newer = saveAudio(new File(Environment.getExternalStorageDirectory(), "Music"), "newer");
        MainActivity main = main().get();
        // Both rows are listed whatever folder their file is in, and the one created later is
        // first.
        assertEquals("2 files", text(main.getWindow().getDecorView(), R.id.index_tv_list_count));
        View first = row(main, 0);
        assertEquals("newer", text(first, R.id.index_list_tv_title));

        // The row is looked up afresh after each click rather than reusing the first view.
        click(first.findViewById(R.id.index_list_layout_item));
        click(row(main, 0).findViewById(R.id.index_list_layout_export));
        // Export opens a chooser, and the share intent is its EXTRA_INTENT; its stream must point
        // at newer.wav.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("newer.wav"));
        // Deleting removes the row from the list, its file from disk and its Audio row, leaving
        // only the older one.
        click(row(main, 0).findViewById(R.id.index_list_layout_delete));
        assertEquals("1 files", text(main.getWindow().getDecorView(), R.id.index_tv_list_count));
        assertEquals("older", text(row(main, 0), R.id.index_list_tv_title));
        assertFalse(new File(newer.getFilePath()).exists());
        assertEquals(older.getId(), LitePal.findAll(Audio.class).get(0).getId());
    }

    @Test
    public void batchModeDeletesTheCheckedRowsFromTheBottomBar() throws Exception {
        saveAudio("one");
        saveAudio("two");
        MainActivity main = main().get();
        View bar = main.findViewById(R.id.root_layout_bottom);
        // This button enters batch mode, which shows the bottom bar.
        click(main.findViewById(R.id.index_btn_deal));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // leaving the tab leaves batch mode
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        click(main.findViewById(R.id.index_btn_deal));
        // Rows are newest first, so the second row is "one"; checking it and deleting from the bar
        // leaves only "two".
        click(row(main, 1).findViewById(R.id.index_list_layout_item));
        click(main.findViewById(R.id.root_foot_btn_delete));
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(1, LitePal.count(Audio.class));
        assertEquals("two", LitePal.findAll(Audio.class).get(0).getFileTitle());
    }

    @Test
    public void playsThroughAudioServiceAndBackTwiceStopsAndExits() throws Exception {
        Audio audio = saveAudio("song");
        // A 60 s duration is registered for the file so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getFilePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioService service = Robolectric.setupService(AudioService.class);
        MainActivity main = main().get();
        click(row(main, 0).findViewById(R.id.index_list_btn_play));
        // State 1 while playing; after the second back press it reads 0.
        assertEquals(1, service.getState());
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.index_list_progress).getVisibility());

        // The first back press only shows the exit tip; the second stops the service's playback
        // and finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.main_exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, service.getState());
        assertTrue(main.isFinishing());
    }

    @Test
    public void languagesArePickedSwappedAndKept() {
        // The language lists come from the local server.
        CorePages.startServer();
        // Starts from English to French; picking Spanish changes only the target.
        AppDevice.setTanslanguageFrom("en", "English");
        AppDevice.setTanslanguageTo("fr", "French");
        MainActivity main = main().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        CorePages.pick(main, R.id.txt_float_view_to, "Spanish");
        assertEquals("es", AppDevice.getTanslanguageTo()[0]);

        // Reversal swaps the pair to Spanish to English.
        click(main.findViewById(R.id.btn_translation_reversal));
        assertEquals("Spanish", text(main.getWindow().getDecorView(), R.id.txt_float_view_from));
        assertEquals("English", text(main.getWindow().getDecorView(), R.id.txt_float_view_to));

        // A new MainActivity shows the swapped pair, and AppDevice holds es and en, so the choice
        // outlives the activity.
        MainActivity again = main().get();
        assertEquals("Spanish", text(again.getWindow().getDecorView(), R.id.txt_float_view_from));
        assertEquals("es", AppDevice.getTanslanguageFrom()[0]);
        assertEquals("en", AppDevice.getTanslanguageTo()[0]);
    }

    @Test
    public void switchSendsToAccessibilitySettingsThenTurnsOnAndOff() {
        // With overlay drawing allowed, turning on the switch leads to the accessibility settings.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        SwitchButton state = main.findViewById(R.id.txt_float_sb_state);
        click(main.findViewById(R.id.layout_float_sb_state));
        // While the service is off, tapping sends the user to the accessibility settings and
        // leaves the switch unchecked.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(state.isChecked());

        // the user turns the service on and comes back
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + TranslateAccessibilityService.class.getName());
        controller.pause().resume();
        // With the service on, the switch is checked and the float flag set; tapping again clears
        // both.
        assertTrue(state.isChecked());
        assertTrue(FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE);
        click(main.findViewById(R.id.layout_float_sb_state));
        assertFalse(state.isChecked());
        assertFalse(FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE);

        click(main.findViewById(R.id.layout_float_view_help));
        // The help entry opens the drag guide page.
        assertEquals(DragGuideFragment.class.getName(), started());
    }

    /** The page or activity the last start opens (pages go in a new container activity). */
    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Pages opened in a container activity name their class in this extra; anything else is
        // identified by its component.
        String page = intent.getStringExtra("xpage_page_class");
        return page != null ? page : intent.getComponent().getClassName();
    }

    @Test
    public void everyToolIsReachedFromItsButton() {
        MainActivity main = main().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Each button id is paired with the page or activity it must open; each click consumes its
        // own started intent through started().
        Object[][] buttons = {
                {R.id.index_tool_btn_record, RecordFragment.class},
                {R.id.index_tool_btn_realtime, RecordRealTimeFragment.class},
                {R.id.index_tool_btn_textvoice, TextvoiceFragment.class},
                {R.id.index_tool_btn_tanslation, TranslationActivity.class},
                {R.id.index_tool_btn_videotext, VideoSelectActivity.class},
                {R.id.index_tool_btn_import, AudioSelectActivity.class},
        };
        for (Object[] button : buttons) {
            click(main.findViewById((Integer) button[0]));
            assertEquals(((Class<?>) button[1]).getName(), started());
        }
        // picture to text: the popup's picker answers MainActivity, which opens the scan page
        click(main.findViewById(R.id.index_tool_btn_pictotext));
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof ScanTextPopupWindow);
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo("p.png", Uri.fromFile(new File("/sdcard/p.png")), "/sdcard/p.png"));
        main.onActivityResult(20021, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanTextFragment.class.getName(), scan.getStringExtra("xpage_page_class"));
        assertEquals("/sdcard/p.png", scan.getBundleExtra("xpage_page_args").getString("url"));

        // The floating translator button starts nothing; it switches the pager to the second page.
        click(main.findViewById(R.id.index_tool_btn_textfloat));
        assertEquals(1, pager.getCurrentItem());
    }
}
