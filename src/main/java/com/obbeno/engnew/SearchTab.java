/*
 * Activity that searches words across ten dictionary tables and shows every entry for a chosen
 * word. Each change to the search field runs findWordsContaining and swaps the results list's
 * adapter. Tapping a result enters detail mode: the search and list rows are hidden, and the
 * detail list is filled from findWordDetails. The static detailMode flag, the four row
 * visibilities and the chosen word are saved and restored across recreation, and Back leaves
 * detail mode before it defers to the parent ObbenoActivity. A voice button is enabled only when a
 * speech recognizer exists, and it fills the search field with the first recognition result.
 */
package com.obbeno.engnew;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.SimpleCursorAdapter.ViewBinder;
import android.widget.TableRow;
import android.widget.TextView;

import app.main.DatabaseHelper;
import app.main.EntryCursorAdapter;

public class SearchTab extends Activity {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;
	private ImageButton micButton;
	private ListView sonOpisList;
	private EditText searchInput;
	/**
	 * These rows are static, so they can be reached without an instance, and each onCreate
	 * reassigns them to the rows of the current layout.
	 */
	public static TableRow spisokRow;
	public static TableRow buttonRow;
	public static TableRow searchRow;
	private TextView searchWordView;
	private ViewBinder binder;
	public static TableRow sonOpisRow;
	private SimpleCursorAdapter adapter;
	private ListView resultsList;
	private Context appContext;
	/**
	 * True while the detail rows are shown. Because it is static, every instance shares it, and
	 * each onCreate resets it to false.
	 */
	public static boolean detailMode;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1234 is the request code that startVoiceRecognition uses. Setting the text fires
		// onTextChanged, so the first match is searched at once.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			String res = matches.get(0);

			searchInput.setText(res);

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_layout);

		detailMode = false;
		micButton = (ImageButton) findViewById(R.id.imageButton1);
		// micButton must already be assigned here, because this call enables or disables it and
		// attaches its listener.
		setupVoiceButton();
		dbHelper = new DatabaseHelper(this);
		// The database stays open for the life of the activity and is closed in onDestroy.
		database = dbHelper.openDatabase();
		searchInput = (EditText) findViewById(R.id.editText1);
		resultsList = (ListView) findViewById(R.id.listView1);
		sonOpisList = (ListView) findViewById(R.id.SonandOpis);
		spisokRow = (TableRow) findViewById(R.id.tableRow3);
		buttonRow = (TableRow) findViewById(R.id.tableRow2);
		searchRow = (TableRow) findViewById(R.id.tableRow1);
		sonOpisRow = (TableRow) findViewById(R.id.SonOpisrow);
		searchWordView = (TextView) findViewById(R.id.Sslovo);

		resultsList.setClickable(true);
		resultsList.setSelection(0);
		appContext = getBaseContext();
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		resultsList.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(
						searchInput.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				detailMode = true;
				spisokRow.setVisibility(View.GONE);
				searchRow.setVisibility(View.GONE);
				buttonRow.setVisibility(View.VISIBLE);
				sonOpisRow.setVisibility(View.VISIBLE);
				// The item is the results cursor, positioned on the tapped row, and its slovo
				// column gives the word whose entries are loaded.
				Cursor cur1 = (Cursor) parent.getItemAtPosition(position);

				searchWordView
						.setText(cur1.getString(cur1.getColumnIndex("slovo")));

				Cursor cur = findWordDetails(searchWordView.getText()
						.toString());

				// The managed cursor is deactivated and requeried with the activity's lifecycle
				// until it is released when the next word replaces it.
				startManagingCursor(cur);
				// The previous word's entries are released.
				if (adapter != null) {
					stopManagingCursor(adapter.getCursor());
					adapter.getCursor().close();
				}

				// Source columns and target views pair up by position: tablename goes to sonsonnik
				// and Opis goes to sonopisan.
				String[] columns = new String[] { "tablename", "Opis" };
				int[] to = new int[] { R.id.sonsonnik, R.id.sonopisan };

				adapter = new EntryCursorAdapter(appContext, R.layout.son_item,
						cur, columns, to);
				adapter.setViewBinder(binder);

				sonOpisList.setAdapter(adapter);
				// The detail cursor's columns are _id, tablename, slovo, Opis at indexes 0 to 3.
				// tablename is shown as the title from toRowTitle, Opis is read from index 3, and
				// returning false leaves any other column to default binding.
				adapter.setViewBinder(new ViewBinder() {
					public boolean setViewValue(View view, Cursor cursor,
							int columnIndex) {

						if (columnIndex == cursor.getColumnIndex("tablename")) {
							TextView textView1 = (TextView) view;
							textView1.setText(cursor.getString(1));
							textView1.setText(toRowTitle(cursor));
							return true;

						} else if (columnIndex == cursor.getColumnIndex("Opis")) {
							TextView textView1 = (TextView) view;

							textView1.setText(cursor.getString(3));
							return true;
						}

						return false;
					}
				});
			}

		});

		// An empty value gives the pattern "%%", so the list starts with every word from all
		// tables.
		showSearchResults("");

		searchInput.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke reruns the search with single quotes removed, replacing the
				// results adapter and its cursor.
				String searchValue = searchInput.getText().toString();
				searchValue = searchValue.replace("'", "");

				showSearchResults(searchValue);

			}

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Guards the case where onCreate never opened the database.
		if (database != null)
			database.close();
	}

	/**
	 * Rebuilds the detail list for the word in searchWordView. onRestoreInstanceState uses it when
	 * the detail rows come back visible.
	 */
	private void loadDetailList() {

		if (searchWordView.getText().toString() != ""
				&& searchWordView.getText() != null) {
			Cursor cur = findWordDetails(searchWordView.getText().toString());

			startManagingCursor(cur);

			String[] columns = new String[] { "tablename", "Opis" };
			int[] to = new int[] { R.id.sonsonnik, R.id.sonopisan };

			adapter = new EntryCursorAdapter(appContext, R.layout.son_item, cur,
					columns, to);
			adapter.setViewBinder(binder);

			sonOpisList.setAdapter(adapter);
			adapter.setViewBinder(new ViewBinder() {
				public boolean setViewValue(View view, Cursor cursor,
						int columnIndex) {

					if (columnIndex == cursor.getColumnIndex("tablename")) {
						TextView textView1 = (TextView) view;
						textView1.setText(cursor.getString(1));
						textView1.setText(toRowTitle(cursor));
						return true;

					} else if (columnIndex == cursor.getColumnIndex("Opis")) {
						TextView textView1 = (TextView) view;

						textView1.setText(cursor.getString(3));
						return true;
					}

					return false;
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In detail mode, Back returns to list mode. In list mode, the parent decides whether to
		// exit. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (detailMode == true) {
				spisokRow.setVisibility(View.VISIBLE);
				searchRow.setVisibility(View.VISIBLE);
				buttonRow.setVisibility(View.GONE);
				sonOpisRow.setVisibility(View.GONE);
				detailMode = false;
				return true;
			} else {
				((ObbenoActivity) this.getParent()).checkVoteOrExit();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reopens the database if it has been closed, then returns every row from the ten tables whose
	 * slovo equals the upper-cased word. Each row is tagged with its table's name and ordered by
	 * that name.
	 */
	public synchronized Cursor findWordDetails(final String prefix) {
		if (dbHelper == null)
			dbHelper = new DatabaseHelper(this);
		if (!database.isOpen())
			this.database = dbHelper.openDatabase();

		if (this.database == null)
			database = dbHelper.openDatabase();

		// The input is upper-cased before matching, so "cat" is looked up as "CAT".
		String word = prefix.toUpperCase();
		// Aliasing rowid to _id supplies the column that cursor adapters require, and UNION drops
		// identical rows.
		String sql = "select rowid _id, tablename, slovo, Opis from (select 'miller' as tablename, slovo, Opis from miller where slovo=? "
				+ "union select 'kulinar' as tablename, slovo, Opis from kulinar where slovo=? "
				+ "union select 'english' as tablename, slovo, Opis from english where slovo=? "
				+ "union select 'hosse' as tablename, slovo, Opis from hosse where slovo=? "
				+ "union select 'freid' as tablename, slovo, Opis from freid where slovo=? "
				+ "union select 'cvetkov' as tablename, slovo, Opis from cvetkov where slovo=? "
				+ "union select 'esoteric' as tablename, slovo, Opis from esoteric where slovo=? "
				+ "union select 'luna' as tablename, slovo, Opis from luna where slovo=? "
				+ "union select 'longo' as tablename, slovo, Opis from longo where slovo=? "
				+ "union select 'combo' as tablename, slovo, Opis from combo where slovo=?) "
				+ "order by tablename";

		// the word is bound once for each of the ten tables
		Cursor cursor = database.rawQuery(sql, new String[] { word, word,
				word, word, word, word, word, word, word, word });

		return cursor;
	}

	/**
	 * Returns the distinct words from all ten tables that contain the input, sorted by slovo, in
	 * the columns _id and slovo.
	 */
	public synchronized Cursor findWordsContaining(final String sequence) {

		if (dbHelper == null)
			dbHelper = new DatabaseHelper(this);
		if (!database.isOpen())
			this.database = dbHelper.openDatabase();

		if (this.database == null)
			database = dbHelper.openDatabase();

		// For example, "ab" becomes "%AB%". A % or _ typed by the user also acts as a LIKE
		// wildcard.
		String pattern = "%" + sequence.toUpperCase() + "%";
		String sql = "SELECT rowid _id, slovo FROM ( "
				+ "SELECT slovo FROM kulinar WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM english WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM hosse WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM freid WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM cvetkov WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM esoteric WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM luna WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM longo WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM combo WHERE slovo LIKE ?"
				+ " UNION SELECT slovo FROM miller WHERE slovo LIKE ?"
				+ ") order by slovo";

		// the pattern is bound once for each of the ten tables
		Cursor cursor = database.rawQuery(sql, new String[] { pattern,
				pattern, pattern, pattern, pattern, pattern, pattern, pattern,
				pattern, pattern });

		return cursor;
	}

	private void setupVoiceButton() {

		// When no activity handles speech recognition, the button is disabled and gets no
		// listener.
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0) {
			micButton.setEnabled(false);

		} else {
			micButton.setEnabled(true);
			micButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.imageButton1:
						startVoiceRecognition();
						break;
					}

				}
			});

		}
	}

	/**
	 * Maps the tablename column (index 1) to a localized title by suffix; a name with no match is
	 * returned as it is.
	 */
	private String toRowTitle(Cursor cursor) {
		if (cursor.getString(1).endsWith("miller")) {
			return getString(R.string.str_miller);
		} else if (cursor.getString(1).endsWith("kulinar")) {
			return getString(R.string.str_kulinar);
		} else if (cursor.getString(1).endsWith("english")) {
			return getString(R.string.str_english);
		} else if (cursor.getString(1).endsWith("hosse")) {
			return getString(R.string.str_hosse);
		} else if (cursor.getString(1).endsWith("freid")) {
			return getString(R.string.str_freid);
		} else if (cursor.getString(1).endsWith("cvetkov")) {
			return getString(R.string.str_cvetkov);
		} else if (cursor.getString(1).endsWith("esoteric")) {
			return getString(R.string.str_esoteric);
		} else if (cursor.getString(1).endsWith("luna")) {
			return getString(R.string.str_luna);
		} else if (cursor.getString(1).endsWith("longo")) {
			return getString(R.string.str_longo);
		} else if (cursor.getString(1).endsWith("combo")) {
			return getString(R.string.str_combo);
		} else {
			return cursor.getString(1);
		}
	}

	private void showSearchResults(String searchValue) {

		Cursor cur = findWordsContaining(searchValue);
		// A managed cursor is deactivated and requeried with the activity's lifecycle. The one it
		// replaces is released, so only the shown results stay managed.
		startManagingCursor(cur);

		String[] columns = new String[] { "slovo" };
		int[] to = new int[] { R.id.item1 };
		SimpleCursorAdapter cursorAdapter = new SimpleCursorAdapter(appContext,
				R.layout.item, cur, columns, to);
		// The old adapter is read before the swap, and its cursor is closed only after the list
		// has moved to the new one. Closing it first would leave the list on a closed cursor. The
		// old adapter is null on the first call.
		SimpleCursorAdapter replaced = (SimpleCursorAdapter) resultsList.getAdapter();
		resultsList.setAdapter(cursorAdapter);
		if (replaced != null) {
			stopManagingCursor(replaced.getCursor());
			replaced.getCursor().close();
		}

	}

	@Override
	public void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);

		// The keys match those written in onSaveInstanceState. onCreate has already run, so the
		// row fields refer to the current layout.
		detailMode = savedState.getBoolean("OK");
		buttonRow.setVisibility(savedState.getInt("ButtonRow"));
		sonOpisRow.setVisibility(savedState.getInt("SonOpisRow"));
		spisokRow.setVisibility(savedState.getInt("SpisokRow"));
		searchRow.setVisibility(savedState.getInt("SearchRow"));
		searchWordView.setText(savedState.getString("SearchSlovo"));

		// The cursor-backed detail list is not saved, so it is queried again when detail mode is
		// restored.
		if (sonOpisRow.getVisibility() == View.VISIBLE) {
			loadDetailList();
		}
	}

	private void startVoiceRecognition() {

		// Request code 1234 is the one onActivityResult checks for before it reads the results.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say a word to search");
		startActivityForResult(intent, 1234);

	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Visibilities are stored as the int View constants that setVisibility accepts on restore.
		savedInstanceState.putInt("SonOpisRow", sonOpisRow.getVisibility());
		savedInstanceState.putInt("ButtonRow", buttonRow.getVisibility());
		savedInstanceState.putInt("SpisokRow", spisokRow.getVisibility());
		savedInstanceState.putInt("SearchRow", searchRow.getVisibility());
		savedInstanceState.putString("SearchSlovo", searchWordView.getText()
				.toString());

		savedInstanceState.putBoolean("OK", detailMode);

	}
}
