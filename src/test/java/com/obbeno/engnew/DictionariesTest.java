/*
 * Tests the Dictionaries tab, SonniksTab. The list has ten rows, and tapping a row's check box
 * switches to that dictionary's details. Back returns to the list, and the open dictionary
 * survives recreation. laidOut gives the list real child rows, open taps one row, and details and
 * detailsShown read the detail views; SearchTest reuses laidOut.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DictionariesTest {

	/** Lays the list out on a tall screen, so that each row is a child of it, as on a phone. */
	static ListView laidOut(ListView list) {
		// ListView makes child views only during layout, so without measure and layout getChildAt
		// returns null. A 480 by 4000 pixel area leaves room for rows far down, such as position
		// 8.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list;
	}

	/** Taps the row's check box, as a user does, and gives the check box. */
	static CheckBox open(SonniksTab sonniks, int position) {
		// The child index equals the adapter position only because the list is unscrolled,
		// starting at position 0.
		CheckBox box = (CheckBox) laidOut((ListView) sonniks.findViewById(R.id.sonnikslist))
				.getChildAt(position).findViewById(R.id.checkBox1);
		box.performClick();
		return box;
	}

	static String details(SonniksTab sonniks) {
		return ((TextView) sonniks.findViewById(R.id.ObbenoName)).getText() + " | "
				+ ((TextView) sonniks.findViewById(R.id.opisson)).getText();
	}

	static boolean detailsShown(SonniksTab sonniks) {
		// The list row must be gone and both detail rows visible. The cast throws if the icon
		// holds another kind of drawable, and a missing drawable throws NullPointerException
		// rather than giving false.
		return sonniks.findViewById(R.id.Sonnikslistrow).getVisibility() == View.GONE
				&& sonniks.findViewById(R.id.Sonniksopisrow).getVisibility() == View.VISIBLE
				&& sonniks.findViewById(R.id.Sonniksopisrow1).getVisibility() == View.VISIBLE
				&& ((BitmapDrawable) detailIcon(sonniks).getDrawable()).getBitmap() != null;
	}

	/** The icon beside the open dictionary's name; each list row has one under the same id. */
	static ImageView detailIcon(SonniksTab sonniks) {
		// The search starts inside Sonniksopisrow, because an activity-wide findViewById could
		// return a list row's icon instead.
		return (ImageView) sonniks.findViewById(R.id.Sonniksopisrow).findViewById(R.id.icon);
	}

	@Test
	public void oneRowPerDictionaryAndATapShowsItsDetails() throws Exception {
		ActivityController<SonniksTab> controller = AppStart.startTab(AppStart.launch(), "tab2");
		SonniksTab sonniks = controller.get();
		ListView list = laidOut((ListView) sonniks.findViewById(R.id.sonnikslist));
		assertEquals(10, list.getCount());
		assertEquals("icon | Freud's dream book | Loaded", AppStart.texts(list.getChildAt(4)));
		assertEquals("icon | Longo's dream book | Soon with nearest updates", AppStart.texts(list.getChildAt(8)));
		// Row 8 is a dictionary marked for later updates, so its avaiitem is disabled.
		assertFalse(list.getChildAt(8).findViewById(R.id.avaiitem).isEnabled());

		// Tapping an unavailable dictionary still opens its details but leaves the box unchecked.
		CheckBox box = open(sonniks, 8);
		assertFalse(box.isChecked());
		assertTrue(detailsShown(sonniks));
		assertEquals("Longo's dream book | Longo's dream book will come with the nearest updates.", details(sonniks));
		// Back on the details view restores the list row and hides the details again.
		sonniks.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, sonniks.findViewById(R.id.Sonnikslistrow).getVisibility());
		assertEquals(View.GONE, sonniks.findViewById(R.id.Sonniksopisrow).getVisibility());

		box = open(sonniks, 1);
		// An available dictionary becomes checked, and its description states its symbol count,
		// here 2.
		assertTrue(box.isChecked());
		assertEquals("Culinary dream book | Culinary dream book explains 2 dream symbols.", details(sonniks));
		assertNotNull(detailIcon(sonniks).getDrawable());
	}

	@Test
	public void anOpenDictionaryComesBackAfterRecreation() throws Exception {
		ActivityController<SonniksTab> controller = AppStart.startTab(AppStart.launch(), "tab2");
		// The details are read before recreate, which destroys the activity and rebuilds it from
		// saved state. The same text must come back afterwards.
		open(controller.get(), 0);
		String shown = details(controller.get());
		SonniksTab sonniks = controller.recreate().get();
		assertTrue(detailsShown(sonniks));
		assertEquals(shown, details(sonniks));
	}
}
