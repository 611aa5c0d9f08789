/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.internal.ads;

public class kl1 {
    final ku1 a;

    public kl1(ku1 a) {
        this.a = a;
    }
}
