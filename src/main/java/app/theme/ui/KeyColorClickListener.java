package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.samsung.emojikeyboard.themes.R;

import d.c.a.k.c_2;

public class KeyColorClickListener implements View.OnClickListener {
    public final ThemeSettingsFragment fragment;

    public KeyColorClickListener(ThemeSettingsFragment themeSettingsFragment) {
        this.fragment = themeSettingsFragment;
    }

    @Override
    public void onClick(View view) {
        // Shows a color picker for the key color. A pick goes to TextColorPickedListener and
        // cancelling goes to IgnoreDialogClickListener2.
        ThemeSettingsFragment fragment = this.fragment;
        c_2 ambilWarnaDialog = new c_2(fragment.getActivity());
        ambilWarnaDialog.a.a.f = "Choose Key's color";
        ambilWarnaDialog.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        ambilWarnaDialog.f(d.c.a.c_2.b.FLOWER);
        ambilWarnaDialog.c_4.setDensity(12);
        TextColorPickedListener onAmbilWarnaListener = new TextColorPickedListener(fragment);
        ambilWarnaDialog.c_4.s.add(onAmbilWarnaListener);
        IgnoreDialogClickListener2 cancelListener = new IgnoreDialogClickListener2(fragment);
        c_2.Params params = ambilWarnaDialog.a.a;
        // The cancel label and listener are set on the builder params before a() is called and its
        // result shown.
        params.j = "cancel";
        params.k = cancelListener;
        ambilWarnaDialog.a().show();
    }
}
