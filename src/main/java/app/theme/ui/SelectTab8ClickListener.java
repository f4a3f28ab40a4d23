/*
 * Index 8 is zero-based, so a click brings the keyboard's emoji pager, reached through ime, to its
 * ninth page.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

/**
 * Switches the emoji pager to item 8 when clicked.
 */
public class SelectTab8ClickListener implements View.OnClickListener {

    public final SimpleIME ime;

    public SelectTab8ClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View view) {
        ime.emojiPager.setCurrentItem(8);
    }
}
