/*
 * Adds 20 copies of car C1003 to the server's cars, giving 23 in all, then checks the home tab's
 * paging. The first load shows 20 cars, scrolling to the end appends a second page of 3, and
 * refresh goes back to page 1 with 20 cars.
 */
package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home list loads page 1, reaching its last row loads page 2, refresh() starts again at page 1. */
@RunWith(RobolectricTestRunner.class)
public class HomeListPagingTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        // 20 more of the member's cars, so there is a second page of 20 (the seed has 3).
        JSONArray cars = StandIn.server().state().getJSONArray("cars");
        // Each copy gets a new ID, C2100 to C2119, so items from the two pages can be told apart.
        for (int i = 0; i < 20; i++) {
            // clone gives each copy its own JSONObject, so putting a new ID leaves C1003's record
            // as it was.
            JSONObject car = (JSONObject) StandIn.server().car("C1003").clone();
            car.put("ID", "C2" + (100 + i));
            cars.add(car);
        }
    }

    @Test
    public void loadsTheNextPageAtTheEndAndRefreshesToTheFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyCarFragment home = JobSteps.tab(main, R.id.car);
        // The page size is 20: only 20 of the 23 cars arrive in the first load.
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 20);

        JobSteps.scrollToEnd(home.xRecyclerView);
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 23);
        assertEquals(2, home.pageIndex);
        // Page 2 is appended after the first 20 items. Item 20 is C2117 because the seed's 3 cars
        // plus C2100 to C2116 fill page 1.
        assertEquals("C2117", home.adapter.getItem(20).ID);
        assertEquals("C2119", home.adapter.getItem(22).ID);

        home.xRecyclerView.refresh();
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 20);
        // After refresh the adapter holds 20 items, not 43, so page 1 replaces the list instead of
        // being appended, and pageIndex is back at 1.
        assertEquals(1, home.pageIndex);
        assertEquals("C1001", home.adapter.getItem(0).ID);
    }
}
