package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

/**
 * Clears the typing flags and hides every other panel, leaving only emojiPanel visible.
 */
public class ShowKeyboardListener implements View.OnClickListener
{
    public final SimpleIME ime;

    public ShowKeyboardListener(SimpleIME simpleIME)
    {
        ime = simpleIME;
    }

    @Override
    public void onClick(View view)
    {
        ime.emojiPanel.setVisibility(View.VISIBLE);
        SimpleIME.isSuggestionShown = false;
        SimpleIME.isCandidateShown = false;
        // These static flags are shared with SimpleIME, so resetting them affects the whole
        // keyboard.
        SimpleIME.isTextEntered = false;

        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.GONE);
        ime.keyboardContainer.setVisibility(View.GONE);
    }
}
