/*
 * Keeps the Photo screen's two tabs styled to match its pager. onPageScrolled receives the index
 * of the leftmost page on screen, so index 0 styles the first tab as active and index 1 the
 * second; any other index changes nothing.
 */
package app.theme.ui;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.samsung.emojikeyboard.themes.Photo;
import com.samsung.emojikeyboard.themes.R;

/**
 * Restyles the two photo tabs for the given index. onPageSelected and onPageScrollStateChanged do
 * nothing.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final Photo photo;

    public PhotoPageChangeListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPageScrolled(int index, float uv, int ix) {
        // Active tab gets white text, its image shown and the inner background; the other tab gets
        // black text, a hidden image and the outer background.
        if (index == 0) {
            this.photo.title1.setTextColor(this.photo.getResources().getColor(R.color.white));
            this.photo.title2.setTextColor(this.photo.getResources().getColor(R.color.black));
            this.photo.imageView1.setVisibility(View.VISIBLE);
            this.photo.imageView2.setVisibility(View.GONE);
            // notifyDataSetChanged runs on every scroll callback, not only when the index changes,
            // since onPageScrolled fires repeatedly while a page moves.
            this.photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.portLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bginner));
            this.photo.landLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bgouter));
        }
        // Example: dragging from the first page toward the second keeps index 0 and the first
        // tab's style until the second page becomes the leftmost shown, when index 1 switches the
        // style.
        if (index == 1) {
            this.photo.title1.setTextColor(this.photo.getResources().getColor(R.color.black));
            this.photo.title2.setTextColor(this.photo.getResources().getColor(R.color.white));
            this.photo.imageView1.setVisibility(View.GONE);
            this.photo.imageView2.setVisibility(View.VISIBLE);
            this.photo.pager.getAdapter().notifyDataSetChanged();
            this.photo.portLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bgouter));
            this.photo.landLayout.setBackground(this.photo.getResources().getDrawable(R.drawable.tab_bginner));
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
