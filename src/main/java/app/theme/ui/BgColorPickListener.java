package app.theme.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.samsung.emojikeyboard.themes.R;

import d.c.a.k.c_2;

/**
 * Opens a colour picker for the keyboard background. Cancelling does nothing, since
 * NoOpDialogClickListener ignores the click.
 */
public class BgColorPickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public BgColorPickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        c_2 builder = new c_2(fragment.getActivity());
        builder.a.a.f = "Choose Background color";
        builder.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b.FLOWER);
        builder.c_4.setDensity(12);
        // BgColorPickCallback stores the picked colour and resets the image choices.
        builder.c_4.s.add(new BgColorPickCallback(fragment));
        builder.a.a.j = "cancel";
        builder.a.a.k = new NoOpDialogClickListener(fragment);
        builder.a().show();
    }
}
