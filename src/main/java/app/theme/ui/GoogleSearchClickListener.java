/*
 * Starts the imported GoogleSearch activity through AppGlobals.launchActivity when its view is
 * clicked, passing the IME's application context rather than the view's context.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.GoogleSearch;
import com.samsung.emojikeyboard.themes.SimpleIME;

import app.keyboard.ads.AppGlobals;

public class GoogleSearchClickListener implements View.OnClickListener
{
    /**
     * The IME is held only to supply the context for the launch.
     */
    public final SimpleIME ime;

    public GoogleSearchClickListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        AppGlobals.launchActivity(ime.getApplicationContext(), GoogleSearch.class);
    }
}
