/*
 * An activity for adding saved messages. A non-empty entry is inserted as a category row, and
 * loadStatus then rebuilds the shared AppGlobals lists from the table, newest first. After each
 * insert, the list view's adapter is told to redraw and SimpleIME.notifyEmojiAdapter is called.
 * The database, the static adapter and the two AppGlobals lists are shared state, so onCreate runs
 * loadStatus before it builds the adapter.
 */
package com.samsung.emojikeyboard.themes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.StatusListAdapter;
import app.keyboard.ads.AppGlobals;
import app.theme.ui.database.DatabaseHelper;

public class AddStatus extends AppCompatActivity {
    /**
     * StatusListAdapter's listeners redraw through this static field, so each onCreate replaces it.
     */
    public static StatusListAdapter statusAdapter;
    public EditText statusInput;
    public ListView statusList;
    public DatabaseHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_add_status);
        db = new DatabaseHelper(this);
        statusInput = findViewById(R.id.ed_status);
        statusList = findViewById(R.id.lv_status);
        loadStatus();
        // The adapter gets the shared lists, which its edit and delete listeners change in place.
        statusAdapter = new StatusListAdapter(this, AppGlobals.selectedIds, AppGlobals.keyNames);
        statusList.setAdapter(statusAdapter);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = statusInput.getText().toString();
                // Only a zero-length entry is refused; text made only of spaces is stored as a
                // message.
                if (title.isEmpty()) {
                    Toast.makeText(AddStatus.this, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("cat_name", title);
                // cat_id comes from AUTOINCREMENT, so the new row has the highest id and
                // loadStatus puts it first.
                db.getWritableDatabase().insert("category", null, values);
                statusInput.setText("");
                // loadStatus clears and refills the same list objects that were given to the
                // adapter, which is why notifying the adapter is enough.
                loadStatus();
                statusAdapter.notifyDataSetChanged();
                SimpleIME.notifyEmojiAdapter();
            }
        });
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // Fills the parallel lists newest first, as the keyboard's message panel does.
    public void loadStatus() {
        Cursor cursor = db.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        AppGlobals.keyNames.clear();
        AppGlobals.selectedIds.clear();
        // An empty table leaves both lists empty; each row adds to both, so one index gives a
        // matching id and name.
        while (cursor.moveToNext()) {
            AppGlobals.selectedIds.add(cursor.getInt(0));
            AppGlobals.keyNames.add(cursor.getString(1));
        }
        cursor.close();
    }
}
