/*
 * Starts the app. It initializes the ad SDK chosen by MyApplication.adsNetwork, then opens
 * MainPage only if the app's keyboard is both enabled and the current default input method, and
 * EnableActivity otherwise. It finishes itself so it does not stay on the back stack.
 */
package com.samsung.emojikeyboard.themes;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;

import app.keyboard.state.AppStateHolder;
import app.keyboard.config.AdConfig;
import app.keyboard.ads.AppLovinInitListener;
import app.keyboard.ads.AdManager;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // A new AdConfig replaces the shared one on every launch.
        AppStateHolder.config = new AdConfig();
        ProgressBar progressBar = findViewById(R.id.progressBar);
        AdManager adManager = AdManager.getInstance();
        if (MyApplication.adsNetwork.equals("applovin")) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new AppLovinInitListener(adManager));
        } else {
            AudienceNetworkAds.initialize(this);
        }
        if (isKeyboardActive()) {
            if (!isKeyboardCurrent()) {
                startActivity(new Intent(SplashActivity.this, EnableActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, MainPage.class));
            }
        } else {
            startActivity(new Intent(SplashActivity.this, EnableActivity.class));
        }
        finish();
    }
    /**
     * Reads the system enabled_input_methods setting. Returns false when it is null or empty, and
     * true when it contains the app's package name anywhere as a substring.
     */
    private boolean isKeyboardActive() {
        String enabledInputMethodsStr = Settings.Secure.getString(getContentResolver(), "enabled_input_methods");
        if (TextUtils.isEmpty(enabledInputMethodsStr)) {
            return false;
        }
        ComponentName.unflattenFromString(enabledInputMethodsStr);
        return enabledInputMethodsStr.contains("com.samsung.emojikeyboard.themes");
    }

    /**
     * Applies the same substring check to default_input_method, the keyboard currently selected.
     */
    private boolean isKeyboardCurrent() {
        String enabledInputMethodsStr = Settings.Secure.getString(getContentResolver(), "default_input_method");
        if (TextUtils.isEmpty(enabledInputMethodsStr)) {
            return false;
        }
        ComponentName.unflattenFromString(enabledInputMethodsStr);
        return enabledInputMethodsStr.contains("com.samsung.emojikeyboard.themes");
    }
}
