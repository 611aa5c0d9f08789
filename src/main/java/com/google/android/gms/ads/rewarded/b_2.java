package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.yf0;

/**
 * Runnable that starts a rewarded load for an Ad Manager request, using the context, string,
 * request and callback captured at construction.
 */
final class b_2 implements Runnable {
    private final Context b;
    private final RewardedAdLoadCallback e;
    private final String c;
    private final AdManagerAdRequest d;

    b_2(Context context, String str, AdManagerAdRequest adManagerAdRequest, RewardedAdLoadCallback rewardedAdLoadCallback) {
        this.b = context;
        this.c = str;
        this.d = adManagerAdRequest;
        this.e = rewardedAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.e;
        AdRequest adRequest = this.d;
        Context context = this.b;
        String str = this.c;
        try {
            // An IllegalStateException thrown while loading is caught here and passed to nd0 with
            // its own tag, so it never escapes run().
            new yf0(context, str).a(adRequest.zza(), rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            nd0.c(context).a(e, "RewardedAd.loadAdManager");
        }
    }
}
