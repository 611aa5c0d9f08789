package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.yf0;

/**
 * Runnable that starts a rewarded load for an Ad Manager request, using the context, ad unit id,
 * request and callback captured at construction.
 */
final class b_2 implements Runnable {
    private final Context context;
    private final RewardedAdLoadCallback callback;
    private final String adUnitId;
    private final AdManagerAdRequest request;

    b_2(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // An IllegalStateException thrown while loading is caught here and passed to nd0 with
            // its own tag, so it never escapes run().
            new yf0(context, adUnitId).a(request.zza(), callback);
        } catch (IllegalStateException e) {
            nd0.c(context).a(e, "RewardedAd.loadAdManager");
        }
    }
}
