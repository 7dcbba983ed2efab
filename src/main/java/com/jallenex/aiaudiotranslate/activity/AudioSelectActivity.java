/*
 * Extends the shared media selector with audio rows and a one-file preview player. bindFile draws
 * each row from the checked map and from mPlayer and playing, so every state change ends in
 * notifyDataSetChanged. While a preview runs, the progress runnable repeats that refresh every 500
 * ms to move the sector progress. Stopping, failure and completion all go through stopPlay, which
 * drops the player, the playing path and the pending refresh together. Import saves each checked
 * Audio, filling in a missing duration, and finishes with RESULT_OK.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.databinding.ActivityAudioSelectBinding;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.SectorProgressView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 导入音频: the device's audio files as a list (MediaStore) or folder by folder; a row's play
 * button previews the file with its progress; the checked files become library rows.
 */
public class AudioSelectActivity extends MediaSelectActivity {
    private static final String TAG = AudioSelectActivity.class.getSimpleName();
    private static final String[] EXTENSIONS = {"mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "wma", "opus"};

    private ActivityAudioSelectBinding binding;

    private MediaPlayer mPlayer;
    private String playing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once stopPlay has released the player.
            if (mPlayer != null) {
                adapter.notifyDataSetChanged();
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioSelectBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.audioSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.fileBtnImport.setOnClickListener(v -> importChecked());
        initFiles(R.layout.adapter_audioselect_item, binding.audioSelectRecyclerView, binding.audioSelectTitle,
                binding.audioSelectTitleFiles, EXTENSIONS, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    protected void bindFile(RecyclerViewHolder holder, Audio item) {
        String path = item.getFilePath();
        // Only the row whose path equals playing shows the pause icon and the progress sector.
        boolean isPlaying = path.equals(playing);
        holder.text(R.id.id_fileselect_filename, item.getFileTitle());
        holder.text(R.id.id_fileselect_createtime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified())));
        // Times are milliseconds; dividing by 1000 gives whole seconds, e.g. 95500 becomes 95.
        holder.text(R.id.id_fileselect_duration, Utils.formatSecond(item.getTimes() / 1000));
        holder.text(R.id.index_list_tv_size, Formatter.formatFileSize(this, item.getFileLength()));
        holder.checked(R.id.id_fileselect_fun, checked.containsKey(path));
        holder.image(R.id.index_list_btn_play, isPlaying ? R.drawable.ic_clip_pause : R.drawable.ic_play);
        holder.visible(R.id.index_list_progress, isPlaying ? View.VISIBLE : View.GONE);
        // Guarded because a player without a known duration would divide by zero; position 30000
        // of 60000 ms draws 50.
        if (isPlaying && mPlayer.getDuration() > 0) {
            ((SectorProgressView) holder.findViewById(R.id.index_list_progress)).setProgress(mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration());
        }
        holder.click(R.id.id_fileselect_fun, v -> check(item));
        holder.click(R.id.index_list_btn_play, v -> play(path));
    }

    @Override
    protected void showFolders(boolean folders) {
        // Leaving the list stops the preview, since its progress sector is only drawn in the list
        // rows.
        if (folders) {
            stopPlay();
        }
        super.showFolders(folders);
    }

    @Override
    protected void check(Audio item) {
        // remove returns null only when the path was not checked, so one tap checks and the next
        // unchecks.
        if (checked.remove(item.getFilePath()) == null) {
            checked.put(item.getFilePath(), item);
        }
        showChecks();
    }

    /**
     * Plays the file, or stops it when it is the one playing.
     */
    private void play(String path) {
        // Taken before stopPlay, which clears playing, so tapping the playing row only stops it.
        boolean same = path.equals(playing);
        stopPlay();
        if (!same) {
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setDataSource(path);
                mPlayer.prepare();
                mPlayer.setOnCompletionListener(mp -> stopPlay());
                mPlayer.start();
                playing = path;
                handler.post(progress);
            } catch (Exception e) {
                Logger.eTag(TAG, e);
                // Releases the half-built player so a failed file leaves no preview state behind.
                stopPlay();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        playing = null;
        handler.removeCallbacks(progress);
        // adapter is null until initFiles has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One library row for each checked file.
     */
    private void importChecked() {
        if (checked.isEmpty()) {
            new ShakeHelper(this).shake(binding.fileBtnImport);
            return;
        }
        stopPlay();
        for (Audio audio : checked.values()) {
            // Files picked in the folder view arrive with times 0, so their duration is read from
            // the file here.
            if (audio.getTimes() <= 0) {
                audio.setTimes(FileSelectAdapter.duration(audio.getFilePath()));
            }
            audio.setCreateTime(new Date());
            audio.save();
        }
        XToastUtils.success(getResources().getString(R.string.audio_select_ok));
        // The caller learns only that rows were added; no data goes back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        stopPlay();
        super.onDestroy();
    }
}
