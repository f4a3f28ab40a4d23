package app.theme.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * getCount() reports pageCount, which is public and can change after construction.
 */
public class CountedFragmentPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public CountedFragmentPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    // Page 0 is the portrait tab (plain keys), page 1 the landscape tab (keys ending in 2).
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ThemeSettingsFragment();
        }
        return new ThemeFragment();
    }
}
