/*
 * Runs a page that records from the microphone, shows live speech-to-text and, when the source and
 * target languages differ, a live translation, then saves the recording with its text files as an
 * Audio row. The record button goes through permission and balance checks in btnRecordClick and
 * startPause, and then doPlay drives the Translator with an action code. The TranslatorCallBack
 * fills the two result boxes and, on stop, writes the files and calls closeEndUpdateVipmm. While
 * recording, the timerCounter task ticks each second on a Timer thread, adds to the elapsed time
 * and the pending charge, uploads the charge at intervals, and posts to mHandler to refresh the
 * clock and halt when the balance runs low. can_reduce_second and userVipmm are only written
 * inside synchronized (lock_can_reduce_second), because the timer thread, HTTP callbacks and the
 * UI thread all change them.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.Constants;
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
import com.xuexiang.xutil.common.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

@Page
public class RecordRealTimeFragment extends BaseFragment {

    private static final String TAG = RecordRealTimeFragment.class.getSimpleName();
    /**
     * Views are injected by ButterKnife from fragment_recordrealtime; several callbacks below
     * null-check them before use because they can fire from other threads.
     */
    @BindView(R.id.realtime_audioView)
    AudioView audioView;
    @BindView(R.id.realtime_tv_currenttime)
    TextView tvCurrentTime;
    @BindView(R.id.realtime_et_result)
    EditText tvResult;
    /**
     * Target-language box; it is hidden together with vLine and frameResultTrans whenever source
     * and target codes are equal.
     */
    @BindView(R.id.realtime_et_result_trans)
    EditText tvResultTrans;
    @BindView(R.id.realtime_btn_record)
    ImageButton btnRecord;
    @BindView(R.id.record_btn_language)
    Button btnLanguage;
    @BindView(R.id.record_btn_language_translation)
    Button btnLanguageTrans;
    /**
     * ivOk and ivReload stay hidden until a session starts, through translatorStarted or
     * doStartPause, and are hidden again by initRecord and clearTimer.
     */
    @BindView(R.id.realtime_iv_ok)
    ImageView ivOk;
    @BindView(R.id.realtime_iv_reload)
    ImageView ivReload;
    @BindView(R.id.view_line)
    View vLine;
    @BindView(R.id.frame_filetxt_result)
    FrameLayout frameResult;
    @BindView(R.id.frame_filetxt_result_trans)
    FrameLayout frameResultTrans;
    /**
     * The copy buttons are made visible once partial text arrives and are hidden again when a
     * reload clears the boxes.
     */
    @BindView(R.id.btn_copy_translation_from)
    ImageButton bt_copy_from;
    @BindView(R.id.btn_copy_translation_to)
    ImageButton bt_copy_to;

    /**
     * Created only in initRecord, after permissions are held; doPlay uses it without a null check,
     * so no doPlay path may run before initRecord.
     */
    private Translator translator;
    private boolean hasPermissions = false;
    private String[] permissions;
    private ArrayList<String> arrResult = new ArrayList<>();
    private Map<String, String> mapResult = new HashMap<>();
    private Map<String, String> mapResultTrans = new HashMap<>();

    /**
     * True while audio is being counted; it is set when a start is confirmed and cleared on pause,
     * stop and reload, and timer ticks do nothing while it is false.
     */
    private boolean isStartTran = false;
    /**
     * Running time in milliseconds, raised by 1000 on each counted tick; it is stored as the Audio
     * times and reset after a save and on reload.
     */
    private int mTimeCounter = 0;

    /**
     * Set by the reload button: while true, partial text is wiped instead of shown and finished
     * text is discarded; the next translatorStarted clears it.
     */
    private boolean isReload = false;
    private String selectedlanguage = "", selectedlanguageName = "";
    private String selectedtanslanguage = "", selected_tans_language_name = "";
    private int reduce_second = 0;//结束后扣除云币第几秒
    /**
     * Pending charge in seconds, not yet uploaded: it grows by multiple on each running tick and
     * shrinks by whatever amount an upload confirmed.
     */
    private int can_reduce_second = 0;//可以扣除的云币第几秒
    /**
     * Reset only when a settle call is made while isStartTran is still true; the callback then
     * recomputes the charge from the time elapsed since then.
     */
    private long start_reduce_time = 0;
    /**
     * 0 is also used: startPause sets it for a valid VIP recording a single language, which turns
     * off both charging and the low-balance check.
     */
    private int multiple = 1;//1原文，2翻译
    /**
     * Absolute paths of the audio files reported by translatorStarted; when it is non-empty,
     * funBack asks whether to keep the recording. It is cleared after a save and by clearTimer.
     */
    private List<String> tempPaths = new ArrayList<>();
    /**
     * Balance as last reported by the server, or lowered locally when the server reports zero; it
     * is compared with the pending charge in mHandler.
     */
    private int userVipmm = 0;
    private Object lock_can_reduce_second = new Object();
    /**
     * Finished segments, each followed by a newline; translatoring shows them with the current
     * partial text appended after them.
     */
    private StringBuilder transResult = new StringBuilder();
    private StringBuilder convertResult = new StringBuilder();

    /**
     * Ignores the passed header and listener; it always uses the page title, and the back arrow
     * goes through funBack.
     */
    @Override
    protected TitleBar initTitle(String header, View.OnClickListener onClickListener) {
        //设置标题栏
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funBack();
            }
        };
        return super.initTitle(getResources().getString(R.string.realtime_head_title), backListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recordrealtime;
    }

    @Override
    protected void initViews() {
        // Leaves the page at once unless the privacy flag equals exactly 1, before any view or
        // recorder setup.
        if (SettingUtils.isAgreePrivacy() != 1) {
            popToBack();
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            // Hardware back is routed to funBack and consumed; other keys return false and are
            // left to the activity.
            baseActivity.setFragmentBackListener(new FragmentBackListener() {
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

        //初始化
        tvCurrentTime.setText("00:00:00");
        // Keeps the result boxes scrollable and selectable for copying without popping up the soft
        // keyboard on focus.
        tvResult.setShowSoftInputOnFocus(false);
        tvResultTrans.setShowSoftInputOnFocus(false);
        tvResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvResultTrans.setMovementMethod(ScrollingMovementMethod.getInstance());

        //初始化语言
        selectedlanguage = Utils.getDefaultLanguageCode();
        selectedtanslanguage = Utils.getDefaultLanguageCode();
        VoiceLanguage voiceLanguage = LitePal.where("language = ?", selectedlanguage).findFirst(VoiceLanguage.class);
        if (voiceLanguage != null) {
            selectedlanguageName = voiceLanguage.getName();
            selected_tans_language_name = voiceLanguage.getName();
        }
        btnLanguage.setText(selectedlanguageName);
        tvResult.setHint(selectedlanguageName);
        // Only the target name has a fallback; if no VoiceLanguage row matches,
        // selectedlanguageName stays empty and the record button will shake and open the source
        // picker.
        if(StringUtils.isEmpty(selected_tans_language_name))
            selected_tans_language_name = Utils.getLanguageName(selectedtanslanguage);
        btnLanguageTrans.setText(selected_tans_language_name);
        tvResultTrans.setHint(selected_tans_language_name);

        if (selectedlanguage.equals(selectedtanslanguage)) {
            vLine.setVisibility(View.GONE);
            tvResultTrans.setVisibility(View.GONE);
            frameResultTrans.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
            tvResultTrans.setVisibility(View.VISIBLE);
            frameResultTrans.setVisibility(View.VISIBLE);
        }
        // From Android 10 on, WRITE_EXTERNAL_STORAGE is left out of the request; older versions
        // ask for it as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        hasPermissions = Permission.hasPermissions(getContext(), permissions);
        // Without all permissions the translator is not built here; btnRecordClick requests them
        // and calls initRecord once they are granted.
        if (hasPermissions) {
            initRecord();
        }

        if (!Utils.isNetworkConnected(getContext()))
            showToastShort(R.string.public_network_connect_tip);
        else//读本地用户信息
            synchronizeVipmm(null);
    }

    /**
     * Builds the Microsoft-backed Translator for this page and hides the finish and reload icons
     * until recording starts.
     */
    private void initRecord() {
        ivOk.setVisibility(View.GONE);
        ivReload.setVisibility(View.GONE);

        translator = TranslatorMgr.getInstance().create(
                TranslatorProvider.Microsoft, getContext());
        translator.initLanguage();
    }

    /**
     * Resets the whole session view: cancels the tick timer, empties both text buffers and boxes,
     * zeroes the clock and clears tempPaths. can_reduce_second is left as it is. The null checks
     * let it run from onDestroy when views may be gone, and any exception is only logged.
     */
    private void clearTimer() {
        try {
            if (timer_speed != null) {
                timer_speed.cancel();
                timer_speed = null;
            }
            hideLoaing();
            transResult = new StringBuilder();
            convertResult = new StringBuilder();
            if (tvCurrentTime != null)
                tvCurrentTime.setText("00:00:00");
            if (tempPaths != null && tempPaths.size() > 0)
                tempPaths.clear();

            if (tvResult != null)
                tvResult.getText().clear();
            if (tvResultTrans != null)
                tvResultTrans.getText().clear();

            if (ivOk != null) {
                ivOk.setVisibility(View.GONE);
                ivReload.setVisibility(View.GONE);
                btnRecord.setImageResource(R.drawable.ic_microphone_icon);
            }
        } catch (Exception e) {
            Logger.eTag(TAG, e.getMessage());
        }
    }

    /**
     * Marks recording as stopped first and optionally settles the pending charge; the icon, timer
     * and loading changes are then made on the UI thread, directly if the caller is already on it,
     * otherwise by posting.
     */
    private void stopTimer(boolean isupdateVipmm) {
        try {
            isStartTran = false;
            if (isupdateVipmm) {
                endUpdateVipmm();
            }
            if (isMainLooper()) {
                btnRecord.setImageResource(R.drawable.ic_microphone_icon);
                if (timer_speed != null) {
                    timer_speed.cancel();
                    timer_speed = null;
                }
                hideLoaing();
            } else {
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnRecord.setImageResource(R.drawable.ic_microphone_icon);
                        if (timer_speed != null) {
                            timer_speed.cancel();
                            timer_speed = null;
                        }
                        hideLoaing();
                    }
                });
            }
        } catch (Exception e) {
            Logger.eTag(TAG, e.getMessage());
        }
    }

    /**
     * A non-empty tempPaths means a session has started since the last save or clear. Yes finishes
     * the session with action 2, the same as the finish icon; No ends it with action 3, the same
     * as reload. Either way, leaving the page happens later from the stop path.
     */
    private void funBack() {
        if (tempPaths.size() > 0) {
            DialogLoader.getInstance().showConfirmDialog(
                    getContext(),
                    getResources().getString(R.string.record_back_confirm_tip),
                    getResources().getString(R.string.dialog_confirm_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoaing("");
                            doPlay(2);
                        }
                    },
                    getResources().getString(R.string.dialog_confirm_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showLoaing("");
                            doPlay(3);
                        }
                    }
            );
        } else {
            clearTimer();
            popToBack();
        }
    }

    @OnClick({R.id.realtime_iv_ok, R.id.realtime_iv_reload, R.id.realtime_btn_record, R.id.record_btn_language, R.id.record_btn_language_translation,R.id.btn_copy_translation_from, R.id.btn_copy_translation_to})
    public void onViewClicked(View view) {
        // Every button here, copy included, does nothing but show a toast while offline.
        if (!Utils.isNetworkConnected(getContext())) {
            showToastShort(R.string.public_network_connect_tip);
            return;
        }
        switch (view.getId()) {
            case R.id.realtime_iv_ok://完成
                showLoaing("");
                isReload = false;
                doPlay(2);
                break;
            case R.id.realtime_iv_reload:
                // Zeroes the clock and marks a reload before sending action 3, so callbacks that
                // arrive afterwards wipe text rather than show or keep it; clearTimer then resets
                // the view.
                mTimeCounter = 0;
                isReload = true;
                isStartTran = false;
                doPlay(3);
                clearTimer();
                break;
            case R.id.realtime_btn_record:
                // Both languages must be chosen before a start; pausing a running session skips
                // this check.
                if (!isStartTran) {
                    if (StringUtils.isEmpty(selectedlanguage) ||
                            StringUtils.isEmpty(selectedlanguageName)) {
                        new ShakeHelper(getContext()).shake(btnLanguage);
                        openSelectLanguage(btnLanguage);
                        return;
                    } else if (StringUtils.isEmpty(selectedtanslanguage) ||
                            StringUtils.isEmpty(selected_tans_language_name)) {
                        new ShakeHelper(getContext()).shake(btnLanguageTrans);
                        openSelectLanguageTranslation(btnLanguageTrans);
                        return;
                    }
                }
                btnRecordClick();
                break;
            case R.id.record_btn_language_translation:
                openSelectLanguageTranslation(view);
                break;
            case R.id.record_btn_language:
                openSelectLanguage(view);
                break;

            case R.id.btn_copy_translation_from:
                // 复制文字到剪贴板
                String text = tvResult.getText().toString();
                // Whitespace-only content counts as empty, and nothing is copied.
                if (text.trim().isEmpty()) {
                    XToastUtils.error(getString(R.string.edit_copy_no_content));
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                XToastUtils.success(getString(R.string.edit_copy_success));

                break;

            case R.id.btn_copy_translation_to:
                // 复制文字到剪贴板
                String textTrans = tvResultTrans.getText().toString();
                if (textTrans.trim().isEmpty()) {
                    XToastUtils.error(getString(R.string.edit_copy_no_content));
                    return;
                }
                ClipboardManager clipboardTrans = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipTrans = ClipData.newPlainText("Label", textTrans);
                clipboardTrans.setPrimaryClip(clipTrans);
                XToastUtils.success(getString(R.string.edit_copy_success));

                break;


            default:
                break;
        }
    }

    /**
     * 选择语言
     */
    private void openSelectLanguage(View view) {
        // Opening a picker while recording halts the session (0) and its timer, so a running
        // session never changes language.
        if (isStartTran) {
            stopTimer(false);
            doPlay(0);
        }
        LanguageFlyPopupWindow flyPopupWindow = new LanguageFlyPopupWindow(getContext(), selectedlanguage);
        flyPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        flyPopupWindow.setLanguageSelectCallback(new LanguageFlyPopupWindow.LanguageSelectCallback() {
            @Override
            public void onCallback(VoiceLanguage voiceLanguage) {
                // The picked language takes effect only for the next start, because a running
                // session was halted above.
                selectedlanguage = voiceLanguage.getLanguage();
                selectedlanguageName = voiceLanguage.getName();
                btnLanguage.setText(voiceLanguage.getName());
                tvResult.setHint(voiceLanguage.getName());

                // The target picker calls the same setter with its own code, so the value left
                // there is whichever picker was used last.
                AppDevice.setAudiolanguage(selectedlanguage);

                if (selectedlanguage.equals(selectedtanslanguage)) {
                    vLine.setVisibility(View.GONE);
                    tvResultTrans.setVisibility(View.GONE);
                    frameResultTrans.setVisibility(View.GONE);
                } else {
                    vLine.setVisibility(View.VISIBLE);
                    tvResultTrans.setVisibility(View.VISIBLE);
                    frameResultTrans.setVisibility(View.VISIBLE);
                }

                // Gives the tapped language button the selected background once a choice is made.
                view.setBackground(getContext().getDrawable(R.drawable.bg_language_select));
            }
        });
    }

    private void openSelectLanguageTranslation(View view) {
        if (isStartTran) {
            stopTimer(false);
            doPlay(0);
        }
        // Mirror of openSelectLanguage for the target language: it halts a running session first
        // and opens the picker on the current target code.
        LanguageFlyPopupWindow flyPopupWindow = new LanguageFlyPopupWindow(getContext(), selectedtanslanguage);
        flyPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        flyPopupWindow.setLanguageSelectCallback(new LanguageFlyPopupWindow.LanguageSelectCallback() {
            @Override
            public void onCallback(VoiceLanguage voiceLanguage) {
                selectedtanslanguage = voiceLanguage.getLanguage();
                selected_tans_language_name = voiceLanguage.getName();
                btnLanguageTrans.setText(selected_tans_language_name);
                tvResultTrans.setHint(selected_tans_language_name);
                AppDevice.setAudiolanguage(selectedtanslanguage);

                // Equal codes mean there is nothing to translate, so the translation box, its
                // frame and the divider are hidden.
                if (selectedlanguage.equals(selectedtanslanguage)) {
                    vLine.setVisibility(View.GONE);
                    tvResultTrans.setVisibility(View.GONE);
                    frameResultTrans.setVisibility(View.GONE);
                } else {
                    vLine.setVisibility(View.VISIBLE);
                    tvResultTrans.setVisibility(View.VISIBLE);
                    frameResultTrans.setVisibility(View.VISIBLE);
                }

                view.setBackground(getContext().getDrawable(R.drawable.bg_language_select));
            }
        });
    }

    //文本结果自动滚动板
    private void scrollTextView(TextView textView, int lineCount) {
        try {
            // Scrolls to the bottom once the content is taller than two lines; for example, with
            // lineHeight 40 and 5 lines, contentHeight is 200, differHeight is 120 > 0, so it
            // scrolls to y 200.
            int lineHeight = textView.getLineHeight();
            int lineTotal = textView.getLineCount();
            int contentHeight = lineTotal * lineHeight;
            int displayLineHeight = textView.getHeight() / textView.getLineHeight();
            int differHeight = contentHeight - textView.getLineHeight() * 2;
            if (differHeight > 0)
                textView.scrollTo(0, contentHeight);
        } catch (Exception e) {
        }
    }

    private void scrollTextView(EditText textView) {
        try {
            // Posting waits until the new text has been laid out; putting the caret at the end
            // makes the EditText scroll to the last line.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    textView.setSelection(textView.getText().length());
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Its only caller is stopTimer(true), which clears isStartTran first, so the isStartTran
     * branches here take the stopped path unless recording restarts before the reply arrives.
     */
    private void endUpdateVipmm() {//结束扣虚拟币及读取用户数据
        if (Utils.isNetworkConnected(getContext())) {
            if (can_reduce_second > 0) {
                if (isStartTran)
                    start_reduce_time = System.currentTimeMillis();
                //上传用户扣虚拟币次数 can_reduce_second
                showLoaing("");
                // Uploads the pending seconds; on code 1 the count restarts from the time elapsed
                // since start_reduce_time, and on failure the count is handed to
                // ApiService.setreduceVipmm and zeroed.
                ApiService.updateVipmm(can_reduce_second, new ApiService.HttpUserCallback() {
                    @Override
                    public void onCallback(int code, UserInfo user) {
                        hideLoaing();
                        synchronized (lock_can_reduce_second) {
                            if (code == 1) {
                                if (isStartTran)
                                    can_reduce_second = Double.valueOf((System.currentTimeMillis() - start_reduce_time) / 1000l).intValue() * multiple;
                                else
                                    can_reduce_second = 0;
                            } else {
                                ApiService.setreduceVipmm(can_reduce_second);
                                can_reduce_second = 0;
                            }
                            if (user != null)
                                userVipmm = user.getVipMM();
                        }
                    }
                });
            }
        } else {
            // Offline, no request is made; the pending count is handed to
            // ApiService.setreduceVipmm and zeroed at once.
            showToastShort(R.string.public_network_connect_tip);
            synchronized (lock_can_reduce_second) {
                ApiService.setreduceVipmm(can_reduce_second);
                can_reduce_second = 0;
            }
        }
    }


    /**
     * Last step of a stop: it clears the session view, settles the pending charge, then decides on
     * navigation. savedId is the new Audio id, or -1 when nothing was saved.
     */
    private void closeEndUpdateVipmm(int savedId) {//结束扣虚拟币及读取用户数据
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearTimer();
            }
        });
        if (Utils.isNetworkConnected(getContext())) {
            Log.e(TAG, "can_reduce_second=" + can_reduce_second);
            if (can_reduce_second > 0) {
                if (isStartTran)
                    start_reduce_time = System.currentTimeMillis();
                //上传用户扣虚拟币次数 can_reduce_second
                ApiService.updateVipmm(can_reduce_second, new ApiService.HttpUserCallback() {
                    @Override
                    public void onCallback(int code, UserInfo user) {
                        synchronized (lock_can_reduce_second) {
                            if (code == 1) {
                                if (isStartTran)
                                    can_reduce_second = Double.valueOf((System.currentTimeMillis() - start_reduce_time) / 1000l).intValue();
                                else
                                    can_reduce_second = 0;
                            } else {
                                ApiService.setreduceVipmm(can_reduce_second);
                                can_reduce_second = 0;
                            }
                            if (user != null)
                                userVipmm = user.getVipMM();
                        }
                        // Leaves the page when a recording was saved or when no reload is pending;
                        // after a reload the page stays and only the flag is cleared.
                        if (savedId > 0)
                            popToBack();
                        else if (!isReload)
                            popToBack();
                        else isReload = false;
                    }
                });
            } else {
                // Nothing to upload, so only the navigation rule runs, on the UI thread.
                XUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (savedId > 0)
                            popToBack();
                        else if (!isReload)
                            popToBack();
                        else isReload = false;
                    }
                });
            }
        } else {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToastShort(R.string.public_network_connect_tip);
                    // Offline, the count is handed to ApiService.setreduceVipmm before it is
                    // zeroed, the same as when an upload fails.
                    ApiService.setreduceVipmm(can_reduce_second);
                    synchronized (lock_can_reduce_second) {
                        can_reduce_second = 0;
                    }
                    if (savedId > 0)
                        popToBack();
                    else if (!isReload)
                        popToBack();
                    else isReload = false;
                }
            });

        }
    }

    /**
     * The one entry point to the Translator. Callers pass 0 when a picker or the low-balance check
     * halts a session, 1 from doStartPause for both start and pause, 2 to finish (finish icon, or
     * Yes on back), and 3 to discard (reload, or No on back). All results come back through the
     * callback built here.
     */
    private void doPlay(int action) {
        translator.microphone2Text(selectedlanguage,
                selectedtanslanguage,
                action,
                1,
                new TranslatorCallBack() {
                    @Override
                    public void translatorStarted(File audioFile) {
                        // Each start adds its audio file path; funBack uses this list to know that
                        // a session exists.
                        tempPaths.add(audioFile.getAbsolutePath());
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Re-arms the ticking on every start, for example when
                                // recording resumes after a pause cancelled timer_speed.
                                timerCounter.run();
                                if (ivOk != null) {
                                    ivOk.setVisibility(View.VISIBLE);
                                    ivReload.setVisibility(View.VISIBLE);
                                    isReload = false;
                                    showToastShort(R.string.realtime_tips_started);
                                }
                            }
                        });
                    }

                    @Override
                    public void translatoring(String fromLanguageTxt, String targetLanguageTxt) {
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // During a reload, partial text is wiped instead of shown, which
                                // keeps the boxes empty while action 3 completes.
                                if (!isReload) {
                                    if (tvResult != null) {
                                        tvResult.getText().clear();
                                        // The box is rebuilt from all finished text plus the
                                        // current partial, so each update replaces the previous
                                        // partial instead of adding to it.
                                        tvResult.append(convertResult);
                                        tvResult.append(fromLanguageTxt);
                                        scrollTextView(tvResult);
                                        if (bt_copy_from.getVisibility() == View.GONE) {
                                            bt_copy_from.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (tvResultTrans != null) {
                                        if (!selectedlanguage.equals(selectedtanslanguage)) {
                                            tvResultTrans.getText().clear();
                                            tvResultTrans.append(transResult);
                                            tvResultTrans.append(targetLanguageTxt);
                                            scrollTextView(tvResultTrans);
                                            if (bt_copy_to.getVisibility() == View.GONE) {
                                                bt_copy_to.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } else {//重录,清除未完成的结果
                                    if (tvResult != null) {
                                        tvResult.getText().clear();
                                        bt_copy_from.setVisibility(View.GONE);
                                    }
                                    if (tvResultTrans != null) {
                                        tvResultTrans.getText().clear();
                                        bt_copy_to.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void translatored(String fromText, String targetText) {
                        // Finished text is kept only outside a reload; the target text is kept
                        // only when the languages differ.
                        if (!isReload) {
                            convertResult.append(fromText + "\n");
                            if (!selectedlanguage.equals(selectedtanslanguage)) {
                                transResult.append(targetText + "\n");
                            }
                            // The views are rebuilt from the finished text, without the last partial.
                            translatoring("", "");
                        } else {
                            // A reload throws away everything finished so far.
                            convertResult = new StringBuilder();
                            transResult = new StringBuilder();
                        }
                    }

                    @Override
                    public void translatorFial(String exceptionMsg) {
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToastShort(exceptionMsg);
                                hideLoaing();
                            }
                        });
                    }

                    @Override
                    public void translatorStopped(boolean result, File audioFile) {
                        // The timer is stopped without settling; settling happens in
                        // closeEndUpdateVipmm at the end of this callback.
                        stopTimer(false);
                        Logger.iTag(TAG, "====================isSuccess=" + result + ",result=" + (audioFile != null));
                        int last_id = -1;
                        if (result && audioFile != null) {
                            String path = audioFile.getAbsolutePath();
                            // The text paths come from the audio path; for example,
                            // /sdcard/rec/a1.wav gives filename a1 and fileExt wav, the text file
                            // /sdcard/rec/txt_a1.txt and the translation file
                            // /sdcard/rec/txt_trans_a1.txt.
                            String filename = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                            String fileExt = path.substring(path.lastIndexOf(".") + 1);

                            String txtpath = path.replace(filename + "." + fileExt, "txt_" + filename + ".txt");
                            try {
                                File txtFile = new File(txtpath);
                                // If that text file already exists, the callback returns here,
                                // before the Audio row is built and before closeEndUpdateVipmm
                                // runs.
                                if (txtFile.exists())
                                    return;
                            } catch (Exception exception) {
                            }

                            Audio audio = new Audio();
                            audio.setFilePath(path);
                            audio.setFileTitle(getString(R.string.record_data_title));
                            audio.setIsUpload(0);
                            audio.setFileLength(audioFile.length());
                            audio.setFileSource(0);
                            audio.setFormat("WAV");
                            audio.setIsDefault(0);
                            // Stores the running time in milliseconds, as kept by the tick task.
                            audio.setTimes(mTimeCounter);
                            audio.setCreateTime(new Date());

                            String dataText = convertResult.toString();
                            if (!dataText.isEmpty()) {
                                // A text file is written and linked only when some finished source
                                // text exists; the translation file and the target language are
                                // set only when translated text exists.
                                FileUtils.writeTxtToFile(dataText, txtpath);
                                audio.setTxtPath(txtpath);
                            }
                            String transFormText = transResult.toString();
                            if (!StringUtils.isEmpty(transFormText)) {
                                String trans_txtpath = path.replace(filename + "." + fileExt, "txt_trans_" + filename + ".txt");
                                FileUtils.writeTxtToFile(transFormText, trans_txtpath);
                                audio.setTxtPathTrans(trans_txtpath);
                                audio.setLanguage(selectedtanslanguage);
                            }
                            audio.save();
                            // LitePal gives an id only after save; last_id above 0 is treated as a
                            // successful save, both for the toast and for navigation.
                            last_id = audio.getId();

                            tempPaths.clear();
                            mTimeCounter = 0;

                            XUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvResult != null)
                                        tvResult.getText().clear();
                                    if (tvResultTrans != null)
                                        tvResultTrans.getText().clear();
                                }
                            });

                            if (last_id > 0)
                                showToastShort(R.string.record_save_msg);
                            else
                                showToastShort(R.string.public_save_fail);
                        }
                        Logger.iTag(TAG, "====================id=" + last_id);
                        // Runs on every stop, saved or not; last_id stays -1 when the stop failed
                        // or produced no file.
                        closeEndUpdateVipmm(last_id);
                    }

                    @Override
                    public void onFftData(byte[] bytes) {//处理音频画面
                        XUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (audioView != null)
                                    audioView.setWaveData(bytes);
                            }
                        });
                    }

                    @Override
                    public void translatorPause(boolean isPause) {

                    }
                });
    }

    /**
     * Sends the start/pause action and makes sure the finish and reload icons are showing, since
     * the first start can come before translatorStarted has shown them.
     */
    private void doStartPause() {
        doPlay(1);
        if (ivOk.getVisibility() == View.GONE || ivReload.getVisibility() == View.GONE) {
            ivReload.setVisibility(View.VISIBLE);
            ivOk.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starting first asks the server for the current user: no user opens login. A valid VIP
     * recording one language starts at once and free of charge. Otherwise the balance must be
     * above userOverTimes times multiple, and the user confirms before the start. Pausing only
     * cancels the timer and sends action 1 again, leaving the pending charge to keep building.
     */
    private void startPause() {
        if (!isStartTran) {
            showLoaing("");
            ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
                @Override
                public void onCallback(int code, UserInfo user) {
                    hideLoaing();
                    if (user == null) {
                        openLogin();
                        return;
                    }
                    // Translating costs double: multiple is 2 when the codes differ and 1 when
                    // they match.
                    if (!selectedlanguage.equals(selectedtanslanguage))
                        multiple = 2;
                    else
                        multiple = 1;

                    if (user.getVipIsValid() == 1 &&
                            selectedlanguage.equals(selectedtanslanguage)) {
                        isStartTran = true;
                        btnRecord.setImageResource(R.drawable.ic_clip_pause);
                        doStartPause();
                        // Set after the start, so ticks from this session neither charge nor run
                        // the low-balance check.
                        multiple = 0;
                    } else {
                        synchronized (lock_can_reduce_second) {
                            userVipmm = user.getVipMM();
                        }
                        // The start needs a balance strictly greater than userOverTimes *
                        // multiple; for example, with userOverTimes at 60 and translation on, 121
                        // passes and 120 goes to recharge.
                        if (userVipmm > Constants.userOverTimes * multiple) {
                            String conf_text = getString(R.string.record_confirm_tip);
                            if (!selectedlanguage.equals(selectedtanslanguage))
                                conf_text = String.format(getString(R.string.record_multiple_confirm_tip), "").replace("[", "").replace("]", "");

                            DialogLoader.getInstance().showConfirmDialog(
                                    getContext(),
                                    conf_text,
                                    getResources().getString(R.string.dialog_confirm_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            isStartTran = true;
                                            btnRecord.setImageResource(R.drawable.ic_clip_pause);
                                            doStartPause();
                                            dialog.dismiss();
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
                            btnRecord.setImageResource(R.drawable.ic_microphone_icon);
                            openRechargeAds();
                        }
                    }
                }
            });
        } else {
            // The timer is cancelled here, before the pause action is sent; translatorStarted
            // re-arms it on the next start.
            isStartTran = false;
            btnRecord.setImageResource(R.drawable.ic_microphone_icon);
            if (timer_speed != null) {
                timer_speed.cancel();
                timer_speed = null;
            }
            doStartPause();
        }
    }

    /**
     * Permissions are requested on the first press only; after a grant the translator is built and
     * the same press goes on to startPause, while a refusal shows a tip and leaves the page.
     */
    private void btnRecordClick() {
        if (!hasPermissions) {
            Permission.multiplePermissions(getContext(), new PermissionListener() {
                @Override
                public void onCallback(boolean hasPermission) {
                    if (!hasPermission) {
                        showTipDialog(R.string.refuse_permissions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                popToBack();
                            }
                        });
                    } else {
                        hasPermissions = true;
                        initRecord();
                        startPause();
                    }
                }
            }, permissions);
            return;
        }
        startPause();
    }

    /**
     * Handles messages on the thread that created it, which lets tick results from the Timer
     * thread update views. Message 1 comes from each counted tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    stopTimer(true);
                    doPlay(0);
                    DialogLoader.getInstance().showTipDialog(getContext(),
                            getResources().getString(R.string.dialog_alert_title),
                            getResources().getString(R.string.public_network_connect_tip),
                            getResources().getString(R.string.dialog_alert_yes));
                    break;
                case 1:
                    if (tvCurrentTime != null) {
                        if (mTimeCounter <= 0) {
                            tvCurrentTime.setText("00:00:00");
                        } else {
                            // mTimeCounter is in milliseconds; for example, 65000 is passed to
                            // formatSecond as 65.
                            tvCurrentTime.setText(Utils.formatSecond(mTimeCounter / 1000));
                        }
                    }
                    // Halts when the balance left after the pending charge is no more than
                    // userOverTimes; for example, a balance of 500, a pending charge of 440 and
                    // userOverTimes at 60 gives 60 <= 60, so recording stops and settles. When
                    // multiple is 0 this check is skipped.
                    if (multiple > 0 && userVipmm - can_reduce_second <= Constants.userOverTimes) {
                        //流程跳转
                        stopTimer(true);
                        doPlay(0);
                        showToastShort(String.format(getResources().getString(R.string.realtime_no_time), String.valueOf(Constants.userOverTimes), String.valueOf(userVipmm - can_reduce_second)));
                    }
                    break;
            }
        }
    };


    //定时任务
    private Timer timer_speed;
    /**
     * Amount sent in the latest periodic upload, so its reply subtracts exactly what was sent even
     * if more seconds were counted while the request was out.
     */
    private int this_reduce_second = 0;
    /**
     * Run on the UI thread from translatorStarted. It only schedules a one-second TimerTask on
     * timer_speed, creating a new Timer if it was cancelled.
     */
    private Runnable timerCounter =
            new Runnable() {
                // Each run schedules another task on the same Timer; when timer_speed is still
                // live, the earlier task keeps running alongside the new one.
                public void run() {
                    try {
                        if (timer_speed == null)
                            timer_speed = new Timer();
                        TimerTask task_speed = new TimerTask() {
                            public void run() {
                                // Ticks keep firing while paused, but they count nothing and post
                                // no message.
                                if (isStartTran) {
                                    mTimeCounter += 1000;

                                    if (multiple > 0) {
                                        Logger.iTag(TAG, "multiple=" + multiple);
                                        synchronized (lock_can_reduce_second) {
                                            // Charges multiple seconds per running second: 2 while
                                            // translating, 1 otherwise.
                                            can_reduce_second += 1 * multiple;
                                        }
                                        Log.e(TAG, "can_reduce_second0=" + can_reduce_second);
                                        int mTime = mTimeCounter / 1000;
                                        Log.e(TAG, " Constants.config.getUpdateUserTimes()=" + Constants.config.getUpdateUserTimes());
                                        // Uploads on each whole multiple of the interval; with an
                                        // interval of 30, uploads happen at 30, 60, 90 seconds of
                                        // running time.
                                        if (mTime >= Constants.config.getUpdateUserTimes() &&
                                                mTime % Constants.config.getUpdateUserTimes() == 0) {
                                            //上传用户扣虚拟币次数 can_reduce_second
                                            Log.e(TAG, "can_reduce_second1=" + can_reduce_second);
                                            this_reduce_second = can_reduce_second;
                                            ApiService.updateVipmm(can_reduce_second, new ApiService.HttpUserCallback() {
                                                @Override
                                                public void onCallback(int code, UserInfo user) {
                                                    if (code == 1) {
                                                        synchronized (lock_can_reduce_second) {
                                                            // Subtracts only what was sent, floored at 0; for
                                                            // example, 120 sent while the count grew to 123
                                                            // leaves 3.
                                                            can_reduce_second = can_reduce_second - this_reduce_second >= 0 ? can_reduce_second - this_reduce_second : 0;
                                                            this_reduce_second = 0;
                                                            Log.e(TAG, "can_reduce_second2=" + can_reduce_second);
                                                            if (user != null) {
                                                                if (user.getVipMM() <= 0) {
                                                                    // When the server reports no balance, the local
                                                                    // balance is lowered by one interval, floored at 0;
                                                                    // for example, 50 with an interval of 60 gives 0.
                                                                    userVipmm = userVipmm - Constants.config.getUpdateUserTimes() > 0 ? userVipmm - Constants.config.getUpdateUserTimes() : 0;
                                                                } else {
                                                                    userVipmm = user.getVipMM();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    mHandler.sendEmptyMessage(1);
                                }
                            }
                        };
                        // The first tick runs immediately, then one every 1000 ms, on the Timer's
                        // own thread.
                        timer_speed.schedule(task_speed, 0, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Resets the session state and timer before the fragment goes; the pending charge is not
        // settled here.
        clearTimer();
        super.onDestroy();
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
