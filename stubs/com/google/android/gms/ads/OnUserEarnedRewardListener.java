// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (ad SDK not served): never called here, no ad is shown.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(int amount);
}
