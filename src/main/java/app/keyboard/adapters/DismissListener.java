/*
 * Closes the dialog it was built with whenever the bound view is clicked; the StatusListAdapter
 * argument is accepted but never stored.
 */
package app.keyboard.adapters;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissListener(StatusListAdapter statusListAdapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
