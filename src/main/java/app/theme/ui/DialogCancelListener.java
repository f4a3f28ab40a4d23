/*
 * Dismisses the dialog given at construction each time the view it is attached to is clicked.
 */
package app.theme.ui;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener
{
    public final Dialog dialog;

    /**
     * Only the dialog reference is stored; the fragment argument is not kept.
     */
    public DialogCancelListener(ThemeSettingsFragment fragment, Dialog dialogRef)
    {
        dialog = dialogRef;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
