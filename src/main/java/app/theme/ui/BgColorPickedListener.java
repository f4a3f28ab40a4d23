package app.theme.ui;

import com.samsung.emojikeyboard.themes.SimpleIME;

import d.c.a.f;

public class BgColorPickedListener implements f {

    public final ThemeSettingsFragment fragment;

    public BgColorPickedListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i2) {
        this.fragment.editor.putInt("bg_color", i2);
        // theme_bg and bg_uri are reset so refreshTheme() shows this color. A color of 0 shows
        // R.mipmap.bg1 instead.
        this.fragment.editor.putInt("theme_bg", 0);
        this.fragment.editor.putString("bg_uri", "");
        this.fragment.keyColorPreview.setBackgroundColor(i2);
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.refreshTheme();
    }
}
