/*
 * Builds b_2 and c_2 with a context, a unit id, a request and a callback that records failures,
 * then calls run() on each. The first test expects one failure per run. The second gives each one
 * a request whose zza() throws IllegalStateException, and expects that exact exception logged
 * under the tag for each case, with no failure reaching the callback.
 */
package com.google.android.gms.ads.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.internal.client.zzed;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardedLoadTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<LoadAdError> failures = new ArrayList<>();
	/**
	 * Only the failure method is overridden; each error is added to failures, which the asserts
	 * count.
	 */
	private final RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
		@Override
		public void onAdFailedToLoad(LoadAdError error) {
			failures.add(error);
		}
	};

	@Test
	public void runLoadsThroughTheCallbackItWasMadeWith() {
		new b_2(context, "unit", new AdManagerAdRequest(), callback).run();
		new c_2(context, "unit", new AdRequest.Builder().build(), callback).run();
		assertEquals(2, failures.size());
	}

	@Test
	public void anIllegalStateInTheLoadIsReportedUnderEachTag() {
		IllegalStateException managerFault = new IllegalStateException();
		// Anonymous subclasses override zza to throw. Each exception object is kept, so assertSame
		// can match it in the log.
		new b_2(context, "unit", new AdManagerAdRequest() {
			@Override
			public zzed zza() {
				throw managerFault;
			}
		}, callback).run();
		IllegalStateException fault = new IllegalStateException();
		new c_2(context, "unit", new AdRequest() {
			@Override
			public zzed zza() {
				throw fault;
			}
		}, callback).run();
		// ShadowLog captures android.util.Log calls, and throwable is the exception passed with
		// the message.
		assertSame(managerFault, ShadowLog.getLogsForTag("RewardedAd.loadAdManager").get(0).throwable);
		assertSame(fault, ShadowLog.getLogsForTag("RewardedAd.load").get(0).throwable);
		assertEquals(0, failures.size());
	}
}
