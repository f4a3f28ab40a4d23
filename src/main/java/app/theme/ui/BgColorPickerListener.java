/*
 * Opens a color-wheel dialog on each click so the user can pick a background color. The chosen
 * color goes to BgColorPickedListener and a cancel goes to IgnoreDialogClickListener, and both get
 * the same fragment.
 */
package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.samsung.emojikeyboard.themes.R;

public class BgColorPickerListener implements View.OnClickListener
{
    public final ThemeSettingsFragment fragment;

    public BgColorPickerListener(ThemeSettingsFragment fragmentRef)
    {
        fragment = fragmentRef;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is built on the fragment's activity, so the fragment must be attached when
        // the click arrives; getActivity() returns null otherwise.
        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(fragment.getActivity());
        colorPicker.setTitle("Choose Background color");
        // The wheel always starts at the white color resource, not at any color saved earlier.
        colorPicker.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPicker.density(12);
        colorPicker.setOnColorSelectedListener(new BgColorPickedListener(fragment));

        // Negative button of the picker dialog
        colorPicker.setNegativeButton("cancel", new IgnoreDialogClickListener(fragment));

        colorPicker.build().show();
    }
}
