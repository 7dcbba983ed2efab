package com.jallenex.aiaudiotranslate.activity;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.databinding.ActivityAudioSelectBinding;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.SectorProgressView;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 导入音频: the device's audio files as a list (MediaStore) or folder by folder; a row's play
 * button previews the file with its progress; the checked files become library rows.
 */
public class AudioSelectActivity extends BaseActivity {
    private static final String TAG = AudioSelectActivity.class.getSimpleName();
    private static final String[] EXTENSIONS = {"mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "wma", "opus"};

    private ActivityAudioSelectBinding binding;
    /** checked files by path */
    private final Map<String, Audio> checked = new LinkedHashMap<>();
    private BaseRecyclerAdapter<Audio> adapter;
    private FileSelectAdapter fileAdapter;

    private MediaPlayer mPlayer;
    private String playing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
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
        adapter = new BaseRecyclerAdapter<Audio>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_audioselect_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Audio item) {
                String path = item.getFilePath();
                boolean isPlaying = path.equals(playing);
                holder.text(R.id.id_fileselect_filename, item.getFileTitle());
                holder.text(R.id.id_fileselect_createtime, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(new File(path).lastModified())));
                holder.text(R.id.id_fileselect_duration, Utils.formatSecond(item.getTimes() / 1000));
                holder.text(R.id.index_list_tv_size, Formatter.formatFileSize(AudioSelectActivity.this, item.getFileLength()));
                holder.checked(R.id.id_fileselect_fun, checked.containsKey(path));
                holder.image(R.id.index_list_btn_play, isPlaying ? R.drawable.ic_clip_pause : R.drawable.ic_play);
                holder.visible(R.id.index_list_progress, isPlaying ? View.VISIBLE : View.GONE);
                if (isPlaying && mPlayer.getDuration() > 0) {
                    ((SectorProgressView) holder.findViewById(R.id.index_list_progress)).setProgress(mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration());
                }
                holder.click(R.id.id_fileselect_fun, v -> check(item));
                holder.click(R.id.index_list_btn_play, v -> play(path));
            }
        };
        binding.audioSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.audioSelectRecyclerView.setAdapter(adapter);

        fileAdapter = new FileSelectAdapter(checked.keySet(), EXTENSIONS);
        binding.fileselectListview.setAdapter(fileAdapter);
        binding.fileselectListview.setOnItemClickListener((parent, view, position, id) -> {
            File file = fileAdapter.getItem(position);
            if (file.isDirectory()) {
                openFolder(file);
            } else {
                check(FileSelectAdapter.toAudio(file.getPath(), file.length(), 0));
            }
        });
        binding.audioSelectTitle.setOnClickListener(v -> showFolders(false));
        binding.audioSelectTitleFiles.setOnClickListener(v -> showFolders(true));
        binding.fileBtnListBack.setOnClickListener(v -> back());
        binding.fileBtnListClose.setOnClickListener(v -> finish());
        binding.fileBtnImport.setOnClickListener(v -> importChecked());
        showFolders(false);

        Permission.multiplePermissions(this, isGranted -> {
            if (isGranted) {
                adapter.refresh(FileSelectAdapter.query(getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
            } else {
                XToastUtils.warning(getResources().getString(R.string.refuse_permissions));
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The list of all audio files, or the folder view starting at the storage root.
     */
    private void showFolders(boolean folders) {
        binding.audioSelectRecyclerView.setVisibility(folders ? View.GONE : View.VISIBLE);
        binding.fileselectListview.setVisibility(folders ? View.VISIBLE : View.GONE);
        if (folders) {
            stopPlay();
            openFolder(fileAdapter.getDir() == null ? Environment.getExternalStorageDirectory() : fileAdapter.getDir());
        } else {
            binding.audioSelectTitleFiles.setText(R.string.fileselect_folders);
            adapter.notifyDataSetChanged();
        }
    }

    private void openFolder(File dir) {
        fileAdapter.open(dir);
        binding.audioSelectTitleFiles.setText(dir.getPath());
    }

    /**
     * Back goes up one folder in the folder view, else closes.
     */
    private void back() {
        File dir = fileAdapter.getDir();
        if (binding.fileselectListview.getVisibility() == View.VISIBLE && dir != null
                && !dir.equals(Environment.getExternalStorageDirectory()) && dir.getParentFile() != null) {
            openFolder(dir.getParentFile());
        } else {
            finish();
        }
    }

    private void check(Audio item) {
        if (checked.remove(item.getFilePath()) == null) {
            checked.put(item.getFilePath(), item);
        }
        adapter.notifyDataSetChanged();
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the file, or stops it when it is the one playing.
     */
    private void play(String path) {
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
            if (audio.getTimes() <= 0) {
                audio.setTimes(FileSelectAdapter.duration(audio.getFilePath()));
            }
            audio.setCreateTime(new Date());
            audio.save();
        }
        XToastUtils.success(getResources().getString(R.string.audio_select_ok));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        stopPlay();
        super.onDestroy();
    }
}
