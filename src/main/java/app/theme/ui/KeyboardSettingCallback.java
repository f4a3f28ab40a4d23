package app.theme.ui;

import com.samsung.emojikeyboard.themes.KeyboardSetting;

import d.c.a.k.a;

/**
 * Ignores its constructor argument and keeps no state.
 */
public class KeyboardSettingCallback implements a {

    public KeyboardSettingCallback(KeyboardSetting keyboardSetting) {
    }
}
