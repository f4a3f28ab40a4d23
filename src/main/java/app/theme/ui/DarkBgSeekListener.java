/*
 * Maps the Croller dial's progress to the opacity of the preview's dark overlay and saves it under
 * dark_bg_transparancy, which refreshTheme and onCreateView read back.
 */
package app.theme.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public class DarkBgSeekListener implements OnCrollerChangeListener {

    public final ThemeSettingsFragment fragment;

    public DarkBgSeekListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {
    }

    @Override
    public void onStopTrackingTouch(Croller croller) {
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is read as a percentage, so a progress of 40 gives alpha 0.4f.
        fragment.darkBgOverlay.setAlpha(((float) progress) / 100.0f);
        this.fragment.editor.putInt("dark_bg_transparancy", progress);
        this.fragment.editor.commit();
    }
}
