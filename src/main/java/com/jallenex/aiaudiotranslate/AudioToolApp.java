package com.jallenex.aiaudiotranslate;

import android.app.Application;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.jallenex.aiaudiotranslate.adcontrol.google.AppOpenManager;
import com.jallenex.aiaudiotranslate.core.BaseActivity;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

import org.litepal.LitePal;

public class AudioToolApp extends Application {
    private static AudioToolApp instance;
    private AppOpenManager appOpenManager;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static AudioToolApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XUtil.init(this);
        XUI.init(this);
        XHttpSDK.init(this);
        // the backend; the app signs its requests with its own host and sends relative paths
        XHttpSDK.setBaseUrl(getString(R.string.api_base_url));
        PageConfig.getInstance().setContainActivityClazz(BaseActivity.class);
        LitePal.initialize(this);
        MobileAds.initialize(this);
        // Facebook login of the login page; the app id and client token are the manifest's meta-data
        FacebookSdk.sdkInitialize(this);
        appOpenManager = new AppOpenManager();
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }

    /**
     * Shows a toast from any thread.
     */
    public void showToast(final int resId) {
        XUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AudioToolApp.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
