/*
 * Closes the given dialog when the clicked view is tapped. The ThemeFragment argument is accepted
 * but not kept.
 */
package app.theme.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogClickListener(ThemeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
