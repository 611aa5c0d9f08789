/*
 * Factory holding a gs4 provider. Each zzb call casts the provider's current value to ku1 and
 * wraps it in a new kl1.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements wr4 {
    private final gs4 provider;

    private ll1(gs4 provider) {
        this.provider = provider;
    }

    public static ll1 a(gs4 provider) {
        return new ll1(provider);
    }

    @Override
    public final Object zzb() {
        return new kl1((ku1) this.provider.zzb());
    }
}
