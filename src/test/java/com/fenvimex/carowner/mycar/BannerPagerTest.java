package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J9: the home header's banner pager shows the server's type-1 banners; only JumpType 1 opens a page. */
@RunWith(RobolectricTestRunner.class)
public class BannerPagerTest {
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTypeOneBannersAndUnlinkedOneOpensNothing() {
        StandIn.idleUntil(() -> page("安全出行") != null);
        assertTrue(page("新车主专享礼") != null && page("共享爱车赚收益") != null);
        assertNull(page("租客活动")); // a type-2 banner

        // JumpType 0 opens nothing (a JumpType 1 tap: ArticleWebJobTest).
        page("安全出行").performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The pager page showing the title, or null. */
    private View page(String title) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        View page = found.get(0);
        for (ViewParent p = page.getParent(); !(p instanceof ViewPager); p = p.getParent()) {
            page = (View) p;
        }
        return page;
    }
}
