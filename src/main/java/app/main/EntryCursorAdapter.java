/*
 * Fills list rows from a cursor as SimpleCursorAdapter does and adds a share button to each row
 * that sends that row's text as plain text through a chooser. Column 1 holds a key whose ending
 * picks a localized label. Columns 2 and 3 give the shared title and body. The row for a click is
 * found through the view tree: the button's parent is the row view, and its parent is the
 * ListView.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.obbeno.engnew.R;

public class EntryCursorAdapter extends SimpleCursorAdapter {

    public EntryCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    /**
     * Tests the endings in a fixed order, and the first match wins. A value ending in "luna"
     * yields R.string.str_luna, while a value matching none of the endings is returned unchanged.
     */
    private String resolveCategoryLabel(Cursor cursor, Context context) {
        if (cursor.getString(1).endsWith("miller")) return context.getString(R.string.str_miller);
        if (cursor.getString(1).endsWith("kulinar")) return context.getString(R.string.str_kulinar);
        if (cursor.getString(1).endsWith("english")) return context.getString(R.string.str_english);
        if (cursor.getString(1).endsWith("hosse")) return context.getString(R.string.str_hosse);
        if (cursor.getString(1).endsWith("freid")) return context.getString(R.string.str_freid);
        if (cursor.getString(1).endsWith("cvetkov")) return context.getString(R.string.str_cvetkov);
        if (cursor.getString(1).endsWith("esoteric")) return context.getString(R.string.str_esoteric);
        if (cursor.getString(1).endsWith("luna")) return context.getString(R.string.str_luna);
        if (cursor.getString(1).endsWith("longo")) return context.getString(R.string.str_longo);
        if (cursor.getString(1).endsWith("combo")) return context.getString(R.string.str_combo);
        return cursor.getString(1);
    }

    @Override public void bindView(View view, final Context context, Cursor cursor) {

        Button buttonShare = (Button) view.findViewById(R.id.button_Share);
        // Rows are recycled, so the listener is set again on each bind, and it looks up the
        // position at click time rather than capturing this cursor's position.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View vv = (View) v.getParent();
                ListView lv = (ListView) vv.getParent();
                int position = lv.getPositionForView(vv);

                // getItem gives the adapter's cursor moved to that position, so the reads below
                // refer to the clicked row.
                Cursor row = (Cursor) getItem(position);
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The message is a newline, the title followed by the label in parentheses, a
                    // blank line, the body, a blank line, and then the store address.
                    String text = "\n" + row.getString(2) + " (" + resolveCategoryLabel(row, context) + ")" + "\n\n";
                    text += row.getString(3) + "\n\n";
                    text += "https://play.google.com/store/apps/details?id=com.obbeno.engnew";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    Intent intent = Intent.createChooser(sendIntent, context.getString(R.string.app_name));
                    // The context may not be an Activity, and starting an activity from such a
                    // context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });

        // The parent class then binds the mapped columns to their views.
        super.bindView(view, context, cursor);
    }
}
