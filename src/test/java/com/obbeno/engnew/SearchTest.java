/*
 * Tests the Search tab. It covers the word list and its filtering by typed text, reopening a
 * closed database, and word details with one row per dictionary and back handling. It also covers
 * restoring details after recreation, sharing an entry, and voice input. Each test launches the
 * app and keeps the tab's controller for recreate, while listShown compares the visibility of the
 * list rows with the detail rows.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import app.main.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private ObbenoActivity main;
	private ActivityController<SearchTab> controller;
	private SearchTab search;

	@Before
	public void startSearchTab() throws Exception {
		main = AppStart.launch();
		controller = AppStart.startTab(main, "tab1");
		search = controller.get();
	}

	private ListView list(int id) {
		// The list is laid out on each call, so its children match the adapter's current data.
		return DictionariesTest.laidOut((ListView) search.findViewById(id));
	}

	private String words() {
		return AppStart.rows(list(R.id.listView1));
	}

	private void type(String text) {
		((EditText) search.findViewById(R.id.editText1)).setText(text);
	}

	/** Taps the word in the list, as a user does. */
	private void open(String word) {
		ListView list = list(R.id.listView1);
		// Splitting the rows text on newlines gives the word's position, for example HOUSE at
		// index 5 of the twelve. A word that is absent gives -1, and getChildAt(-1) returns null.
		int position = Arrays.asList(AppStart.rows(list).split("\n")).indexOf(word);
		// This calls the list's item click listener with the row view, its position and its id, as
		// a tap would.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private boolean listShown() {
		return search.findViewById(R.id.tableRow3).getVisibility() == View.VISIBLE
				&& search.findViewById(R.id.tableRow1).getVisibility() == View.VISIBLE
				&& search.findViewById(R.id.tableRow2).getVisibility() == View.GONE
				&& search.findViewById(R.id.SonOpisrow).getVisibility() == View.GONE;
	}

	@Test
	public void listsEveryWordOnceAndFiltersByTypedText() {
		// Twelve words, in upper case and alphabetical order, each listed once.
		assertEquals("APPLE\nBREAD\nCAT\nDOG\nDOOR\nHOUSE\nKEY\nMOON\nRIVER\nROSE\nSTAR\nWATER\n", words());
		// The first cursor is kept so the test can check that filtering closed it when swapping in
		// a new one.
		Cursor replaced = ((CursorAdapter) list(R.id.listView1).getAdapter()).getCursor();
		// The match ignores case and looks for the text anywhere in a word. "oO" matches DOOR and
		// MOON, but not DOG, which has only one O.
		type("oO");
		assertEquals("DOOR\nMOON\n", words());
		assertTrue(replaced.isClosed());
		// The apostrophe neither breaks the query nor changes the match.
		type("o'o");
		assertEquals("DOOR\nMOON\n", words());
		type("xyz");
		// No match leaves an empty adapter, which rows turns into "".
		assertEquals("", words());
	}

	@Test
	public void aClosedDatabaseOpensAgain() {
		DatabaseHelper helper = new DatabaseHelper(search);
		helper.openDatabase();
		helper.close();
		assertTrue(helper.openDatabase().isOpen());
	}

	@Test
	public void aTappedWordShowsOneRowPerDictionaryAndBackReturnsToTheList() {
		open("HOUSE");
		assertFalse(listShown());
		assertEquals("HOUSE", ((TextView) search.findViewById(R.id.Sslovo)).getText().toString());
		// Each row reads the dictionary name, its text and the Share button's label. HOUSE appears
		// in three dictionaries.
		assertEquals("English dream book | A new house shows a fresh start at home. | Share\n"
				+ "Freud's dream book | A house stands for the dreamer himself. | Share\n"
				+ "Miller's dream book | Building a house foretells changes in your business. | Share\n",
				AppStart.rows(list(R.id.SonandOpis)));
		// A key other than back gives false, leaving it unhandled; back gives true and returns to
		// the list.
		assertFalse(search.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(listShown());

		open("CAT");
		// Back sent to main rather than the tab also returns to the list and clears the static
		// SearchTab.detailMode.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(listShown());
		assertFalse(SearchTab.detailMode);
	}

	@Test
	public void detailModeComesBackAfterRecreation() {
		open("MOON");
		String entries = AppStart.rows(list(R.id.SonandOpis));
		// recreate rebuilds the tab. The word, its entries and detailMode, a static field, must
		// all be as they were before.
		search = controller.recreate().get();
		assertFalse(listShown());
		assertTrue(SearchTab.detailMode);
		assertEquals("MOON", ((TextView) search.findViewById(R.id.Sslovo)).getText().toString());
		assertEquals(entries, AppStart.rows(list(R.id.SonandOpis)));
	}

	@Test
	public void shareSendsTheWordTitleAndText() {
		open("APPLE");
		ListView entries = list(R.id.SonandOpis);
		// Child 1 is APPLE's second entry, the Culinary dream book one.
		entries.getChildAt(1).findViewById(R.id.button_Share).performClick();
		// The chooser is read from the application's shadow, not from the activity's.
		Intent chooser = shadowOf(search.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is a newline, the word with its dictionary in parentheses, a blank line,
		// the entry's text, a blank line and the store link.
		assertEquals("\nAPPLE (Culinary dream book)\n\nEating a sweet apple points to a pleasant meeting.\n\n"
				+ "https://play.google.com/store/apps/details?id=com.obbeno.engnew", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void voiceSearchNeedsARecognizerAndFillsTheSearchBox() throws Exception {
		// No recognizer is registered yet, so the mic is disabled when the tab is created.
		assertFalse(search.findViewById(R.id.imageButton1).isEnabled());

		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "speech";
		recognizer.activityInfo.name = "speech.Recognizer";
		shadowOf(search.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		// The tab is started again because the recognizer check is made only at creation; the
		// first instance stays disabled.
		search = AppStart.<SearchTab>startTab(main, "tab1").get();
		View mic = search.findViewById(R.id.imageButton1);
		assertTrue(mic.isEnabled());
		mic.performClick();
		// The request is read from main, the tab's parent, and must carry request code 1234.
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
		assertEquals(1234, request.requestCode);

		// A cancelled result with null data leaves the box empty and throws nothing.
		search.onActivityResult(1234, Activity.RESULT_CANCELED, null);
		assertEquals("", ((EditText) search.findViewById(R.id.editText1)).getText().toString());
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList("moon", "moan")));
		search.onActivityResult(1234, Activity.RESULT_OK, result);
		// Only the first of the results is used; "moan" is ignored, and filtering then leaves MOON
		// alone.
		assertEquals("moon", ((EditText) search.findViewById(R.id.editText1)).getText().toString());
		assertEquals("MOON\n", words());
	}
}
