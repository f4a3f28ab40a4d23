/*
 * Starts the gallery image picker under request code 1, whose result
 * ThemeSettingsFragment.onActivityResult passes on to cropping. On newer devices it may ask for
 * storage permission instead.
 */
package app.theme.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.samsung.emojikeyboard.themes.Photo;

public class GalleryPickClickListener implements View.OnClickListener {

    public final ThemeSettingsFragment fragment;

    public GalleryPickClickListener(ThemeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent photoPickerIntent;
        // Below API 23, storage permission is granted at install time, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT < 23) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
            this.fragment.startActivityForResult(photoPickerIntent, 1);
        } else if (fragment.prefs.getBoolean("first_time_permission", false)) {
            photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
            this.fragment.startActivityForResult(photoPickerIntent, 1);
        } else {
            // Storage permission has not been handled yet
            Photo.checkStoragePermission();
        }
    }
}
