/*
 * Switches the input method's emojiPager to page index 4, the fifth page, whenever the attached
 * view is clicked.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class SelectTab4ClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectTab4ClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(4);
    }
}
