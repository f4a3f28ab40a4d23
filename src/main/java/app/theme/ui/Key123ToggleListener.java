/*
 * Switches the IME between its digit layout and its letter layout on each click, using the static
 * SimpleIME.isDigitLayoutShown flag to record which one is up. Both branches clear the
 * message-list and more-settings flags. Both end with the custom keyboard and its container
 * visible and the message, settings and emoji panels hidden.
 */
package app.theme.ui;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class Key123ToggleListener implements View.OnClickListener
{
    public final SimpleIME ime;

    public Key123ToggleListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    /**
     * Switches between the qwerty_123 layout and the letter layout. isDigitLayoutShown records which
     * one is showing.
     */
    @Override
    public void onClick(View view)
    {
        SimpleIME.isMessageListShown = false;
        SimpleIME.isMoreSettingShown = false;
        // The caps state is reset to 0 before either layout change, so it does not carry into the
        // layout being shown.
        ime.capsState = 0; 
        if (SimpleIME.isDigitLayoutShown == false)
        {
            SimpleIME.isDigitLayoutShown = true;
            ime.digitButtonImage.setImageResource(R.mipmap.iv_km_123_2);

            // A new Keyboard is built from the qwerty_123 XML on every switch to digits and stored
            // in ime.keyboard before the view receives it.
            ime.keyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);

            SimpleIME.keyboardView.setKeyboard(ime.keyboard);
            SimpleIME.keyboardView.invalidate();
        }
        else
        {
            ime.digitButtonImage.setImageResource(R.mipmap.iv_km_123);

            SimpleIME.isDigitLayoutShown = false;
            SimpleIME.isMessageListShown = false;
            SimpleIME.isMoreSettingShown = false;

            // The letter layout is not built here; reloadKeyboard on the IME restores it.
            ime.reloadKeyboard();
        }

        // These visibility calls run after both branches, so the panel state after any click is
        // the same whichever layout was chosen.
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.keyboardContainer.setVisibility(View.VISIBLE);
        ime.emojiPanel.setVisibility(View.GONE);
    }
}
