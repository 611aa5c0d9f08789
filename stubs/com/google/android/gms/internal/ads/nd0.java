/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Failure reporter: logs each failure under its tag. */
public class nd0 {
    public static nd0 c(Context context) {
        return new nd0();
    }

    public void a(Throwable failure, String tag) {
        Log.e(tag, "load failed", failure);
    }
}
