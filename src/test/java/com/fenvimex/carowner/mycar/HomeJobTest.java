/*
 * Builds MainActivity through a kept ActivityController, switches to the car tab and waits until
 * the car list, banner pager and article list hold 3, 3 and 2 items. Tests read rows of
 * xRecyclerView, where row 0 is the banner header and row 1 the first car. They also tap the msg
 * icon with and without the call permission, and drive the controller to destroy to watch the
 * location client stop.
 */
package com.fenvimex.carowner.mycar;

import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab lists my cars under the banners and articles; the msg icon dials once allowed to. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    /**
     * The controller is kept, not only the activity, so a test can later take main through pause,
     * stop and destroy.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    MyCarFragment home;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = JobSteps.tab(main, R.id.car);
        // All three counts are reached before any test runs, so the tests read the header and rows
        // without waiting themselves.
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 3 && home.bannerAdapter.pageCount() == 3
                && home.articleAdapter.getCount() == 2);
    }

    @Test
    public void listsMyCarsUnderBannersAndArticles() {
        // Row 0 of xRecyclerView is the header that holds the banners; the cars start at row 1.
        View header = JobSteps.row(home.xRecyclerView, 0);
        assertEquals("新车主专享礼", text(header, R.id.Title));
        // the articles and the add-car entry show only while the member has no car
        assertEquals(View.GONE, home.listArticle.getVisibility());
        assertEquals(View.GONE, home.addCar.getVisibility());
        View row = JobSteps.row(home.xRecyclerView, 1);
        // The car name joins three parts with tab characters.
        assertEquals("大众\t朗逸\t自动档", text(row, R.id.carName));
        assertEquals("出租中", text(row, R.id.carState));
        assertEquals("已完成订单：1次", text(row, R.id.orderTimes));
        row.performClick();
        // The tap on the first car row starts CarDetailsActivity with C1001 in its ID extra.
        assertEquals("C1001", JobSteps.started(main, CarDetailsActivity.class).getStringExtra("ID"));
    }

    @Test
    public void msgIconDialsTheServersNumber() {
        // CALL_PHONE is granted up front, so no permission prompt stands between the tap and the
        // dial intent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JobSteps.click(home.msg);
        // The wait uses peek so the intent stays queued for getNextStartedActivity to take on the
        // next line.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected number is read from the server's ContactPhone, so the test does not fix the
        // number.
        assertEquals("tel:" + StandIn.server().state().getString("ContactPhone"), dial.getDataString());
    }

    @Test
    public void refusedCallPermissionStillDials() {
        JobSteps.click(home.msg);
        // The permission is never granted here; the helper that refuses it must still return a
        // tel: URI for ContactPhone.
        assertEquals("tel:" + StandIn.server().state().getString("ContactPhone"), JobSteps.dialAfterRefusingCallPermission(main));
    }

    @Test
    public void leavingStopsTheLocationUpdates() throws ReflectiveOperationException {
        // locationClient is read by reflection through JobSteps.field, which is why this test
        // declares ReflectiveOperationException.
        AMapLocationClient client = JobSteps.field(home, "locationClient");
        assertTrue(client.isStarted());
        controller.pause().stop().destroy();
        // The stop is awaited rather than asserted at once, so it may land on a later turn of the
        // looper after destroy.
        StandIn.idleUntil(() -> !client.isStarted());
    }
}
