/*
 * Tests the prompt shown on back from the Search tab. With a network and no stored vote, a dialog
 * appears. Its positive button stores MayBeVoted as true, opens the market page and finishes main;
 * its negative button stores false and finishes. With no active network, or a vote already stored,
 * back finishes main with no dialog.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitVoteTest {
	private ObbenoActivity main;
	private SearchTab search;

	@Before
	public void startSearchTab() throws Exception {
		main = AppStart.launch();
		search = AppStart.<SearchTab>startTab(main, "tab1").get();
	}

	private void back() {
		// The key goes to the tab, but the tests read its effects from main, the parent that
		// startTab set.
		search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs the work the click posted, so finishing and the started intent can be seen
		// by the next assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean voted() {
		// A missing key and a stored false both read as false, which is why the exit test also
		// checks contains.
		return main.getSharedPreferences("com.obbeno.engnew", Context.MODE_PRIVATE).getBoolean("MayBeVoted", false);
	}

	@Test
	public void leaveACommentStoresTheVoteAndOpensTheMarket() {
		back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(main.isFinishing());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(voted());
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=com.obbeno.engnew", market.getDataString());
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitStoresNoVoteAndFinishes() {
		back();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(voted());
		// Tells a stored false apart from a key that was never written.
		assertTrue(main.getSharedPreferences("com.obbeno.engnew", Context.MODE_PRIVATE).contains("MayBeVoted"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void withoutNetworkBackFinishesAtOnce() {
		// With a null active network there is no connection, so no prompt is shown.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		back();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.isFinishing());
	}

	@Test
	public void onceVotedBackFinishesAtOnce() throws Exception {
		// commit writes synchronously, so the vote is stored before back is pressed.
		main.getSharedPreferences("com.obbeno.engnew", Context.MODE_PRIVATE).edit().putBoolean("MayBeVoted", true).commit();
		back();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.isFinishing());
	}
}
