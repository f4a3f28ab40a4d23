/*
 * Loads every row of the language table into two parallel lists, names and selectedStates, where
 * index i of each describes the same language, and hands both to a LanguageAdapter shown in the
 * list view. Whenever the adapter reports a change, the observer writes every row's state back to
 * the table, so the table matches the lists after each change. A banner is placed in its container
 * before the table is read, and the back arrow leaves the screen.
 */
package com.samsung.emojikeyboard.themes;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.adapters.LanguageAdapter;
import app.keyboard.ads.AdManager;
import app.theme.ui.database.DatabaseHelper;

import java.util.ArrayList;

public class Languages extends AppCompatActivity {
    /**
     * LanguageAdapter redraws through this static field, so each onCreate replaces it.
     */
    public static LanguageAdapter languageAdapter;
    public ListView languageList;
    public ArrayList<String> names;
    public ArrayList<Integer> selectedStates;
    public DatabaseHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_languages);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.getInstance().showBanner(this,adContainerView);
        db = new DatabaseHelper(this);
        names = new ArrayList<>();
        selectedStates = new ArrayList<>();
        // Column 0 is the name and column 1 the flag; with no ORDER BY, rows come in whatever
        // order SQLite returns them, and that order becomes the list index.
        Cursor cursor = db.getReadableDatabase().rawQuery("select lang_name, lang_selected from language", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
            selectedStates.add(cursor.getInt(1));
        }
        cursor.close();
        languageAdapter = new LanguageAdapter(this, null, names, selectedStates);
        // A tap toggles selectedStates and notifies the adapter; every row's state is then stored,
        // so the keyboard's list (lang_selected=1) sees it at once.
        languageAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; i < names.size(); i++) {
                    // Each change issues one UPDATE per row, so with 20 languages a single tap
                    // runs 20 statements. Rows are matched by name, so two rows sharing a name
                    // both end with the state at the later index.
                    db.getWritableDatabase().execSQL("UPDATE language SET lang_selected=? WHERE lang_name=?", new Object[]{selectedStates.get(i), names.get(i)});
                }
            }
        });
        languageList = findViewById(R.id.lv_language);
        languageList.setAdapter(languageAdapter);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
