/*
 * Checks the splash's copy of the dictionary file. The first launch starts ObbenoActivity,
 * finishes, and closes its database. The test then adds a marker row to sonnikengnew.db27 in the
 * helper's database directory and launches splash again. The row must still be there, so the
 * second launch did not copy over the file.
 */
package com.obbeno.engnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashCopiesTheDictionaryOnceThenStartsTheMainScreen() throws Exception {
		splash first = AppStart.launchSplash();
		Intent next = shadowOf(first).getNextStartedActivity();
		assertEquals(ObbenoActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(first.isFinishing());
		assertFalse(first.database.isOpen());

		File copy = new File(new DatabaseHelper(first).resolveDatabaseDir(), "sonnikengnew.db27");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// The two values rely on luna having exactly two columns. The later query on slovo =
		// 'COPY' shows that slovo is the first of them.
		db.execSQL("INSERT INTO luna VALUES ('COPY', 'kept')");
		db.close();

		splash second = AppStart.launchSplash();
		assertTrue(second.isFinishing());
		db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor kept = db.rawQuery("SELECT * FROM luna WHERE slovo = 'COPY'", null);
		// Exactly one match means the file kept the marker and gained no duplicate.
		assertEquals(1, kept.getCount());
		kept.close();
		db.close();
	}
}
