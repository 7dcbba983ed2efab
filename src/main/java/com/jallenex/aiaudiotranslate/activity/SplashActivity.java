/*
 * Start-up screen. It makes the status bar transparent with dark icons, records privacy agreement,
 * registers an app-open ad callback and starts loading that ad, then asks the server for the base
 * config. When the config answer arrives, an AudioToolApp application shows its ad if one is
 * available, and the ad's completion callback opens MainActivity. Any other application class
 * initialises languages and opens MainActivity directly, and the splash finishes once MainActivity
 * is started.
 */
package com.jallenex.aiaudiotranslate.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.R;
import com.jallenex.aiaudiotranslate.adapter.entity.UserInfo;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.jallenex.aiaudiotranslate.core.http.ApiService;
import com.jallenex.aiaudiotranslate.translate.TranslatorMgr;
import com.jallenex.aiaudiotranslate.translate.TranslatorProvider;
import com.jallenex.aiaudiotranslate.utils.SettingUtils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.logger.Logger;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private boolean isLoaded = false;
    private boolean isLinking = false;
    private boolean isRestart = false;

    @BindView(R.id.splash_container)
    FrameLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        // Stores agreement as 1 whenever the saved value is anything else, with no prompt to the
        // user.
        if (SettingUtils.isAgreePrivacy() != 1) {
            SettingUtils.setIsAgreePrivacy(1);
        }
        ((AudioToolApp) getApplication()).getAppOpenManager().setLoadCallback(new AudioToolApp.OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
                loginOrGoMainPage();
            }
        });
        ((AudioToolApp) getApplication()).getAppOpenManager().loadAd(this, false);
        initPage();
    }

    /**
     * Applies only on API 21 and up. Colour 0 makes the status bar fully transparent, the light
     * flag asks for dark icons, and the layout flag lets content draw under the bar.
     */
    public void initStatusBar() {
        //透明状态栏
        Window window = getWindow();
        int statusBarColor = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  只在5.0以上适配，更低版本使用默认颜色
            // 取消状态栏和导航栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //  添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//          设置状态栏颜色
            window.setStatusBarColor(statusBarColor);
            //         布局延伸到状态栏下，并使用浅色状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initPage() {
        ApiService.getBaseConfig(0, 0, new ApiService.HttpUserCallback() {
            @Override
            public void onCallback(int code, UserInfo userInfo) {
                if (getApplication() instanceof AudioToolApp) {
                    ((AudioToolApp) getApplication()).getAppOpenManager().showAdIfAvailable();
                } else {
                    initLanguage();
                    loginOrGoMainPage();
                }
            }
        });
    }

    private void loginOrGoMainPage() {
        Logger.iTag(TAG, "==================================loginOrGoMainPage===============================");
        // finish() below removes the splash, so pressing back in MainActivity does not return
        // here.
        ActivityUtils.startActivity(MainActivity.class);
        finish();

    }

    private void initLanguage() {
        TranslatorMgr.getInstance().create(TranslatorProvider.Microsoft, this).initLanguage();
    }
}
