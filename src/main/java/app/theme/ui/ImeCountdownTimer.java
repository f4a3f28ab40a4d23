/*
 * On each tick, writes the remaining whole seconds, modulo 60, into ime.digitMode; finishing does
 * nothing.
 */
package app.theme.ui;

import android.os.CountDownTimer;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class ImeCountdownTimer extends CountDownTimer {

    public final SimpleIME ime;

    public ImeCountdownTimer(SimpleIME ime, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ime = ime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 125 seconds, and 125 % 60 stores 5.
        int time = (int) (millisUntilFinished / 1000);
        int minutes = time / 60;
        ime.digitMode = time % 60;
    }

    @Override
    public void onFinish() {
    }
}
