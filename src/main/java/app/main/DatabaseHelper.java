/*
 * Copies a prebuilt SQLite database from a raw resource into a "databases" folder under the app's
 * external cache directory, or under the internal cache directory when no external one is
 * available, and opens it read-write. openDatabase drives the flow: prepareDatabase resolves the
 * shared databasePath, asks checkDatabase whether a read-only open of the copy succeeds, and only
 * when it fails clears matching old files and copies the resource again. The resolved path and the
 * cached open database are fields shared by all these methods. onCreate and onUpgrade do nothing,
 * so the schema comes entirely from the copied file.
 */
package app.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obbeno.engnew.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private String databasePath = "";
	private static final String databaseName = "sonnikengnew.db27";
	private final Context context;
    private File databaseDir;
	private SQLiteDatabase database;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
	}

    @Override public void onCreate(SQLiteDatabase db) {

	}

	@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Streams the resource into databasePath/databaseName in 1024-byte chunks, and closes both
	 * streams even when a read or write throws.
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = context.getResources().openRawResource(R.raw.sonnikeng);
		File d = new File(databasePath, databaseName);
		FileOutputStream myOutput = new FileOutputStream(d.getAbsolutePath());

		byte[] buffer = new byte[1024];
		int size;
		try {
			while ((size = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, size);
			}
		} finally {
			myInput.close();
			myOutput.close();
		}
	}

	/**
	 * Reports whether the copy can be opened read-only, closing it again at once; an open failure
	 * is logged and gives false rather than an exception.
	 */
	public boolean checkDatabase() {

		// Resolves the folder on first use and stores it for later calls.
		if (databasePath == "") {
			databasePath = resolveDatabaseDir();
		}
		SQLiteDatabase checkDB = null;
		try {

			// databasePath always ends in "/databases/", so plain concatenation names the same
			// file that copyDatabase writes, for example ".../cache/databases/" +
			// "sonnikengnew.db27".
			checkDB = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.w("CheckDB", "Check DB Failed!");
		}

		if (checkDB != null) {
			checkDB.close();
			return true;
		}

		return false;
	}

	/**
	 * Closes the cached database before the helper's own connection.
	 */
	@Override
	public synchronized void close() {
		if (database != null) {
			database.close();
		}
		super.close();
	}

	public void prepareDatabase() {
		if (databasePath == "") {
            databasePath = this.resolveDatabaseDir();
        }

		if (checkDatabase()) {
			return;
		}

        // Clears old matching files from the folder before a fresh copy.
        deleteRecursive(new File(databaseDir, databasePath));

        // Opening and then closing through the helper makes it create its own database file by
        // that name in its default location, with onCreate adding nothing.
        getReadableDatabase();
		close();

		try {
			// A failed copy is logged and its partial file removed, so openDatabase may then return
			// null and the next open copies again.
			copyDatabase();
		} catch (IOException e) {
			Log.w("CopyDB", "Error copying database!");
			new File(databasePath, databaseName).delete();
		}
	}

    /**
     * Inside a directory it only recurses into entries whose names contain "sonnikeng.db". A
     * directory itself is never deleted, only plain files, and a null listing is skipped.
     */
    void deleteRecursive(File file) {

        if (file.isDirectory()) {
            String [] names = file.list();
            if (names != null) {
                for (String name : names) {
                    if (name.contains("sonnikeng.db")) deleteRecursive(new File(file, name));
                }
            }
        }

        if (!file.isDirectory()) {
            file.delete();
        }
    }

    /**
     * Returns the folder path with a trailing slash. The mkdirs result is not checked.
     */
    public String resolveDatabaseDir() {

        File dir = context.getExternalCacheDir();
        String name = (dir == null ? context.getCacheDir().toString() + "/databases/" : dir.toString() + "/databases/");
        new File(name).mkdirs();

        return name;
    }

    public SQLiteDatabase openDatabase() {
        // Opened once and cached until it is closed, so later calls skip the check and the copy. If
        // opening fails the field stays null and the next call retries.
        if (database == null || !database.isOpen()) {
            prepareDatabase();
            try{
                database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException ex){
                Log.w("OpenDB", "OpenDB Filed!");
            }
        }
        return database;
    }
}
