package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.samsung.emojikeyboard.themes.R;

public class KeyColorClickListener implements View.OnClickListener {
    public final ThemeSettingsFragment fragment;

    public KeyColorClickListener(ThemeSettingsFragment themeSettingsFragment) {
        this.fragment = themeSettingsFragment;
    }

    @Override
    public void onClick(View view) {
        // Shows a color picker for the key color. A pick goes to TextColorPickedListener and
        // cancelling goes to IgnoreDialogClickListener.
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(fragment.getActivity());
        builder.setTitle("Choose Key's color");
        builder.initialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorSelectedListener(new TextColorPickedListener(fragment));
        // The cancel label and listener are set on the builder before build() is called and its
        // result shown.
        builder.setNegativeButton("cancel", new IgnoreDialogClickListener(fragment));
        builder.build().show();
    }
}
