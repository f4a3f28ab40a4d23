/*
 * Opens the Theme activity when the bound keyboard view is tapped, starting it through
 * AppGlobals.launchActivity with the input method service's application context.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;
import com.samsung.emojikeyboard.themes.Theme;

import app.keyboard.ads.AppGlobals;

public class ThemeClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ThemeClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.launchActivity(ime.getApplicationContext(), Theme.class);
    }
}
