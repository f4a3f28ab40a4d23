package app.theme.ui;

import com.samsung.emojikeyboard.themes.MainPage;

import d.e.a.c.a.h.a;

/**
 * Ignores its constructor argument, and a(...) does nothing with the task.
 */
public class AdLoadCallback implements a<Void> {

    public AdLoadCallback(MainPage.TaskCallback callback) {
    }

    @Override
    public void a(d.e.a.c.a.h.r<Void> task) {
    }
}
