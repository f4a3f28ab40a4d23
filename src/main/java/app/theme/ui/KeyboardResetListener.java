/*
 * On click, clears all three panel flags, resets the digit key icon, shows the keyboard container
 * with the custom keyboard and hides the more-settings, message and emoji panels.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class KeyboardResetListener implements View.OnClickListener {

    public final SimpleIME ime;

    public KeyboardResetListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.digitButtonImage.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isMessageListShown = false;
        SimpleIME.isDigitLayoutShown = false;
        SimpleIME.isMoreSettingShown = false;
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.keyboardContainer.setVisibility(View.VISIBLE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.emojiPanel.setVisibility(View.GONE);
        // The reload runs after the visibility changes, once the custom keyboard is already shown.
        ime.reloadKeyboard();
    }
}
