/*
 * Dialog button callback that ignores its click. The KeyboardSetting passed in is not stored.
 */
package app.theme.ui;

import android.content.DialogInterface;

import com.samsung.emojikeyboard.themes.KeyboardSetting;

public class KeyboardSettingDialogListener implements DialogInterface.OnClickListener {

    public KeyboardSettingDialogListener(KeyboardSetting keyboardSetting) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
