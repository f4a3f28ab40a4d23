/*
 * Makes a held Enter key repeat: on ACTION_DOWN it performs the field's action once and reposts
 * itself every 100 ms on ime.handler until ACTION_UP or ACTION_CANCEL removes it. The runnable
 * lives in ime.pendingRunnable, a field the space and backspace listeners also overwrite, so
 * release cancels whichever runnable it holds at that moment.
 */
package app.theme.ui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class EnterRepeatTouchListener implements View.OnTouchListener {

    public final SimpleIME ime;

    public EnterRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            // Moves and any other actions return false and leave a running repeat alone.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
                return false;
            }
            ime.handler.removeCallbacks(ime.pendingRunnable);
            return true;
        }
        // Acts once at once, then every 100 ms until ACTION_UP or ACTION_CANCEL removes the runnable.
        ime.pendingRunnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
                // Masking with IME_MASK_ACTION drops the flag bits; for example a search box gives
                // IME_ACTION_SEARCH and fires the editor action, while IME_ACTION_DONE or no
                // action falls through to raw Enter keys.
                int imeAction = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
                if (imeAction == EditorInfo.IME_ACTION_GO || imeAction == EditorInfo.IME_ACTION_SEARCH || imeAction == EditorInfo.IME_ACTION_SEND) {
                    ime.sendDefaultEditorAction(true);
                } else {
                    // Each Enter is a key-down followed by its key-up.
                    SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                ime.handler.postDelayed(this, 100L);
            }
        };
        ime.pendingRunnable.run();
        return true;
    }
}
