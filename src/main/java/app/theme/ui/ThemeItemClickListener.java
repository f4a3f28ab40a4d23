/*
 * Applies a preset background when a thumbnail is tapped. The view's id is taken as its index into
 * bgColorIds and stored with theme_pos. bg_uri and bg_color are reset at the same time.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class ThemeItemClickListener implements View.OnClickListener
{
    public final ThemeSettingsFragment fragment;

    public ThemeItemClickListener(ThemeSettingsFragment fragmentRef)
    {
        fragment = fragmentRef;
    }

    @Override
    public void onClick(View view)
    {
        int pos = view.getId();
        // For example, a view with id 3 stores bgColorIds.get(3); an id outside the list throws
        // IndexOutOfBoundsException.
        fragment.editor.putInt("theme_bg", fragment.bgColorIds.get(pos));
        fragment.editor.putString("bg_uri", "");
        fragment.editor.putInt("bg_color", 0);
        fragment.editor.putInt("theme_pos", pos);
        fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        fragment.refreshTheme();
    }
}
