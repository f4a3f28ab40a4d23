package app.theme.ui;

/**
 * c() reports pageCount, which is public and can change after construction.
 */
public class CountedFragmentPagerAdapter extends c.m.a.q {
    public int pageCount;

    public CountedFragmentPagerAdapter(c.m.a.i fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int c() {
        return this.pageCount;
    }
}
