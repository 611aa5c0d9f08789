/* Stand-in for the Yandex Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
