/*
 * Each button hands off to the system: the first opens the input-method settings screen, the
 * second opens the keyboard picker dialog, and the third starts MainPage. None of them returns a
 * result. So onResume reads the two secure settings again whenever this screen comes back to the
 * front, and enables a button only while its step is unfinished.
 */
package com.samsung.emojikeyboard.themes;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Leads through enabling the keyboard in the input-method settings, choosing it in the picker, and
 * then on to MainPage. A step that is done shows as a disabled button.
 */
public class EnableActivity extends AppCompatActivity {
    public Button enableButton, selectButton, nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_enable);
        enableButton = findViewById(R.id.btn_enable);
        selectButton = findViewById(R.id.btn_select);
        nextButton = findViewById(R.id.btn_next);
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnableActivity.this, MainPage.class));
                // Finishing here drops this screen from the back stack, so Back from MainPage does
                // not return to it.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // enabled_input_methods holds every enabled keyboard, and default_input_method holds the
        // one in use.
        enableButton.setEnabled(!isKeyboardSetting("enabled_input_methods"));
        selectButton.setEnabled(!isKeyboardSetting("default_input_method"));
    }

    // The same test as SplashActivity's: the setting names this package anywhere.
    private boolean isKeyboardSetting(String name) {
        String value = Settings.Secure.getString(getContentResolver(), name);
        // TextUtils.isEmpty also covers the null that getString gives for an absent setting, so
        // contains never sees null.
        return !TextUtils.isEmpty(value) && value.contains("com.samsung.emojikeyboard.themes");
    }
}
