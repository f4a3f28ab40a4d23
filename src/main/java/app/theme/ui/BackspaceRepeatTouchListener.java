package app.theme.ui;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class BackspaceRepeatTouchListener implements View.OnTouchListener {

    public final SimpleIME ime;

    public BackspaceRepeatTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Deletes once at once, then every 100 ms until ACTION_UP or ACTION_CANCEL removes the
        // runnable. Other actions are not consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ime.pendingRunnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Only the one char before the cursor is inspected, and it alone decides
                    // whether one or two chars are deleted.
                    int before = 1;
                    CharSequence beforeChar = SimpleIME.currentInputConnection.getTextBeforeCursor(before, 0);
                    // At the start of the text, or with no text to read, nothing is deleted.
                    if (!TextUtils.isEmpty(beforeChar)) {
                        char delChar = beforeChar.charAt(0);
                        // non-identifier left-to-right chars are removed two at a time
                        if (!Character.isUnicodeIdentifierStart(delChar) && Character.getDirectionality(delChar) == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                            SimpleIME.currentInputConnection.deleteSurroundingText(before + before, 0);
                        } else {
                            SimpleIME.currentInputConnection.deleteSurroundingText(before, 0);
                        }
                    }
                    // Rescheduled even when nothing was deleted, so holding keeps polling.
                    ime.handler.postDelayed(this, 100L);
                }
            };
            ime.pendingRunnable.run();
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP && motionEvent.getAction() != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            ime.handler.removeCallbacks(ime.pendingRunnable);
            return true;
        }
    }
}
