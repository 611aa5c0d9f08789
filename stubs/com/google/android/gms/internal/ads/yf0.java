/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Rewarded ad loader: no ad server is reachable, so each load reports a failure. */
public class yf0 {
    public yf0(Context context, String adUnitId) {
    }

    public void a(zzed request, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
