/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.ads.internal.client;

/** The request as the load path receives it. */
public class zzed {
}
