/*
 * Saves a tapped theme preview as the keyboard theme and redraws the keyboard.
 */
package app.keyboard.adapters;

import android.view.View;
import android.widget.Toast;

import com.samsung.emojikeyboard.themes.SimpleIME;

public class ThemeSelectListener implements View.OnClickListener {
    public final PhotoKeyboardAdapter adapter;

    public ThemeSelectListener(PhotoKeyboardAdapter photoKeyboardAdapter) {
        this.adapter = photoKeyboardAdapter;
    }

    @Override
    public void onClick(View view) {
        // The id is the adapter position set in onBindViewHolder, so id 2 selects themeIds.get(2).
        int id = view.getId();
        this.adapter.editor.putInt("theme_bg", this.adapter.themeIds.get(id));
        this.adapter.editor.putString("bg_uri", "");
        this.adapter.editor.putInt("bg_color", 0);
        // All four values are written by the single commit below, before the keyboard view is
        // refreshed.
        this.adapter.editor.putInt("theme_pos", id);
        this.adapter.editor.commit();
        SimpleIME.refreshKeyboardView();
        Toast.makeText(this.adapter.context, "Set Keyboard SuccessFully", Toast.LENGTH_SHORT).show();
    }
}
