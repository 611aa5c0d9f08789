package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Binder interface with one call, o1, taking a d00 listener and a string.
 */
public interface o00 extends IInterface {
    void o1(d00 listener, String value);
}
