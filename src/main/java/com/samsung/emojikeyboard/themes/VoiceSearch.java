/*
 * onCreate starts the recognizer with the free-form language model under request code 1, and
 * onActivityResult turns its first answer into a web-search intent. The activity does no other
 * work, so it closes as soon as any result comes back.
 */
package com.samsung.emojikeyboard.themes;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Asks the system's speech recognizer for text, searches the web for the first result and
 * finishes.
 */
public class VoiceSearch extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_voice_search);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Request code 1 must match the check in onActivityResult, or no search is ever started.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> results = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        // A cancelled or empty answer only closes the screen.
        if (requestCode == 1 && resultCode == RESULT_OK && results != null && !results.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, results.get(0));
            startActivity(intent);
        }
        // Reached on every result, successful or not, so the screen never waits for a second
        // answer.
        finish();
    }
}
