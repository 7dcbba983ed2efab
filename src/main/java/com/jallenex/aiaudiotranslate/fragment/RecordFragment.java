/*
 * Records microphone audio through the shared RecordManager, shows a live waveform and an
 * elapsed-time clock, and when recording finishes saves an Audio row and opens EditFragment with
 * that row's id. The record button flips isStart, and doPlay then starts, pauses or resumes the
 * recorder. While recording runs, a Timer task adds 1000 ms to mTimeCounter each second and sends
 * message 1, so mHandler redraws the hour, minute and second fields. The ok, reload and
 * back-dialog actions set isDelete, isEnd, isReload and isClosePage before doEnd stops the
 * recorder. The listener's onResult reads those flags to decide whether to delete the collected
 * files or save the result. initRecord must run, either in initViews or after the permission
 * request, before the recorder is used.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.record.RecordHelper;
import com.jallenex.aiaudiotranslate.core.record.RecordListener;
import com.jallenex.aiaudiotranslate.core.record.RecordManager;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.inter.FragmentBackListener;
import com.jallenex.aiaudiotranslate.inter.PermissionListener;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.AudioView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

/**
 * 描述: 录音相关fragment
 */
@Page
public class RecordFragment extends BaseFragment {


    /**
     * 日志TAG
     */
    private static final String TAG = RecordFragment.class.getSimpleName();

    /**
     * Only index 3 is used, and it is turned into a ShowStyle in initViews.
     */
    private static final String[] STYLE_DATA = new String[]{
            "STYLE_ALL", "STYLE_NOTHING", "STYLE_WAVE", "STYLE_HOLLOW_LUMP"
    };

    @BindView(R.id.realtime_audioView)
    AudioView audioView;
    @BindView(R.id.realtime_iv_ok)
    ImageView ivOk;
    @BindView(R.id.realtime_iv_reload)
    ImageView ivReload;
    @BindView(R.id.record_btn_record)
    ImageButton btnRecord;
    @BindView(R.id.record_tv_hour)
    TextView tvHour;
    @BindView(R.id.record_tv_minute)
    TextView tvMinute;
    @BindView(R.id.record_tv_second)
    TextView tvSecond;

    /**
     * hasPermissions is true once the recorder has been set up. While it is false, the record button asks
     * for permissions first.
     */
    private boolean hasPermissions = false;
    /**
     * True while recording should run; the record button flips it before doPlay acts on the new
     * value.
     */
    private boolean isStart = false;
    /**
     * Set when recording is paused, so the next start resumes the recorder instead of starting it
     * again.
     */
    private boolean isPause = false;
    /**
     * When true, setButtonState hides the ok and reload icons; each record-button press sets it
     * back to false.
     */
    private boolean isReload = false;
    /**
     * Set only by the back dialog's discard choice, so that onResult leaves the page after
     * deleting the files.
     */
    private boolean isClosePage = false;
    /**
     * True when there is nothing unsaved. Each start or pause clears it, and onResult sets it
     * again after deleting or saving; funBack uses it to decide whether to leave without asking.
     */
    private boolean isSave = true;

    /**
     * 录音实例
     */
    final RecordManager recordManager = RecordManager.getInstance();

    /**
     * Cancelled and nulled on pause, end and release, so each run of timerCounter creates a new
     * Timer.
     */
    private Timer timer_speed;
    /**
     * 录音时间计时，单位毫秒
     */
    private int mTimeCounter = -1;

    /**
     * Absolute paths reported by onResult, with duplicates skipped. The list is emptied after a
     * delete or a save, and while it is not empty funBack asks before leaving.
     */
    private List<String> tempPaths = new ArrayList<>();

    /**
     * Tells onResult to delete every file in tempPaths instead of saving the result.
     */
    private boolean isDelete = false;
    /**
     * Set by doEnd and cleared by doPlay; onResult saves only while it is true.
     */
    private boolean isEnd = false;

    /**
     * Chosen in initViews by SDK level and reused for the runtime request on the first record tap.
     */
    private String[] permissions;

    /**
     * Timer ticks run on the Timer's own thread and only send message 1 here, so the text views
     * are updated on the thread whose Looper this Handler uses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                if (tvHour != null && tvMinute != null && tvSecond != null) {
                    // A counter of -1 means no recording is in progress, so the clock shows
                    // 00:00:00.
                    if (mTimeCounter == -1) {
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                        return;
                    }
                    // The counter is in milliseconds; for example, 65000 gives 65 seconds, shown
                    // as 00:01:05.
                    int seconds = mTimeCounter / 1000;
                    formatSecond(seconds);
                }
            }
        }
    };

    /**
     * Creates timer_speed if it is null and schedules a task that runs every second. The task
     * counts only while isStart is true and the counter is not -1.
     */
    private Thread timerCounter = new Thread(new Runnable() {
        @Override
        public void run() {

            try {
                if (timer_speed == null)
                    timer_speed = new Timer();
                TimerTask task = new TimerTask() {

                    @Override
                    public void run() {
                        if (mTimeCounter != -1 && isStart) {
                            mTimeCounter = mTimeCounter + 1000;
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                };
                // With no initial delay, the first tick fires at once: a counter of 0 becomes
                // 1000, and the clock reads 00:00:01 as soon as recording starts.
                timer_speed.schedule(task, 0, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    /**
     * 布局的资源id
     *
     * @return 布局的资源id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record;
    }

    /**
     * 初始化标题
     *
     * @param title 页面标题
     * @param backClickListener   返回按钮点击监听
     * @return 标题栏
     */
    @Override
    protected TitleBar initTitle(String title, @Nullable View.OnClickListener backClickListener) {
        // The listener passed in is replaced, so the title-bar back button goes through funBack
        // just as the hardware back key does.
        backClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funBack();
            }
        };
        return super.initTitle(getResources().getString(R.string.record_head_title), backClickListener);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFragmentBackListener(new FragmentBackListener() {
                @Override
                public boolean onBack(int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        funBack();
                        return true;
                    }
                    return false;
                }
            });
        }

        audioView.setStyle(AudioView.ShowStyle.getStyle(STYLE_DATA[3]), audioView.getDownStyle());

        // From API 29 on, WRITE_EXTERNAL_STORAGE is left out because initRecord then writes under
        // the app's own external documents folder.
        if (Build.VERSION.SDK_INT >= 29){
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }else {
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }


        // If the permissions are already held, the recorder is set up now; otherwise the first
        // record tap requests them.
        hasPermissions = Permission.hasPermissions(getContext(), permissions);

        if (hasPermissions){
            initRecord();
            clearTime();
        }
    }

    private void clearTime(){
        if (tvHour != null && tvMinute != null && tvSecond != null) {
            tvHour.setText("00");
            tvMinute.setText("00");
            tvSecond.setText("00");
        }
    }

    // 格式化时间
    private void formatSecond(int second) {
        // For example, 3725 s gives hours 1, minutes 62 − 60 = 2 and seconds 3725 − 120 − 3600 =
        // 5, shown as 01:02:05.
        Integer hours = second / (60 * 60);
        Integer minutes = (second / 60) - (hours * 60);
        Integer seconds = second - (minutes * 60) - (hours * 60 * 60);
        // Values below 10 get a leading zero so each field shows two digits; an hour count of 100
        // or more is shown in full.
        if (hours > 0) {
            if (hours >= 10) {
                tvHour.setText(String.valueOf(hours));
            } else {
                tvHour.setText("0" + hours);
            }
        } else {
            tvHour.setText("00");
        }
        if (minutes > 0) {
            if (minutes >= 10) {
                tvMinute.setText(String.valueOf(minutes));
            } else {
                tvMinute.setText("0" + minutes.toString());
            }
        } else {
            tvMinute.setText("00");
        }
        if (seconds >= 10) {
            tvSecond.setText(String.valueOf(seconds));
        } else {
            tvSecond.setText("0" + seconds.toString());
        }
    }

    /**
     * 初始化录音
     */
    private void initRecord() {

        // Each changeRecordConfig call passes back the current config with one field changed:
        // 16-bit PCM first, then a 16000 Hz sample rate.
        recordManager.init(AudioToolApp.getInstance());
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));

        // Files go under "Record/jallenex/" in the folder that clearInvalidAudio cleans: from
        // Android Q on the app's external documents folder, before Q the external storage root.
        String recordDir = String.format(Locale.getDefault(),
                "%s/Record/jallenex/",
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath()
                        : Environment.getExternalStorageDirectory().getAbsolutePath());
        recordManager.changeRecordDir(recordDir);


        recordManager.setRecordListener(new RecordListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {

                Logger.iTag(TAG, String.format("onStateChange %s", state.name()));

                // PAUSE and IDLE show the microphone icon and RECORDING shows the pause icon; any
                // other state leaves the icon unchanged.
                if (btnRecord != null) {
                    switch (state) {
                        case PAUSE:
                        case IDLE:
                            btnRecord.setImageResource(R.drawable.ic_microphone_icon);
                            break;
                        case RECORDING:
                            btnRecord.setImageResource(R.drawable.ic_clip_pause);
                            break;
                    }
                }
            }

            @Override
            public void onError(String error) {
                Logger.iTag(TAG, String.format("onError %s", error));
            }

            @SuppressLint("CheckResult")
            @Override
            public void onData(byte[] data) {
                // Each chunk of recorded bytes is passed to the waveform view as it arrives.
                if (audioView != null)
                    audioView.setWaveData(data);
            }

            @Override
            public void onResult(File result) {

                String path  = result.getAbsolutePath();
                Logger.iTag(TAG, "录音文件：" + path);
                // Every reported file is kept, so that a later discard can delete all of them.
                if (!tempPaths.contains(path)) {
                    tempPaths.add(path);
                }

                // Discard path: deletes every collected file that still exists, resets the lists
                // and flags, and pops the page when the back dialog's discard choice set
                // isClosePage.
                if (isDelete) {
                    for (String filePath : tempPaths) {
                        File f = new File(filePath);
                        if (f.exists()) {
                            f.delete();
                        }
                    }
                    tempPaths.clear();
                    isSave = true;
                    XToastUtils.toast(R.string.record_clear_msg);
                    if (isClosePage) {
                        release();
                        popToBack();
                    }
                }else if (isEnd && !isDelete) {
                    Audio audio = new Audio();
                    long lastModified = result.lastModified();

                    audio.setFilePath(path);
                    audio.setFileTitle(getResources().getString(R.string.record_data_title));
                    audio.setIsUpload(0);
                    audio.setFileLength(result.length());
                    audio.setFileSource(0);//录音
                    audio.setFormat("WAV");
                    audio.setIsDefault(0);
                    audio.setTimes(mTimeCounter);
                    audio.setCreateTime(new Date());
                    audio.save();
                    mTimeCounter = -1;
                    clearTime();
                    tempPaths.clear();
                    clearInvalidAudio();
                    // The row just saved is read back with findLast to get its id, which is passed
                    // to EditFragment under the key "id" before this page pops.
                    Audio lastAudio = LitePal.findLast(Audio.class);
                    XToastUtils.toast(R.string.record_save_msg);
                    isSave = true;
                    openNewPage(EditFragment.class, "id", lastAudio.getId());
                    popToBack();
                }
            }
        });
    }

    /**
     * 设置按钮状态
     */
    private void setButtonState() {

        if (ivReload == null || ivOk == null)
            return;

        // Hidden while a run is ending or before recording starts; shown after each start or
        // pause, so the user can then finish or redo.
        if (isReload) {
            ivReload.setVisibility(View.GONE);
            ivOk.setVisibility(View.GONE);
        } else {
            ivReload.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.VISIBLE);
        }
    }

    private void doEnd(boolean clear) {
        // If stop fails, an error is shown, but the flags, the timer and the clock are still
        // reset.
        if (!recordManager.stop()) {
            XToastUtils.error(R.string.record_stop_error);
        }
        isEnd = true;
        isPause = false;
        isStart = false;

        if (timer_speed != null) {
            timer_speed.cancel();
            timer_speed = null;
        }
        // Only the reload action passes clear as false, and then the waveform is blanked 500 ms
        // later.
        if (audioView != null && !clear) {
            audioView.postDelayed(() -> {
                if (audioView != null)
                    audioView.setWaveData(null);
            }, 500);
        }
        setButtonState();
        clearTime();
    }

    /**
     * Acts on isStart after it has been flipped: false pauses the recorder and cancels the Timer;
     * true resumes if paused or starts otherwise, then begins counting. A counter of -1 becomes 0,
     * so a new run counts from zero.
     */
    private void doPlay() {
        isDelete = false;
        isEnd = false;
        if (mTimeCounter == -1) {
            mTimeCounter = 0;
        }
        if (!isStart) {
            recordManager.pause();
            isPause = true;
            if (timer_speed != null) {
                timer_speed.cancel();
                timer_speed = null;
            }

        } else {
            if (isPause) {
                recordManager.resume();
            } else {
                if (!recordManager.start()) {
                    XToastUtils.error(R.string.record_start_error);
                }
            }

            // A Thread can be started only once, so later calls invoke run() directly on the
            // calling thread, which schedules a fresh task on a new Timer.
            if (timerCounter.getState() == Thread.State.NEW) {// 线程为新建状态时
                timerCounter.start();
            } else {
                timerCounter.run();
            }
        }
    }

    private void doStartPause() {
        if (isStart) {
            isStart = false;
        } else {
            isStart = true;
        }
        doPlay();
        setButtonState();
        // Any start or pause marks the recording as unsaved.
        isSave = false;
    }

    /**
     * Marks the state as paused and stopped, cancels the Timer and releases the recorder; any
     * exception is only logged.
     */
    private void release() {
        try {
            isPause = true;
            isStart = false;
            if (timer_speed != null) {
                timer_speed.cancel();
                timer_speed = null;
            }
            if (recordManager != null) {
                recordManager.release();
            }
        } catch (Exception e) {
            Logger.eTag(TAG, e.getMessage());
        }
    }


    /**
     * 返回处理
     */
    private void funBack() {
        // Leaves at once only when nothing is unsaved, recording is stopped and no files have been
        // collected; otherwise the user must choose between saving and discarding.
        if (isSave && !isStart && tempPaths.size()<=0) {
            release();
            popToBack();
        } else {
            DialogLoader.getInstance().showConfirmDialog(
                    getContext(),
                    getResources().getString(R.string.record_back_confirm_tip),
                    getResources().getString(R.string.dialog_confirm_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The "yes" choice ends the run with isDelete false, so onResult saves
                            // the file and opens the editor.
                            dialog.dismiss();
                            isDelete = false;
                            isReload = true;
                            doEnd(true);
                        }
                    },
                    getResources().getString(R.string.dialog_confirm_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The "no" choice resets the counter and sets isDelete and
                            // isClosePage, so onResult deletes the files and then leaves the page.
                            dialog.dismiss();
                            mTimeCounter = -1;
                            isDelete = true;
                            isReload = true;
                            isClosePage = true;
                            doEnd(true);
                        }

                    }
            );
        }
    }


    @OnClick({R.id.realtime_iv_ok, R.id.realtime_iv_reload, R.id.record_btn_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Ok ends the run for saving; clear is true, so the waveform is not blanked.
            case R.id.realtime_iv_ok:
                isDelete = false;
                isReload = true;
                doEnd(true);
                break;
            case R.id.realtime_iv_reload:
                // Reload ends the run and discards its files but stays on the page, since
                // isClosePage is left unchanged.
                mTimeCounter = -1;
                isDelete = true;
                isReload = true;
                doEnd(false);
                break;
            case R.id.record_btn_record:
                // The first tap without permissions requests them. A refusal leaves the page; a
                // grant sets up the recorder and starts recording in the same tap.
                if (!hasPermissions){
                    Permission.multiplePermissions(getContext(), new PermissionListener() {
                        @Override
                        public void onCallback(boolean granted) {
                            if (!granted) {
                                XToastUtils.info(getResources().getString(R.string.refuse_permissions));
                                popToBack();
                            }else {
                                hasPermissions = true;
                                initRecord();
                                clearTime();
                                isReload = false;
                                doStartPause();
                            }
                        }
                    }, permissions);
                }else {
                    isReload = false;
                    doStartPause();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer and releases the recorder when the fragment is destroyed, even if a
        // recording is still running.
        release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
