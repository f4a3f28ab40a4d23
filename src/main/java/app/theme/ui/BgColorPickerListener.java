package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.samsung.emojikeyboard.themes.R;

import d.c.a.k.c_2;

/**
 * Opens a color picker for the background, starting on white. A pick goes to
 * BgColorPickedListener, and "cancel" goes to IgnoreDialogClickListener.
 */
public class BgColorPickerListener implements View.OnClickListener
{
    public final ThemeSettingsFragment fragment;

    public BgColorPickerListener(ThemeSettingsFragment fragmentRef)
    {
        fragment = fragmentRef;
    }

    @Override
    public void onClick(View p1)
    {
        FragmentActivity activity = fragment.getActivity();
        c_2 colorPicker = new c_2(activity);
        colorPicker.a.a.f = "Choose Background color";
        colorPicker.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        colorPicker.f(d.c.a.c_2.b.FLOWER);
        colorPicker.c_4.setDensity(12);
        // The pick listener is registered before the dialog is built and shown.
        colorPicker.c_4.s.add(new BgColorPickedListener(fragment));

        IgnoreDialogClickListener ignoreListener = new IgnoreDialogClickListener(fragment);

        // Negative button of the picker dialog
        c_2.Params builder = colorPicker.a.a;
        builder.j = "cancel";
        builder.k = ignoreListener;

        // The dialog is built only after the title, initial color, style, density and buttons are
        // set.
        colorPicker.a().show();
    }
}
