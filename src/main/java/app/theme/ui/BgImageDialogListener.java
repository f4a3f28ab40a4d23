/*
 * On click, builds a dialog holding a grid of the fragment's keyIconIds images through
 * KeyImageAdapter. Grid item clicks go to a KeyBgItemClickListener given the dialog, and both the
 * save and the cancel rows get a DismissDialogClickListener for that same dialog.
 */
package app.theme.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.samsung.emojikeyboard.themes.R;

import app.keyboard.adapters.KeyImageAdapter;

public class BgImageDialogListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public BgImageDialogListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(this.fragment.getActivity());
        // 1 is Window.FEATURE_NO_TITLE; window features must be requested before setContentView,
        // so this call has to stay ahead of it.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView gridview = (GridView) dialog.findViewById(R.id.grid_key_bg);
        gridview.setAdapter(new KeyImageAdapter(this.fragment.getActivity(), this.fragment.keyIconIds));
        gridview.setOnItemClickListener(new KeyBgItemClickListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DismissDialogClickListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DismissDialogClickListener(fragment, dialog));
        dialog.show();
    }
}
