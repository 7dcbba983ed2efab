/*
 * Drives the file-to-text page and the video and audio pickers under Robolectric. The media are
 * real files: espeak-ng speech muxed by ffmpeg, registered in the MediaStore or written to
 * external storage. Each flow runs in a fixed order. A file is made, a picker or a hand-saved
 * Audio row supplies it, and the page opens through start. If a target is given, the languages are
 * picked and start is pressed, and confirm accepts the cost dialog. Results are checked on disk,
 * in the database, on the screen and in the balance. The shadow visualizer supplies capture limits
 * the page needs, and layout forces lists to bind holders so items can be clicked.
 */
package com.jallenex.aiaudiotranslate;

import static com.jallenex.aiaudiotranslate.CorePages.balance;
import static com.jallenex.aiaudiotranslate.CorePages.idle;
import static com.jallenex.aiaudiotranslate.CorePages.login;
import static com.jallenex.aiaudiotranslate.CorePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.aiaudiotranslate.activity.AudioSelectActivity;
import com.jallenex.aiaudiotranslate.activity.VideoSelectActivity;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.fragment.FiletextFragment;
import com.jallenex.aiaudiotranslate.translate.microsoft.Languages;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.core.PageOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import localserver.LocalServer;

/**
 * J15 file to text (a video picked, its sound recognised and translated while it plays) and J16 audio import,
 * on files of spoken English made with espeak-ng and ffmpeg; then the page's back, missing-row and bad-file paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileTextTest.ShadowCaptureVisualizer.class)
public class FileTextTest {

    /** Visualizer's static capture limits are native. */
    @Implements(Visualizer.class)
    public static class ShadowCaptureVisualizer extends ShadowVisualizer {
        /**
         * Reports a capture size range of 128 to 1024 where the real call needs native code.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        /**
         * A fixed maximum capture rate in place of the native one.
         */
        @Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

    @Before
    public void setUp() {
        // Every test starts with privacy agreed and microphone and storage granted; the grant test
        // withdraws the microphone itself.
        SettingUtils.setIsAgreePrivacy(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void j15VideoSoundIsRecognisedTranslatedSavedAndCharged() throws Exception {
        // The video is the speech as AAC under a 64 by 64 blue picture from ffmpeg's lavfi colour
        // source; -shortest cuts the endless colour stream to the speech's length.
        File video = spoken(stored(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "talk.mp4"),
                "-f", "lavfi", "-i", "color=c=blue:s=64x64", "-shortest", "-c:v", "mpeg4", "-c:a", "aac");
        String title = video.getName().replace(".mp4", "");

        // the video picker: the video in the grid, then "convert to text"
        Activity picker = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.video_select_recyclerView);
        // Laying out the grid by hand makes it bind its first items, so their holders can be
        // clicked.
        layout(grid);
        assertEquals(title, ((BaseRecyclerAdapter<Audio>) grid.getAdapter()).getItem(0).getFileTitle());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_videoselect_checkbox).performClick();
        picker.findViewById(R.id.file_btn_import).performClick();
        waitFor(picker::isFinishing);
        // The picker's result carries the new row id as a string under param.
        Intent result = shadowOf(picker).getResultIntent();
        Audio audio = LitePal.find(Audio.class, Integer.parseInt(result.getStringExtra("param")));
        assertEquals(title, audio.getFileTitle());
        // Importing a video is expected to store its sound as a WAV row over two seconds long.
        assertEquals("WAV", audio.getFormat());
        assertTrue(audio.getTimes() > 2000);

        // the page opens as the tools tab opens it
        LocalServer.start(LocalServer.DEFAULT_PORT);
        login("j15@example.com");
        int balance = balance();
        // The player is given the file's real duration so playback covers the whole clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getFilePath()), new ShadowMediaPlayer.MediaInfo(audio.getTimes(), 0));
        Activity page = start(audio.getId(), (VideoSelectActivity) picker, "es-ES");
        int seconds = audio.getTimes() / 1000;
        // seconds truncates: a 2700 ms file gives 2, so the confirmation should quote 4 and the
        // balance should later drop by 4.
        assertTrue(confirm().contains(String.valueOf(seconds * 2)));
        View over = page.findViewById(R.id.btn_filetext_over);
        // The run counts as done only when the over button shows and the translation path is saved
        // on the row.
        waitFor(() -> over.getVisibility() == View.VISIBLE && LitePal.find(Audio.class, audio.getId()).getTxtPathTrans() != null);

        Audio done = LitePal.find(Audio.class, audio.getId());
        File wav = new File(audio.getFilePath());
        // The text file sits beside the WAV, named txt_ plus the WAV's name with .txt for .wav.
        assertEquals(new File(wav.getParentFile(), "txt_" + wav.getName().replace(".wav", ".txt")).getPath(), done.getTxtPath());
        String text = new String(Files.readAllBytes(new File(done.getTxtPath()).toPath()), StandardCharsets.UTF_8);
        String translation = new String(Files.readAllBytes(new File(done.getTxtPathTrans()).toPath()), StandardCharsets.UTF_8);
        // one translated line for each recognised one; the page ends on the saved text
        assertTrue(text, text.trim().length() > 0 && !text.equals(translation));
        assertEquals(text.split("\n").length, translation.split("\n").length);
        // Idling lets the page settle before its two boxes are compared with the saved files.
        idle();
        assertEquals(text, ((EditText) page.findViewById(R.id.tv_filetxt_result)).getText().toString());
        assertEquals(translation, ((EditText) page.findViewById(R.id.tv_filetxt_result_trans)).getText().toString());
        waitFor(() -> balance() == balance - seconds * 2);
    }

    @Test
    public void backWhileRunningAsksThenStopsSavesAndLeaves() throws Exception {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        login("j15back@example.com");
        // The aloop filter repeats the speech so the file lasts long enough for back to be pressed
        // during the run; the row is built from that path and saved by hand.
        Audio audio = FileSelectAdapter.toAudio(spoken(new File(Environment.getExternalStorageDirectory(), "Music/long.wav"),
                "-af", "aloop=loop=6:size=2e5").getPath(), 0, 8000);
        audio.save();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getFilePath()), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Activity page = start(audio.getId(), Robolectric.buildActivity(BaseActivity.class).setup().get(), "en-US");
        // The confirmation is only checked to mention an 8.
        assertTrue(confirm().contains("8"));
        waitFor(() -> page.findViewById(R.id.btn_filetext_doing).getVisibility() == View.VISIBLE);

        // Back during a run must ask first; confirming stops the job and closes the page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(page.getString(R.string.filetxt_back_confirm_tip), confirm());
        waitFor(page::isFinishing);
        Audio saved = LitePal.find(Audio.class, audio.getId());
        // Text may or may not have been written when stopped, but a saved path must point to an
        // existing file, and no translation path is saved.
        assertTrue(saved.getTxtPath() == null || new File(saved.getTxtPath()).isFile());
        assertEquals(null, saved.getTxtPathTrans());
    }

    @Test
    public void microphoneGrantedAtStartThenLanguagesPickedRuns() throws Exception {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        login("j15grant@example.com");
        // Denying the microphone makes the first press of start request it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Audio audio = FileSelectAdapter.toAudio(spoken(new File(Environment.getExternalStorageDirectory(), "Music/grant.wav")).getPath(), 0, 2500);
        audio.save();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getFilePath()), new ShadowMediaPlayer.MediaInfo(2500, 0));
        // A null target opens the page without picking languages or pressing start.
        Activity page = start(audio.getId(), Robolectric.buildActivity(BaseActivity.class).setup().get(), null);

        // start asks for the microphone, which the user grants, then for the languages
        page.findViewById(R.id.btn_filetext_start).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // The grant reaches the page through onRequestPermissionsResult, as the system dialog's
        // answer would.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        waitFor(() -> !Languages.working && LitePal.count(VoiceLanguage.class) > 0);
        language(page, R.id.btn_filetxt_language, "en-US");
        // After the grant the page asks for languages; with en-US for both, the second press of
        // start runs to the end.
        language(page, R.id.btn_filetxt_language_translation, "en-US");
        page.findViewById(R.id.btn_filetext_start).performClick();
        confirm();
        waitFor(() -> page.findViewById(R.id.btn_filetext_over).getVisibility() == View.VISIBLE);
        assertFalse(((EditText) page.findViewById(R.id.tv_filetxt_result)).getText().toString().trim().isEmpty());
    }

    @Test
    public void aMissingRowClosesThePage() {
        // The fresh database has no row 99, so the page must show a toast and finish at once.
        Activity page = start(99, Robolectric.buildActivity(BaseActivity.class).setup().get(), null);
        assertEquals(page.getString(R.string.data_no_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFileFfmpegCannotReadStaysInThePicker() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.mp4");
        // 2000 zero bytes under an .mp4 name give ffmpeg nothing to read.
        Files.write(broken.toPath(), new byte[2000]);
        Activity picker = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        // The files tab lists File items, from which the broken file is picked by name.
        picker.findViewById(R.id.video_select_title_files).performClick();
        pick(picker.findViewById(R.id.fileselect_listview), "broken.mp4");
        picker.findViewById(R.id.file_btn_import).performClick();
        waitFor(() -> picker.findViewById(R.id.select_file_loading).getVisibility() == View.GONE);
        assertEquals(picker.getString(R.string.public_save_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // A failed import keeps the picker open with a save-failure toast and adds no row.
        assertEquals(0, LitePal.count(Audio.class));
    }

    @Test
    public void j16CheckedAudioFilesBecomeLibraryRows() throws Exception {
        // the MediaStore names the files, as it does from Android Q on
        File mp3 = spoken(stored(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, "note.mp3"), "-c:a", "libmp3lame");
        // The copy under a second MediaStore name makes two list items; only note.mp3 gets player
        // info.
        Files.copy(mp3.toPath(), stored(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MUSIC, "other.mp3").toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(2500, 0));

        Activity picker = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.audio_select_recyclerView);
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        String title = mp3.getName().replace(".mp3", "");
        // The list order is not fixed, so note's position is found from the adapter.
        int at = ((BaseRecyclerAdapter<Audio>) list.getAdapter()).getItem(0).getFileTitle().equals(title) ? 0 : 1;
        View first = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(title, ((TextView) first.findViewById(R.id.id_fileselect_filename)).getText().toString());
        // The 2500 ms set in the MediaStore row shows as whole seconds, 00:00:02.
        assertEquals("00:00:02", ((TextView) first.findViewById(R.id.id_fileselect_duration)).getText().toString());

        // preview: the progress shows while the file plays
        first.findViewById(R.id.index_list_btn_play).performClick();
        layout(list);
        // After the play click the list is laid out again and the holder fetched afresh, since
        // rebinding may replace the item view.
        first = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.index_list_progress).getVisibility());

        first.findViewById(R.id.id_fileselect_fun).performClick();
        picker.findViewById(R.id.file_btn_import).performClick();
        idle();
        assertTrue(picker.isFinishing());
        assertEquals(1, LitePal.count(Audio.class));
        Audio audio = LitePal.findLast(Audio.class);
        assertEquals(mp3.getPath(), audio.getFilePath());
        assertEquals(title, audio.getFileTitle());
        assertEquals("MP3", audio.getFormat());
        assertEquals(1, audio.getFileSource());
        assertEquals(2500, audio.getTimes());
        // The import keeps the MP3 at its own path with source 1, the 2500 ms from the MediaStore
        // and the file's byte size.
        assertEquals(mp3.length(), audio.getFileLength());
    }

    /**
     * Opens the page for the row as the tools tab does, from the given activity; with a target language, picks
     * en-US and that target and presses start.
     */
    private static Activity start(int id, XPageActivity from, String target) {
        new PageOption<>(FiletextFragment.class).setNewActivity(true).putInt("id", id).open(from);
        // Under Robolectric, open only records the intent, so the activity class it names is built
        // and set up by hand with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity page;
        try {
            page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (target != null) {
            // Picking waits until the voice languages finish loading and some are stored.
            waitFor(() -> !Languages.working && LitePal.count(VoiceLanguage.class) > 0);
            language(page, R.id.btn_filetxt_language, "en-US");
            language(page, R.id.btn_filetxt_language_translation, target);
            page.findViewById(R.id.btn_filetext_start).performClick();
        }
        return page;
    }

    /** Confirms the dialog that shows (now or next); its message. */
    private static String confirm() {
        // The wait covers dialogs that appear after background work as well as one already
        // showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the action the button starts get under way before the caller
        // goes on.
        idle();
        return message;
    }

    /** Spoken English in the given container, made with espeak-ng and ffmpeg. */
    private static File spoken(File out, String... options) throws Exception {
        out.getParentFile().mkdirs();
        // The temporary WAV sits beside the output and is deleted once ffmpeg has written the
        // target.
        File wav = new File(out.getParentFile(), "speech.tmp.wav");
        run("espeak-ng", "-w", wav.getPath(), "yes no yes no, my friend has a big house");
        java.util.List<String> command = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-loglevel", "error", "-y", "-i", wav.getPath()));
        // Options go after the first input and before the output, so an extra -i among them
        // becomes a second input, as with the colour source for the video.
        command.addAll(java.util.Arrays.asList(options));
        command.add(out.getPath());
        run(command.toArray(new String[0]));
        wav.delete();
        return out;
    }

    /** A new MediaStore entry of 2.5 s; its file path. */
    private static File stored(Uri uri, String dir, String name) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        // The duration column is set to 2500 ms, which the audio list shows and the import stores.
        row.put("duration", 2500);
        try (Cursor cursor = resolver.query(resolver.insert(uri, row),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return new File(cursor.getString(0));
        }
    }

    private static void run(String... command) throws Exception {
        // inheritIO sends the tools' output to the test log; a non-zero exit fails with the
        // command line as the message.
        Process p = new ProcessBuilder(command).inheritIO().start();
        assertEquals(String.join(" ", command), 0, p.waitFor());
    }

    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((File) list.getAdapter().getItem(i)).getName().equals(name)) {
                // The click passes no view, only the position and an id equal to it.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // A name not in the list fails the test at once.
        throw new AssertionError("no " + name);
    }

    /** Picks a language in the speech-language popup that the button opens. */
    private static void language(Activity page, int button, String code) {
        page.findViewById(button).performClick();
        idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_language_select_search)).setText(code);
        RecyclerView list = pop.getContentView().findViewById(R.id.language_select_recyclerView);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_language_select).performClick();
        idle();
    }

    /**
     * Measuring and laying out at an exact 1000 by 1000 makes a RecyclerView create and bind its
     * visible holders even without a window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
    }
}
