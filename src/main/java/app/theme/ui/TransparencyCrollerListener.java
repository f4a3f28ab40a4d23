/*
 * Maps the knob's progress onto darkBgImage's alpha and stores the raw value under
 * dark_bg_transparancy2 on every change.
 */
package app.theme.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

/**
 * Drives the dark background image's transparency. Starting and stopping a touch do nothing.
 */
public class TransparencyCrollerListener implements OnCrollerChangeListener {

    public final ThemeFragment fragment;

    public TransparencyCrollerListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is divided by 100, so 40 gives alpha 0.4 and 100 gives a fully opaque image.
        this.fragment.darkBgImage.setAlpha(((float) progress) / 100.0f);
        this.fragment.editor.putInt("dark_bg_transparancy2", progress);
        // commit() writes synchronously on each progress step, with no batching until the touch
        // ends.
        this.fragment.editor.commit();
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }
}
