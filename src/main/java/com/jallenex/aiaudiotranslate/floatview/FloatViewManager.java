package com.jallenex.aiaudiotranslate.floatview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.TranslateAccessibilityService;
import com.jallenex.aiaudiotranslate.core.OpenAccessibilitySettingHelper;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.databinding.DialogAccessibilityGuideXiaomiBinding;
import com.jallenex.aiaudiotranslate.databinding.LayoutFloatviewGuideBinding;
import com.jallenex.aiaudiotranslate.databinding.LayoutFloatviewResultBinding;
import com.jallenex.aiaudiotranslate.databinding.LayoutFloatviewTranslationFullScreenNewBinding;
import com.jallenex.aiaudiotranslate.translate.TranslatorCallBack;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.XToastUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * Owns the floating windows drawn over other apps: the idle icon, the result bubble, the
 * full-screen translation view and the accessibility guides.
 */
public class FloatViewManager {
    private static FloatViewManager instance;

    private final Context context;
    private final WindowManager windowManager;
    private final LayoutInflater inflater;
    private FloatViewIdle floatViewIdle;
    private WindowManager.LayoutParams iconParams;
    private LayoutFloatviewResultBinding result;
    private LayoutFloatviewTranslationFullScreenNewBinding fullScreen;
    private String lastText = "";
    private String lastTranslation = "";

    private FloatViewManager(Context context) {
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        inflater = LayoutInflater.from(new ContextThemeWrapper(this.context, R.style.AppTheme));
    }

    public static synchronized FloatViewManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatViewManager(context);
        }
        return instance;
    }

    private static WindowManager.LayoutParams overlayParams(int width, int height, int flags) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    private static WindowManager.LayoutParams overlayParams() {
        return overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * Shows or hides the idle floating icon; repeated calls with the same state do nothing.
     */
    public void setFloatViewIdleShown(boolean shown) {
        if (shown && floatViewIdle == null) {
            floatViewIdle = new FloatViewIdle(inflater, this);
            iconParams = overlayParams();
            iconParams.y = context.getResources().getDisplayMetrics().heightPixels / 3;
            windowManager.addView(floatViewIdle.getView(), iconParams);
        } else if (!shown && floatViewIdle != null) {
            windowManager.removeView(floatViewIdle.getView());
            floatViewIdle = null;
            hideResult();
        }
    }

    int getIconX() {
        return iconParams.x;
    }

    int getIconY() {
        return iconParams.y;
    }

    void moveIcon(int x, int y) {
        iconParams.x = x;
        iconParams.y = y;
        windowManager.updateViewLayout(floatViewIdle.getView(), iconParams);
    }

    /**
     * Translates the text under the screen point into the floating tab's languages and shows it in
     * the result bubble there.
     */
    void translateAt(int x, int y) {
        final String text = TranslateAccessibilityService.getTextAt(x, y);
        if (StringUtils.isEmpty(text)) {
            return;
        }
        hideResult();
        result = LayoutFloatviewResultBinding.inflate(inflater);
        result.floatLoading.setVisibility(View.VISIBLE);
        result.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideResult();
            }
        });
        WindowManager.LayoutParams params = overlayParams();
        params.x = x;
        params.y = y;
        windowManager.addView(result.getRoot(), params);
        final LayoutFloatviewResultBinding bubble = result;
        translate(text, new TranslatorCallBack() {
            @Override
            public void text2TextCallback(String translation) {
                lastText = text;
                lastTranslation = translation;
                bubble.floatLoading.setVisibility(View.GONE);
                bubble.floatTxtTranslationResult.setText(translation);
            }
        });
    }

    private void translate(String text, TranslatorCallBack callBack) {
        TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, context)
                .text2Text(AppDevice.getTanslanguageFrom()[0], AppDevice.getTanslanguageTo()[0], text, callBack);
    }

    void hideResult() {
        if (result != null) {
            windowManager.removeView(result.getRoot());
            result = null;
        }
    }

    /**
     * The full-screen text translation view, holding the last text translated under the icon.
     */
    void showTranslationFullScreen() {
        if (fullScreen != null) {
            return;
        }
        fullScreen = LayoutFloatviewTranslationFullScreenNewBinding.inflate(inflater);
        final LayoutFloatviewTranslationFullScreenNewBinding view = fullScreen;
        view.btnTranslationFrom.setText(AppDevice.getTanslanguageFrom()[1]);
        view.btnTranslationTo.setText(AppDevice.getTanslanguageTo()[1]);
        view.textTranslationFrom.setText(lastText);
        view.textTranslationTo.setText(lastTranslation);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_copy_translation_to_bottom:
                        String text = view.textTranslationFrom.getText().toString().trim();
                        if (StringUtils.isEmpty(text)) {
                            return;
                        }
                        view.floatLoading.setVisibility(View.VISIBLE);
                        translate(text, new TranslatorCallBack() {
                            @Override
                            public void text2TextCallback(String translation) {
                                view.floatLoading.setVisibility(View.GONE);
                                view.textTranslationTo.setText(translation);
                            }
                        });
                        break;
                    case R.id.btn_copy_translation_to:
                        String value = view.textTranslationTo.getText().toString();
                        if (value.trim().isEmpty()) {
                            XToastUtils.success(context.getString(R.string.edit_copy_no_content));
                            return;
                        }
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", value));
                        XToastUtils.success(context.getString(R.string.edit_copy_success));
                        break;
                    case R.id.btn_translation_reversal:
                        String[] from = AppDevice.getTanslanguageFrom();
                        String[] to = AppDevice.getTanslanguageTo();
                        AppDevice.setTanslanguageFrom(to[0], to[1]);
                        AppDevice.setTanslanguageTo(from[0], from[1]);
                        view.btnTranslationFrom.setText(to[1]);
                        view.btnTranslationTo.setText(from[1]);
                        break;
                    case R.id.btn_action_goto_home:
                        FloatViewIdle.IS_GOHOME_FROM_FLOAT_VIEW_IDLE = true;
                        // Named by class name: the shell's MainActivity compiles after this package.
                        Intent intent = new Intent().setClassName(context, "com.jallenex.aiaudiotranslate.activity.MainActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        hideTranslationFullScreen();
                        break;
                    case R.id.btn_action_close:
                        hideTranslationFullScreen();
                        break;
                }
            }
        };
        view.btnCopyTranslationToBottom.setOnClickListener(listener);
        view.btnCopyTranslationTo.setOnClickListener(listener);
        view.btnTranslationReversal.setOnClickListener(listener);
        view.btnActionGotoHome.setOnClickListener(listener);
        view.btnActionClose.setOnClickListener(listener);
        windowManager.addView(view.getRoot(), overlayParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, 0));
    }

    private void hideTranslationFullScreen() {
        if (fullScreen != null) {
            windowManager.removeView(fullScreen.getRoot());
            fullScreen = null;
        }
    }

    /**
     * Guide shown over the accessibility settings page; "next" closes it.
     */
    public void getFloatGuideView() {
        final LayoutFloatviewGuideBinding guide = LayoutFloatviewGuideBinding.inflate(inflater);
        guide.tvDialogPermissionNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(guide.getRoot());
            }
        });
        WindowManager.LayoutParams params = overlayParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(guide.getRoot(), params);
    }

    /**
     * Guide for systems where the settings page must be opened from it: "next" opens it.
     */
    public void getFloatGuideViewXiaomi() {
        final DialogAccessibilityGuideXiaomiBinding guide = DialogAccessibilityGuideXiaomiBinding.inflate(inflater);
        guide.tvDialogPermissionTitle.setText(R.string.power_accessibility);
        guide.tvDialogPermissionDescription.setText(R.string.power_accessibility_desc);
        guide.tvDialogPermissionNext.setText(R.string.power_to_authorize);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(guide.getRoot());
                if (v.getId() == R.id.tv_dialog_permission_next) {
                    OpenAccessibilitySettingHelper.jumpToSettingPage(context);
                }
            }
        };
        guide.tvDialogPermissionNext.setOnClickListener(listener);
        guide.tvDialogPermissionClose.setOnClickListener(listener);
        WindowManager.LayoutParams params = overlayParams();
        params.gravity = Gravity.CENTER;
        windowManager.addView(guide.getRoot(), params);
    }
}
