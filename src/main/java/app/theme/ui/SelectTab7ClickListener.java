/*
 * A click on the view carrying this listener moves the keyboard's emoji pager to zero-based index
 * 7, the eighth page.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

/**
 * Switches the emoji pager to item 7 when clicked.
 */
public class SelectTab7ClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectTab7ClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(7);
    }
}
