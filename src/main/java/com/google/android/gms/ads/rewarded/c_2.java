package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.yf0;

/**
 * Same steps as b_2, but for a plain AdRequest and under a different reporting tag.
 */
final class c_2 implements Runnable {
    private final Context b;
    private final RewardedAdLoadCallback e;
    private final String c;
    private final AdRequest d;

    c_2(Context context, String str, AdRequest adRequest, RewardedAdLoadCallback rewardedAdLoadCallback) {
        this.b = context;
        this.c = str;
        this.d = adRequest;
        this.e = rewardedAdLoadCallback;
    }

    @Override
    public final void run() {
        RewardedAdLoadCallback rewardedAdLoadCallback = this.e;
        AdRequest adRequest = this.d;
        Context context = this.b;
        String str = this.c;
        try {
            new yf0(context, str).a(adRequest.zza(), rewardedAdLoadCallback);
        } catch (IllegalStateException e) {
            // This tag differs from the one in b_2, which keeps the two load paths apart when
            // failures are reported.
            nd0.c(context).a(e, "RewardedAd.load");
        }
    }
}
