/*
 * Switches the IME's visible area to the emoji panel. The three flags it clears are static fields
 * of SimpleIME, so the change is seen beyond this IME instance.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

/**
 * Clears the panel flags and hides every other panel, leaving only emojiPanel visible.
 */
public class ShowEmojiPanelListener implements View.OnClickListener
{
    public final SimpleIME ime;

    public ShowEmojiPanelListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        ime.emojiPanel.setVisibility(View.VISIBLE);
        SimpleIME.isMoreSettingShown = false;
        SimpleIME.isDigitLayoutShown = false;
        SimpleIME.isMessageListShown = false;

        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        // Unlike Key123ToggleListener, this also hides customKbdLayout and keyboardContainer, so
        // the emoji panel takes the place of the whole key area.
        ime.customKbdLayout.setVisibility(View.GONE);
        ime.keyboardContainer.setVisibility(View.GONE);
    }
}
