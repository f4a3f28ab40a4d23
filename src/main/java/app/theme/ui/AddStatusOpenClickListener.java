/*
 * Opens the AddStatus screen on click by passing the IME's application context and the AddStatus
 * class to AppGlobals.launchActivity; no keyboard state or panel flag is changed.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.AddStatus;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.ads.AppGlobals;

public class AddStatusOpenClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public AddStatusOpenClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.launchActivity(ime.getApplicationContext(), AddStatus.class);
    }
}
