/*
 * Saves the color picked for key text under text_color. It then redraws the live keyboard and the
 * fragment preview and shows the color in the text swatch.
 */
package app.theme.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class TextColorPickedListener implements OnColorSelectedListener {

    public final ThemeSettingsFragment fragment;

    public TextColorPickedListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int colorCode) {
        this.fragment.editor.putInt("text_color", colorCode);
        // Committed before refreshTheme, which reads text_color back from prefs.
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.refreshTheme();
        this.fragment.fontColorPreview.setBackgroundColor(colorCode);
    }
}
