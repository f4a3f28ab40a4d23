/*
 * Saves a preset background chosen by tapping a view whose id doubles as its index into
 * fragment.bgIds, clearing bg_uri2 and bg_color2, then commits and refreshes the keyboard and the
 * fragment.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class ThemeBgClickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public ThemeBgClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Example: a view with id 3 stores bgIds.get(3) as theme_bg2 and 3 as theme_pos2.
        int position = v.getId();
        this.fragment.editor.putInt("theme_bg2", this.fragment.bgIds.get(position));
        this.fragment.editor.putString("bg_uri2", "");
        this.fragment.editor.putInt("bg_color2", 0);
        this.fragment.editor.putInt("theme_pos2", position);
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.applyThemeSettings();
    }
}
