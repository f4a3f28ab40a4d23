/*
 * Takes a KeyboardSetting but keeps no reference to it and declares no methods.
 */
package app.theme.ui;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.samsung.emojikeyboard.themes.KeyboardSetting;

public class KeyboardSettingCallback implements ColorPickerClickListener {

    public KeyboardSettingCallback(KeyboardSetting keyboardSetting) {
    }
}
