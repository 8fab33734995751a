/*
 * Builds MainActivity for a logged-in session, waits for the banner titled 新车主专享礼 to render, and
 * taps it. It then checks the activity that tap launched: the title view must carry the banner
 * title, and its WebView must have loaded the article address.
 */
package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A home banner opens its page in ArticleWebActivity. */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebJobTest {

    @Before
    public void setUp() {
        // start comes before login, and both run before any activity is built, in the same order
        // as the other tests' setUp methods.
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void bannerOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pageShowing is called twice: first as the wait condition, which stays null until the
        // banners are shown, then again to get the view that is clicked.
        StandIn.idleUntil(() -> JobSteps.pageShowing(main, "新车主专享礼") != null);
        JobSteps.pageShowing(main, "新车主专享礼").performClick();
        // follow hands back the ArticleWebActivity started by the click, so the asserts below read
        // the new screen and not main.
        ArticleWebActivity web = JobSteps.follow(main, ArticleWebActivity.class);
        assertEquals("新车主专享礼", JobSteps.text(web, R.id.title));
        assertEquals("http://carapp.example/article/new-owner",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
