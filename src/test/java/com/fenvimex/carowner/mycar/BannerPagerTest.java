/*
 * Logs in, builds MainActivity, and waits until the three banner titles are shown. It then taps
 * the page titled 安全出行 and checks that the tap started no activity from main.
 */
package com.fenvimex.carowner.mycar;

import static com.fenvimex.carowner.JobSteps.pageShowing;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home header's banner pager shows the server's banners; only JumpType 1 opens a page. */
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
    public void showsTheBannersAndUnlinkedOneOpensNothing() {
        // The wait keys on 安全出行 alone; the other two titles are asserted straight after it with no
        // further wait.
        StandIn.idleUntil(() -> pageShowing(main, "安全出行") != null);
        assertTrue(pageShowing(main, "新车主专享礼") != null && pageShowing(main, "共享爱车赚收益") != null);

        // JumpType 0 opens nothing (a JumpType 1 tap: ArticleWebJobTest).
        pageShowing(main, "安全出行").performClick();
        // getNextStartedActivity is null only when nothing was started from main, so any launch
        // caused by this tap fails the test.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
