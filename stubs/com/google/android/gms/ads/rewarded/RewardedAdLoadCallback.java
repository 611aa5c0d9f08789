/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
