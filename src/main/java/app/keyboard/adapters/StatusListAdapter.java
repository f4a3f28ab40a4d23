/*
 * Lists saved status texts, each with an edit and a delete icon, backed by the category table of
 * the app's SQLite database. titles and ids are parallel lists, and ids holds each row's cat_id,
 * which the handlers use to target the database row. Editing opens a dialog whose save button is a
 * StatusUpdateListener and whose cancel button is a DismissListener. Deleting removes the database
 * row and then the matching list entries. After either change, the keyboard's emoji adapter and
 * the adapter stored in AddStatus.statusAdapter are told to refresh.
 */
package app.keyboard.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.AddStatus;
import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

import app.keyboard.ads.AppGlobals;
import app.theme.ui.database.DatabaseHelper;

@SuppressLint("WrongConstant")
public class StatusListAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> titles;
    /**
     * Database cat_id per row, in the same order and of the same size as titles.
     */
    public ArrayList<Integer> ids;
    /**
     * Static so StatusListAdapter's listeners, such as StatusUpdateListener, can reach it; each
     * new adapter replaces it with a helper for its own context.
     */
    public static DatabaseHelper statusDb;
    public StatusViewHolder holder;

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Object getItem(int i) {
        return this.titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public StatusListAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> titles) {
        this.context = context;
        this.titles = titles;
        this.ids = ids;
        this.statusDb = new DatabaseHelper(this.context);
    }

    public static class StatusViewHolder {
        public TextView titleView;
        public ImageView updateIcon, deleteIcon;

    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_add_status, null);
        }
        this.holder = new StatusViewHolder();
        this.holder.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.holder.updateIcon = (ImageView) view.findViewById(R.id.iv_update);
        this.holder.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete);
        this.holder.titleView.setText(this.titles.get(i));
        // The view id holds the position, though the handlers below use the captured i instead.
        view.setId(i);
        this.holder.updateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatusListAdapter statusListAdapter = StatusListAdapter.this;
                // The position and cat_id are fixed when the row is drawn and handed to the update
                // listener.
                int statusId = statusListAdapter.ids.get(i);
                final int pos = i;
                final Dialog dialog = new Dialog(statusListAdapter.context);
                dialog.requestWindowFeature(1);
                // The edit field and the save and cancel buttons are looked up in this layout, so
                // it must contain edt_status, yes and no.
                dialog.setContentView(R.layout.dialog_update_status);
                dialog.setTitle("Pick Background Image");
                final EditText input = (EditText) dialog.findViewById(R.id.edt_status);
                ((Button) dialog.findViewById(R.id.yes)).setOnClickListener(new StatusUpdateListener(statusListAdapter, dialog, input, statusId, pos));
                ((Button) dialog.findViewById(R.id.no)).setOnClickListener(new DismissListener(statusListAdapter, dialog));
                dialog.show();

            }
        });
        this.holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SQLiteOpenHelper helper = StatusListAdapter.statusDb;
                int statusId = StatusListAdapter.this.ids.get(i);
                // delete returns the number of rows removed, so the lists change only when a row
                // with this cat_id existed; for cat_id 7 the where clause is cat_id=7.
                if (helper.getWritableDatabase().delete("category", "cat_id=" + statusId, null) > 0) {
                    // The title is read before the entries are removed below.
                    Toast.makeText(StatusListAdapter.this.context, "Delete " + StatusListAdapter.this.titles.get(i) + " Successfully.", Toast.LENGTH_SHORT).show();
                    // Removes position i from AppGlobals.keyNames and from ids. AddStatus passes
                    // keyNames as titles, so titles and ids stay parallel.
                    AppGlobals.keyNames.remove(i);
                    // remove(int) removes by index, not by value, because i is a primitive int;
                    // for i = 2 the third id goes, whatever its number.
                    StatusListAdapter.this.ids.remove(i);
                    // Both the keyboard and the status screen then redraw from the shortened
                    // lists.
                    SimpleIME.notifyEmojiAdapter();
                    AddStatus.statusAdapter.notifyDataSetChanged();

                }
            }
        });
        return view;
    }
}
