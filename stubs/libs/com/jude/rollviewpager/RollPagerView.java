// Stand-in for RollViewPager (not served by any registry): RollPagerView is a FrameLayout holding a
// ViewPager that shows its adapter's pages and a dot hint along the bottom marking the current page.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private ColorPointHintView hint;
    private PagerAdapter adapter;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHint();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                startInMiddle();
                updateHint();
            }
        });
        startInMiddle();
        updateHint();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (hint != null) removeView(hint);
        hint = hintView;
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        updateHint();
    }

    private int realCount() {
        return adapter instanceof StaticPagerAdapter ? ((StaticPagerAdapter) adapter).pageCount()
                : adapter == null ? 0 : adapter.getCount();
    }

    /** A looping adapter starts on a page in the middle of its range so it can go both ways. */
    private void startInMiddle() {
        int real = realCount();
        if (real > 0 && adapter.getCount() > real && pager.getCurrentItem() < real) {
            pager.setCurrentItem(adapter.getCount() / 2 / real * real, false);
        }
    }

    private void updateHint() {
        int real = realCount();
        if (hint != null) hint.show(real, real == 0 ? 0 : pager.getCurrentItem() % real);
    }
}
