/*
 * Opens the Languages screen on click by passing the IME's application context and the Languages
 * class to AppGlobals.launchActivity; no keyboard state is changed.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.Languages;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.ads.AppGlobals;

public class LanguagesOpenClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public LanguagesOpenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.launchActivity(ime.getApplicationContext(), Languages.class);
    }
}
