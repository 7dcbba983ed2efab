/*
 * Keeps one shared rewarded ad with the page and listener last given to init. loadAd fetches an ad
 * only when there is an activity, no load is running and none is waiting; showAd hands that ad
 * over once and clears it. Either way the listener gets onClose and then onComplete.
 */
package com.jallenex.aiaudiotranslate.adcontrol.google;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jallenex.aiaudiotranslate.Constants;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.common.logger.Logger;

/**
 * The rewarded video that grants minutes. One listener at a time: the page that registered last.
 */
public class RewardVideoAd {
    private static final String TAG = "RewardVideoAd";
    /**
     * Made on first use, under the class lock of getInstance.
     */
    private static RewardVideoAd instance;
    private Activity activity;
    private RewardVideoADListener listener;
    private RewardedAd rewardedAd;
    private boolean loading;

    public interface RewardVideoADListener {
        /**
         * position is -1 with both flags false when no ad was ready, and 0 with both true when the
         * reward was earned.
         */
        void onClose(int position, boolean isValid, boolean isReward);

        void onComplete();
    }

    public static synchronized RewardVideoAd getInstance() {
        if (instance == null) {
            instance = new RewardVideoAd();
        }
        return instance;
    }

    public void init(Activity activity, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Loads a video in advance.
     *
     * @param showWhenLoaded shows it as soon as it is loaded
     */
    public void loadAd(final boolean showWhenLoaded) {
        // init must come first; without an activity nothing loads.
        if (activity == null || loading || rewardedAd != null) {
            return;
        }
        loading = true;
        RewardedAd.load(activity, Constants.csjRewardCodeId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                loading = false;
                rewardedAd = ad;
                if (showWhenLoaded) {
                    showAd();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loading = false;
                Logger.iTag(TAG, "rewarded ad failed to load: " + loadAdError);
            }
        });
    }

    /**
     * Shows the loaded video. Without one, the listener hears of a closed, unrewarded view.
     */
    public void showAd() {
        // The listener is taken at call time, so a page that calls init later doesn't get this
        // result.
        final RewardVideoADListener l = listener;
        if (rewardedAd == null || activity == null) {
            XUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (l != null) {
                        l.onClose(-1, false, false);
                        l.onComplete();
                    }
                }
            });
            // Starts a new load so a later call may find an ad.
            loadAd(false);
            return;
        }
        RewardedAd ad = rewardedAd;
        // Cleared before showing, so one ad is never shown twice.
        rewardedAd = null;
        // This callback runs only when the reward is earned, so a video closed early reports
        // nothing here.
        ad.show(activity, amount -> {
            if (l != null) {
                l.onClose(0, true, true);
                l.onComplete();
            }
        });
    }
}
