/*
 * Opens the details page of three seeded cars, one for each status. For each car it checks that
 * stateLayout holds the panel for that status: a deadline and a userCar button for a listed car,
 * the renter's name, credit score and rent period for a rented one, and btn1 and btn2 for an idle
 * one. A second test taps the map away from the car and follows the NaviActivity it launches,
 * whose end point must be the car's position.
 */
package com.fenvimex.carowner.mycar;

import static com.fenvimex.carowner.JobSteps.carDetails;
import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.amap.api.maps2d.model.LatLng;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A car's details with the panel of its status, and navigation to the car. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailsJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void statusPanelFollowsTheCarsStatus() {
        CarDetailsActivity listed = carDetails("C1001");   // status 2: listed for rent
        assertEquals("京A12345", listed.carNum.getText().toString());
        assertEquals("¥15/小时", listed.RentPrice.getText().toString());
        assertNotNull(listed.stateLayout.findViewById(R.id.userCar));
        // The time view holds the deadline with minutes and no seconds; RentCarJobTest reads the
        // same view after putting a car up for rent.
        assertEquals("2030-12-31 18:00", text(listed.stateLayout, R.id.time));
        assertEquals(View.VISIBLE, listed.stopRent.getVisibility());

        CarDetailsActivity rented = carDetails("C1002");   // status 3: taken by a renter
        assertEquals("用户小李已租用您的爱车", text(rented.stateLayout, R.id.rentName));
        assertEquals("会员信用分：96", text(rented.stateLayout, R.id.point));
        // For a rented car the same time view holds the start and end of the rent joined by 至.
        assertEquals("2024-05-20 09:00 至 2024-05-21 09:00", text(rented.stateLayout, R.id.time));
        // A rented car hides both the map and the stop-rent button, while the listed car above
        // shows stopRent.
        assertEquals(View.GONE, rented.mapLayout.getVisibility());
        assertEquals(View.GONE, rented.stopRent.getVisibility());

        CarDetailsActivity idle = carDetails("C1003");     // status 1: use it or rent it out
        assertNotNull(idle.stateLayout.findViewById(R.id.btn1));
        assertNotNull(idle.stateLayout.findViewById(R.id.btn2));
        // carDetails5 is hidden for C1003, the car without GPS.
        assertEquals(View.GONE, idle.carDetails5.getVisibility());   // no GPS
    }

    @Test
    public void mapTapWithoutMapAppNavigatesToTheCar() {
        CarDetailsActivity details = carDetails("C1001");
        // the listener the detail answer installs on the map, tapped off the car
        details.new mapClick().onMapClick(new LatLng(39.8, 116.2));
        // The tap point 39.8,116.2 is not the car's position; follow takes the NaviActivity that
        // the tap started from details.
        NaviActivity navi = JobSteps.follow(details, NaviActivity.class);
        // Idling the main looper runs the work NaviActivity has posted before its end point is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The end point must be the car's coordinates, 39.90923,116.397428, to within 1e-9, and
        // not the tapped point.
        assertEquals(39.90923, navi.mEndLatlng.getLatitude(), 1e-9);
        assertEquals(116.397428, navi.mEndLatlng.getLongitude(), 1e-9);
    }
}
