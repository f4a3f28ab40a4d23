/*
 * Starts the VoiceSearch activity through AppGlobals.launchActivity when its view is clicked,
 * using the IME's application context.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;
import com.samsung.emojikeyboard.themes.VoiceSearch;

import app.keyboard.ads.AppGlobals;

public class VoiceSearchClickListener implements View.OnClickListener
{
    /**
     * Kept only to supply the application context for the launch.
     */
    public final SimpleIME ime;

    public VoiceSearchClickListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        AppGlobals.launchActivity(ime.getApplicationContext(), VoiceSearch.class);
    }
}
