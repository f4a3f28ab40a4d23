/*
 * On click, reloads the keyboard, hides the language layout and shows the more-settings layout,
 * leaving the static panel flags such as isMoreSettingShown unchanged.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class BackFromSearchClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public BackFromSearchClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.reloadKeyboard();
        ime.selectedLanguageLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.VISIBLE);
    }
}
