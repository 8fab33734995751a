package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J9: a home banner opens its page in ArticleWebActivity. */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void bannerOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        StandIn.idleUntil(() -> {
            main.getWindow().getDecorView().findViewsWithText(found, "新车主专享礼", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View page = found.get(0);
        for (ViewParent p = page.getParent(); !(p instanceof ViewPager); p = p.getParent()) {
            page = (View) p;
        }
        page.performClick();
        ArticleWebActivity web = CarJobs.follow(main, ArticleWebActivity.class);
        assertEquals("新车主专享礼", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals("http://carapp.example/article/new-owner",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
