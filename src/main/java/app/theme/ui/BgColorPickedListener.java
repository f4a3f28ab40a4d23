/*
 * Handles a color chosen in the background color picker: it saves it as bg_color, drops any theme
 * image and photo background, then redraws the live keyboard and the preview.
 */
package app.theme.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class BgColorPickedListener implements OnColorSelectedListener {

    public final ThemeSettingsFragment fragment;

    public BgColorPickedListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int colorCode) {
        this.fragment.editor.putInt("bg_color", colorCode);
        // Zeroing theme_bg and emptying bg_uri lets refreshTheme reach its bg_color branch.
        this.fragment.editor.putInt("theme_bg", 0);
        this.fragment.editor.putString("bg_uri", "");
        this.fragment.keyColorPreview.setBackgroundColor(colorCode);
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.refreshTheme();
    }
}
