/*
 * Tests ObbenoActivity built directly, without splash. It covers the three tab specs with their
 * labels and activity classes, and the banner area mainlay, which must always hold exactly one
 * view. AdView's failed load swaps in a Yandex BannerAdView, and a new one arrives over time while
 * the screen is resumed but not while it is paused. Without an AdView listener, nothing is
 * replaced even after 110 seconds.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.ads.AdView;
import com.yandex.mobile.ads.banner.BannerAdView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static void pass(int seconds) {
		// idleFor advances the clock and runs every delayed post that falls due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static View onlyBanner(ObbenoActivity main) {
		LinearLayout banner = (LinearLayout) main.findViewById(R.id.mainlay);
		// Requiring one child means each check also proves that the old banner was removed.
		assertEquals(1, banner.getChildCount());
		return banner.getChildAt(0);
	}

	@Test
	public void threeTabsOverTheirActivities() throws Exception {
		ObbenoActivity main = AppStart.launch();
		String[] labels = { "Search", "Dictionaries", "About" };
		Class<?>[] tabs = { SearchTab.class, SonniksTab.class, AboutTab.class };
		for (int i = 0; i < 3; i++) {
			TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag("tab" + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void yandexReplacesAFailedAdMobBannerAndEachRefreshLeavesOne() {
		ActivityController<ObbenoActivity> controller = Robolectric.buildActivity(ObbenoActivity.class).setup();
		ObbenoActivity main = controller.get();
		View first = onlyBanner(main);
		// By now the failure that AdView posted has already been handled during setup, since the
		// Yandex view is in place.
		assertEquals(BannerAdView.class, first.getClass());

		// The test relies on a refresh falling within 40 seconds of setup and within 30 seconds of
		// resume, and on none running during 80 paused seconds.
		pass(40);
		View refreshed = onlyBanner(main);
		assertEquals(BannerAdView.class, refreshed.getClass());
		assertNotSame(first, refreshed);

		controller.pause();
		pass(80);
		assertSame(refreshed, onlyBanner(main));
		controller.resume();
		pass(30);
		assertNotSame(refreshed, onlyBanner(main));
	}

	@Test
	public void beforeAFailureTheRefreshReloadsNothing() {
		// Only create runs here, so the listener can be cleared before the looper next idles.
		// AdView reads its listener when the posted failure runs, not when loadAd posts it, so no
		// failure ever reaches main.
		ActivityController<ObbenoActivity> controller = Robolectric.buildActivity(ObbenoActivity.class).create();
		ObbenoActivity main = controller.get();
		main.adView.setAdListener(null);
		controller.start().resume().visible();
		pass(110);
		assertEquals(AdView.class, onlyBanner(main).getClass());
	}
}
