/*
 * Interface with one method that returns a zzed and may throw gx2.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zzed;

public interface l11 {
    zzed zza() throws gx2;
}
