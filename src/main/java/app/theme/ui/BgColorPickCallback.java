/*
 * Saves a picked colour as bg_color2, zeroes theme_bg2 and blanks bg_uri2 (the reverse of what
 * ThemeBgClickListener writes), paints keyColorView, then commits and refreshes both the keyboard
 * and the fragment.
 */
package app.theme.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class BgColorPickCallback implements OnColorSelectedListener {

    public final ThemeFragment fragment;

    public BgColorPickCallback(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int colorCode) {
        this.fragment.editor.putInt("bg_color2", colorCode);
        this.fragment.editor.putInt("theme_bg2", 0);
        this.fragment.editor.putString("bg_uri2", "");
        this.fragment.keyColorView.setBackgroundColor(colorCode);
        // commit() writes synchronously, so the stored values are in place before both refreshes
        // below run.
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.applyThemeSettings();
    }
}
