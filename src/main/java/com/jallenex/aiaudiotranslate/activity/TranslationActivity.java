/*
 * Runs a full-screen text translation screen. The user types source text, picks the source and
 * target languages from popups, and taps a button that first checks the account through
 * ApiService.getBaseConfig before sending the text to a Translator. Each language is held as a
 * code and display-name pair in four fields; AppDevice getters seed them, and the popups and the
 * swap button write them back through AppDevice setters. A TextWatcher keeps the character counter
 * and the empty-input flag current. Constants.isShowFloatTranslationView is true from onCreate
 * until onDestroy.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallenex.aiaudiotranslate.Constants;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.dao.TxtLanguage;
import com.jallenex.aiaudiotranslate.translate.Translator;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.ShakeHelper;
import com.jallenex.aiaudiotranslate.utils.Utils;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.jallenex.aiaudiotranslate.view.LanguagePopupWindow;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * 翻译
 */
public class TranslationActivity extends BaseActivity {
    @BindView(R.id.text_translation_to)
    EditText tv_to;
    @BindView(R.id.text_translation_from)
    EditText tv_from;

    @BindView(R.id.btn_translation_to)
    TextView bt_to;
    @BindView(R.id.btn_translation_from)
    TextView bt_from;

    @BindView(R.id.btn_copy_translation_to)
    ImageButton bt_copy_to;
    @BindView(R.id.btn_copy_translation_to_bottom)
    Button bt_copy_to_bottom;

    @BindView(R.id.float_loading)
    ImageView loading;

    @BindView(R.id.btn_action_goto_home)
    Button btn_gohome;
    @BindView(R.id.btn_action_close)
    Button btn_close;
    @BindView(R.id.layout_float_action_close)
    LinearLayout lay_close;

    @BindView(R.id.textvoice_et_char_count)
    TextView tvCharCount;

    /**
     * Holds the open language popup; each selection callback sets it back to null.
     */
    private LanguagePopupWindow mPop;
    /**
     * Created and initialised in onCreate, before any click handler can call translationStart.
     */
    private Translator translator;

    /**
     * Element 0 is used as the language code and element 1 as its display name; these initialisers
     * run before onCreate, which derives the name from the code when the name is empty.
     */
    private String[] arrLanguageFrom = AppDevice.getTanslanguageFrom();
    private String currLanguage = arrLanguageFrom[0];
    private String currLanguageName = arrLanguageFrom[1];

    /**
     * Same layout for the target pair; translation() refuses to run while either the target code
     * or the target name is empty.
     */
    private String[] arrLanguageTo = AppDevice.getTanslanguageTo();
    private String targetLanguage = arrLanguageTo[0];
    private String targetLanguageName = arrLanguageTo[1];

    /**
     * Set when translation() rejects empty or over-long input; the next non-empty edit paints the
     * input white again and clears the flag.
     */
    private boolean isInputEmpty = false;
    /**
     * Assigned only on the non-VIP path of translation(); text2TextCallback reports it through
     * ApiService.updateVipmm whenever it is above zero.
     */
    private int useSynthesizTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_floatview_translation_full_screen_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions, whatever size the layout
        // itself asks for.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        translator = TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft,this);
        translator.initLanguage();


        // An empty stored name falls back to a lookup by code, so the button and hint still show a
        // name when only the code was stored.
        if (StringUtils.isEmpty(currLanguageName))
            currLanguageName = Utils.getLanguageName(currLanguage);
        bt_from.setText(currLanguageName);
        tv_from.setHint(currLanguageName);

        if (StringUtils.isEmpty(targetLanguageName))
            targetLanguageName = Utils.getLanguageName(targetLanguage);
        bt_to.setText(targetLanguageName);
        tv_to.setHint(targetLanguageName);

        // The small copy button stays hidden until a translation result arrives.
        bt_copy_to.setVisibility(View.GONE);

        // Only the close action is shown; the home button and the close layout are hidden.
        btn_close.setVisibility(View.VISIBLE);
        btn_gohome.setVisibility(View.GONE);
        lay_close.setVisibility(View.GONE);

        // Shared flag that stays true while this screen exists; onDestroy resets it.
        Constants.isShowFloatTranslationView = true;

        tv_from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter measures against the same 10000 limit that translation() enforces,
                // e.g. typing "hello" shows 5/10000.
                if (StringUtils.isEmpty(editable.toString())){
                    tvCharCount.setText("0/10000");
                }else {
                    // Clears the empty-input mark set by translation() once text appears again.
                    if (isInputEmpty){
                        tv_from.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        isInputEmpty = false;
                    }
                    // bt_copy_to_bottom is the translate button (click routes it to
                    // translation()), so re-enabling it here lets the user retry after an
                    // empty-input rejection disabled it.
                    bt_copy_to_bottom.setEnabled(true);
                    tvCharCount.setText(editable.toString().length()+"/10000");
                }
            }
        });
    }

    /**
     * 翻译
     */
    private void translationStart(String text) {
        // Starts the loading animation on the float_loading image, then hands the text to the
        // translator; the callback shows the result and the copy button and stops the animation.
        Animation mLoadingAnim = AnimationUtils.loadAnimation(TranslationActivity.this, R.anim.translate_loading);
        mLoadingAnim.setInterpolator(new LinearInterpolator());
        loading.setVisibility(View.VISIBLE);
        loading.startAnimation(mLoadingAnim);
        TranslatorCallBack translationCallback = new TranslatorCallBack() {
            @Override
            public void text2TextCallback(String result) {
                Logger.iTag("FloatViewIdle", "result======" + result);
                tv_to.setText(result);
                bt_copy_to.setVisibility(View.VISIBLE);
                bt_copy_to_bottom.setEnabled(true);

                loading.setVisibility(View.GONE);
                loading.clearAnimation();

                // The quota computed in translation(), e.g. 2 units for a 450-character text, is
                // sent only after a result has been shown; the response is ignored.
                if(useSynthesizTime > 0){
                    ApiService.updateVipmm(useSynthesizTime, new ApiService.HttpUserCallback(){
                        @Override
                        public void onCallback(int code, UserInfo userInfo) {}
                    });
                }

            }
        };
        // The first argument is passed as an empty string, so currLanguage is not given to the
        // translator here; only the target code and the text are.
        translator.text2Text("",targetLanguage,text,translationCallback);

    }

    /**
     * 翻译
     */
    private void translation() {

        // A missing target language shakes the target button instead of translating.
        if(StringUtils.isEmpty(targetLanguage) || StringUtils.isEmpty(targetLanguageName)){
            new ShakeHelper(TranslationActivity.this).shake(bt_to);
            return;
        }

        final String input = tv_from.getText().toString().trim();
        // Empty input after trimming clears the old result, disables the translate button and sets
        // the empty-input flag, which afterTextChanged undoes on the next non-empty edit.
        if (StringUtils.isEmpty(input)) {
            bt_copy_to.setVisibility(View.GONE);
            bt_copy_to_bottom.setEnabled(false);
            tv_to.setText("");
            new ShakeHelper(TranslationActivity.this).shake(tv_from);
            isInputEmpty = true;
            return;
        }

        // Length is checked on the trimmed text; over 10000 characters the input is only shaken
        // and flagged, and the previous result stays in place.
        if (input.length() > 10000) {
            new ShakeHelper(TranslationActivity.this).shake(tv_from);
            isInputEmpty = true;
            return;
        }

        // showLoaing is paired with hideLoaing as the first step of the callback, so the dialog
        // closes whichever branch follows.
        showLoaing("");

        ApiService.getBaseConfig(2, 0, new ApiService.HttpUserCallback(){

            @Override
            public void onCallback(int code, UserInfo info) {
                hideLoaing();

                // No user info is handled by sending the user to login.
                if (info == null){
                    openLogin();
                    return;
                }

                if (info.getVipIsValid() == 1){ //vip期间
                    translationStart(input);
                }else{
                    // The cost is one unit per full 200 of Utils.getStrLength, with a minimum of
                    // one: 450 gives 450/200 = 2, while 150 and 399 both give 1, because the test
                    // is strictly greater than 200 and the division truncates.
                    int strLength = Utils.getStrLength(input);
                    useSynthesizTime = strLength > 200 ? strLength/200 :1;
                    Logger.iTag("useSynthesizTime","useSynthesizTime="+useSynthesizTime);

                    // Translation proceeds only when the balance covers the cost; otherwise the
                    // recharge flow opens and no request is made.
                    if (info.getVipMM() >= useSynthesizTime ) {
                        translationStart(input);
                    }else{
                        openRechargeAds();
                    }
                }
            }
        });

    }


    @SingleClick
    @OnClick({R.id.btn_copy_translation_to, R.id.btn_copy_translation_to_bottom, R.id.btn_translation_to, R.id.btn_translation_from,
            R.id.btn_action_goto_home, R.id.btn_action_close,R.id.btn_translation_reversal})
    public void click(View v) {
        switch (v.getId()) {
            // Despite its id, this button triggers translation; copying is done by
            // btn_copy_translation_to.
            case R.id.btn_copy_translation_to_bottom:
                translation();
                break;
            case R.id.btn_copy_translation_to:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String value = tv_to.getText().toString();
                // A blank result shows a toast and also disables the translate button, which the
                // input watcher re-enables on the next non-empty edit.
                if (value.trim().isEmpty()){
                    XToastUtils.success(getString(R.string.edit_copy_no_content));
                    bt_copy_to_bottom.setEnabled(false);
                    return;
                }
                ClipData clip = ClipData.newPlainText("Label", value);
                clipboard.setPrimaryClip(clip);
                XToastUtils.success(getString(R.string.edit_copy_success));
                break;
            case R.id.btn_translation_to:
                // The popup receives the current target code; the callback updates the button, the
                // hint, both fields and the stored pair, then clears the button background.
                mPop = new LanguagePopupWindow(this, targetLanguage);
                mPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPop.setLanguageSelectCallback(new LanguagePopupWindow.LanguageSelectCallback() {
                    @Override
                    public void onCallback(TxtLanguage language) {
                        bt_to.setText(language.getName());
                        tv_to.setHint(language.getName());
                        targetLanguage = language.getLanguage();
                        targetLanguageName = language.getName();
                        AppDevice.setTanslanguageTo(targetLanguage,targetLanguageName);
                        mPop = null;
                        bt_to.setBackgroundColor(0);
                    }
                });
                break;
            case R.id.btn_translation_from:
                // Same flow for the source pair; the code is stored, but translationStart does not
                // pass it to the translator.
                mPop = new LanguagePopupWindow(this, currLanguage);
                mPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPop.setLanguageSelectCallback(new LanguagePopupWindow.LanguageSelectCallback() {
                    @Override
                    public void onCallback(TxtLanguage language) {
                        bt_from.setText(language.getName());
                        tv_from.setHint(language.getName());
                        currLanguage = language.getLanguage();
                        currLanguageName = language.getName();
                        AppDevice.setTanslanguageFrom(currLanguage,currLanguageName);
                        mPop = null;
                    }
                });
                break;
            case R.id.btn_translation_reversal:
                // Swaps the two code/name pairs through temporaries and stores both, e.g.
                // en/English to fr/French becomes fr/French to en/English.
                bt_from.setText(targetLanguageName);
                tv_from.setHint(targetLanguageName);
                String tmpName = targetLanguageName;
                String tmpTarget = targetLanguage;

                bt_to.setText(currLanguageName);
                tv_to.setHint(currLanguageName);
                targetLanguage = currLanguage;
                targetLanguageName = currLanguageName;

                currLanguage = tmpTarget;
                currLanguageName = tmpName;

                AppDevice.setTanslanguageFrom(tmpTarget,tmpName);
                AppDevice.setTanslanguageTo(targetLanguage,targetLanguageName);

                // The last result replaces the input and the old input is discarded; setting
                // tv_from fires afterTextChanged, so the counter updates, and an empty result
                // leaves the input empty.
                String translated = tv_to.getText().toString();
                tv_to.setText("");
                tv_from.setText(translated);

                break;
            // Home does nothing here, and onCreate hides that button.
            case R.id.btn_action_goto_home:
                break;
            case R.id.btn_action_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag set in onCreate.
        Constants.isShowFloatTranslationView = false;
    }

}
