/* Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, InitializationListener listener) {
        // This calls back at once, with none of the SDK's setup.
        listener.onInitializationCompleted();
    }
}
