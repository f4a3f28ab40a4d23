package app.theme.ui;

import com.samsung.emojikeyboard.themes.SimpleIME;

import d.c.a.f;

public class TextColorPickedListener implements f {

    public final ThemeSettingsFragment fragment;

    public TextColorPickedListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i2) {
        this.fragment.editor.putInt("text_color", i2);
        // This is committed before refreshTheme(), which reads text_color back from prefs. A
        // stored 0 shows as white.
        this.fragment.editor.commit();
        SimpleIME.refreshKeyboardView();
        this.fragment.refreshTheme();
        this.fragment.fontColorPreview.setBackgroundColor(i2);
    }
}
