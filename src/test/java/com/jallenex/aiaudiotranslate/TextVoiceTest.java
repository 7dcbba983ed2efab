/*
 * Runs text-to-voice through TextvoiceFragment under Robolectric against the local server: each
 * test logs in, opens the page with open() once the voice catalogs are filled, picks a voice with
 * pickVoice, then starts synthesis and checks the saved Audio row, its files and the server
 * balance. The AudioTrack listener added in setUp adds every written byte to played and, while
 * gate is set, holds every write after the first, so a test can act while synthesis is still
 * running. tearDown opens the gate and removes the listener, so nothing stays blocked or is
 * counted into the next test. MP3 length is read with an external ffprobe process.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.charge;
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.aiaudiotranslate.adapter.base.VoicePeoplesAdapter;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.SpeakerMood;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.jallenex.aiaudiotranslate.fragment.TextvoiceFragment;
import com.jallenex.aiaudiotranslate.translate.microsoft.Speakers;
import com.jallenex.aiaudiotranslate.utils.FileUtils;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/**
 * J17 text to voice through TextvoiceFragment: voice and mood from the picker, synthesis through the speech stand-in
 * (espeak-ng), played live or not, the MP3 in the library and the minutes charged on the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class TextVoiceTest {
    /**
     * Its length, 48 characters, sets both the charge checked in the first test and the balance
     * limit in the last one.
     */
    private static final String TEXT = "Hello my friend, the weather is very nice today.";
    /** bytes that reached the AudioTrack */
    private final long[] played = new long[1];
    /** while set, the second chunk of audio waits in the AudioTrack until it opens */
    private CountDownLatch gate;
    /**
     * Adds the chunk's size before any wait, so played already includes a chunk that is being
     * held.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        played[0] += data.length;
        try {
            // The total exceeds this chunk's size only when an earlier chunk was counted, so the
            // first write always passes and the second and later ones wait for the gate.
            if (gate != null && played[0] > data.length) {
                gate.await();
            }
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of letting the write go on.
            throw new AssertionError(e);
        }
    };

    @Before
    public void setUp() {
        // Each test starts the local server and accepts the privacy terms before the page opens;
        // storage read permission is granted up front.
        CorePages.startServer();
        SettingUtils.setIsAgreePrivacy(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Added through a static method, so it is removed again in tearDown.
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void tearDown() {
        // Releases a write that may still be held, so the synthesis does not stay blocked after
        // the test.
        if (gate != null) {
            gate.countDown();
        }
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    @Test
    public void j17SentenceInAnEnglishVoiceIsPlayedSavedAsMp3AndCharged() throws Exception {
        login("j17@example.com");
        // Read before synthesis, so the charge can be checked as a difference.
        int balance = balance();
        Activity page = open();
        pickVoice(page, "en-US-JennyNeural", "chat");
        // The mood button shows the stored display name of the chat mood, not its code.
        assertEquals(LitePal.where("code = ?", "chat").findFirst(SpeakerMood.class).getMood(),
                ((TextView) page.findViewById(R.id.textvoice_btn_peoplemood)).getText().toString());

        Audio audio = synthesize(page, R.id.btn_textvoice_start);
        assertEquals("MP3", audio.getFormat());
        File mp3 = new File(audio.getFilePath());
        assertTrue(mp3.getName().endsWith(".mp3") && mp3.isFile());
        // No WAV of the same name remains beside the MP3.
        assertFalse(new File(mp3.getPath().replace(".mp3", ".wav")).exists());
        assertEquals(mp3.length(), audio.getFileLength());
        long ms = durationMs(mp3);
        // The stored length must be over a second and within 150 ms of what ffprobe reads from the
        // file.
        assertTrue("row " + audio.getTimes() + " ms, file " + ms + " ms", ms > 1000 && Math.abs(audio.getTimes() - ms) < 150);
        // all of it was played as it came: 24 kHz 16-bit mono
        assertEquals(audio.getTimes(), played[0] / 48);
        assertEquals(TEXT, FileUtils.getFileContent(audio.getTxtPath()).trim());
        // 48 / 10 = 4 in integer division, times 2 gives 8 taken from the balance.
        assertEquals(balance - TEXT.length() / 10 * 2, balance());
    }

    @Test
    public void backWhileSynthesizingAsksThenKeepsWhatWasMade() throws Exception {
        login("back@example.com");
        Activity page = open();
        pickVoice(page, "en-GB-RyanNeural", null);
        // Set before starting, so the second chunk is held in the track and synthesis is still
        // running when back is pressed.
        gate = new CountDownLatch(1);
        ((EditText) page.findViewById(R.id.textvoice_et_result)).setText(TEXT);
        CorePages.click(page, R.id.btn_textvoice_start);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirms the cost dialog, which starts synthesis.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A 50 ms chunk is 2,400 bytes, so more than that means the second chunk has arrived and
        // is now held by the gate.
        waitFor(() -> played[0] > 2400);

        // Kept to tell the back-confirmation dialog apart from the cost dialog, which is still the
        // latest one.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
        // Back only asks; the page stays open until the question is confirmed.
        assertFalse(page.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(page::isFinishing);
        // Releases the held write only once the page has finished.
        gate.countDown();

        // two 50 ms chunks were made before the stop; the row counts those it was told of
        Audio audio = LitePal.findLast(Audio.class);
        assertEquals("MP3", audio.getFormat());
        // 50 to 100 ms is one or two 50 ms chunks.
        assertTrue("row " + audio.getTimes() + " ms", audio.getTimes() >= 50 && audio.getTimes() <= 100);
        // The file itself stays short too, far under the full sentence.
        assertTrue(durationMs(new File(audio.getFilePath())) < 300);
    }

    @Test
    public void quickStartInAVoiceWithoutMoodsSavesWithoutPlaying() throws Exception {
        login("quick@example.com");
        Activity page = open();
        pickVoice(page, "en-GB-RyanNeural", null);
        // The voice has no moods, so the mood button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.textvoice_btn_peoplemood).getVisibility());

        // The second start button saves without playing, as the zero byte count below shows.
        Audio audio = synthesize(page, R.id.btn_textvoice_start2);
        assertTrue(new File(audio.getFilePath()).isFile() && audio.getTimes() > 1000);
        assertEquals(0, played[0]);
    }

    @Test
    public void startAsksForAVoiceThenRefusesShortTextAndTooSmallBalance() {
        login("gate@example.com");
        Activity page = open();
        ((EditText) page.findViewById(R.id.textvoice_et_result)).setText(TEXT);
        CorePages.click(page, R.id.btn_textvoice_start);
        // With no voice chosen, start opens the voice picker instead of synthesizing; pickVoice
        // below reuses that open popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pickVoice(page, "en-GB-RyanNeural", null);

        // empty text is refused; what is typed next stays readable on the input's dark background
        EditText input = page.findViewById(R.id.textvoice_et_result);
        input.setText("");
        CorePages.click(page, R.id.btn_textvoice_start);
        input.setText("Hello.");
        // Text luminance must exceed the background's by more than 0.5 on the 0 to 1 scale; the
        // background must be a ColorDrawable for the cast to hold.
        assertTrue(Color.luminance(input.getCurrentTextColor()) - Color.luminance(((ColorDrawable) input.getBackground()).getColor()) > 0.5);
        CorePages.click(page, R.id.btn_textvoice_start);
        // A six-character text is refused with the short-text toast.
        waitFor(() -> page.getString(R.string.textvoice_short_time).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) page.findViewById(R.id.textvoice_et_result)).setText(TEXT);
        // Spends all but 7, one short of the 8 this text costs.
        charge(balance() - 7);
        CorePages.click(page, R.id.btn_textvoice_start);
        // The recharge dialog is found by its coin title in the page's window.
        waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.tv_dailog_recharge_title_coin) != null);
        // No cost confirmation was shown before the recharge offer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(7, balance());
        // Nothing was charged and no Audio row was made.
        assertEquals(0, LitePal.count(Audio.class));
    }

    /** The page, once the translator has filled the voice catalogs. */
    private static Activity open() {
        Activity page = CorePages.open(TextvoiceFragment.class);
        // The speaker and mood loads must both have cleared their busy flags, and at least one
        // mood row must exist, before the picker is used.
        waitFor(() -> !Speakers.speakerWorking && !Speakers.moodWorking && LitePal.count(SpeakerMood.class) > 0);
        return page;
    }

    /** Starts with the given button, confirms the cost and waits for the page to close on the saved row. */
    private static Audio synthesize(Activity page, int button) {
        ((EditText) page.findViewById(R.id.textvoice_et_result)).setText(TEXT);
        CorePages.click(page, button);
        // Waits for the cost confirmation to be showing, not just created, before pressing its
        // positive button.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The page finishing marks the end of synthesis; the newest Audio row is then the one just
        // saved.
        waitFor(page::isFinishing);
        return LitePal.findLast(Audio.class);
    }

    /** Picks the voice in its tab of the picker, then the mood chip, if any. */
    private static void pickVoice(Activity page, String nameCode, String mood) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Reuses a picker that start already opened, otherwise opens it with the voice button.
        if (pop == null || !pop.isShowing()) {
            CorePages.click(page, R.id.textvoice_btn_people);
            pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        }
        ViewPager pager = pop.getContentView().findViewById(R.id.contentViewPager);
        VoiceSpeaker speaker = LitePal.where("nameCode = ?", nameCode).findFirst(VoiceSpeaker.class);
        // Voices of sex 1 are in the second tab, all others in the first.
        pager.setCurrentItem(speaker.getSex() == 1 ? 1 : 0);
        // Lays out the popup content and runs pending main-thread work, so the pager's pages and
        // list rows exist before they are looked up.
        layout(pop.getContentView());
        // The pager's child at the current index is taken as that tab's list.
        RecyclerView list = (RecyclerView) pager.getChildAt(pager.getCurrentItem());
        int index = 0;
        while (!((VoicePeoplesAdapter) list.getAdapter()).getItem(index).getNameCode().equals(nameCode)) {
            index++;
        }
        // Scrolling and laying out again binds a view holder for that position; before that,
        // findViewHolderForAdapterPosition may return null.
        list.scrollToPosition(index);
        layout(pop.getContentView());
        View row = list.findViewHolderForAdapterPosition(index).itemView;
        row.findViewById(R.id.voicepeole_layout_item).performClick();
        if (mood != null) {
            layout(pop.getContentView());
            RecyclerView moods = row.findViewById(R.id.voicepeoples_item_recyclerview);
            // The chip's position is the mood code's index in the voice's comma-separated moods,
            // e.g. chat in cheerful,chat gives 1.
            int at = Arrays.asList(speaker.getVoiceExpand().split(",")).indexOf(mood);
            moods.scrollToPosition(at);
            layout(pop.getContentView());
            moods.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.mood_text_item).performClick();
        }
        // After the pick, the popup must have closed and the voice button must show the speaker's
        // name.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
        assertTrue(((TextView) page.findViewById(R.id.textvoice_btn_people)).getText().toString().startsWith(speaker.getName()));
    }

    private static void layout(View view) {
        // A fixed, exact 1080 by 1920 size makes every call lay out the same; idling afterwards
        // runs the work that layout posts.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long durationMs(File file) throws Exception {
        // ffprobe prints only the container duration in seconds, e.g. 2.376, which becomes 2376 ms
        // after rounding.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            return Math.round(Double.parseDouble(r.readLine().trim()) * 1000);
        }
    }
}
