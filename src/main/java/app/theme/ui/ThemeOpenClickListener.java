/*
 * On click, returns the keyboard to its plain state the same way KeyboardResetListener does (all
 * panel flags cleared, custom keyboard shown, other panels hidden), then opens the Theme screen
 * through AppGlobals.launchActivity instead of reloading the keyboard.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.R;
import com.samsung.emojikeyboard.themes.SimpleIME;
import com.samsung.emojikeyboard.themes.Theme;

import app.keyboard.ads.AppGlobals;

public class ThemeOpenClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public ThemeOpenClickListener(SimpleIME ime) {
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
        // The panel changes happen before the launch, so the keyboard is already reset behind the
        // Theme screen.
        AppGlobals.launchActivity(ime.getApplicationContext(), Theme.class);
    }
}
