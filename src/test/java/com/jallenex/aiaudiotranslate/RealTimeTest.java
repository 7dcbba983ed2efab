package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.charge;
import static com.jallenex.aiaudiotranslate.CorePages.idle;
import static com.jallenex.aiaudiotranslate.CorePages.login;
import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.fragment.RecordRealTimeFragment;
import com.jallenex.aiaudiotranslate.translate.microsoft.Languages;
import com.jallenex.aiaudiotranslate.utils.FileUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;

/**
 * J14: real-time recognition and translation with the microphone fed, in real time, from spoken English; then the
 * charging rule while recording.
 */
@RunWith(RobolectricTestRunner.class)
public class RealTimeTest {
    /** 16 kHz mono 16-bit: bytes a second. */
    private static final int RATE = 32000;
    private static int users;

    @Before
    public void setUp() throws Exception {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingUtils.setIsAgreePrivacy(1);
        login("j14-" + (++users) + "@example.com");
        // the start-up config (Splash) carries the charge interval
        boolean[] config = new boolean[1];
        ApiService.getBaseConfig(1, 0, (code, user) -> config[0] = true);
        waitFor(() -> config[0]);
        // half a second of silence before the speech
        RecordTest.feedMicrophone(spokenPcm(), RATE / 2);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void startWithNowhereToKeepTheRecordingSaysWhy() throws Exception {
        // a file where the folder of the recorded segments belongs
        File segments = new File(Utils.getTempFilePath(RuntimeEnvironment.getApplication())).getParentFile();
        assertTrue(segments.delete() && segments.createNewFile());
        Activity page = openPage();
        start(page);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(segments.getPath()));
    }

    @Test
    public void j14SameLanguageSavesTheRecognisedWords() throws Exception {
        int before = balance();
        Activity page = openPage();
        assertEquals(View.GONE, page.findViewById(R.id.frame_filetxt_result_trans).getVisibility());

        start(page);
        TextView result = page.findViewById(R.id.realtime_et_result);
        waitFor(() -> result.getText().toString().contains("like the world"));
        // pause and resume: the second segment joins the first
        CorePages.click(page, R.id.realtime_btn_record);
        Thread.sleep(500);
        start(page);
        Thread.sleep(1000);
        idle();
        String shown = result.getText().toString();
        CorePages.click(page, R.id.realtime_iv_ok);
        waitFor(() -> LitePal.count(Audio.class) == 1 && page.isFinishing());

        Audio audio = LitePal.findLast(Audio.class);
        long recorded = (new File(audio.getFilePath()).length() - 44) * 1000 / RATE;
        assertTrue(recorded + " ms", recorded > 1500);
        String text = FileUtils.getFileContent(audio.getTxtPath());
        assertTrue(text, text.endsWith("like the world\n") && text.split("\n").length == 1);
        // the screen ended on the saved text
        assertEquals(text, shown);
        assertNull(audio.getTxtPathTrans());
        int seconds = audio.getTimes() / 1000;
        waitFor(() -> balance() == before - seconds);
    }

    @Test
    public void j14OtherLanguageAlsoSavesTheTranslation() throws Exception {
        int before = balance();
        Activity page = openPage();
        CorePages.pick(page, R.id.record_btn_language_translation, "es-ES");
        assertEquals(View.VISIBLE, page.findViewById(R.id.frame_filetxt_result_trans).getVisibility());
        // the latest choice heads the list next time
        waitFor(() -> "es-ES".equals(LitePal.order("sort desc,id").findFirst(VoiceLanguage.class).getLanguage()));

        start(page);
        TextView trans = page.findViewById(R.id.realtime_et_result_trans);
        waitFor(() -> trans.getText().toString().toLowerCase().contains("mundo"));
        String[] shown = {((TextView) page.findViewById(R.id.realtime_et_result)).getText().toString(), trans.getText().toString()};
        // back asks first; yes saves
        ShadowAlertDialog.reset();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        yes();
        waitFor(() -> LitePal.count(Audio.class) == 1 && page.isFinishing());

        Audio audio = LitePal.findLast(Audio.class);
        String text = FileUtils.getFileContent(audio.getTxtPath());
        assertTrue(text, text.endsWith("like the world\n") && text.split("\n").length == 1);
        assertTrue(FileUtils.getFileContent(audio.getTxtPathTrans()).toLowerCase().endsWith("el mundo\n"));
        // the screen ended on the saved text
        assertEquals(text, shown[0]);
        assertEquals(FileUtils.getFileContent(audio.getTxtPathTrans()), shown[1]);
        assertEquals("es-ES", audio.getLanguage());
        // translation costs two units a second
        int seconds = audio.getTimes() / 1000;
        waitFor(() -> balance() == before - 2 * seconds);
    }

    @Test
    public void recordingIsChargedEveryIntervalAndStopsWhenTheBalanceRunsOut() throws Exception {
        charge(balance() - 20);
        Activity page = openPage();
        start(page);
        TextView result = page.findViewById(R.id.realtime_et_result);
        waitFor(() -> result.getText().toString().contains("like the world"));
        // a language picked while recording halts it; after a new start the clock runs at one second a second
        CorePages.pick(page, R.id.record_btn_language, "en-US");
        TextView clock = page.findViewById(R.id.realtime_tv_currenttime);
        int halted = seconds(clock);
        Thread.sleep(500);
        start(page);
        Thread.sleep(3000);
        idle();
        assertTrue(clock.getText().toString(), seconds(clock) - halted <= 4);

        // every updateUserTimes (10) seconds the minutes used are charged
        waitFor(() -> balance() == 10);
        // the floor is Constants.userOverTimes (5): at 15 seconds it stops, and the rest is charged
        String stopped = String.format(page.getString(R.string.realtime_no_time), "5", "5");
        waitFor(() -> stopped.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00:00:15", clock.getText().toString());
        waitFor(() -> balance() == 5);
        Thread.sleep(1500);
        idle();
        assertEquals("00:00:15", clock.getText().toString());

        // discard: the recorded segments are dropped and the page stays
        File segments = new File(Utils.getTempFilePath(RuntimeEnvironment.getApplication())).getParentFile();
        assertEquals(2, segments.list().length);
        CorePages.click(page, R.id.realtime_iv_reload);
        waitFor(() -> clock.getText().toString().equals("00:00:00") && segments.list().length == 0);
        assertEquals(0, LitePal.count(Audio.class));
        assertFalse(page.isFinishing());
    }

    /** Opens the page on a fresh install: it loads the speech languages, and record first asks for one. */
    private static Activity openPage() {
        Activity page = CorePages.open(RecordRealTimeFragment.class);
        waitFor(() -> !Languages.working && LitePal.count(VoiceLanguage.class) > 0);
        CorePages.pick(page, R.id.realtime_btn_record, "en-US");
        return page;
    }

    /** Record button, then yes in the confirm dialog. */
    private static void start(Activity page) {
        ShadowAlertDialog.reset();
        CorePages.click(page, R.id.realtime_btn_record);
        yes();
    }

    private static void yes() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The clock's seconds (HH:mm:ss). */
    private static int seconds(TextView clock) {
        return Integer.parseInt(clock.getText().toString().substring(6));
    }

    /** Spoken English as raw 16 kHz mono 16-bit PCM, made with espeak-ng and ffmpeg. */
    private static byte[] spokenPcm() throws Exception {
        File raw = new File("target/test-audio/i-like-the-world.pcm");
        if (!raw.exists()) {
            raw.getParentFile().mkdirs();
            File wav = new File(raw.getParentFile(), "i-like-the-world.wav");
            run("espeak-ng", "-v", "en-us+m3", "-s", "150", "-w", wav.getPath(), "i like the world");
            run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", raw.getPath());
        }
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        assertEquals(String.join(" ", command), 0, p.waitFor());
    }
}
