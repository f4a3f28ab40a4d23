package app.theme.ui;

import com.samsung.emojikeyboard.themes.MainPage;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Told when the in-app review flow ends. Ignores its constructor argument, and onComplete(...) does
 * nothing with the task.
 */
public class ReviewFlowCallback implements OnCompleteListener<Void> {

    public ReviewFlowCallback(MainPage.TaskCallback callback) {
    }

    @Override
    public void onComplete(Task<Void> task) {
    }
}
