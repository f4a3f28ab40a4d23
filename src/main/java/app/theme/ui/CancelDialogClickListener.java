/*
 * Ignores the ThemeFragment it receives; clicking the dialog button it is attached to runs no
 * code.
 */
package app.theme.ui;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener(ThemeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
