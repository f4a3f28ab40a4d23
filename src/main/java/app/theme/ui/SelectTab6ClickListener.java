/*
 * Switches the input method's emojiPager to page index 6, the seventh page, whenever the attached
 * view is clicked.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class SelectTab6ClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectTab6ClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(6);
    }
}
