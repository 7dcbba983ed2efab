/*
 * Loads a stored audio record by its database id, plays the file while a Translator converts it
 * into source-language text and, when a different target language is chosen, a translation. It
 * also shows both texts live and saves them to text files next to the audio. Control runs from
 * initViews to initLoad, which loads the record, prepares the MediaPlayer and restores saved text;
 * the start button then passes permission and language checks to voiceToTxt, which checks the
 * account balance before doing starts the job. The TranslatorCallBack in doing drives the buttons,
 * player, visualizer and elapsed-time timer, and its stop and cancel callbacks call saveData. The
 * shared fields isStartTran, multiple, isGoBack and the two result builders link these steps, and
 * funBack must stop a running job before leaving.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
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
import com.jallenex.aiaudiotranslate.view.AudioView;
import com.jallenex.aiaudiotranslate.view.LanguageFlyPopupWindow;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

/**
 * 音频文件转换文字（语音识别）
 */
@Page
public class FiletextFragment extends BaseFragment {
    private static final String TAG = FiletextFragment.class.getSimpleName();
    @BindView(R.id.btn_filetxt_language)
    Button btnFiletxtLanguage;
    @BindView(R.id.btn_filetxt_language_translation)
    Button btnFiletxtLanguageTrans;
    @BindView(R.id.btn_filetext_start)
    Button btnStart;
    @BindView(R.id.btn_filetext_doing)
    Button btnDoing;
    @BindView(R.id.btn_filetext_over)
    Button btnOver;
    @BindView(R.id.tv_filetxt_result)
    EditText tvResult;
    @BindView(R.id.tv_filetxt_result_trans)
    EditText tvResultTrans;
    @BindView(R.id.frame_filetxt_result_trans)
    FrameLayout frameResultTrans;
    @BindView(R.id.frame_filetxt_result)
    FrameLayout frameResult;
    /*显示时间*/
    @BindView(R.id.tv_filetxt_currenttime)
    TextView tvCurrentTime;
    /*分割线*/
    @BindView(R.id.view_line)
    View vLine;

    @BindView(R.id.btn_copy_translation_from)
    ImageButton bt_copy_from;
    @BindView(R.id.btn_copy_translation_to)
    ImageButton bt_copy_to;

    /**
     * Receives the FFT frames captured by mVisualizer and draws them while the file plays.
     */
    @BindView(R.id.filetext_audioView)
    AudioView audioView;
    /**
     * Kept so initLoad can replace the title with the record's title once the record is loaded.
     */
    private TitleBar titleBar;

    /*是否允许读写SD卡权限*/
    private boolean hasPermissions = false;

    /**
     * Database id of the Audio record, read from the fragment arguments in initViews; 0 until
     * then.
     */
    private Integer id = 0;
    /**
     * Record being converted; its file path is the recognition input and the base for the saved
     * text file names, and saveData writes the new text paths back into it.
     */
    private Audio audioItem;

    /**
     * Created lazily by timerCounter; cancelled when playback time passes voice_time and again in
     * onDestroy.
     */
    private Timer timer_speed;

    /**
     * Stays null unless the permissions were granted when bindVisualizer ran, so every later use
     * depends on that check.
     */
    private Visualizer mVisualizer;
    /**
     * Plays the source file during conversion; its duration sets voice_time and its audio session
     * feeds mVisualizer.
     */
    private MediaPlayer mPlayer;
    /**
     * Horizontal dialog shown during the conversion step; while it is visible, funBack refuses to
     * leave.
     */
    private ProgressDialog mProgressDialog;

    //语音识别输入、目的语言
    private String selectedlanguage = "";
    /**
     * Display name of the source language; the code in selectedlanguage starts empty, so the user
     * must pick a source language before the first conversion.
     */
    private String selectedlanguageName = "";
    /**
     * Target language code; when it equals selectedlanguage, the translation area is hidden and no
     * translation text is stored.
     */
    private String selectedtanslanguage = "";
    private String selected_tans_language_name = "";

    /**
     * Playback time elapsed in milliseconds, advanced by 1000 on each timer tick and shown by
     * mHandler.
     */
    private int mTimeCounter = 0;
    private int reduce_second = 0;

    /**
     * Length of the audio in milliseconds, taken from mPlayer.getDuration() in initLoad; divided
     * by 1000 it gives the seconds charged.
     */
    private int voice_time = 0;
    /**
     * True from translatorStarted until a stop, cancel or failure callback; it blocks restarts and
     * language changes and makes funBack ask for confirmation.
     */
    private boolean isStartTran = false;

    /**
     * Committed translated segments, each ending in a newline; translatoring shows it followed by
     * the current partial translation.
     */
    private StringBuilder transResult = new StringBuilder("");
    /**
     * Committed recognised segments, each ending in a newline; saveData writes it to the txt_ file
     * when it is non-empty.
     */
    private StringBuilder convertResult = new StringBuilder("");
    /**
     * Set when the user confirms leaving during a job, so saveData pops the page after writing.
     */
    private boolean isGoBack = false;
    /**
     * Charge factor per second of audio: 1 for recognition only, 2 when translating, 0 for a valid
     * VIP recognising in the same language. It starts at 1 and is set in voiceToTxt before each
     * run.
     */
    private int multiple = 1;

    /**
     * Runtime permissions checked before binding the Visualizer; the list depends on the SDK level
     * and is set in initViews.
     */
    private String[] permissions;
    /**
     * Recognition engine created in initLoad; doing drives a whole run through its file2Text call.
     */
    private Translator translator;

    /**
     * Ignores the title and listener passed in; it always uses the page title string and routes
     * the title bar's back click to funBack, so it matches the hardware back key.
     */
    @Override
    protected TitleBar initTitle(String title , View.OnClickListener backClickListener) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funBack();
            }
        };
        // The returned TitleBar is kept in titleBar so initLoad can retitle it later.
        titleBar = super.initTitle(getResources().getString(R.string.filetxt_head_title), clickListener);
        return titleBar;
    }

    @Override
    protected void initViews() {
        //判断隐私是否同意
        if(SettingUtils.isAgreePrivacy() != 1){
            // Leaves the page without loading anything when the privacy agreement flag is not 1.
            popToBack();    //不同意，直接退出
            return ;
        }
        //接受传递的参数
        this.id = getArguments().getInt("id");
        //keyDown的处理（为了截获back键）
        FragmentActivity act = getActivity();
        // The back-key hook only works when the host is a BaseActivity; consuming KEYCODE_BACK
        // sends it to funBack so a running job is confirmed and saved first.
        if(act instanceof BaseActivity){
            ((BaseActivity)act).setFragmentBackListener(new FragmentBackListener() {
                @Override
                public boolean onBack(int keyCode, KeyEvent event) {
                    //重写返回键
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        funBack();
                        return true;    //表示此事件被消费了，不会再被其他的侦听
                    }
                    return false;
                }
            });
        }
        //初始化权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 on, WRITE_EXTERNAL_STORAGE is left out of the list and only
            // recording and read access are requested.
            permissions = new String[] {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        } else {
            permissions = new String[] {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // Runs after the permission list is set, because initLoad ends in bindVisualizer, which
        // checks that list.
        initLoad();
    }

    /**
     * Set-up in a fixed order: load and validate the record, create the translator and dialog,
     * configure the text views, choose the default target language, prepare the player and read
     * its duration, restore any saved text, then bind the visualizer, which needs the prepared
     * player's session id.
     */
    private void initLoad() {
        audioItem = LitePal.find(Audio.class,  id);
        if(audioItem == null){
            XToastUtils.error(getResources().getString(R.string.data_no_exist));
            // A missing record closes the page and skips all other set-up, so the views and player
            // are never prepared.
            popToBack();
        }else {
            // A record whose audio file is gone from disk is treated the same as a missing record.
            File file=new File(audioItem.getFilePath());
            //判断文件是否存在
            if(!file.exists()){
                XToastUtils.error(getResources().getString(R.string.data_no_exist));
                popToBack();
                return ;
            }

            // With no network only a warning is shown; set-up continues so saved text can still be
            // read and played.
            if (!Utils.isNetworkConnected(getContext())) {
                XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
            } else {
                //我的VIP时间
                synchronizeVipmm(null);
            }
            //初始化语音识别SDK
            translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, getContext());
            // Uses the Microsoft provider; initLanguage runs once here, before any file2Text call.
            translator.initLanguage();

            //初始化进度条
            mProgressDialog = new ProgressDialog(getContext());
            // Style, title and cancellability are set once; onProgress only shows the dialog and
            // updates the value.
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setTitle(R.string.progress_video_convert);
            mProgressDialog.setCancelable(true);

            // No soft keyboard appears on focus, so the result boxes act as read-only but still
            // allow selecting and scrolling.
            tvResult.setShowSoftInputOnFocus(false);
            tvResultTrans.setShowSoftInputOnFocus(false);

            // Selectable text lets the user pick part of a result; the copy buttons copy the whole
            // box.
            tvResult.setTextIsSelectable(true);
            tvResultTrans.setTextIsSelectable(true);

            // Scrolling movement lets long results scroll inside the box; scrollTextView later
            // moves to the end as text arrives.
            tvResult.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvResultTrans.setMovementMethod(ScrollingMovementMethod.getInstance());

            // Local records (file source 0) whose title contains the recording or text-to-voice
            // title string get the record id appended, so several of them stay distinguishable;
            // other records show their title as stored.
            if(audioItem.getFileSource() == 0 && ((audioItem.getFileTitle().indexOf(getResources().getString(R.string.record_data_title)) >= 0)
                    || (audioItem.getFileTitle().indexOf(getResources().getString(R.string.textvoice_data_title)) >= 0))){
                titleBar.setTitle(audioItem.getFileTitle() + audioItem.getId());
            }else{
                titleBar.setTitle(audioItem.getFileTitle());
            }
            //初始化目的语言
            selectedtanslanguage = Utils.getDefaultLanguageCode();
            VoiceLanguage languageModel = LitePal.where("language=?", selectedtanslanguage).findFirst(VoiceLanguage.class);
            if (languageModel != null) {
                selected_tans_language_name = languageModel.getName();
            }
            //初始化原语言
            tvResult.setHint(getResources().getString(R.string.filetxt_tips_selectedlanguage));
            if(StringUtils.isEmpty(selected_tans_language_name)){
                selected_tans_language_name = Utils.getLanguageName(selectedtanslanguage);
            }
            // Both the target button and the translation box hint show the target name, so the
            // user can see the default before starting.
            btnFiletxtLanguageTrans.setText(selected_tans_language_name);
            tvResultTrans.setHint(selected_tans_language_name);
            //初始化播放器
            if(mPlayer == null){
                mPlayer = new MediaPlayer();
            }
            //重置播放状态
            mPlayer.stop();
            // An IOException from setDataSource or prepare is only printed; set-up continues and
            // voice_time is still read from the player.
            try {
                mPlayer.setDataSource(audioItem.getFilePath());
                mPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Duration in milliseconds, e.g. 125000 for a 2 min 5 s file, which voiceToTxt turns
            // into 125 seconds of charge.
            voice_time = mPlayer.getDuration();
            //是否存在目的语种文件
            if(!StringUtils.isEmpty(audioItem.getTxtPathTrans())){
                //读取文件
                tvResultTrans.getText().append(FileUtils.getFileContent(audioItem.getTxtPathTrans()));
            }else{
                //初始化界面
                vLine.setVisibility(View.GONE);
                // With no saved translation file, the line and the translation frame stay hidden
                // until a different target language is picked.
                frameResultTrans.setVisibility(View.GONE);
            }

            //是否存在原始语种文件
            if(!TextUtils.isEmpty(audioItem.getTxtPath())){
                //读取文件
                tvResult.getText().append(FileUtils.getFileContent(audioItem.getTxtPath()));
            }
            // Called last so the Visualizer attaches to the session of the player prepared above.
            bindVisualizer();
        }
    }

    /**
     * Binds only when every permission in the list is granted; Android's Visualizer needs
     * RECORD_AUDIO. Otherwise mVisualizer stays null, and the start button asks for the
     * permissions and then calls this method again.
     */
    private void bindVisualizer() {
        // Also updates hasPermissions, which decides whether the start button asks for
        // permissions.
        hasPermissions = Permission.hasPermissions(getContext(), permissions);
        if (hasPermissions){
            // 创建Visualizer实例
            mVisualizer = new Visualizer(mPlayer.getAudioSessionId());
            // Index 1 of getCaptureSizeRange is the largest capture size, giving the most FFT bins
            // per frame.
            mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
                @Override
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) { }

                @Override
                public void onFftDataCapture(Visualizer visualizer, final byte[] fft, int samplingRate) {
                    XUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (audioView != null) {
                                // FFT frames arrive on the Visualizer's thread, so they are posted
                                // to the UI thread; the null check covers frames that arrive after
                                // the view is unbound.
                                audioView.setWaveData(fft);
                            }
                        }
                    });
                }
            };

            // Captures at half the maximum rate, with both waveform and FFT enabled, though only
            // FFT data is used.
            mVisualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate() / 2, true, true);

            // 播放完成后中止图形绘制
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                public void onCompletion(MediaPlayer mp) {
                    Log.i(TAG, " OnCompletionListener ,end");
                    // Drawing stops on completion only once the timer has reached the file length,
                    // e.g. mTimeCounter 126000 against voice_time 125000.
                    if (mTimeCounter >= voice_time) {
                        mVisualizer.setEnabled(false);
                    }
                }
            });
        }
    }

    /**
     * Scrolls a result box to its newest text by putting the cursor at the end. Posting waits
     * until the view has handled the text just appended, and errors are only logged.
     */
    private void scrollTextView(EditText tv) {
        try {
            tv.post(new Runnable() {

                @Override
                public void run() {
                    if (tv != null) {
                        try {
                            // With the box scrolling, placing the selection at the end brings the
                            // last line into view.
                            tv.setSelection(tv.getText().length());
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the language list with the current source code marked and anchors it to the bottom
     * centre of the given view.
     */
    private void openSelectLanguage(View view){
        LanguageFlyPopupWindow asPopupWindow =new LanguageFlyPopupWindow(getContext(), selectedlanguage);
        asPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        asPopupWindow.setLanguageSelectCallback(new LanguageFlyPopupWindow.LanguageSelectCallback() {
            @Override
            public void onCallback(VoiceLanguage languageModel) {
                // On a pick, the source code and name are updated, the code is saved through
                // AppDevice, an empty target is set to the same language, and the translation area
                // is shown only when the two codes differ.
                selectedlanguage = languageModel.getLanguage();
                selectedlanguageName = languageModel.getName();
                btnFiletxtLanguage.setText(languageModel.getName());
                tvResult.setHint(languageModel.getName());
                //保存读取的语音识别语言
                AppDevice.setAudiolanguage(selectedlanguage);
                // Starts the target equal to the source, which hides translation; on this page the
                // target is set in initLoad, so this only applies when that default was empty.
                if(StringUtils.isEmpty(selectedtanslanguage)){
                    selectedtanslanguage = selectedlanguage;
                    btnFiletxtLanguageTrans.setText(languageModel.getName());
                    tvResultTrans.setHint(languageModel.getName());
                }
                //同语种时隐藏翻译区域
                if (selectedlanguage.equals(selectedtanslanguage)) {
                    //隐藏标题线
                    vLine.setVisibility(View.GONE);
                    tvResultTrans.setVisibility(View.GONE);
                    frameResultTrans.setVisibility(View.GONE);
                } else {
                    //显示标题线
                    vLine.setVisibility(View.VISIBLE);
                    tvResultTrans.setVisibility(View.VISIBLE);
                    frameResultTrans.setVisibility(View.VISIBLE);
                }
                //设置用户选择语言的背景
                view.setBackground(getContext().getDrawable(R.drawable.bg_language_select));
            }
        });
    }

    /**
     * Same popup for the target language; the pick goes to the target fields and is also passed to
     * AppDevice.setAudiolanguage, the same setter the source picker uses.
     */
    private void openSelectLanguageTranslation(View view){
        LanguageFlyPopupWindow asPopupWindow =new LanguageFlyPopupWindow(getContext(), selectedtanslanguage);
        asPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        asPopupWindow.setLanguageSelectCallback(new LanguageFlyPopupWindow.LanguageSelectCallback() {
            @Override
            public void onCallback(VoiceLanguage languageModel) {
                // Comparing with selectedlanguage below decides whether the translation box and
                // line are shown.
                selectedtanslanguage = languageModel.getLanguage();
                selected_tans_language_name = languageModel.getName();
                btnFiletxtLanguageTrans.setText(selected_tans_language_name);
                tvResultTrans.setHint(selected_tans_language_name);
                //保存读取的语音识别语言
                AppDevice.setAudiolanguage(selectedtanslanguage);
                //同语种时隐藏翻译区域
                if (selectedlanguage.equals(selectedtanslanguage)) {
                    //隐藏标题线
                    vLine.setVisibility(View.GONE);
                    tvResultTrans.setVisibility(View.GONE);
                    frameResultTrans.setVisibility(View.GONE);
                } else {
                    //显示标题线
                    vLine.setVisibility(View.VISIBLE);
                    tvResultTrans.setVisibility(View.VISIBLE);
                    frameResultTrans.setVisibility(View.VISIBLE);
                }
                //设置用户选择语言的背景
                view.setBackground(getContext().getDrawable(R.drawable.bg_language_select));
            }
        });
    }

    /**
     * Runs on a background thread. It writes each non-empty result to a text file in the audio's
     * folder, stores the file paths in audioItem, and updates the database row only when at least
     * one text was written. When isGoBack is set, it then closes the loader and pops the page on
     * the UI thread.
     */
    private void saveData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the committed segments only; a partial segment not yet passed to
                // translatored is not saved.
                String result = convertResult.toString();
                //是否停止
                if(!StringUtils.isEmpty(result)) {
                    //顺序文件名
                    String title = audioItem.getFilePath().substring(audioItem.getFilePath().lastIndexOf("/") + 1, audioItem.getFilePath().lastIndexOf("."));
                    // The base name lies between the last slash and the last dot and the extension
                    // follows that dot; e.g. "/data/rec_7.mp3" gives title "rec_7" and type "mp3".
                    String fileType = audioItem.getFilePath().substring(audioItem.getFilePath().lastIndexOf(".") + 1);
                    // Continuing the example, the source text goes to "/data/txt_rec_7.txt", since
                    // "rec_7.mp3" in the path is replaced by the new name.
                    String savefileName = "txt_"+title+".txt";
                    //保存文件地址
                    String saveFileUrl = audioItem.getFilePath().replace(title+"."+fileType, savefileName);
                    //保存到本地文件
                    FileUtils.writeTxtToFile(result, saveFileUrl);
                    //更新对象
                    audioItem.setTxtPath(saveFileUrl);
                }
                //翻译内容
                String result_trans = transResult.toString();
                //是否停止、并翻译结果不为空
                if(!StringUtils.isEmpty(result_trans)) {
                    //顺序文件名
                    String title = audioItem.getFilePath().substring(audioItem.getFilePath().lastIndexOf("/") + 1, audioItem.getFilePath().lastIndexOf("."));
                    String fileType = audioItem.getFilePath().substring(audioItem.getFilePath().lastIndexOf(".") + 1);
                    // The same derivation gives "txt_trans_rec_7.txt" for the translation, so the
                    // two texts never share a file.
                    String savefileName = "txt_trans_"+title+".txt";
                    //保存文件地址
                    String saveFileUrl = audioItem.getFilePath().replace(title+"."+fileType, savefileName);
                    //保存到本地文件
                    FileUtils.writeTxtToFile(result_trans, saveFileUrl);
                    //更新对象
                    audioItem.setTxtPathTrans(saveFileUrl);
                }
                //更新到数据库
                if(!StringUtils.isEmpty(result) ||!StringUtils.isEmpty(result_trans)){
                    // One update writes both new paths, which initLoad reads back the next time
                    // this record opens.
                    audioItem.update(audioItem.getId());
                }
                //返回上一级
                if (isGoBack) {
                    //界面显示
                    XUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoaing();
                            // Runs only after the files and row are written, so leaving through
                            // funBack does not lose the result.
                            popToBack();
                        }
                    });
                }
            }
        }).start();
    }

    //开启语音转换
    private void doing(int doingType){
        //通过回调接受数据展示、以及上传
        translator.file2Text(audioItem.getFilePath(), selectedlanguage, selectedtanslanguage, doingType, 1, new TranslatorCallBack() {

            // Clears both boxes before a new run starts and shows the loader until progress or
            // text arrives.
            @Override
            public void onStart(int type) {
                //清空显示文本
                try {
                    // Clearing may fail when the views are no longer usable; the exception is
                    // ignored.
                    tvResult.getText().clear();
                    tvResultTrans.getText().clear();
                } catch (Exception e) {
                }
                // The loader covers the time before the first progress report.
                showLoaing(getResources().getString(R.string.filetxt_do_loading));
            }

            @Override
            public void onProgress(int progress, long total) {
                // The loader is swapped for the progress dialog on the first progress report.
                hideLoaing();
                if(!mProgressDialog.isShowing()){
                    mProgressDialog.show();
                }
                // Progress comes as a percentage and is scaled to the dialog's maximum; e.g.
                // progress 40 with max 100 sets 40, and with max 250 sets 100.
                mProgressDialog.setProgress((int)(mProgressDialog.getMax() * (progress/100.0)));
            }

            @Override
            public void converSuccess() {
                // Conversion is done; only the loader and dialog close, and the button state
                // changes when recognition starts.
                closeLoading();
            }

            @Override
            public void converFail() {
                // Resets the running flag and buttons so the user can try again.
                isStartTran = false;
                //关闭进度条
                closeLoading();
                //返回按钮变化
                changeButton("start");
                showToastShort("格式转换失败");
            }

            @Override
            public void translatorStarted(File file) {
                // Marks the run active, switches the buttons to the doing state, and starts
                // playback and drawing together with the timer.
                isStartTran = true;
                //更新按钮状态
                changeButton("doing");
                // Playback goes along with recognition so the user hears the part being
                // transcribed.
                mPlayer.start();
                // Relies on bindVisualizer having created mVisualizer; that happens only when the
                // permissions were granted.
                mVisualizer.setEnabled(true);
                // 开始计时
                if (timerCounter.getState() == Thread.State.NEW) {
                    // A Java Thread can be started only once, so the first run starts timerCounter
                    // and later runs call run() directly on the current thread, scheduling a new
                    // task on timer_speed.
                    timerCounter.start();
                } else {
                    // The direct run() call leaves mTimeCounter as it is, so the display continues
                    // from the previous count.
                    timerCounter.run();
                }
                //更新语音识别服务使用时长
                if(multiple > 0) {
                    // Charges whole seconds times multiple; e.g. 125000 ms with translation
                    // charges 125 * 2 = 250. The free VIP case (multiple 0) skips the request.
                    ApiService.updateVipmm(voice_time / 1000 * multiple, new ApiService.HttpUserCallback() {
                        @Override
                        public void onCallback(int code, UserInfo user) {
                            hideLoaing();
                            if (code != 1) {
                                //扣除使用时间失败，记录待扣除时长
                                ApiService.setreduceVipmm(voice_time / 1000 * multiple);
                            }
                        }
                    });
                }
            }
            @Override
            public void translatoring(String newtxt, String newtxt_trans) {
                //界面显示
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each update redraws the box as committed text plus the current partial,
                        // so a partial is replaced by the next one instead of piling up.
                        hideLoaing();
                        if(tvResult != null) {
                            // Clear-then-append keeps convertResult as the only stored copy of
                            // finished text; the box only mirrors it.
                            tvResult.getText().clear();
                            tvResult.append(convertResult);
                            tvResult.append(newtxt);
                            scrollTextView(tvResult);
                            if(bt_copy_to.getVisibility() == View.GONE) {
                                bt_copy_to.setVisibility(View.VISIBLE);
                            }
                        }
                        // Translation text is drawn only when the languages differ, which matches
                        // the visibility of the translation area.
                        if(!selectedlanguage.equals(selectedtanslanguage)
                                && tvResultTrans != null){
                            tvResultTrans.getText().clear();
                            tvResultTrans.append(transResult);
                            tvResultTrans.append(newtxt_trans);
                            scrollTextView(tvResultTrans);
                            if(bt_copy_to.getVisibility() == View.GONE) {
                                bt_copy_to.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }

            // Called with a finished segment, which is committed with a trailing newline and shown
            // alone, without the last partial. The translation is stored only when the languages differ.
            @Override
            public void translatored(String result, String result_trans) {
                if(tvResult != null){
                    convertResult.append(result + "\n");
                    if(!selectedlanguage.equals(selectedtanslanguage)){
                        transResult.append(result_trans + "\n");
                    }
                    // Passing empty partials redraws both boxes with only the newly committed
                    // text.
                    translatoring("", "");
                }
            }

            @Override
            public void translatorFial(String result) {
                // On a recognition failure, playback is paused rather than stopped, and the
                // buttons return to start so the run can be retried.
                isStartTran = false;
                //停止播放
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
                //关闭进度条
                closeLoading();
                //返回按钮变化
                changeButton("start");
            }

            @Override
            public void synthesisCanceled(String cancelDetail) {
                // A cancel is handled like a stop: what was committed so far is saved and the
                // finish button is shown.
                isStartTran = false;
                //保存合成后的数据
                saveData();
                changeButton("over");
            }

            @Override
            public void translatorStopped(boolean continuous, File outputFile) {
                // A normal stop saves the committed text and shows the finish button; if isGoBack
                // is set, saveData also leaves the page.
                isStartTran = false;
                //保存合成后的数据
                saveData();
                changeButton("over");
            }
        });
    }

    // 开始语音识别转换
    private void voiceToTxt(int doingType) {
        // doingType 2 goes straight to doing with no language, network or balance checks; funBack
        // uses it to end a running job. Every other value goes through the checks below.
        if(doingType == 2){
            //停止任务
            doing(doingType);
        }else{
            //先检查选择的语言
            if(StringUtils.isEmpty(selectedlanguage)){
                // Only one missing language is handled per tap: the source is checked first, then
                // the target, each with a shake and its picker.
                new ShakeHelper(getContext()).shake(btnFiletxtLanguage);
                openSelectLanguage(btnFiletxtLanguage);
            }else if(StringUtils.isEmpty(selectedtanslanguage)){
                new ShakeHelper(getContext()).shake(btnFiletxtLanguageTrans);
                openSelectLanguageTranslation(btnFiletxtLanguageTrans);
            }else if(!Utils.isNetworkConnected(getContext())){
                XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
            }else{
                // Whole seconds of audio, rounded down; e.g. 125999 ms gives 125.
                final int m_voice_time = voice_time / 1000;
                //VIP时间
                showLoaing("");
                // Fetches the current user before deciding on cost; if code is not 1, the loader
                // closes and nothing else happens.
                ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
                    @Override
                    public void onCallback(int code, UserInfo user) {
                        hideLoaing();
                        if (code == 1) {
                            // A successful reply with no user means not logged in, so the login
                            // page opens instead.
                            if(user == null){
                                openLogin();
                                return;
                            }
                            if(!selectedlanguage.equals(selectedtanslanguage)){
                                // Translation doubles the charge; recognition alone charges 1 per
                                // second.
                                multiple = 2;
                            }else{
                                multiple = 1;
                            }
                            // A valid VIP recognises in the same language free, with no balance
                            // check or confirm dialog. With translation, the balance rule below
                            // still applies.
                            if (user.getVipIsValid() == 1){
                                if(selectedlanguage.equals(selectedtanslanguage)) {
                                    multiple = 0;
                                    doing(doingType);
                                    return ;
                                }
                            }
                            // The balance must cover seconds times multiple; e.g. 125 s with
                            // translation needs at least 250. A lower balance leads to the
                            // recharge page instead of the confirm dialog.
                            if (user.getVipMM() >= m_voice_time * multiple) {
                                // The confirm text shows the amount to be charged, and doing runs
                                // only after the user accepts.
                                String message = String.format(getString(R.string.record_expend_tip), String.valueOf(m_voice_time * multiple));
                                DialogLoader.getInstance().showConfirmDialog(
                                        getContext(),
                                        message,
                                        getResources().getString(R.string.dialog_confirm_yes),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                doing(doingType);
                                            }
                                        },
                                        getResources().getString(R.string.dialog_confirm_no),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }
                                );
                            } else {
                                //跳转到充值页面
                            	openRechargeAds();
                            }
                        }
                    }
                });
            }
        }
    }
    //***********************************************************************************************************//

    private void closeLoading() {
        // Callbacks can arrive off the UI thread, so the loader and progress dialog are closed on
        // it.
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoaing();
                //界面显示
                if(mProgressDialog.isShowing()){
                    // Cancel and hide are both called on the dialog once it is found showing.
                    mProgressDialog.cancel();
                    mProgressDialog.hide();
                }
            }
        });
    }

    //转换按钮状态
    private void changeButton(String dealMenu) {
        // Switches the three action buttons so exactly one of start, doing and over is visible; it
        // runs on the UI thread because translator callbacks call it.
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The views may already be unbound when a late callback arrives; the update is
                // skipped then.
                if (btnStart != null && btnDoing != null && btnOver != null) {
                    // Only doing and over also close the loader and dialog; for start, the failure
                    // paths close them through closeLoading.
                    if(!dealMenu.equalsIgnoreCase("start")){
                        hideLoaing();
                        if(mProgressDialog.isShowing()){
                            mProgressDialog.cancel();
                            mProgressDialog.hide();
                        }
                    }
                    // Any string other than the three known states changes no button.
                    switch (dealMenu) {
                        case "start":// 开始
                            btnStart.setVisibility(View.VISIBLE);
                            btnDoing.setVisibility(View.GONE);
                            btnOver.setVisibility(View.GONE);
                            break;
                        case "doing":// 正在进行
                            btnStart.setVisibility(View.GONE);
                            btnDoing.setVisibility(View.VISIBLE);
                            btnOver.setVisibility(View.GONE);
                            break;
                        case "over":// 结束
                            btnStart.setVisibility(View.GONE);
                            btnDoing.setVisibility(View.GONE);
                            btnOver.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Every click first needs a network connection, including the copy buttons; without one, only
     * the error toast is shown.
     */
    @OnClick({R.id.btn_filetxt_language, R.id.btn_filetxt_language_translation, R.id.btn_filetext_start, R.id.btn_filetext_over, R.id.btn_copy_translation_to, R.id.btn_copy_translation_from})
    public void onViewClicked(View view) {
        // 检测网络
        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
        } else {
            switch (view.getId()) {
                case R.id.btn_filetext_start: {  // 开始
                    //防重复处理
                    if(isStartTran){
                        // Ignores repeat taps while a run is active, so a second job cannot start
                        // over the first.
                        break ;
                    }
                    // When hasPermissions is false, permissions are requested first. Once they are granted,
                    // the Visualizer is bound at once, since it was skipped in initLoad.
                    if(hasPermissions){
                        // Language checks come before voiceToTxt, which repeats them, so the
                        // picker opens without a server call.
                        if(StringUtils.isEmpty(selectedlanguage)) {
                            new ShakeHelper(getContext()).shake(btnFiletxtLanguage);
                            openSelectLanguage(btnFiletxtLanguage);
                            break ;
                        }
                        if(StringUtils.isEmpty(selectedtanslanguage)) {
                            new ShakeHelper(getContext()).shake(btnFiletxtLanguageTrans);
                            openSelectLanguageTranslation(btnFiletxtLanguageTrans);
                            break;
                        }
                        voiceToTxt(1);//语音转换
                    }else{
                        // A refusal closes the page; after a grant, hasPermissions is set and the
                        // Visualizer is bound before the language checks.
                        Permission.multiplePermissions(getContext(), new PermissionListener() {
                            @Override
                            public void onCallback(boolean isGranted) {
                                if (!isGranted) {
                                    XToastUtils.warning(getResources().getString(R.string.refuse_permissions));
                                    popToBack();// 关闭当前界面
                                } else {
                                    // 标记为为允许录音权限
                                    hasPermissions = true;
                                    //绑定
                                    bindVisualizer();
                                    //检查转换语言
                                    if(StringUtils.isEmpty(selectedlanguage)) {
                                        // After a grant, a toast explains the missing language
                                        // instead of the shake used when permissions were already
                                        // held.
                                        XToastUtils.toast(getResources().getString(R.string.filetxt_tips_selectedlanguage));
                                        openSelectLanguage(btnFiletxtLanguage);
                                        return ;
                                    }
                                    //检查转换语言
                                    if(StringUtils.isEmpty(selectedtanslanguage)) {
                                        XToastUtils.toast(getResources().getString(R.string.filetxt_tips_selectedtanslanguage));
                                        openSelectLanguageTranslation(btnFiletxtLanguageTrans);
                                        return;
                                    }
                                    // Same entry as the path where permissions were already held,
                                    // with doingType 1.
                                    voiceToTxt(1);//语音转换
                                }
                            }
                        }, permissions);
                    }
                }
                break;
                case R.id.btn_filetext_over: {  // 结束
                    //防重复处理
                    if(isStartTran){
                        break ;
                    }
                    // The finish button leaves only when no run is active; during a run it does
                    // nothing.
                    popToBack();
                }
                break;
                case R.id.btn_filetxt_language:   // 输入语言
                    //防重复处理
                    if(isStartTran){
                        // Languages cannot change mid-run, since the translator received both
                        // codes when the run began.
                        XToastUtils.toast(getResources().getString(R.string.filetxt_tips_nochange));
                        break ;
                    }
                    openSelectLanguage(view);
                    break;
                case R.id.btn_filetxt_language_translation:   // 翻译语言
                    //防重复处理
                    if(isStartTran){
                        XToastUtils.toast(getResources().getString(R.string.filetxt_tips_nochange));
                        break ;
                    }
                    openSelectLanguageTranslation(view);
                    break;
                case R.id.btn_copy_translation_from:{
                    // Copies the whole source box; text that is empty after trimming gives an
                    // error and leaves the clipboard unchanged.
                    String textToCopy = tvResult.getText().toString();
                    if(textToCopy.trim().isEmpty()){
                        XToastUtils.error(getString(R.string.edit_copy_no_content));
                        break;
                    }else{
                        //获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", textToCopy);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        XToastUtils.success(getString(R.string.edit_copy_success));
                    }
                    break ;
                }
                case R.id.btn_copy_translation_to: {
                    // Same copy rule for the translation box.
                    String textToCopy = tvResultTrans.getText().toString();
                    if (textToCopy.trim().isEmpty()) {
                        XToastUtils.error(getString(R.string.edit_copy_no_content));
                        break;
                    } else {
                        //获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", textToCopy);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        XToastUtils.success(getString(R.string.edit_copy_success));
                    }
                    break;
                }
            }
        }
    }

    //点击标题栏返回操作
    private void funBack(){
        //进度条后，显示时，则不处理
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            // While the progress dialog is showing, back is refused with a warning.
            XToastUtils.warning(getResources().getString(R.string.filetxt_back_close_tip));
            return ;
        }
        // With a run active, leaving needs confirmation; otherwise playback stops and the page
        // closes at once.
        if(isStartTran){
            String message = getResources().getString(R.string.filetxt_back_confirm_tip2);
            // A charged run (multiple above 0) shows a different warning from the free VIP run.
            if(multiple > 0){
                message = getResources().getString(R.string.filetxt_back_confirm_tip);
            }
            if (isAdded()) {
                DialogLoader.getInstance().showConfirmDialog(
                        getContext(),
                        message,
                        getResources().getString(R.string.dialog_confirm_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //停止并保存
                                if (mPlayer.isPlaying()) {
                                    // Playback and drawing are stopped at once on the UI thread,
                                    // before the job is ended.
                                    mPlayer.stop();
                                }
                                // 中止图形绘制
                                if(mVisualizer != null) {
                                    mVisualizer.setEnabled(false);
                                }
                                // Must be set before the stop request, so saveData, reached
                                // through the stop or cancel callback, knows to pop the page.
                                isGoBack = true;
                                // voiceToTxt(2) runs on a new thread so the stop request does not
                                // block the UI.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        voiceToTxt(2);//语音转换
                                    }
                                }).start();
                                // The loader stays up until saveData hides it just before popping
                                // back.
                                showLoaing(getResources().getString(R.string.public_save_data_ing));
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
        }else {
            //停止播放
            if (mPlayer.isPlaying()) {
                // No job is running, so nothing needs saving before leaving.
                mPlayer.stop();
            }
            popToBack();//返回
        }
    }

    //******************************************************************************************************//
    //***************************************************************************************************
    //语音识别，时长计算、显示  START
    private Thread timerCounter = new Thread(new Runnable() {
        // Schedules a task every 1000 ms starting at once. The task adds 1000 to mTimeCounter and
        // asks mHandler to redraw while the count is at most voice_time, then stops drawing and
        // cancels the Timer.
        @Override
        public void run() {
            try {
                // A single Timer is kept across runs; onDestroy also cancels it.
                if (timer_speed == null) {
                    timer_speed = new Timer();
                }
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Example with voice_time 2500: ticks move the count 0→1000→2000→3000,
                        // since 2000 is still within range, and the next tick sees 3000 and stops.
                        if (mTimeCounter <= voice_time){
                            mTimeCounter += 1000;
                            mHandler.sendEmptyMessage(1);
                        }else{
                            // 中止图形绘制
                            mVisualizer.setEnabled(false);
                            // 停止计时
                            timer_speed.cancel();
                        }
                    }
                };
                // Zero delay makes the first tick, and the first redraw, happen as soon as the
                // timer starts.
                timer_speed.schedule(task, 0, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /* 消息处理器 */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Message 1 redraws the elapsed time and message 0 shows the network error; other codes
        // are ignored.
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 更新计时显示
                case 1:
                    // 时间已null时不处理
                    if (null != tvCurrentTime) {
                        // A zero count shows a fixed all-zero time instead of calling the
                        // formatter.
                        if (mTimeCounter <= 0) {
                            tvCurrentTime.setText("00:00:00");
                        } else {
                            // Milliseconds are turned into whole seconds for the formatter; e.g.
                            // 3000 becomes 3.
                            tvCurrentTime.setText(Utils.formatSecond(mTimeCounter/1000));
                        }
                    }
                    break;
                // No message 0 is sent by the code shown; it only shows the network toast.
                case 0:
                    //没有网络，提示
                    XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
                    break;
            }
        }
    };

    //语音识别，时长计算、显示  END
    //***************************************************************************************************

    @Override
    public void onDestroy() {
        // Cancels the timer, then releases the Visualizer before the player whose audio session it
        // is attached to, and clears each field so nothing uses a released object.
        super.onDestroy();
        //定时器关闭
        if (null != timer_speed) {
            // Stops further ticks, which would otherwise keep touching mVisualizer and mHandler
            // after the page is gone.
            timer_speed.cancel();
            timer_speed = null;
        }

        // Null when the permissions were never granted, so the check avoids releasing a Visualizer
        // that was never created.
        if(mVisualizer != null) {
            //中止图形绘制
            mVisualizer.setEnabled(false);
            mVisualizer.release();
            mVisualizer = null;
        }
        //停止播放
        if (mPlayer != null) {
            // Releasing frees the player's native resources; the field is then cleared so nothing
            // uses it again.
            mPlayer.release();    //释放播放器相关的资源
            mPlayer = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies the views bound by the BindView fields above.
        return R.layout.fragment_filetext;
    }
}
