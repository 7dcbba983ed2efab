/*
 * Starts a banner request on the given AdView when both the page and the view are present; destroy
 * releases the view once.
 */
package com.jallenex.aiaudiotranslate.adcontrol.google;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A banner loaded into the page's AdView.
 */
public class ExpressAd {
    private AdView adView;

    public ExpressAd(Activity activity, AdView adView) {
        this.adView = adView;
        if (activity != null && adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            // Cleared so later destroy calls do nothing.
            adView = null;
        }
    }
}
