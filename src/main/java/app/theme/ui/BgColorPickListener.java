/*
 * On click, shows a colour-picker dialog over the fragment's activity: a flower wheel at density
 * 12, starting on the white colour resource. Picks go to BgColorPickCallback, and the cancel
 * button goes to NoOpDialogClickListener.
 */
package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.samsung.emojikeyboard.themes.R;

public class BgColorPickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public BgColorPickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(fragment.getActivity());
        builder.setTitle("Choose Background color");
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        // No positive button is added, so this selection listener is the only path by which a
        // background colour is stored.
        builder.setOnColorSelectedListener(new BgColorPickCallback(fragment));
        builder.setNegativeButton("cancel", new NoOpDialogClickListener(fragment));
        builder.build().show();
    }
}
