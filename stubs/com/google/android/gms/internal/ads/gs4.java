/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.internal.ads;

/** A provider: zzb() gives its current value. */
public interface gs4 {
    Object zzb();
}
