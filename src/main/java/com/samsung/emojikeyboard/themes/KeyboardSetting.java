/*
 * Settings screen for the photo_keyboard preferences. bindSwitch ties three switches to stored
 * booleans and saves each flip at once, and the text-colour row opens a flower-wheel colour
 * picker. The picker's colour, ok and cancel callbacks each receive this activity.
 * TextColorCallback paints previewView, which onCreate fills from the stored colour before the row
 * becomes clickable. A banner ad is loaded into the adaptive banner frame.
 */
package com.samsung.emojikeyboard.themes;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.keyboard.ads.AdManager;
import app.theme.ui.KeyboardSettingCallback;
import app.theme.ui.KeyboardSettingDialogListener;
import app.theme.ui.TextColorCallback;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class KeyboardSetting extends AppCompatActivity {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Switch vibrationSwitch, soundSwitch, previewSwitch;
    /**
     * TextColorCallback paints this view's background with the picked colour.
     */
    public View previewView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(R.layout.activity_keyboard_setting);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        AdManager.getInstance().showBanner(this,adContainerView);
        preferences=getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor =preferences.edit();
        // The defaults match MainPage's first-run values.
        vibrationSwitch = bindSwitch(R.id.sw_vibration, "viberation", false);
        soundSwitch = bindSwitch(R.id.sw_sound, "sound", false);
        previewSwitch = bindSwitch(R.id.sw_preview, "preview", true);
        // A stored 0 means no text colour was chosen, which the keyboard shows as white.
        previewView = findViewById(R.id.view_text_color);
        // A stored colour such as opaque red is shown as is, while 0 falls back to white; fully
        // transparent black is also 0, so it would show as white too.
        previewView.setBackgroundColor(preferences.getInt("text_color", 0) == 0 ? Color.WHITE : preferences.getInt("text_color", 0));
        findViewById(R.id.ll_text_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(KeyboardSetting.this);
                builder.setTitle("Choose Text color");
                // The picker opens at the white resource each time, whatever colour is stored.
                builder.initialColor(ContextCompat.getColor(KeyboardSetting.this, R.color.white));
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                builder.density(12);
                // What picking a colour, ok and cancel do is decided in the three callback
                // classes, and each click builds a fresh dialog.
                builder.setOnColorSelectedListener(new TextColorCallback(KeyboardSetting.this));
                builder.setPositiveButton("ok", new KeyboardSettingCallback(KeyboardSetting.this));
                builder.setNegativeButton("cancel", new KeyboardSettingDialogListener(KeyboardSetting.this));
                builder.build().show();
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

    // Shows the stored value and stores each change at once.
    public Switch bindSwitch(int id, final String key, boolean defValue) {
        Switch view = findViewById(id);
        // The stored value is set before the listener is attached, so showing it does not trigger
        // a write.
        view.setChecked(preferences.getBoolean(key, defValue));
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                editor.putBoolean(key, isChecked);
                // Each flip is written at once with commit, which saves synchronously instead of
                // in the background as apply would.
                editor.commit();
            }
        });
        return view;
    }
}
