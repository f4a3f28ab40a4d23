/*
 * Opens a dialog with a grid of key background images for the settings fragment. The grid uses
 * KeyImageAdapter over the fragment's keyBgColorIds. Item taps go to KeyBgColorItemClickListener,
 * and the save and cancel areas go to DialogDismissListener and DialogCancelListener, each given
 * the fragment and the dialog.
 */
package app.theme.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.samsung.emojikeyboard.themes.R;

import app.keyboard.adapters.KeyImageAdapter;

public class BackgroundPickClickListener implements View.OnClickListener {
    public final ThemeSettingsFragment fragment;

    public BackgroundPickClickListener(ThemeSettingsFragment themeSettingsFragment) {
        this.fragment = themeSettingsFragment;
    }

    @Override
    public void onClick(View view) {
        ThemeSettingsFragment fragment = this.fragment;
        // A new dialog is built on each click, with the fragment's activity as its context.
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView grid_key = (GridView) dialog.findViewById(R.id.grid_key_bg);
        grid_key.setAdapter(new KeyImageAdapter(fragment.getActivity(), fragment.keyBgColorIds));
        grid_key.setOnItemClickListener(new KeyBgColorItemClickListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DialogDismissListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new DialogCancelListener(fragment, dialog));
        dialog.show();
    }
}
