/* Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** A banner view that shows nothing. */
public class BannerAdView extends View {
    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This does nothing here, while the SDK requests a banner and shows it.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
