package com.jallenex.aiaudiotranslate.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.databinding.ActivityVideoSelectBinding;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.AudioFormat;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.IConvertCallback;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.audioconverter;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频/音频选择: the device's video and audio files as a grid (MediaStore) or folder by folder.
 * The sound of the chosen one is taken into the library as a WAV Audio row, whose id goes back as
 * the string extra "param".
 */
public class VideoSelectActivity extends BaseActivity {
    private static final String TAG = VideoSelectActivity.class.getSimpleName();
    private static final String[] EXTENSIONS = {"mp4", "3gp", "mkv", "webm", "mov", "avi", "ts",
            "mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "wma", "opus"};

    private ActivityVideoSelectBinding binding;
    /** the chosen file, by path (one at most) */
    private final Map<String, Audio> checked = new LinkedHashMap<>();
    private BaseRecyclerAdapter<Audio> adapter;
    private FileSelectAdapter fileAdapter;
    private boolean converting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoSelectBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        adapter = new BaseRecyclerAdapter<Audio>() {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.adapter_videoselect_item;
            }

            @Override
            protected void bindData(@NonNull RecyclerViewHolder holder, int position, Audio item) {
                // a frame of the video; audio files keep the placeholder
                Glide.with(VideoSelectActivity.this).load(new File(item.getFilePath())).placeholder(R.drawable.ic_video)
                        .into((ImageView) holder.findViewById(R.id.id_videoselect_img));
                holder.text(R.id.id_videoselect_duration, Utils.formatSecond(item.getTimes() / 1000));
                holder.checked(R.id.id_videoselect_checkbox, checked.containsKey(item.getFilePath()));
                holder.click(R.id.id_videoselect_checkbox, v -> check(item));
                holder.click(R.id.id_videoselect_img, v -> check(item));
            }
        };
        binding.videoSelectRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.videoSelectRecyclerView.setAdapter(adapter);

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
        binding.videoSelectTitle.setOnClickListener(v -> showFolders(false));
        binding.videoSelectTitleFiles.setOnClickListener(v -> showFolders(true));
        binding.fileBtnListBack.setOnClickListener(v -> back());
        binding.fileBtnListClose.setOnClickListener(v -> finish());
        binding.fileBtnImport.setOnClickListener(v -> convert());
        showFolders(false);

        Permission.multiplePermissions(this, isGranted -> {
            if (isGranted) {
                List<Audio> files = FileSelectAdapter.query(getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                files.addAll(FileSelectAdapter.query(getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
                adapter.refresh(files);
            } else {
                XToastUtils.warning(getResources().getString(R.string.refuse_permissions));
                finish();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The grid of all files, or the folder view starting at the storage root.
     */
    private void showFolders(boolean folders) {
        binding.videoSelectRecyclerView.setVisibility(folders ? View.GONE : View.VISIBLE);
        binding.fileselectListview.setVisibility(folders ? View.VISIBLE : View.GONE);
        if (folders) {
            openFolder(fileAdapter.getDir() == null ? Environment.getExternalStorageDirectory() : fileAdapter.getDir());
        } else {
            binding.videoSelectTitleFiles.setText(R.string.fileselect_folders);
            adapter.notifyDataSetChanged();
        }
    }

    private void openFolder(File dir) {
        fileAdapter.open(dir);
        binding.videoSelectTitleFiles.setText(dir.getPath());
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

    /**
     * One file is chosen at a time; choosing it again clears the choice.
     */
    private void check(Audio item) {
        boolean was = checked.containsKey(item.getFilePath());
        checked.clear();
        if (!was) {
            checked.put(item.getFilePath(), item);
        }
        adapter.notifyDataSetChanged();
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the sound of the chosen file into a 16 kHz mono WAV in the library folder, saves its
     * row and returns the row's id.
     */
    private void convert() {
        if (converting) {
            return;
        }
        if (checked.isEmpty()) {
            new ShakeHelper(this).shake(binding.fileBtnImport);
            return;
        }
        converting = true;
        binding.selectFileLoading.setVisibility(View.VISIBLE);
        Audio source = checked.values().iterator().next();
        audioconverter.with(this)
                .setFile(new File(source.getFilePath()))
                .setOutFile(new File(Utils.getFilePath(this)))
                .setFormat(AudioFormat.WAV)
                .setCallback(new IConvertCallback() {
                    @Override
                    public void onProgress(int progress, long estimatedDuration) {
                    }

                    @Override
                    public void onSuccess(File convertedFile, int type) {
                        Audio audio = FileSelectAdapter.toAudio(convertedFile.getPath(), convertedFile.length(),
                                (int) ((convertedFile.length() - 44) * 1000 / 32000));
                        audio.setFileTitle(source.getFileTitle());
                        audio.setCreateTime(new Date());
                        audio.save();
                        runOnUiThread(() -> {
                            setResult(RESULT_OK, new Intent().putExtra("param", String.valueOf(audio.getId())));
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Exception error) {
                        Logger.eTag(TAG, error);
                        runOnUiThread(() -> {
                            converting = false;
                            binding.selectFileLoading.setVisibility(View.GONE);
                            XToastUtils.error(getResources().getString(R.string.public_save_fail));
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .convert();
    }
}
