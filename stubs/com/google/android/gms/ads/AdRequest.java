/* Stand-in for the Google Mobile Ads SDK, which cannot be had here: no ad server is reached. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zzed;

public class AdRequest {
    public zzed zza() {
        return new zzed();
    }

    /**
     * This Builder takes no settings; the SDK's builder also has setters such as addKeyword.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
