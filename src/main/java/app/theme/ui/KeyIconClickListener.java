/*
 * Opens the KeyIcon screen through AppGlobals.launchActivity, passing the input method service's
 * application context rather than an activity.
 */
package app.theme.ui;

import android.view.View;

import app.keyboard.ads.AppGlobals;

import com.samsung.emojikeyboard.themes.KeyIcon;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class KeyIconClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public KeyIconClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.launchActivity(ime.getApplicationContext(), KeyIcon.class);
    }
}
