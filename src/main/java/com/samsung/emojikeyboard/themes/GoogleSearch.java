/*
 * Sends the typed text as a web search: the button builds an ACTION_WEB_SEARCH intent for
 * whichever installed app handles it, and the back icon leaves.
 */
package com.samsung.emojikeyboard.themes;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class GoogleSearch extends AppCompatActivity {
    public EditText searchInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 removes the title bar; it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_google_search);
        searchInput = findViewById(R.id.ed_search);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                // The text goes into SearchManager.QUERY exactly as typed, even when empty. If no
                // app handles the action, startActivity throws ActivityNotFoundException.
                intent.putExtra(SearchManager.QUERY, searchInput.getText().toString());
                startActivity(intent);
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
