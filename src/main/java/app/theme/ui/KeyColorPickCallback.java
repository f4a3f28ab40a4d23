/*
 * Stores a picked colour under text_color2, commits it, refreshes the keyboard view and the
 * fragment's theme settings, and only then paints fontColorView with the colour.
 */
package app.theme.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class KeyColorPickCallback implements OnColorSelectedListener {

    public final ThemeFragment fragment;

    public KeyColorPickCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override
    public void onColorSelected(int colorCode) {
        // Unlike BgColorPickCallback, no other keys are cleared.
        this.fragment.editor.putInt("text_color2", colorCode);
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.applyThemeSettings();
        this.fragment.fontColorView.setBackgroundColor(colorCode);
    }
}
