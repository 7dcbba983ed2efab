/*
 * Loads an Audio row's WAV into memory and draws its samples as a scrollable waveform with a time
 * line. The user can move two markers, play and seek, and rewrite the file with either the
 * selection or everything outside it. State is kept as fractions from 0 to 1. start, end and
 * position become pixels when multiplied by waveWidth, milliseconds when multiplied by duration,
 * and byte offsets through sampleIndex. loadAudio and saveClip both call readWav and then
 * initPlayer. The to-text button checks the user's balance through ApiService before handing the
 * file to the Microsoft translator, and results stream into the two text fields.
 */
package com.jallenex.aiaudiotranslate.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseFragment;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.dao.Audio;
import com.jallenex.aiaudiotranslate.dao.VoiceLanguage;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.CsScrollView;
import com.jallenex.aiaudiotranslate.view.LanguageFlyPopupWindow;
import com.jallenex.aiaudiotranslate.view.WaveShapeView;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.XUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * 描述: 音频剪辑. Shows the WAV of an Audio row as a waveform; the two markers choose a selection
 * that is kept or cut, and the clip can be played and turned into text.
 */
@Page
public class EditFragment extends BaseFragment {

    /**
     * Waveform width per second of sound, in dp, and seconds per time-line label.
     */
    private static final int DP_PER_SECOND = 20;
    /**
     * Each time-line label is LABEL_SECONDS × DP_PER_SECOND = 100 dp wide and shows the second it
     * starts at.
     */
    private static final int LABEL_SECONDS = 5;

    @BindView(R.id.record_layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.clip_layout_wave)
    LinearLayout mLayoutWave;
    @BindView(R.id.clip_wave_scroll)
    CsScrollView mScrollView;
    @BindView(R.id.clip_waveshapeview)
    WaveShapeView mWaveformView;
    @BindView(R.id.clip_timecounter)
    LinearLayout timeLine;
    @BindView(R.id.clip_mask_parent)
    LinearLayout mMaskParent;
    @BindView(R.id.clip_mask)
    LinearLayout mMask;
    @BindView(R.id.clip_startmarker)
    ImageButton sMarker;
    @BindView(R.id.clip_endmarker)
    ImageButton eMarker;
    @BindView(R.id.clip_iv_pointer)
    ImageView mPointer;
    @BindView(R.id.clip_layout_pointer)
    LinearLayout mLayoutPointer;
    @BindView(R.id.clip_tv_currenttime)
    TextView mCurrentTime;
    @BindView(R.id.clip_tv_starttime)
    TextView mTvStartTime;
    @BindView(R.id.clip_tv_totaltime)
    TextView mTotalTime;
    @BindView(R.id.clip_btn_play)
    ImageButton mBtnPlay;
    @BindView(R.id.clip_btn_stay)
    Button btnStay;
    @BindView(R.id.clip_btn_delete)
    Button btnDelete;
    @BindView(R.id.clip_target_language)
    TextView txtTarget;
    @BindView(R.id.clip_trans_language)
    TextView txtTrans;
    @BindView(R.id.clip_et_result)
    EditText etResult;
    @BindView(R.id.clip_et_result_trans)
    EditText etResultTrans;
    @BindView(R.id.clip_btn_tochar)
    Button btnToChar;

    /**
     * Kept from initTitle so loadAudio can retitle the page for each clip.
     */
    private TitleBar titleBar;
    private Audio audioItem;
    private MediaPlayer mPlayer;
    private Translator translator;
    /**
     * Bound to the main looper, so playTicker updates views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The clip's samples (16-bit mono, without the WAV header), its rate and length in ms.
     */
    private byte[] pcm = new byte[0];
    /**
     * Only a starting value; readWav replaces it with the rate read from the WAV header.
     */
    private int sampleRate = 16000;
    /**
     * Milliseconds, computed in readWav from the pcm length and sampleRate rather than taken from
     * the player.
     */
    private int duration;
    /**
     * Selection and play position as fractions (0..1) of the clip.
     */
    private float start = 0f;
    private float end = 1f;
    private float position = 0f;
    /**
     * Waveform width in px, never narrower than the screen.
     */
    private int waveWidth;

    private String selectedlanguage;
    /**
     * When this equals selectedlanguage, only recognition is done, and clickToChar charges at
     * multiple 1.
     */
    private String selectedtanslanguage;
    /**
     * Units charged per second: 0 for VIP recognition only, 1 for recognition, 2 with translation.
     * Set in clickToChar and read in translatorStarted.
     */
    private int multiple = 1;
    /**
     * Holds finished sentences only; partial results are added for display in showResult and are
     * never stored here.
     */
    private final StringBuilder convertResult = new StringBuilder();
    private final StringBuilder transResult = new StringBuilder();

    /**
     * While playing, moves the pointer and the current time every 100 ms.
     */
    private final Runnable playTicker = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once playback pauses or ends, so play must post it again.
            if (mPlayer != null && mPlayer.isPlaying() && duration > 0) {
                setPosition(mPlayer.getCurrentPosition() / (float) duration);
                // Keeps the pointer centred; for example, position 0.5, waveWidth 2000 and a
                // 1000-px view scroll to 500.
                mScrollView.scrollTo((int) (position * waveWidth) - mScrollView.getWidth() / 2, 0);
                mHandler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected TitleBar initTitle(String title, @Nullable View.OnClickListener backClickListener) {
        titleBar = super.initTitle(title, backClickListener);
        return titleBar;
    }

    @Override
    protected void initViews() {
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, getContext());
        translator.initLanguage();
        // Recognition and translation languages start as the device language, as on the real-time page.
        selectedlanguage = Utils.getDefaultLanguageCode();
        selectedtanslanguage = selectedlanguage;
        // Shows the stored name for the device language, or the name from Utils when no
        // VoiceLanguage row has that code.
        VoiceLanguage voiceLanguage = LitePal.where("language = ?", selectedlanguage).findFirst(VoiceLanguage.class);
        String name = voiceLanguage != null ? voiceLanguage.getName() : Utils.getLanguageName(selectedlanguage);
        txtTarget.setText(name);
        txtTrans.setText(name);
        etResult.setHint(name);
        etResultTrans.setHint(name);

        sMarker.setOnTouchListener(markerTouch);
        eMarker.setOnTouchListener(markerTouch);
        // A tap on the waveform moves the play position there.
        mWaveformView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Turns the tap's x within the waveform into a fraction; seekTo clamps it to 0..1.
                seekTo(event.getX() / waveWidth);
            }
            return true;
        });
        // The caller passes the row id as the "id" argument; loadAudio closes the page when that
        // row is missing.
        loadAudio(getArguments().getInt("id"));
    }

    /**
     * Shows the Audio row with this id; a missing row or file closes the page.
     */
    private void loadAudio(int id) {
        Audio audio = LitePal.find(Audio.class, id);
        // A row whose file is gone from disk also counts as missing.
        if (audio == null || !new File(audio.getFilePath()).exists()) {
            XToastUtils.error(getResources().getString(R.string.data_no_exist));
            popToBack();
            return;
        }
        audioItem = audio;
        // Rows with fileSource 0 have their id appended to the title.
        titleBar.setTitle(audio.getFileTitle() + (audio.getFileSource() == 0 ? audio.getId() : ""));
        // Clears the previous clip's results so a neighbouring file does not show old text.
        convertResult.setLength(0);
        transResult.setLength(0);
        etResult.setText("");
        etResultTrans.setText("");
        readWav();
        initPlayer();
    }

    /**
     * Reads the WAV's samples and rate, then draws the waveform, the time line and the selection.
     */
    private void readWav() {
        try (FileInputStream in = new FileInputStream(audioItem.getFilePath())) {
            // Reads the whole file into memory; the loop repeats because read may return fewer
            // bytes than asked for.
            byte[] data = new byte[(int) new File(audioItem.getFilePath()).length()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Only a RIFF file longer than the 44-byte header is parsed; anything else counts as
            // empty, so duration is 0 and the waveform is blank.
            if (data.length > 44 && new String(data, 0, 4).equals("RIFF")) {
                // Little-endian 32-bit sample rate from bytes 24 to 27 of the WAV header.
                sampleRate = (data[24] & 0xff) | (data[25] & 0xff) << 8 | (data[26] & 0xff) << 16 | (data[27] & 0xff) << 24;
                // Everything after byte 44 is taken as samples.
                pcm = Arrays.copyOfRange(data, 44, data.length);
            } else {
                pcm = new byte[0];
            }
        } catch (IOException e) {
            pcm = new byte[0];
        }
        // Two bytes per 16-bit mono sample; for example, 320000 bytes at 16000 Hz is 160000
        // samples, or 10000 ms. The 1000L keeps the product in long range.
        duration = (int) (pcm.length / 2 * 1000L / sampleRate);
        mTotalTime.setText(formatTime(duration));
        mTvStartTime.setText(formatTime(0));

        // Rounds up to whole seconds, so 10001 ms gives 11.
        int seconds = (duration + 999) / 1000;
        // For example, 60 s at 20 dp per second on density 3 is 3600 px, while a 5-second clip
        // gives 300 px and is widened to the screen.
        waveWidth = Math.max(Utils.getScreenWidthInPx(getContext()), seconds * Utils.dip2px(DP_PER_SECOND));
        mWaveformView.getLayoutParams().width = waveWidth;
        mWaveformView.setWaveData(pcm);
        timeLine.removeAllViews();
        // One label every 5 seconds from 00:00; a 12-second clip gets 00:00, 00:05 and 00:10.
        for (int s = 0; s < seconds; s += LABEL_SECONDS) {
            TextView label = new TextView(getContext());
            label.setTextSize(10);
            label.setText(formatTime(s * 1000));
            timeLine.addView(label, new LinearLayout.LayoutParams(LABEL_SECONDS * Utils.dip2px(DP_PER_SECOND), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The new width takes effect only after a layout pass.
        mWaveformView.requestLayout();
        // A freshly read clip starts fully selected, with the pointer at its start.
        setSelection(0f, 1f);
        setPosition(0f);
    }

    private void initPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            // On completion the button shows play again and the pointer moves to the end, so the
            // next play starts over from 0.
            mPlayer.setOnCompletionListener(mp -> {
                mBtnPlay.setImageResource(R.drawable.ic_play);
                setPosition(1f);
            });
        }
        // reset returns a reused player to its idle state so a new data source can be set.
        mPlayer.reset();
        try {
            mPlayer.setDataSource(audioItem.getFilePath());
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBtnPlay.setImageResource(R.drawable.ic_play);
    }

    /**
     * Drags a marker along the waveform; the two markers stay at least 1% of the clip apart.
     */
    @SuppressLint("ClickableViewAccessibility")
    private final View.OnTouchListener markerTouch = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops the scroll view from treating the marker drag as a scroll.
            mScrollView.requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int[] location = new int[2];
            mWaveformView.getLocationOnScreen(location);
            // Measures from the waveform's left edge on screen, so the fraction stays correct
            // while the waveform is scrolled.
            float fraction = Math.max(0f, Math.min(1f, (event.getRawX() - location[0]) / waveWidth));
            if (v == sMarker) {
                // The start marker cannot pass end - 0.01; with end at 0.5, start stays at 0.49 or
                // less.
                setSelection(Math.min(fraction, end - 0.01f), end);
            } else {
                setSelection(start, Math.max(fraction, start + 0.01f));
            }
        }
        return true;
    };

    /**
     * The waveform shades what lies outside the selection; the markers stand on its bounds and the
     * mask spans between them.
     */
    private void setSelection(float s, float e) {
        // Clamps to the clip; the 1% gap is enforced by markerTouch, not here.
        start = Math.max(0f, s);
        end = Math.min(1f, e);
        mWaveformView.setSelection(start, end);
        View startColumn = (View) sMarker.getParent();
        // Centres the start marker's column on the start point; for example, start 0.25 on 2000 px
        // with a 40-px marker gives a left margin of 480.
        int markerWidth = sMarker.getLayoutParams().width;
        ((LinearLayout.LayoutParams) startColumn.getLayoutParams()).leftMargin = (int) (start * waveWidth) - markerWidth / 2;
        // The mask fills the space between the markers; for example, 0.25 to 0.75 on 2000 px with
        // 40-px markers gives 960 px, and it is never negative.
        mMask.getLayoutParams().width = Math.max(0, (int) ((end - start) * waveWidth) - markerWidth);
        mMaskParent.requestLayout();
    }

    private void setPosition(float p) {
        position = Math.max(0f, Math.min(1f, p));
        mWaveformView.setPlayPosition(position);
        // Centres the pointer image on the play position.
        mLayoutPointer.setTranslationX(position * waveWidth - mPointer.getLayoutParams().width / 2f);
        mCurrentTime.setText(formatTime((int) (position * duration)));
    }

    private void seekTo(float p) {
        setPosition(p);
        // Seeks to the clamped position, converted to ms.
        mPlayer.seekTo((int) (position * duration));
    }

    private String formatTime(int ms) {
        // Formats as mm:ss without wrapping minutes, so 3725000 ms prints 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @OnClick(R.id.clip_btn_play)
    void play() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mBtnPlay.setImageResource(R.drawable.ic_play);
        } else {
            // After playing to the end, the next press starts from 00:00.
            if (position >= 1f) {
                seekTo(0f);
            }
            mPlayer.start();
            mBtnPlay.setImageResource(R.drawable.ic_clip_pause);
            // The ticker is posted after start() because it stops itself as soon as isPlaying is
            // false.
            mHandler.post(playTicker);
        }
    }

    @OnClick(R.id.clip_iv_per10icon)
    void pre() {
        // Ten seconds as a fraction of the clip; for example, a 40000-ms clip moves by 0.25.
        // Math.max keeps an empty clip from dividing by zero, and seekTo clamps at 0.
        seekTo(position - 10000f / Math.max(duration, 1));
    }

    @OnClick(R.id.ic_clip_next10icon)
    void next() {
        // The same ten-second step forward, clamped at 1.
        seekTo(position + 10000f / Math.max(duration, 1));
    }

    @OnClick(R.id.clip_iv_perfile)
    void prefile() {
        // The previous row is the highest id below this one.
        openFile(LitePal.where("id < ?", String.valueOf(audioItem.getId())).order("id desc").findFirst(Audio.class));
    }

    @OnClick(R.id.clip_iv_nextfile)
    void nextfile() {
        openFile(LitePal.where("id > ?", String.valueOf(audioItem.getId())).order("id").findFirst(Audio.class));
    }

    private void openFile(Audio audio) {
        if (audio == null) {
            XToastUtils.toast(R.string.data_no_exist);
            return;
        }
        // Pauses before loadAudio resets the player for the other file.
        mPlayer.pause();
        loadAudio(audio.getId());
    }

    /**
     * Keeps only the selection.
     */
    @OnClick(R.id.clip_btn_stay)
    void stay() {
        // The bytes from the start of the selection to its end.
        saveClip(Arrays.copyOfRange(pcm, sampleIndex(start), sampleIndex(end)));
    }

    /**
     * Cuts the selection out.
     */
    @OnClick(R.id.clip_btn_delete)
    void delete() {
        int from = sampleIndex(start);
        int to = sampleIndex(end);
        // Remaining length; for example, 1000 bytes with 200..600 selected leaves 600 bytes, taken
        // from 0..199 and 600..999.
        byte[] rest = new byte[pcm.length - (to - from)];
        System.arraycopy(pcm, 0, rest, 0, from);
        System.arraycopy(pcm, to, rest, from, pcm.length - to);
        saveClip(rest);
    }

    private int sampleIndex(float fraction) {
        // Rounds down to a whole sample and doubles it for the byte offset, so a 16-bit sample is
        // never split; for example, 0.3 of 1001 samples is sample 300, byte 600.
        return (int) (fraction * (pcm.length / 2)) * 2;
    }

    /**
     * Writes the samples back as the row's WAV and updates its length and duration.
     */
    private void saveClip(byte[] data) {
        // Nothing is written when the result would be empty or as long as the clip, as when
        // keeping a full selection.
        if (data.length == 0 || data.length == pcm.length) {
            return;
        }
        mPlayer.pause();
        File file = new File(audioItem.getFilePath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The raw samples are written without a header; makeWav is then called with the rate,
            // 1 channel and 16 bits.
            out.write(data);
        } catch (IOException e) {
            XToastUtils.error(R.string.public_save_fail);
            return;
        }
        Utils.makeWav(file, sampleRate, 1, 16);
        audioItem.setFileLength(file.length());
        // Stores the new length in ms, using the same formula as readWav.
        audioItem.setTimes((int) (data.length / 2 * 1000L / sampleRate));
        audioItem.update(audioItem.getId());
        // Rereads the file so the waveform, duration and selection match what was saved, then
        // reloads the player on it.
        readWav();
        initPlayer();
    }

    @OnClick(R.id.clip_target_language)
    void onClickTitle() {
        openSelectLanguage(txtTarget, true);
    }

    @OnClick(R.id.clip_trans_language)
    void onClickTitleFiles() {
        openSelectLanguage(txtTrans, false);
    }

    /**
     * The speech-language picker; the pick names the recognised or the translated language.
     */
    private void openSelectLanguage(TextView view, boolean source) {
        // The picker opens on the language currently chosen for this side.
        LanguageFlyPopupWindow flyPopupWindow = new LanguageFlyPopupWindow(getContext(), source ? selectedlanguage : selectedtanslanguage);
        flyPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        flyPopupWindow.setLanguageSelectCallback(new LanguageFlyPopupWindow.LanguageSelectCallback() {
            @Override
            public void onCallback(VoiceLanguage voiceLanguage) {
                // source is captured from the enclosing call, so each popup updates only its own
                // side.
                if (source) {
                    selectedlanguage = voiceLanguage.getLanguage();
                    etResult.setHint(voiceLanguage.getName());
                } else {
                    selectedtanslanguage = voiceLanguage.getLanguage();
                    etResultTrans.setHint(voiceLanguage.getName());
                }
                view.setText(voiceLanguage.getName());
            }
        });
    }

    /**
     * Speech to text (and translation when the languages differ) of the clip, charged as on the
     * file-to-text page: one unit a second, two with translation, free for VIP recognition only.
     */
    @OnClick(R.id.clip_btn_tochar)
    void clickToChar() {
        if (!Utils.isNetworkConnected(getContext())) {
            XToastUtils.error(getResources().getString(R.string.public_network_connect_tip));
            return;
        }
        // Whole seconds rounded down, so a clip under one second is charged nothing.
        final int seconds = duration / 1000;
        showLoaing("");
        // Fetches the current user first; a code other than 1 ends quietly, and a missing user
        // opens the login page.
        ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback() {
            @Override
            public void onCallback(int code, UserInfo user) {
                hideLoaing();
                if (code != 1) {
                    return;
                }
                if (user == null) {
                    openLogin();
                    return;
                }
                // For example, a 30-second clip costs 30 units for recognition only, or 60 with
                // translation.
                multiple = selectedlanguage.equals(selectedtanslanguage) ? 1 : 2;
                if (user.getVipIsValid() == 1 && multiple == 1) {
                    // multiple 0 makes translatorStarted skip the charge.
                    multiple = 0;
                    toText();
                } else if (user.getVipMM() >= seconds * multiple) {
                    DialogLoader.getInstance().showConfirmDialog(getContext(),
                            String.format(getString(R.string.record_expend_tip), String.valueOf(seconds * multiple)),
                            getResources().getString(R.string.dialog_confirm_yes),
                            (dialog, which) -> {
                                dialog.dismiss();
                                toText();
                            },
                            getResources().getString(R.string.dialog_confirm_no),
                            (dialog, which) -> dialog.dismiss());
                } else {
                    // Not enough balance opens recharge or ads instead of converting.
                    openRechargeAds();
                }
            }
        });
    }

    private void toText() {
        translator.file2Text(audioItem.getFilePath(), selectedlanguage, selectedtanslanguage, 1, 1, new TranslatorCallBack() {
            @Override
            public void onStart(int type) {
                convertResult.setLength(0);
                transResult.setLength(0);
                showResult("", "");
                showLoaing(getResources().getString(R.string.filetxt_do_loading));
            }

            @Override
            public void converFail() {
                hideLoaing();
                XToastUtils.error(R.string.edit_convert_fail);
            }

            @Override
            public void translatorStarted(File file) {
                // Charges once recognition starts, using the multiple fixed in clickToChar; if the
                // server update fails, setreduceVipmm is called with the same units.
                int units = duration / 1000 * multiple;
                if (units > 0) {
                    ApiService.updateVipmm(units, new ApiService.HttpUserCallback() {
                        @Override
                        public void onCallback(int code, UserInfo user) {
                            if (code != 1) {
                                ApiService.setreduceVipmm(units);
                            }
                        }
                    });
                }
            }

            @Override
            public void translatoring(String newtxt, String newtxt_trans) {
                showResult(newtxt, newtxt_trans);
            }

            @Override
            public void translatored(String newtxt, String newtxt_trans) {
                // A finished sentence goes into the buffers; partial text is only displayed.
                convertResult.append(newtxt).append("\n");
                if (!selectedlanguage.equals(selectedtanslanguage)) {
                    transResult.append(newtxt_trans).append("\n");
                }
                showResult("", "");
            }

            @Override
            public void translatorFial(String msg) {
                // runOnUiThread moves view work onto the UI thread in case the callback runs on
                // another thread.
                XUtil.runOnUiThread(() -> {
                    hideLoaing();
                    XToastUtils.error(msg);
                });
            }

            @Override
            public void synthesisCanceled(String detail) {
                // Cancellation is shown the same way as a failure.
                translatorFial(detail);
            }

            @Override
            public void translatorStopped(boolean ok, File file) {
                XUtil.runOnUiThread(() -> hideLoaing());
            }
        });
    }

    private void showResult(String partial, String partialTrans) {
        XUtil.runOnUiThread(() -> {
            // etResult is null once the views are unbound, for example when a result arrives after
            // the page has closed, and then nothing is shown.
            if (etResult == null) {
                return;
            }
            hideLoaing();
            etResult.setText(convertResult + partial);
            // The translation field is left untouched when no translation was requested.
            if (!selectedlanguage.equals(selectedtanslanguage)) {
                etResultTrans.setText(transResult + partialTrans);
            }
        });
    }

    @OnClick(R.id.clip_btn_copy)
    void copy() {
        String text = etResult.getText().toString().trim();
        String trans = etResultTrans.getText().toString().trim();
        // Copies the recognised text, followed by the translation on a new line when there is one.
        if (!trans.isEmpty()) {
            text = text + "\n" + trans;
        }
        if (text.trim().isEmpty()) {
            XToastUtils.error(getString(R.string.edit_copy_no_content));
            return;
        }
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        XToastUtils.success(getString(R.string.edit_copy_success));
    }

    /**
     * Shares the clip's file, with the recognised text when there is some.
     */
    @OnClick(R.id.clip_btn_share)
    void share() {
        // The authority is the package name plus ".fileprovider" and must match the app's
        // FileProvider entry.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(audioItem.getFilePath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, etResult.getText().toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, audioItem.getFileTitle()));
    }

    @Override
    public void onDestroy() {
        // Removes any pending ticker so it cannot run after the player is released.
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
