package app.theme.ui;

import android.content.DialogInterface;

public class IgnoreDialogClickListener2 implements DialogInterface.OnClickListener {

    public IgnoreDialogClickListener2(ThemeSettingsFragment fragment) {
    }

    /**
     * The click does nothing, and the fragment passed to the constructor is not kept.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
