/*
 * Toggles the soft input on each click, using the InputMethodManager that the IME gets from the
 * system service lookup.
 */
package app.theme.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class InputToggleListener implements View.OnClickListener
{
    public final SimpleIME ime;

    public InputToggleListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    /**
     * SHOW_FORCED as the show flag keeps the input up once shown until it is hidden explicitly; 0
     * passes no hide flags.
     */
    @Override
    public void onClick(View view)
    {
        ((InputMethodManager)ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
