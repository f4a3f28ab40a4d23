/*
 * Saves the text typed in the edit-status dialog as the new name of one status row, both in the
 * category table and in the in-memory list, then refreshes the screens that show it.
 */
package app.keyboard.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.AddStatus;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.ads.AppGlobals;

public class StatusUpdateListener implements View.OnClickListener {

    public final StatusListAdapter adapter;
    public final int statusId;
    public final Dialog dialog;
    public final EditText input;
    public final int position;

    public StatusUpdateListener(StatusListAdapter adapter, Dialog dialog, EditText input, int statusId, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.input = input;
        this.statusId = statusId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
                // The dialog closes first, so empty input also closes it and only shows a hint
                // toast.
                dialog.dismiss();
                String title = input.getText().toString();
                if (!title.isEmpty()) {
                    // The new title is bound as a query argument, while cat_id is placed directly
                    // in the SQL text.
                    StatusListAdapter.statusDb.getWritableDatabase().execSQL("UPDATE category SET cat_name=? WHERE cat_id=" + statusId, new Object[]{title});
                    Toast.makeText(adapter.context, "Update Successfull", Toast.LENGTH_SHORT).show();
                    input.setText("");
                    // position indexes AppGlobals.keyNames, the list StatusListAdapter shows as
                    // its titles.
                    AppGlobals.keyNames.set(position, title);
                    AddStatus.statusAdapter.notifyDataSetChanged();
                    SimpleIME.notifyEmojiAdapter();
                } else {
                    Toast.makeText(adapter.context, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                }
    }
}
