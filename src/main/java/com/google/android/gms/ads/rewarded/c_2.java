/*
 * Runnable that starts a rewarded ad load for a standard ad request, using the context, ad unit
 * id, request and callback captured at construction. An IllegalStateException from the load is
 * handed to nd0 with the tag "RewardedAd.load" and does not propagate.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.yf0;

final class c_2 implements Runnable {
    private final Context context;
    private final RewardedAdLoadCallback callback;
    private final String adUnitId;
    private final AdRequest request;

    c_2(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            new yf0(context, adUnitId).a(request.zza(), callback);
        } catch (IllegalStateException e) {
            nd0.c(context).a(e, "RewardedAd.load");
        }
    }
}
