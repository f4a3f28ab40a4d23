package app.theme.ui;

import com.samsung.emojikeyboard.themes.MainPage;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Ignores its constructor argument, and onComplete(...) does nothing with the task.
 */
public class AdLoadCallback implements OnCompleteListener<Void> {

    public AdLoadCallback(MainPage.TaskCallback callback) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
