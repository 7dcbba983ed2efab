// Stand-in for Google Mobile Ads' FullScreenContentCallback (ad SDK not served): hears when a shown ad is over.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
