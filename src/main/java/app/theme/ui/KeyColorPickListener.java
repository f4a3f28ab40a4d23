package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.samsung.emojikeyboard.themes.R;

import d.c.a.k.c_2;

/**
 * Opens a colour picker titled for key colour. Cancelling does nothing.
 */
public class KeyColorPickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public KeyColorPickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c_2 builder = new c_2(fragment.getActivity());
        builder.a.a.f = "Choose Key's color";
        builder.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b.FLOWER);
        builder.c_4.setDensity(12);
        // KeyColorPickCallback stores the picked colour under text_color2.
        builder.c_4.s.add(new KeyColorPickCallback(this.fragment));
        builder.a.a.j = "cancel";
        builder.a.a.k = new CancelDialogClickListener(this.fragment);
        builder.a().show();
    }
}
