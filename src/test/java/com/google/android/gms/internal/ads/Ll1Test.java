/*
 * Checks that the factory from ll1.a reads its provider on every zzb call, so each kl1 holds the
 * ku1 that is current at that moment.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class Ll1Test {
	private ku1 current = new ku1();

	@Test
	public void eachCallMakesAKl1FromTheProvidersCurrentValue() {
		wr4 factory = ll1.a(() -> current);
		kl1 first = (kl1) factory.zzb();
		assertSame(current, first.a);
		current = new ku1();
		kl1 second = (kl1) factory.zzb();
		assertSame(current, second.a);
	}
}
