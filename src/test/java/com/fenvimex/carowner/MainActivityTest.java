/*
 * Checks MainActivity's tab switching and its back-key exit with a logged-in member. assertShown
 * walks the fragment manager's fragments and counts only the three tab fragment types. It asserts
 * that exactly one of them is visible with a view, and that the total matches how many tabs have
 * been opened so far. The back test presses back twice in a row and expects a toast first and
 * finishing second.
 */
package com.fenvimex.carowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.fenvimex.carowner.mycar.MyCarFragment;
import com.fenvimex.carowner.myorder.MyOrderFragment;
import com.fenvimex.carowner.user.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // Logged in, so the tabs' member requests do not end in the 99997 logout.
        StandIn.login();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirFragment() {
        assertTrue(activity.getApplication() instanceof MyApp);
        // Only the first tab's fragment exists at start; each newly opened tab adds one, so the
        // count grows 1, 2, 3.
        assertShown(MyCarFragment.class, 1);
        JobSteps.tab(activity, R.id.order);
        assertShown(MyOrderFragment.class, 2);
        JobSteps.tab(activity, R.id.user);
        assertShown(UserFragment.class, 3);
        JobSteps.tab(activity, R.id.car);
        // The first tab's fragment is shown again, not added a second time.
        assertShown(MyCarFragment.class, 3);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        back();
        // The first press only shows the toast and leaves the activity running.
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Pressed right after the first, so it falls within the two-second window.
        back();
        assertTrue(activity.isFinishing());
    }

    private void back() {
        // Calls onKeyDown directly with a DOWN event, testing the activity's handler rather than
        // key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The fragment of the given tab is shown, every other tab fragment hidden. */
    private void assertShown(Class<? extends Fragment> type, int tabs) {
        int shown = 0, all = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MyCarFragment || f instanceof MyOrderFragment || f instanceof UserFragment)) {
                continue; // ImmersionBar's helper fragment
            }
            all++;
            // A fragment must be hidden exactly when it is not of the expected type; the class
            // name labels a failure.
            assertEquals(f.getClass().getSimpleName(), !type.isInstance(f), f.isHidden());
            // Counts the expected fragment only once its view exists, so a hidden or never-created
            // one fails the check below.
            if (type.isInstance(f) && f.getView() != null) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertEquals(tabs, all);
    }
}
