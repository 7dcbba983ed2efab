/*
 * Drives the record page under Robolectric with a shadow microphone that replays spoken PCM at
 * real-time pace, then checks what the page leaves on disk and in the LitePal database. Before
 * each test the recording and storage permissions are granted and the microphone source is
 * installed. After each test the source is cleared so the next test starts fresh. One test
 * records, pauses, resumes and finishes, then checks the saved WAV, its row, the removal of a
 * stray file and the editor page that follows; the other discards a take and leaves. The static
 * helpers build the speech bytes and the fake microphone.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.fragment.RecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/**
 * J12: the record page with the microphone fed, in real time, from spoken English.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /** 16 kHz mono 16-bit: bytes a second. */
    static final int RATE = 32000;

    /**
     * Folder the page saves recordings into, under the app's external Documents directory; the
     * tests plant a stray file here, check that the WAV lands here, and check that a discard
     * leaves it empty.
     */
    private File recordDir;

    @Before
    public void microphone() throws Exception {
        // Granted on the shadow application before any page opens, so the grants already hold when
        // the page checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // No lead-in: the speech starts at the first byte the recorder reads.
        feedMicrophone(spokenPcm(), 0);
        recordDir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Record/jallenex");
    }

    /** The microphone gives leadIn bytes of silence, the speech, then silence, at the pace of a real one. */
    static void feedMicrophone(byte[] speech, int leadIn) {
        // One-element array so the anonymous source can advance a shared read position across
        // calls; the same array is the lock that guards that position.
        int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buf, int off, int len, boolean blocking) {
                try {
                    // Each read takes as long as the audio it returns: a 3200-byte read sleeps
                    // 3200*1000/32000 = 100 ms. This is why the tests' wall-clock sleeps become
                    // seconds of recorded audio.
                    Thread.sleep(len * 1000L / RATE);
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 bytes and leaves the position unchanged.
                    return 0;
                }
                synchronized (at) {
                    for (int i = 0; i < len; i++, at[0]++) {
                        // Positions before leadIn and past the end of the speech give zero bytes
                        // (silence), so the source never runs dry: with leadIn 0 and a 64000-byte
                        // clip, positions 0 to 63999 copy speech and every later read is silence.
                        buf[off + i] = at[0] >= leadIn && at[0] < leadIn + speech.length ? speech[at[0] - leadIn] : 0;
                    }
                }
                // Always reports the whole requested length as read.
                return len;
            }
        });
    }

    @After
    public void silence() {
        // Removes the fed source so no later test reads from this one's microphone.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void j12RecordPauseResumeAndFinishSavesTheWavAndOpensTheEditor() throws Exception {
        Activity page = CorePages.open(RecordFragment.class);
        recordDir.mkdirs();
        File orphan = new File(recordDir, "orphan.wav");
        // A 10-byte file that belongs to no Audio row; the wait below expects it to be gone once
        // the recording is saved.
        Files.write(orphan.toPath(), new byte[10]);

        // The same button toggles record, pause and resume: 1.5 s recorded, 1 s paused, 1.5 s
        // recorded again, about 3 s of audio in all.
        CorePages.click(page, R.id.record_btn_record);
        Thread.sleep(1500);
        CorePages.click(page, R.id.record_btn_record);
        Thread.sleep(1000);
        CorePages.click(page, R.id.record_btn_record);
        Thread.sleep(1500);
        CorePages.click(page, R.id.realtime_iv_ok);
        // The save finishes asynchronously, so this polls until exactly one row exists and the
        // stray file has been deleted.
        waitFor(() -> LitePal.count(Audio.class) == 1 && !orphan.exists());

        Audio audio = LitePal.findLast(Audio.class);
        File wav = new File(audio.getFilePath());
        assertEquals(recordDir, wav.getParentFile());
        assertEquals("WAV", audio.getFormat());
        assertEquals(wav.length(), audio.getFileLength());
        byte[] header = new byte[4];
        System.arraycopy(Files.readAllBytes(wav.toPath()), 0, header, 0, 4);
        assertEquals("RIFF", new String(header));
        // About 3 s recorded; the 1 s pause is neither in the file nor on the clock.
        long fileMs = (wav.length() - 44) * 1000 / RATE;
        // 44 bytes is the WAV header. For example, a 96044-byte file gives (96044-44)*1000/32000 =
        // 3000 ms. The 2500 to 3700 window allows for timing jitter but rejects a file that kept
        // the 1 s pause, which would be about 4000 ms.
        assertTrue("file " + fileMs + " ms", fileMs > 2500 && fileMs < 3700);
        // The duration stored on the row may differ from the file's by up to 1.5 s.
        assertTrue("row " + audio.getTimes() + " ms", Math.abs(audio.getTimes() - fileMs) <= 1500);

        // ShadowMediaPlayer knows only durations registered like this; registering fileMs lets the
        // editor read the clip's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo((int) fileMs, 0));
        Activity editor = CorePages.next(page);
        // The record page finishes itself when it hands over to the editor.
        assertTrue(page.isFinishing());
        TextView total = editor.findViewById(R.id.clip_tv_totaltime);
        // Shown as mm:ss, so 3000 ms must read "00:03".
        assertEquals(String.format("%02d:%02d", fileMs / 60000, fileMs / 1000 % 60), total.getText().toString());
    }

    @Test
    public void discardDeletesTheRecordingAndBackThenLeavesWithoutAsking() throws Exception {
        Activity page = CorePages.open(RecordFragment.class);
        CorePages.click(page, R.id.record_btn_record);
        Thread.sleep(800);
        // The reload button discards the take; the cleared toast marks the moment the discard has
        // finished, so the checks below can follow it.
        CorePages.click(page, R.id.realtime_iv_reload);
        String cleared = page.getString(R.string.record_clear_msg);
        waitFor(() -> cleared.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, recordDir.list().length);
        assertEquals(0, LitePal.count(Audio.class));
        assertEquals("00", ((TextView) page.findViewById(R.id.record_tv_second)).getText().toString());

        page.onBackPressed();
        // Drains work posted by the back press before checking that the page has finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    // ---- helpers shared with EditTest ----

    /** Spoken English as raw 16 kHz mono 16-bit PCM, made with espeak-ng and ffmpeg. */
    static byte[] spokenPcm() throws Exception {
        // Kept under target so espeak-ng and ffmpeg run only when the file is missing; both tools
        // must be on the PATH.
        File raw = new File("target/test-audio/spoken.pcm");
        if (!raw.exists()) {
            raw.getParentFile().mkdirs();
            File wav = new File(raw.getParentFile(), "spoken.wav");
            // -s 110 sets the speaking rate to 110 words per minute.
            run("espeak-ng", "-v", "en-us", "-s", "110", "-w", wav.getPath(), "two three four");
            // Converts to raw signed 16-bit little-endian PCM at 16000 Hz mono, which is 16000*2 =
            // 32000 bytes a second, matching RATE.
            run("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath(), "-ar", "16000", "-ac", "1", "-f", "s16le", raw.getPath());
        }
        return Files.readAllBytes(raw.toPath());
    }

    private static void run(String... command) throws Exception {
        // inheritIO sends the tool's output to the test log; a non-zero exit code fails the test
        // with the command line as the message.
        Process p = new ProcessBuilder(command).inheritIO().start();
        assertEquals(String.join(" ", command), 0, p.waitFor());
    }
}
