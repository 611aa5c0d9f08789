/*
 * Checks that word rows in the Search list are TextViewPlus views with the typeface loaded from
 * the asset fonts/3.otf. It also checks that applyFont, given a context whose getAssets returns
 * null, gives false and keeps the typeface it had.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

	@Test
	public void wordRowsUseTheAssetFont() throws Exception {
		SearchTab search = AppStart.<SearchTab>startTab(AppStart.launch(), "tab1").get();
		ListView list = (ListView) search.findViewById(R.id.listView1);
		// A fresh row is built from the adapter; the cast fails if rows are not TextViewPlus.
		TextViewPlus row = (TextViewPlus) list.getAdapter().getView(0, null, list);
		assertNotEquals(Typeface.DEFAULT, row.getTypeface());
		Typeface font = row.getTypeface();
		assertEquals(Typeface.createFromAsset(search.getAssets(), "fonts/3.otf"), font);

		// Only getAssets is overridden; every other call goes to the search activity.
		Context withoutAssets = new ContextWrapper(search) {
			@Override
			public AssetManager getAssets() {
				return null;
			}
		};
		assertFalse(row.applyFont(withoutAssets));
		assertEquals(font, row.getTypeface());
	}
}
