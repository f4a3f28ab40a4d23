/*
 * A click moves the Photo screen's pager to its first page, index 0; nothing else is changed.
 */
package app.theme.ui;

import android.view.View;

import com.samsung.emojikeyboard.themes.Photo;

public class PhotoTab0ClickListener implements View.OnClickListener {

    public final Photo photo;

    public PhotoTab0ClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        photo.pager.setCurrentItem(0);
    }
}
