/*
 * Stores a picked colour under text_color in the KeyboardSetting's editor, commits it, paints
 * previewView with it and refreshes the keyboard view; unlike KeyColorPickCallback, the key has no
 * 2 suffix.
 */
package app.theme.ui;

import com.flask.colorpicker.OnColorSelectedListener;
import com.samsung.emojikeyboard.themes.KeyboardSetting;
import com.samsung.emojikeyboard.themes.SimpleIME;

public class TextColorCallback implements OnColorSelectedListener {

    public final KeyboardSetting setting;

    public TextColorCallback(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onColorSelected(int colorCode) {
        this.setting.editor.putInt("text_color", colorCode);
        this.setting.editor.commit();
        this.setting.previewView.setBackgroundColor(colorCode);
        SimpleIME.refreshKeyboardView();
    }
}
