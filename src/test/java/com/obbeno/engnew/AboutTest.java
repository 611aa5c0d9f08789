/*
 * Opens the About tab under a launched main screen and taps btnreklama. It expects a VIEW intent
 * for the pro version's market page, found in main's shadow because startTab made main the tab's
 * parent.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void theButtonOpensTheProVersionsMarketPage() throws Exception {
		ObbenoActivity main = AppStart.launch();
		Activity about = AppStart.startTab(main, "tab3").get();
		about.findViewById(R.id.btnreklama).performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=com.obbeno.eng.pro", market.getDataString());
	}
}
