/*
 * On each press, either opens the more-settings panel or goes back to the custom keyboard. Both
 * paths first clear the message and digit flags and reset the digit key icon, so only
 * isMoreSettingShown can be true afterwards; the keyboard container stays visible either way.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

/**
 * Toggles the more-settings panel, using isMoreSettingShown as the state.
 */
public class MoreSettingToggleClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public MoreSettingToggleClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ime.digitButtonImage.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isMessageListShown = false;
        SimpleIME.isDigitLayoutShown = false;
        if (!SimpleIME.isMoreSettingShown) {
            SimpleIME.isMoreSettingShown = true;
            ime.moreSettingLayout.setVisibility(View.VISIBLE);
            ime.keyboardContainer.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.emojiPanel.setVisibility(View.GONE);
            // Returning here skips the closing steps; only the closing path reloads the keyboard.
            return;
        }
        SimpleIME.isMoreSettingShown = false;
        SimpleIME.isMessageListShown = false;
        SimpleIME.isDigitLayoutShown = false;
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.keyboardContainer.setVisibility(View.VISIBLE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.emojiPanel.setVisibility(View.GONE);
        // The reload runs last, once the custom keyboard is visible again and every panel flag is
        // false.
        ime.reloadKeyboard();
    }
}
