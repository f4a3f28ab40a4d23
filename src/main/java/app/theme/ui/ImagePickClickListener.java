/*
 * On click, opens the system picker for any image type with request code 1, so the result comes
 * back to the fragment's onActivityResult. From API 23 on, until the stored first_time_permission
 * flag is true, it asks Photo to check storage permission instead and opens no picker.
 */
package app.theme.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.samsung.emojikeyboard.themes.Photo;

public class ImagePickClickListener implements View.OnClickListener {

    public final ThemeFragment fragment;

    public ImagePickClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i;
        if (Build.VERSION.SDK_INT < 23) {
            i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            this.fragment.startActivityForResult(i, 1);
        } else if (!this.fragment.prefs.getBoolean("first_time_permission", false)) {
            Photo.checkStoragePermission();
        } else {
            i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("image/*");
            this.fragment.startActivityForResult(i, 1);
        }
    }
}
