/*
 * Keeps at most one app-open ad and shows it once. loadAd starts a load unless one is running or
 * an ad is already waiting, and a loaded ad stays until showAdIfAvailable takes it. Each show call
 * takes and clears the listener given to setLoadCallback, so a listener must be set again before
 * every show.
 */
package com.jallenex.aiaudiotranslate.adcontrol.google;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.Constants;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * The app-open ad of the splash screen. After showAdIfAvailable() the listener hears once that
 * the ad is over: at once when none is loaded, else when it closes.
 */
public class AppOpenManager {
    private static final String TAG = "AppOpenManager";
    private AppOpenAd appOpenAd;
    /**
     * The page last given to loadAd; the ad is shown on it.
     */
    private Activity activity;
    /**
     * Keeps a second loadAd from starting a parallel load.
     */
    private boolean isLoadingAd;
    private AudioToolApp.OnShowAdCompleteListener loadCallback;

    public void setLoadCallback(AudioToolApp.OnShowAdCompleteListener loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * @param showWhenLoaded shows the ad as soon as it is loaded
     */
    public void loadAd(Activity activity, final boolean showWhenLoaded) {
        this.activity = activity;
        // The activity is still updated before this check, so a later show uses the newest page.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(activity, Constants.csjSplashCodeId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                        if (showWhenLoaded) {
                            showAdIfAvailable();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        Logger.iTag(TAG, "app open ad failed to load: " + loadAdError);
                    }
                });
    }

    public void showAdIfAvailable() {
        // Taken and cleared first, so a second call, or a load finishing with showWhenLoaded,
        // can't call the same listener again.
        final AudioToolApp.OnShowAdCompleteListener callback = loadCallback;
        loadCallback = null;
        // The splash flag in Constants being off also ends at once, even with an ad loaded; that
        // ad then stays kept.
        if (appOpenAd == null || activity == null || !Constants.csjSplashOpen) {
            if (callback != null) {
                // Posted to the UI thread, since the caller may be on another thread.
                XUtil.runOnUiThread(callback::onShowAdComplete);
            }
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Cleared before showing, so the same ad is never shown twice and the next show needs a
        // new load.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.onShowAdComplete();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Logger.iTag(TAG, "app open ad failed to show: " + adError);
                // A failed show counts as dismissed, so the listener still runs.
                onAdDismissedFullScreenContent();
            }
        });
        ad.show(activity);
    }
}
