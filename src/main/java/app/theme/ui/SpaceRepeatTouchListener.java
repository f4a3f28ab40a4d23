/*
 * Makes a held space key type repeated spaces through SimpleIME's static currentInputConnection,
 * sharing ime.pendingRunnable and ime.handler with the other repeating key listeners.
 */
package app.theme.ui;

import android.view.MotionEvent;
import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class SpaceRepeatTouchListener implements View.OnTouchListener {

    public final SimpleIME ime;

    public SpaceRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // One space is typed at once, then the runnable repeats every 100 ms until ACTION_UP or
        // ACTION_CANCEL removes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ime.pendingRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // A newCursorPosition of 1 leaves the cursor just after the committed space.
                    SimpleIME.currentInputConnection.commitText(" ", 1);
                    ime.handler.postDelayed(this, 100L);
                }
            };
            ime.pendingRunnable.run();
            return true;
        } else if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
            // Moves and any other actions return false and leave the repeat running.
            return false;
        } else {
            // removeCallbacks drops the pending post of whatever runnable the shared field holds
            // at release.
            ime.handler.removeCallbacks(ime.pendingRunnable);
            return true;
        }
    }
}
