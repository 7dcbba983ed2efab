/*
 * Turns the text typed into the page's EditText into speech through a Translator, playing the
 * streamed audio while writing it to temporary files, then merging them into a WAV, saving an
 * Audio record and converting that file to MP3. A start tap first checks permissions, then
 * startSynthesis checks the speaker, the text, the network and the account quota and asks for
 * confirmation before doPlay starts the request. Translator callbacks feed bytes to the player,
 * the temp file and the waveform, and each end callback reaches synSuccess, which merges the
 * chunks and hands the file to the converter. convertCallback then updates the saved record and
 * leaves the page, while a one-second timer counts elapsed time only while isStart is true.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.AudioPlayer.Player;
import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceSpeaker;
import com.jallenex.aiaudiotranslate.inter.FragmentBackListener;
import com.jallenex.aiaudiotranslate.inter.PermissionListener;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.FileUtils;
import com.jallenex.aiaudiotranslate.utils.Permission;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.AudioFormat;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.IConvertCallback;
import com.jallenex.aiaudiotranslate.utils.ffmpeg.audioconverter;
import com.jallenex.aiaudiotranslate.view.AudioView;
import com.jallenex.aiaudiotranslate.view.VoiceSpeakerPopupWindow;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 文本转语音
 */
@Page
public class TextvoiceFragment extends BaseFragment {
    private static final String TAG = TextvoiceFragment.class.getSimpleName();

    @BindView(R.id.textvoice_layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.textvoice_iv_head)
    ImageView imgHead;
    @BindView(R.id.textvoice_audioView)
    AudioView audioView;

    @BindView(R.id.textvoice_btn_people)
    Button btnPeople;
    @BindView(R.id.textvoice_btn_peoplemood)
    Button btnPeopleMood;
    @BindView(R.id.btn_textvoice_start)
    Button btnStart;
    @BindView(R.id.btn_textvoice_start2)
    Button btnStart2;
    @BindView(R.id.btn_textvoice_doing)
    Button btnDoing;
    @BindView(R.id.btn_textvoice_over)
    Button btnOver;
    @BindView(R.id.textvoice_tv_currenttime)
    TextView tvCurrentTime;
    @BindView(R.id.textvoice_et_result)
    EditText txtContent;
    @BindView(R.id.textvoice_et_char_count)
    TextView txtCharCount;


    private Timer timer_speed;
    private String[] permissions;
    private boolean hasPermissions = false;           //录音和文件读取权限鉴权标志
    private Translator translator;
    /**
     * Multiplies the per-ten-character unit in startSynthesis; for example 95 counted characters
     * gives (95 / 10) * 2 = 18 minutes to charge.
     */
    private int timeMultiple = 2;       //合成时间倍数

    /**
     * Milliseconds, advanced by 1000 on each timer tick while isStart is true and the network is
     * up; saveData uses it as the duration when no server total is known.
     */
    private int mTimeCounter = 0;   //合成现在时间
    /**
     * Empty until a speaker is picked; startSynthesis refuses to start while it is empty and opens
     * the picker instead.
     */
    private String peopleId = "";       //合成人
    private String peopleName = "";
    private String moodCode = "";

    private boolean isStart = false;    //是否已开始播放
    /**
     * Starts true so the back handler leaves at once; translatorStarted sets it false until the
     * audio is saved, canceled or failed.
     */
    private boolean isSave = true;      //是否已经保存音频
    private boolean isComplete = false; //是否已合成完成

    /**
     * Filled from the synthesising callback; synSuccess only merges and saves when it is above
     * zero, and funBack skips its prompt when it is zero or less.
     */
    private int totalMillisecond = 0;   //合成音频总时长

    private int reduce_second = 0;
    /**
     * Computed only on the non-VIP path of startSynthesis; settlement sends it to the server only
     * when it is above zero.
     */
    private int useSynthesizTime = 0;       // 本次合成使用的分钟数
    private int can_reduce_second = 0;

    private long start_reduce_time = 0;

    private boolean isGoBack = false;
    /**
     * Set when the second start button is used; translatorStarted then skips player playback so
     * audio is only written to file. Only these click paths assign it, so it stays true for the
     * rest of this fragment's life.
     */
    private boolean isquicky = false;
    private Player mAudioTrack;


    /**
     * Opened lazily by the first synthesisRead chunk and closed and nulled in synSuccess and
     * onDestroy, so a later run opens a fresh temp file.
     */
    private FileOutputStream fos = null;
    private ProgressDialog mProgressDialog;
    /**
     * Created on the merge thread in synSuccess; convertCallback.onSuccess treats a non-null value
     * as proof that the merged WAV and its record exist.
     */
    private File mergeFile = null;
    /**
     * Each temp file opened by synthesisRead is appended here, and synSuccess passes the whole
     * list to the merge.
     */
    private List<File> tmpFiles = new ArrayList<>();

    /**
     * Set when start is tapped with no text; afterTextChanged uses it to restore the input
     * background once text appears.
     */
    private boolean isInputEmpty = false;
    private boolean isSettlement = false; //是否已经结算


    /**
     * Copied from the synSuccess argument; the converter callbacks only toast, close the dialog
     * and leave when it is true.
     */
    private boolean isClosePageCallback = false;

    /**
     * The record saved by saveData just before conversion starts; onSuccess rewrites it as the MP3
     * result.
     */
    private Audio audio = null;

    /**
     * Receives the converter's progress and result for the merged WAV: progress drives the dialog,
     * and success points the saved record at the MP3 and deletes the WAV.
     */
    private IConvertCallback convertCallback = new IConvertCallback() {
        @Override
        public void onProgress(int progress, long estimatedDuration) {
            updateProgressDialog(progress);
        }

        @Override
        public void onSuccess(File convertedFile, int type) {
            // A null mergeFile means no merged record was saved, so only the dialog is closed.
            if (mergeFile != null) {
                audio.setFormat("MP3");
                audio.setFilePath(convertedFile.getPath());
                audio.setFileLength(convertedFile.length());
                // Format, path and length are switched to the converted file and written back
                // under the same id.
                audio.update(audio.getId());

                if (mergeFile.exists()) {
                    // The intermediate WAV is removed once the record points at the MP3.
                    mergeFile.delete();
                }

                if (isClosePageCallback) {
                    // Toasts and fragment navigation must run on the UI thread, and the thread
                    // this callback runs on is not fixed here.
                    XUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToastUtils.success(getResources().getString(R.string.textvoice_ok_tips));
                            popToBack();
                        }
                    });
                }
            }else{
                // closeProgressDialog also shows the finish toast and pops the page.
                closeProgressDialog();
            }
        }

        @Override
        public void onFailure(Exception error) {
            // On failure or cancel the page is still left through closeProgressDialog when the
            // close flag was set.
            if (isClosePageCallback) {
                closeProgressDialog();
            }
        }

        @Override
        public void onCancel() {
            if (isClosePageCallback) {
                closeProgressDialog();
            }
        }
    };



    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment; message 0 reports lost network and message 1 refreshes the clock.
     */
    private Handler mTimeHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    XToastUtils.toast(getResources().getString(R.string.public_network_connect_tip));
                    // Resends the synthesis with action 2, the same action reload(true) uses.
                    doPlay(2);
                    showToastShort(R.string.textvoice_no_network);
                    break;
                case 1:
                    // Converts the millisecond counter to whole seconds; for example 65000 becomes
                    // 65 before formatting.
                    int sec = mTimeCounter / 1000;
                    if (tvCurrentTime != null) {
                        // A zero count shows a fixed string instead of calling formatSecond.
                        if (mTimeCounter == 0) {
                            tvCurrentTime.setText("00:00:00");

                        } else {
                            tvCurrentTime.setText(Utils.formatSecond(sec));

                        }
                    }

                    break;
            }
        }
    };

    /**
     * A Thread can be started only once, so doPlay starts it for the first run and calls run()
     * directly on later runs; either way run() only schedules a new task and returns.
     */
    private Thread timerCounter = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // synSuccess cancels and nulls the timer, and a cancelled Timer cannot schedule
                // again, so each run creates a new one here.
                if (timer_speed == null) {
                    timer_speed = new Timer();
                }

                TimerTask task = new TimerTask() {
                    public void run() {
                        // Ticks keep firing after a run ends but change nothing while isStart is
                        // false.
                        if (isStart) {
                            // Without network the counter is not advanced; message 0 resends the
                            // request instead.
                            if (!Utils.isNetworkConnected(getContext())) {
                                mTimeHandler.sendEmptyMessage(0);
                            } else {
                                mTimeCounter += 1000;
                                mTimeHandler.sendEmptyMessage(1);
                            }

                        }
                    }
                };

                // A zero delay fires the first tick at once, then one every 1000 ms.
                timer_speed.schedule(task, 0, 1000);
            } catch (Exception e) {
                Log.e(TAG, "e=" + e.toString());
                e.printStackTrace();
            }
        }
    });


    /**
     * Both arguments are ignored: the title is fixed and the title-bar back click goes through
     * funBack like the hardware back key.
     */
    @Override
    protected TitleBar initTitle(String mtitle, View.OnClickListener listener) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funBack();
            }
        };
        return super.initTitle(getResources().getString(R.string.textvoice_head_title), onClickListener);
    }

    @Override
    protected void initViews() {
        // Any value other than 1 leaves the page before anything else is set up.
        if (SettingUtils.isAgreePrivacy() != 1) {
            popToBack();
            return;
        }
        // Horizontal style so updateProgressDialog can show a proportional bar during MP3
        // conversion.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(R.string.filetxt_do_ing);
        mProgressDialog.setCancelable(true);

        // All synthesis in this page goes through this Microsoft-provider translator.
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, getContext());
        translator.initLanguage();

        //返回拦截
        FragmentActivity activity = getActivity();
        // Routes the hardware back key to funBack; returning true consumes the key so the activity
        // does not also go back.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setFragmentBackListener(new FragmentBackListener() {
                @Override
                public boolean onBack(int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        funBack();
                        return true;
                    }
                    return false;
                }
            });
        }

        // Receives the streamed bytes in synthesisRead, and its sample rate is reused for the
        // merged WAV header.
        mAudioTrack = new Player(24000, 2, null);

        // From API 29 only the read permission is requested; older versions also ask for write.
        if (Build.VERSION.SDK_INT >= 29) { //Android 10 只检测读取权限
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        // Checked once here; a start tap requests the permissions only while this is false.
        hasPermissions = Permission.hasPermissions(getContext(), permissions);


        // The quota sync runs only with a network; otherwise just an error toast is shown.
        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
        } else {
            synchronizeVipmm(null);
        }

        //文本内容监听响应
        txtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is the plain string length over a fixed 10000, e.g. "hello" shows
                // "5/10000"; no limit is enforced here.
                if (StringUtils.isEmpty(s.toString())) {
                    txtCharCount.setText("0/10000");
                } else {
                    // The background is restored only after an empty-text start marked the field.
                    if (isInputEmpty){
                        txtContent.setBackgroundColor(Color.parseColor("#121212"));
                        isInputEmpty = false;
                    }

                    txtCharCount.setText(s.toString().length() + "/10000");
                }
            }
        });

    }

    /**
     * 打开人声及语言选择弹框
     */
    private void openSelectPeople() {
        // The popup opens with the current speaker and mood preselected.
        VoiceSpeakerPopupWindow popupWindow = new VoiceSpeakerPopupWindow(getContext(), peopleId, moodCode);
        popupWindow.showAtLocation(btnPeople, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setLanguageSelectCallback(new VoiceSpeakerPopupWindow.VoiceSpeakerCallback() {
            @Override
            public void onCallback(VoiceSpeaker speaker, String mood) {
                // The speaker code and mood are kept for doPlay, and the button shows name plus
                // language.
                peopleId = speaker.getNameCode();
                peopleName = speaker.getName() + "  " + speaker.getLanguage();
                moodCode = mood;
                btnPeople.setText(peopleName);
                // Sex value 1 picks the male avatar; any other value picks the female one.
                if (speaker.getSex() == 1) {
                    imgHead.setImageResource(R.drawable.ic_textvoice_headphoto_man);
                } else {
                    imgHead.setImageResource(R.drawable.ic_textvoice_headphoto_woman);
                }

                // Stores the chosen language and speaker code through AppDevice.
                AppDevice.setTxtToAudiolanguage(speaker.getLanguageCode(), speaker.getNameCode());

                // The mood label is shown only for a non-empty mood with a loaded mood map; an
                // empty mood hides and clears it.
                if (!StringUtils.isEmpty(mood)){
                   if (Constants.SpeakerMoods != null){
                       btnPeopleMood.setVisibility(View.VISIBLE);
                       btnPeopleMood.setText(Constants.SpeakerMoods.get(mood));
                   }

                }else{
                    btnPeopleMood.setVisibility(View.GONE);
                    btnPeopleMood.setText("");
                }

                btnPeople.setBackground(getContext().getDrawable(R.drawable.bg_language_select));

            }
        });
    }

    /**
     * Called from translatorStarted, so the minutes are charged when synthesis begins;
     * isSettlement records whether the server answered code 1.
     */
    private void settlement() {
        //结算
        if (useSynthesizTime > 0) {
            ApiService.updateVipmm(useSynthesizTime, new ApiService.HttpUserCallback() {
                @Override
                public void onCallback(int code, UserInfo info) {
                    hideLoaing();
                    if (code == 1) {
                        isSettlement = true;
                    } else {
                        isSettlement = false;
                    }
                }
            });
        }
    }


    /**
     * Sends the whole text with the chosen speaker and mood; action is 1 for a new start and 2 or
     * 3 for resends. The success, cancel, failure and no-audio stop callbacks all finish through
     * synSuccess(true).
     */
    private void doPlay(int action) {

        translator.text2Audio(peopleId,moodCode,txtContent.getText().toString(), action, 1, new TranslatorCallBack() {

            @Override
            public void translatorStarted(File audioFile) {
                // Charging happens here, before any audio arrives.
                settlement();

                isSave = false;
                isStart = true;
                isComplete = false;
                // Quick mode skips playback but still writes every chunk to file.
                if (!isquicky) {
                    mAudioTrack.play();
                }
                changeButton("doing", "");

                // Only a NEW thread may be started; later runs reuse run() to schedule a fresh
                // tick task.
                if (timerCounter.getState() == Thread.State.NEW) {
                    timerCounter.start();
                } else {
                    timerCounter.run();
                }
                Log.i(TAG, "================translatorStarted===============");

            }

            //合成翻译成功
            @Override
            public void synthesisSuccess() {
                 // The dialog is shown on the UI thread before conversion progress arrives; the
                 // guards stop it from showing on a detached or finishing activity.
                 XUtil.runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         if (getActivity() == null) {
                             return;
                         }
                         if (getActivity().isFinishing()) {
                             return;
                         }

                         if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                             mProgressDialog.show(); // 显示进度框
                         }
                     }
                 });

                 isComplete = true;
                synSuccess(true);
            }

            //停止翻译回调
            @Override
            public void translatorStopped(boolean noAudio, File audioFile) {
                // A stop that produced audio is left alone here; only the no-audio case finishes
                // the run.
                if (noAudio) {
                    synSuccess(true);
                }

            }

            //合成取消
            @Override
            public void synthesisCanceled(String audioFile) {
                // Marks the run as saved so funBack will not prompt after a cancel.
                isSave = true;
                synSuccess(true);
            }

            //合成成功后的语音流
            @Override
            public void synthesisRead(byte[] data, long writeLength) {
                // The first chunk of a run opens a new temp file and registers it; later chunks
                // append to the same stream.
                if (fos == null) {

                    File file = new File(Utils.getTempFilePath(getContext()));

                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    tmpFiles.add(file);
                }

                try {
                    // Each chunk is flushed so the file is complete when synSuccess merges it, and
                    // the same bytes then go to the player.
                    fos.write(data, 0, (int) writeLength);
                    fos.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (mAudioTrack != null) {
                    mAudioTrack.writeByte(data, (int) writeLength);
                }

                //显示数据波形
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (audioView != null) {
                            // The view may be unbound once the page is gone, hence the null check
                            // inside the UI-thread post.
                            audioView.setWaveData(data);
                        }
                    }
                });


            }

            // 回调返回当前处理文本的音频总时长
            @Override
            public void synthesising(String taskId, long millisecond) {
                // The server's total duration in milliseconds, narrowed to int; it decides whether
                // synSuccess merges and saves.
                totalMillisecond = (int) millisecond;
                Log.i(TAG, "totalMillisecond=" + totalMillisecond);
            }

            @Override
            public void translatorFial(String msg) {
                // Clears the running state and passes the message to changeButton, which shows it
                // and stops playback, before finishing through synSuccess.
                isSave = true;
                isStart = false;
                changeButton("start", msg);

                synSuccess(true);
            }
        });
    }

    /**
     * 保存数据到数据库
     *
     * @return
     */
    private Audio saveData(String filePath, long fileLength) {
        // Marks the audio as saved so funBack leaves without asking.
        isSave = true;
        Audio audio = new Audio();
        audio.setFilePath(filePath);
        audio.setFileTitle(getResources().getString(R.string.textvoice_data_title));
        audio.setIsUpload(0);
        audio.setFileLength(fileLength);
        audio.setFileSource(0);
        audio.setFormat("WAV");
        audio.setIsDefault(0);
        audio.setCreateTime(new Date());
        // Prefers the server duration and falls back to the counted time; for example
        // totalMillisecond 0 and mTimeCounter 12000 stores 12000.
        audio.setTimes(totalMillisecond > 0 ? totalMillisecond : mTimeCounter);

        if (!TextUtils.isEmpty(txtContent.getText())){
            // A sidecar text path is built from the audio path, e.g. /a/b/abc.wav gives name abc,
            // format wav and /a/b/txt_abc.txt.
            String filename = audio.getFilePath().substring(audio.getFilePath().lastIndexOf("/")+1,audio.getFilePath().lastIndexOf("."));
            String fileformat = audio.getFilePath().substring(audio.getFilePath().lastIndexOf(".")+1);

            String filetxtall = audio.getFilePath().replace(filename+"."+fileformat,"txt_"+filename+".txt");

            FileUtils.writeTxtToFile(txtContent.getText().toString(),filetxtall);
            audio.setTxtPath(filetxtall);
        }

        // Saved as WAV first; convertCallback later switches the same record to MP3.
        audio.save();

        return audio;
    }

    /**
     * 合成成功处理
     */
    private void synSuccess(boolean isClosePage) {

        //设置状态
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the clock: isStart false stops counting and the timer is cancelled and
                // nulled so the next run builds a new one.
                isStart = false;
                if (timer_speed != null) {
                    timer_speed.cancel();
                    timer_speed = null;
                }

                changeState("over");
            }
        });

        // The stream is closed before merging so every chunk is on disk, and nulled so the next
        // run opens a new file.
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos = null;
        }

        // Read later by convertCallback to decide whether to toast and leave.
        isClosePageCallback = isClosePage;

        // Merging needs at least one chunk file and a known duration; otherwise the page is simply
        // left when asked.
        if (tmpFiles != null && tmpFiles.size() > 0 && totalMillisecond > 0) {

            // Merge, header, database save and conversion run off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mergeFile = new File(Utils.getFilePath(getContext()));

                    // When the merge fails nothing is saved or converted, and the page is left if
                    // requested.
                    if (Utils.mergePcmFiles(mergeFile, tmpFiles)) {

                        // The header uses the player's sample rate so the saved file matches the
                        // stream that was played.
                        Utils.makeWav(mergeFile, mAudioTrack.getSampleRate(), 1, 16);

                        // Saved before conversion so convertCallback.onSuccess can update this
                        // record.
                        audio = saveData(mergeFile.getAbsolutePath(), mergeFile.length());

                        // Conversion is asynchronous; progress and results come back through
                        // convertCallback.
                        audioconverter.with(getContext())
                                .setFile(mergeFile)
                                .setFormat(AudioFormat.MP3)
                                .setCallback(convertCallback)
                                .convert();

                    }else{
                        if (isClosePage) {
                            XUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    popToBack();
                                }
                            });
                        }

                    }
                }
            }).start();

        } else {
            if (isClosePage) {
                popToBack();
            }

        }

    }


    /**
     * Scales the converter's percentage to the dialog range, e.g. max 100 and progress 40 gives
     * 40; it updates directly on the main looper and posts otherwise, skipping detached fragments.
     */
    private void updateProgressDialog(int progress) {
        Logger.iTag(TAG, "progress=" + progress);
        if (isMainLooper()) {
            if (isAdded()) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
                mProgressDialog.setProgress((int) (mProgressDialog.getMax() * (progress / 100.0)));
            }
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (!mProgressDialog.isShowing()) {
                            mProgressDialog.show();
                        }
                        mProgressDialog.setProgress((int) (mProgressDialog.getMax() * (progress / 100.0)));
                    }
                }
            });
        }
    }

    /**
     * Closes the dialog and toasts only while attached, but pops the page in every case, directly
     * on the main looper or by posting.
     */
    private void closeProgressDialog() {
        if (isMainLooper()) {
            if (isAdded()) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                    mProgressDialog.hide();
                }
                XToastUtils.success(getResources().getString(R.string.textvoice_ok_tips));
            }
            popToBack();
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (isAdded()) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.cancel();
                            mProgressDialog.hide();
                        }
                        XToastUtils.success(getResources().getString(R.string.textvoice_ok_tips));
                    }
                    popToBack();
                }

            });
        }
    }


    /**
     * Resends only while a run is active: true gives action 2, false gives action 3.
     */
    private void reload(boolean isdeal) {
        int action = isdeal ? 2 : 3;
        if (isStart) {
            doPlay(action);
        }
    }

    /**
     * Shows exactly one of the start pair, the busy button or the finish button; unknown states
     * change nothing, and the keyboard opens on focus only in the start state.
     */
    private void changeState(String state) {
        if (btnStart == null || btnDoing == null || btnOver == null) {
            return;
        }
        switch (state) {
            case "start"://初始化和重置
                btnStart.setVisibility(View.VISIBLE);
                btnStart2.setVisibility(View.VISIBLE);
                btnDoing.setVisibility(View.GONE);
                btnOver.setVisibility(View.GONE);
                txtContent.setShowSoftInputOnFocus(true);
                break;
            case "doing":
                btnStart.setVisibility(View.GONE);
                btnStart2.setVisibility(View.GONE);
                btnDoing.setVisibility(View.VISIBLE);
                btnOver.setVisibility(View.GONE);
                txtContent.setShowSoftInputOnFocus(false);
                break;
            case "over"://结束
                btnStart.setVisibility(View.GONE);
                btnStart2.setVisibility(View.GONE);
                btnDoing.setVisibility(View.GONE);
                btnOver.setVisibility(View.VISIBLE);
                txtContent.setShowSoftInputOnFocus(false);
                break;
            default:
                break;
        }
    }

    /**
     * Posts to the UI thread; a non-empty message is shown as an error and stops playback, while
     * an empty one counts as success.
     */
    private void changeButton(String dealMenu, String msg) {
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //为空则默认成功
                if (!StringUtils.isEmpty(msg)) {
                    XToastUtils.error(msg);
                    mAudioTrack.stop();
                }
                changeState(dealMenu);
            }
        });
    }


    /**
     * Checks run in order: a run in progress, missing speaker, empty text, no network; only then
     * is the account config fetched.
     */
    private void startSynthesis() {
        if (isStart) {
            XToastUtils.toast("音频合成中，请稍后");
            return;
        }
        if (TextUtils.isEmpty(peopleId)) {
            ShakeHelper shakeHelper = new ShakeHelper(getContext());
            shakeHelper.shake(btnPeople);

            openSelectPeople();
            return;
        }
        if (TextUtils.isEmpty(txtContent.getText())){
            ShakeHelper shakeHelper = new ShakeHelper(getContext());
            shakeHelper.shake(txtContent);
            isInputEmpty = true;
            return;
        }

        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
            return;
        }

        showLoaing("");
        ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
            @Override
            public void onCallback(int code, UserInfo userinfo) {
                hideLoaing();

                // A null user means no login, so the login page opens instead.
                if (userinfo == null) {
                    openLogin();
                    return;
                }

                // VIP accounts start at once with no quota check or confirmation.
                if (userinfo.getVipIsValid() == 1) {
                    doPlay(1);
                    return;
                }
                int strLen = Utils.getStrLength(txtContent.getText().toString());
                // Example: 95 counted characters gives 9 * 2 = 18; fewer than 10 gives 0, which
                // passes the quota check but is rejected just below.
                useSynthesizTime = (strLen / 10) * timeMultiple;
                // With 10 minutes left and 18 needed, the error names both numbers and the
                // recharge page opens.
                if (userinfo.getVipMM() < useSynthesizTime) {
                    XToastUtils.error(String.format(getResources().getString(R.string.textvoice_no_time), String.valueOf(useSynthesizTime), String.valueOf(userinfo.getVipMM())));
                    openRechargeAds();
                    return;
                }

                if (useSynthesizTime < 1) {
                    XToastUtils.error(R.string.textvoice_short_time);
                    return;

                }

                // Only the yes button starts synthesis; no just closes the dialog.
                String tips = String.format(getResources().getString(R.string.textvoice_time_tips0), String.valueOf(useSynthesizTime));
                DialogLoader.getInstance().showConfirmDialog(getContext(), tips, getResources().getString(R.string.dialog_confirm_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        doPlay(1);
                    }
                }, getResources().getString(R.string.dialog_confirm_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });

    }


    /**
     * Every bound button first needs a network; without one only an error toast is shown.
     */
    @OnClick({R.id.btn_textvoice_start2, R.id.btn_textvoice_start, R.id.btn_textvoice_over, R.id.textvoice_btn_people})
    public void onViewClicked(View view) {
        //网络不通不进行操作
        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
            return;
        }

        switch (view.getId()) {
            case R.id.textvoice_btn_people:
                openSelectPeople();
                break;
            case R.id.btn_textvoice_start2:
            case R.id.btn_textvoice_start:
                // When hasPermissions is false, the permission request runs first. A refusal leaves the
                // page, and a grant sets hasPermissions so later taps skip the request.
                if (!hasPermissions) {
                    Permission.multiplePermissions(getContext(), new PermissionListener() {
                        @Override
                        public void onCallback(boolean isAllow) {
                            if (!isAllow) {
                                XToastUtils.info(getResources().getString(R.string.refuse_permissions));
                                popToBack();
                                return;
                            }
                            hasPermissions = true;
                            if (view.getId() == R.id.btn_textvoice_start2) {
                                isquicky = true;
                            }

                            startSynthesis();
                        }
                    }, permissions);
                } else {
                    if (view.getId() == R.id.btn_textvoice_start2) {
                        isquicky = true;
                    }
                    startSynthesis();
                }
                break;
            // The finish button does nothing while a run is still active.
            case R.id.btn_textvoice_over:
                if (isStart) {
                    return;
                }
                popToBack();
                break;
            default:
                break;
        }
    }


    /**
     * Leaves directly when the audio is saved or no duration is known; otherwise asks, and yes
     * calls reload(true), which resends only while a run is active.
     */
    private void funBack() {
        if (isSave || totalMillisecond <= 0) {
            popToBack();
            return;
        }
        //提示信息
        DialogLoader.getInstance().showConfirmDialog(
                getContext(),
                String.format(getResources().getString(R.string.dialog_confirm_tip)),
                getResources().getString(R.string.dialog_confirm_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        reload(true);
                    }
                },
                getResources().getString(R.string.dialog_confirm_no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Cancels the timer, stops and drops the player, closes any open temp stream and dismisses the
     * dialog, each guarded against null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timer_speed != null) {
            timer_speed.cancel();
            timer_speed = null;
        }

        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack = null;
        }

        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            fos = null;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        Log.i(TAG, "========onDestroy==============");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Layout whose view ids the BindView and OnClick annotations above refer to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_textvoice;
    }

}
