package app.keyboard.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.samsung.emojikeyboard.themes.SimpleIME;

import java.util.ArrayList;

/**
 * One page per entry, in the order of the tabs ll_e1..ll_e9. Each page is a grid of that tab's
 * emoji through FontStickerAdapter, so a tap types it.
 */
public class EmojiPagerAdapter extends PagerAdapter {
    public SimpleIME ime;
    public ArrayList<String> pages;

    /**
     * Code point ranges per tab, as first and last pairs: smileys, hearts, hands, animals, food,
     * places, celebrations, clothing and symbols. Each holds the icon its tab shows.
     */
    public static final int[][] RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F48B, 0x1F49F},
            {0x270A, 0x270D, 0x1F446, 0x1F450},
            {0x1F400, 0x1F43F},
            {0x1F345, 0x1F37F},
            {0x1F3E0, 0x1F3F0},
            {0x1F380, 0x1F393},
            {0x1F451, 0x1F463},
            {0x1F4F3, 0x1F4F6, 0x1F500, 0x1F53D}};

    public EmojiPagerAdapter(SimpleIME ime, ArrayList<String> pages) {
        this.ime = ime;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArrayList<Integer> codePoints = new ArrayList<>();
        int[] range = RANGES[position];
        for (int r = 0; r < range.length; r += 2) {
            for (int c = range[r]; c <= range[r + 1]; c++) {
                codePoints.add(c);
            }
        }
        GridView grid = new GridView(this.ime);
        grid.setNumColumns(8);
        grid.setAdapter(new FontStickerAdapter(this.ime, codePoints));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
