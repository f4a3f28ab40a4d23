/*
 * Edits ten texts in the photo_keyboard preferences. onCreate fills each box from its key, and the
 * save button writes all ten back in one commit. Index i ties together the box, the view id and
 * the key "ed" + i, so the ids array must stay in digit order.
 */
package com.samsung.emojikeyboard.themes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One text per digit, stored as ed0..ed9. Holding that digit on the keyboard types it.
 */
public class HotKeys extends AppCompatActivity {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public EditText[] hotKeyInputs = new EditText[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_hot_keys);
        preferences=getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor =preferences.edit();
        int[] ids = {R.id.ed0, R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4, R.id.ed5, R.id.ed6, R.id.ed7, R.id.ed8, R.id.ed9};
        for (int i = 0; i < 10; i++) {
            hotKeyInputs[i] = findViewById(ids[i]);
            // A key that was never saved reads as an empty string, so its box starts blank.
            hotKeyInputs[i].setText(preferences.getString("ed" + i, ""));
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < 10; i++) {
                    // Every box is written whether or not it changed, and an emptied box stores an
                    // empty string instead of removing its key.
                    editor.putString("ed" + i, hotKeyInputs[i].getText().toString());
                }
                editor.commit();
                Toast.makeText(HotKeys.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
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
}
