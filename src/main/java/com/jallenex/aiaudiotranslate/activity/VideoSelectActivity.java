/*
 * Reuses the shared media selector for a three-column grid of video and audio files, allowing a
 * single choice. Import runs the chosen file through audioconverter to WAV. On success the new
 * file becomes a saved Audio row titled after the source, and the activity finishes with that
 * row's id. On failure it re-enables import and shows an error. The converting flag and the
 * loading view bracket the conversion, so repeated taps start it only once.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.base.FileSelectAdapter;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.databinding.ActivityVideoSelectBinding;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.AudioFormat;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.IConvertCallback;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.audioconverter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.Date;

/**
 * 视频/音频选择: the device's video and audio files as a grid (MediaStore) or folder by folder.
 * The sound of the chosen one is taken into the library as a WAV Audio row, whose id goes back as
 * the string extra "param".
 */
public class VideoSelectActivity extends MediaSelectActivity {
    private static final String TAG = VideoSelectActivity.class.getSimpleName();
    private static final String[] EXTENSIONS = {"mp4", "3gp", "mkv", "webm", "mov", "avi", "ts",
            "mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "wma", "opus"};

    private ActivityVideoSelectBinding binding;
    /**
     * True from the start of a conversion until it fails; on success the activity finishes with it
     * still set.
     */
    private boolean converting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoSelectBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.videoSelectRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.fileBtnImport.setOnClickListener(v -> convert());
        // Both MediaStore collections are queried and shown together in the grid.
        initFiles(R.layout.adapter_videoselect_item, binding.videoSelectRecyclerView, binding.videoSelectTitle,
                binding.videoSelectTitleFiles, EXTENSIONS, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    protected void bindFile(RecyclerViewHolder holder, Audio item) {
        // a frame of the video; audio files keep the placeholder
        Glide.with(VideoSelectActivity.this).load(new File(item.getFilePath())).placeholder(R.drawable.ic_video)
                .into((ImageView) holder.findViewById(R.id.id_videoselect_img));
        // Times are milliseconds, shown as whole seconds.
        holder.text(R.id.id_videoselect_duration, Utils.formatSecond(item.getTimes() / 1000));
        holder.checked(R.id.id_videoselect_checkbox, checked.containsKey(item.getFilePath()));
        holder.click(R.id.id_videoselect_checkbox, v -> check(item));
        holder.click(R.id.id_videoselect_img, v -> check(item));
    }

    /**
     * One file is chosen at a time; choosing it again clears the choice.
     */
    @Override
    protected void check(Audio item) {
        // Read before clear, so tapping the chosen file again leaves nothing chosen, while tapping
        // another replaces the choice.
        boolean was = checked.containsKey(item.getFilePath());
        checked.clear();
        if (!was) {
            checked.put(item.getFilePath(), item);
        }
        showChecks();
    }

    /**
     * Takes the sound of the chosen file into a 16 kHz mono WAV in the library folder, saves its
     * row and returns the row's id.
     */
    private void convert() {
        // A second tap while a conversion runs does nothing.
        if (converting) {
            return;
        }
        if (checked.isEmpty()) {
            new ShakeHelper(this).shake(binding.fileBtnImport);
            return;
        }
        converting = true;
        binding.selectFileLoading.setVisibility(View.VISIBLE);
        // check keeps at most one entry, so this is the only chosen file.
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
                        // The duration in ms treats the first 44 bytes as the WAV header and the
                        // rest as 32000 bytes a second, the rate of 16 kHz mono with two-byte
                        // samples: a file of 320044 bytes gives 320000 * 1000 / 32000 = 10000. The
                        // product is taken in long before the division, so it neither loses
                        // precision nor overflows int.
                        Audio audio = FileSelectAdapter.toAudio(convertedFile.getPath(), convertedFile.length(),
                                (int) ((convertedFile.length() - 44) * 1000 / 32000));
                        audio.setFileTitle(source.getFileTitle());
                        audio.setCreateTime(new Date());
                        audio.save();
                        // Saving happens on the callback's thread; only the result and finish move
                        // to the UI thread, and the id exists because save ran first.
                        runOnUiThread(() -> {
                            setResult(RESULT_OK, new Intent().putExtra("param", String.valueOf(audio.getId())));
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Exception error) {
                        Logger.eTag(TAG, error);
                        runOnUiThread(() -> {
                            // Clearing the flag and hiding the loading view let the user choose
                            // again and retry.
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
