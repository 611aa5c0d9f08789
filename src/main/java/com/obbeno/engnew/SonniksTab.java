/*
 * Lists the dictionaries stored in the sonniks table, each row showing an availability label, a
 * checkbox with the name, and an icon. Tapping a checkbox switches to a detail view: the list row
 * is hidden and two description rows show that entry's name, description and icon. Back returns
 * from the details to the list, and from the list it hands off to the parent
 * ObbenoActivity.checkVoteOrExit. showingDetails and the three rows are static, and the detail
 * state is saved to and restored from the instance bundle.
 */
package com.obbeno.engnew;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleCursorAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import app.main.DatabaseHelper;

public class SonniksTab extends Activity {
	private DatabaseHelper dbHelper;
	/**
	 * Opened in onCreate and closed in onDestroy; queryCursor reopens it if it has been closed.
	 */
	private SQLiteDatabase database;
	private Cursor cursor;
	/**
	 * Blob of the icon last shown in the detail view; saved to the bundle so the image can be
	 * rebuilt after restore.
	 */
	private byte [] iconBytes = null;
	/**
	 * True while the detail rows are visible; onCreate resets it because it is static.
	 */
	public static boolean showingDetails = false;

	private ListView sonniksList;
	private TextView nameView, descView;
	private ScrollView scrollView;
	private ImageView iconView;

	public static TableRow listRow;
	public static TableRow opisRow;
	public static TableRow opisRow1;
		
	private SimpleCursorAdapter.ViewBinder binder;
	
	/**
	 * Runs the same SELECT each time. The binder reads columns by position (1 sonnikname, 2
	 * enable, 4 opisson), so the column order here must stay as written.
	 */
	public synchronized Cursor queryCursor(String query){
 
		if (dbHelper == null)
		{
			dbHelper = new DatabaseHelper(this);
		}
		if (!database.isOpen())
		{
		database = dbHelper.openDatabase();
		}
		if (database==null)
		{
			database = dbHelper.openDatabase();
		}
		return database.rawQuery("SELECT _id, sonnikname, enable, icon, opisson FROM sonniks",null);
	}
	
	private void loadSonniks(String query){
		cursor = queryCursor(query);
		// Lets the activity manage the cursor's lifecycle along with its own.
		startManagingCursor(cursor);
 
		// The binder below handles all three; "icon" holds image bytes, which the adapter's default
		// binding would read as a string.
		String[] from = new String[] { "enable", "sonnikname", "icon" };
		// Maps enable to the availability text, sonnikname to the checkbox and icon to the image
		// view, pairing entries in array order.
		int[] to = new int[] { R.id.avaiitem, R.id.checkBox1, R.id.icon};

 		SimpleCursorAdapter sAdapter = new SimpleCursorAdapter(getBaseContext(), R.layout.sonniks_list_item, cursor, from, to);
 		sAdapter.setViewBinder(binder);
 		sonniksList.setAdapter(sAdapter);
        
        // This binder replaces the one set just above, since the adapter keeps only the last one;
        // returning true tells it the view is already bound.
        sAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				if (columnIndex==cursor.getColumnIndex("sonnikname")){
					CheckBox box = (CheckBox) view;
					// Checked when enable is 1, i.e. the dictionary is loaded.
					box.setChecked(cursor.getInt(2) == 1);
				
					box.setText(cursor.getString(1));
					box.setClickable(true);
					box.setOnClickListener(new View.OnClickListener()
					{
						public void onClick(View v) {
							CheckBox box = (CheckBox) v;
							// The CheckBox has already toggled itself before this listener runs,
							// so flipping it back keeps the box showing the enable value.
							if (box.isChecked()) box.setChecked(false); else box.setChecked(true);	
							showingDetails = true;
							// Moves the shared cursor to the clicked row so the reads below come
							// from that entry.
							SonniksTab.this.cursor.moveToPosition(sonniksList.getPositionForView(v));
							iconBytes = SonniksTab.this.cursor.getBlob(SonniksTab.this.cursor.getColumnIndex("icon"));
							iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes,0,iconBytes.length));

                            // Scrolls to the top so each opened description starts at its
                            // beginning.
                            scrollView.scrollTo(0, 0);

							nameView.setText(SonniksTab.this.cursor.getString(1));
							descView.setText(SonniksTab.this.cursor.getString(4));
							listRow.setVisibility(TableRow.GONE);
							opisRow.setVisibility(TableRow.VISIBLE);
							opisRow1.setVisibility(TableRow.VISIBLE);
						}
					});
					return true;
				}
				// enable 1 gives "Loaded" and 0 gives "Soon with nearest updates"; any other value
				// leaves the text unchanged.
				if (columnIndex==cursor.getColumnIndex("enable")){
					TextView box = (TextView) view;
					if(cursor.getInt(2) == 1)
					{
					box.setText("Loaded");
					box.setEnabled(true);
					}
					if (cursor.getInt(2) == 0)
					{
					box.setText("Soon with nearest updates");
					box.setEnabled(false);
					}
					return true;
				}
				if (columnIndex==cursor.getColumnIndex("icon")){
					byte[] icon = cursor.getBlob(columnIndex);
					((ImageView) view).setImageBitmap(BitmapFactory.decodeByteArray(icon,0,icon.length));
					return true;
				}
				// Unmatched columns fall back to the adapter's default binding.
				return false;
			}
		});
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sonniks_list_layout);
        showingDetails = false;
		listRow = (TableRow) findViewById(R.id.Sonnikslistrow);
		opisRow = (TableRow) findViewById(R.id.Sonniksopisrow);
		opisRow1 = (TableRow) findViewById(R.id.Sonniksopisrow1);
		nameView = (TextView)findViewById(R.id.ObbenoName);
		descView = (TextView)findViewById(R.id.opisson);
        scrollView = (ScrollView) findViewById(R.id.scrollView1);
		iconView = (ImageView)findViewById(R.id.icon);
		dbHelper = new DatabaseHelper(this);
		// Must be opened before loadSonniks, because queryCursor calls isOpen on this field.
		database = dbHelper.openDatabase();
        sonniksList = (ListView)findViewById(R.id.sonnikslist);
        loadSonniks("");
    }
   
    
    @Override
    protected void onDestroy() {
      super.onDestroy();
      if (database!=null){
      database.close();
      }
      }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
       // Back is always consumed: it closes the details if they are open, otherwise it asks the
       // host activity to decide between the rating dialog and finishing.
       if ((keyCode == KeyEvent.KEYCODE_BACK))
       {
    	if (showingDetails)
       {
    	listRow.setVisibility(TableRow.VISIBLE);
    	opisRow.setVisibility(TableRow.GONE);
    	opisRow1.setVisibility(TableRow.GONE);
    	showingDetails = false;
        
       }
        else
        	((ObbenoActivity)this.getParent()).checkVoteOrExit();
       return true;
       }
       return super.onKeyDown( keyCode, event );
    }
    
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Keys must match those written in onSaveInstanceState; the visibility ints are the saved
        // VISIBLE or GONE values.
        showingDetails = savedInstanceState.getBoolean("OK");
        opisRow.setVisibility(savedInstanceState.getInt("ObbenoOpisRow"));
        listRow.setVisibility(savedInstanceState.getInt("SonniksRow"));
        opisRow1.setVisibility(savedInstanceState.getInt("SonnikOpisRow1"));
        nameView.setText(savedInstanceState.getString("ObbenoName"));
        descView.setText(savedInstanceState.getString("OpisObbeno"));
        iconBytes = savedInstanceState.getByteArray("IconImage");
        // Null when no detail view was opened before the save, in which case the icon is left as
        // it is.
        if (iconBytes!=null)
        {
        iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes,0,iconBytes.length));
        }
           scrollView.scrollTo(0, 0);

    }
	
	@Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        outState.putBoolean("OK", showingDetails);
        outState.putInt("ObbenoOpisRow", opisRow.getVisibility());
        outState.putInt("SonniksRow", listRow.getVisibility());
        outState.putInt("SonnikOpisRow1", opisRow1.getVisibility());
        outState.putString("ObbenoName", nameView.getText().toString());
        outState.putString("OpisObbeno", descView.getText().toString());
        outState.putByteArray("IconImage", iconBytes);

    }
    
}
