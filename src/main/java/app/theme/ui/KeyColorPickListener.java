/*
 * On click, shows the same flower-wheel picker as BgColorPickListener (density 12, starting at
 * white), but picks go to KeyColorPickCallback, which writes text_color2, and cancel goes to
 * CancelDialogClickListener.
 */
package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.samsung.emojikeyboard.themes.R;

public class KeyColorPickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public KeyColorPickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(fragment.getActivity());
        builder.setTitle("Choose Key's color");
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        // No positive button is added, so this selection listener is the only path by which the
        // colour is saved.
        builder.setOnColorSelectedListener(new KeyColorPickCallback(this.fragment));
        builder.setNegativeButton("cancel", new CancelDialogClickListener(this.fragment));
        builder.build().show();
    }
}
