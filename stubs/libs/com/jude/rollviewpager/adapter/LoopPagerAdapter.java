// Stand-in for RollViewPager (not served by any registry): a pager adapter that loops over
// getRealCount() pages by offering many positions and mapping each onto a real page.
package com.jude.rollviewpager.adapter;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends StaticPagerAdapter {
    private static final int LOOPS = 1000;

    public LoopPagerAdapter(RollPagerView viewPager) {
    }

    protected abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public int pageCount() {
        return getRealCount();
    }

    @Override
    int pagePosition(int position) {
        return position % getRealCount();
    }
}
