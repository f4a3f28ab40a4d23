/*
 * Launches MainPage via AppGlobals.launchActivity whenever its view is clicked, with the IME's
 * application context passed as the context.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.MainPage;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.ads.AppGlobals;

public class MainPageOpenListener implements View.OnClickListener
{
    /**
     * Held only so onClick can reach the IME's application context.
     */
    public final SimpleIME ime;

    public MainPageOpenListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        AppGlobals.launchActivity(ime.getApplicationContext(), MainPage.class);
    }
}
