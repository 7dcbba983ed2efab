/*
 * Drives the clip editor through Robolectric on a WAV written into the app's documents folder and
 * saved as an Audio row. Each test saves the recording first, then opens the editor through the
 * record page's fragment, and only then touches controls. The first test checks playback, seeking,
 * cutting and keeping by file size, stored duration and the time labels. The second runs
 * speech-to-text against the local server and checks the balance. The drag helper turns a fraction
 * of the waveform's width into touch events on a marker.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.login;
import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.fragment.EditFragment;
import com.jallenex.aiaudiotranslate.fragment.RecordFragment;
import com.jallenex.aiaudiotranslate.translate.microsoft.Languages;
import com.jallenex.aiaudiotranslate.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

import localserver.LocalServer;

/**
 * J13: the clip editor on a recorded WAV.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTest {

    @Before
    public void player() {
        // Every player reports a 4000 ms clip that prepares with no delay, matching the four
        // seconds of PCM the first test saves.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    @Test
    public void j13PlaySeekThenCutAndKeepASelectionRewriteTheFileAndTheRow() throws Exception {
        // RATE is bytes per second of PCM, as the duration formula in saveRecording shows, so this
        // is four seconds of zeroed samples.
        Audio audio = saveRecording(new byte[4 * RecordTest.RATE]);
        Activity editor = openEditor(audio);
        TextView current = editor.findViewById(R.id.clip_tv_currenttime);

        CorePages.click(editor, R.id.clip_btn_play);
        // Advancing the main looper's clock by 1.1 s lets the playback updates run, so the label
        // shows one whole second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", current.getText().toString());
        // The second click on play comes before the seeks, so the label then reflects only the
        // jumps: ten seconds on from 00:01 in a 4 s clip is expected to stop at 00:04, and ten
        // back at 00:00.
        CorePages.click(editor, R.id.clip_btn_play);
        CorePages.click(editor, R.id.ic_clip_next10icon);
        assertEquals("00:04", current.getText().toString());
        CorePages.click(editor, R.id.clip_iv_per10icon);
        assertEquals("00:00", current.getText().toString());

        // Cutting 1 s to 2 s leaves 3 s.
        drag(editor, R.id.clip_startmarker, 0.25f);
        // A quarter of the width is 1 s of the 4 s clip and half is 2 s; after the delete the file
        // holds the 44-byte header plus three seconds of PCM, and the row's length and duration
        // must follow it.
        drag(editor, R.id.clip_endmarker, 0.5f);
        CorePages.click(editor, R.id.clip_btn_delete);
        File wav = new File(audio.getFilePath());
        Audio row = org.litepal.LitePal.find(Audio.class, audio.getId());
        assertEquals(44 + 3 * RecordTest.RATE, wav.length());
        assertEquals(wav.length(), row.getFileLength());
        assertEquals(3000, row.getTimes());
        assertEquals("00:03", ((TextView) editor.findViewById(R.id.clip_tv_totaltime)).getText().toString());

        // Keeping the first third of it leaves 1 s.
        drag(editor, R.id.clip_endmarker, 1 / 3f);
        // The clip is now 3 s, so a third of the width is 1 s; the kept selection is expected to
        // be the first second, giving 44 + RATE bytes and 1000 ms.
        CorePages.click(editor, R.id.clip_btn_stay);
        row = org.litepal.LitePal.find(Audio.class, audio.getId());
        assertEquals(44 + RecordTest.RATE, wav.length());
        assertEquals(1000, row.getTimes());
    }

    @Test
    public void toTextFillsTheTextBoxesFromASpokenClipAndChargesItsSeconds() throws Exception {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        login("clip@example.com");
        int before = balance();
        byte[] speech = RecordTest.spokenPcm();
        Audio audio = saveRecording(speech);
        Activity editor = openEditor(audio);
        // a fresh install: the editor loads the languages, and the translation is picked from them
        waitFor(() -> !Languages.working && LitePal.count(VoiceLanguage.class) > 0);
        CorePages.pick(editor, R.id.clip_trans_language, "es-ES");

        CorePages.click(editor, R.id.clip_btn_tochar);
        // Starting recognition first shows a confirmation dialog; its positive button is what lets
        // the job run.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView result = editor.findViewById(R.id.clip_et_result);
        waitFor(() -> result.getText().toString().contains("three"));
        TextView translation = editor.findViewById(R.id.clip_et_result_trans);
        waitFor(() -> translation.getText().toString().contains("tres"));
        // Two are charged per whole second of speech; integer division drops a part second, so 2.5
        // s of speech costs 4.
        waitFor(() -> balance() == before - 2 * (speech.length / RecordTest.RATE));
    }

    /** A recording as the record page saves it. */
    private static Audio saveRecording(byte[] pcm) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Record/jallenex");
        dir.mkdirs();
        File wav = new File(dir, "clip.wav");
        Files.write(wav.toPath(), pcm);
        // The row's file length is read only after makeWav has run on the raw samples, so it
        // includes the 44 bytes the first test's arithmetic expects.
        Utils.makeWav(wav);
        Audio audio = new Audio();
        audio.setFilePath(wav.getAbsolutePath());
        audio.setFileTitle("Recording");
        audio.setFileLength(wav.length());
        audio.setFormat("WAV");
        audio.setTimes(pcm.length * 1000 / RecordTest.RATE);
        audio.setCreateTime(new Date());
        audio.save();
        return audio;
    }

    /** Opens the editor as the record page does after saving. */
    private static Activity openEditor(Audio audio) {
        Activity page = CorePages.open(RecordFragment.class);
        // openNewPage is a BaseFragment method, so the record page's own fragment opens the
        // editor, passing the row id under the key id.
        BaseFragment fragment = (BaseFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        fragment.openNewPage(EditFragment.class, "id", audio.getId());
        return CorePages.next(page);
    }

    /** Drags a marker to this fraction of the waveform. */
    private static void drag(Activity editor, int marker, float fraction) {
        View wave = editor.findViewById(R.id.clip_waveshapeview);
        int[] at = new int[2];
        wave.getLocationOnScreen(at);
        // Screen x of the target is the waveform's left edge plus the fraction of its width; for
        // example, 0.25 of a 400 px view starting at 0 is 100.
        float x = at[0] + fraction * wave.getWidth();
        View view = editor.findViewById(marker);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down, move and up land on the same point at the same instant, so the marker jumps
            // straight to x.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 0, 0));
        }
        // Idling the main looper runs whatever the touch handling queued before the next click or
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
