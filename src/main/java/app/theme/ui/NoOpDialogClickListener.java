package app.theme.ui;

import android.content.DialogInterface;

/**
 * Ignores its fragment argument and does nothing on click.
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(ThemeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
