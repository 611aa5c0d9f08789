/* Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    /**
     * Both arguments are ignored here, while the SDK works out a sticky size from the width.
     */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
