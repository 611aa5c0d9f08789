/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.internal.ads;

public class gx2 extends Exception {
}
