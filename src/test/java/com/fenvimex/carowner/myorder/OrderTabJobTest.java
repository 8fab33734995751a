/*
 * Drives the order tab of MainActivity for a logged-in member on the StandIn server. It waits for
 * the tab's adapter to hold three orders and checks the state text of the top row. It then taps
 * that row and expects an OrderDetailsActivity carrying the order number, whose list fills with
 * two entries.
 */
package com.fenvimex.carowner.myorder;

import static org.junit.Assert.assertEquals;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order tab lists the owner's orders and a row opens the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void listsOrdersAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyOrderFragment tab = JobSteps.tab(main, R.id.order);
        // Orders load asynchronously, so the test idles until exactly three are in the adapter
        // instead of asserting right after setup.
        StandIn.idleUntil(() -> tab.adapter.getItemCount() == 3);
        // Newest first: the running order of C1002.
        assertEquals("租用中", JobSteps.text(JobSteps.row(tab.xRecyclerView, 0), R.id.orderState));
        JobSteps.row(tab.xRecyclerView, 0).performClick();
        OrderDetailsActivity order = JobSteps.follow(main, OrderDetailsActivity.class);
        // The tapped row's order number reaches the details screen as the "OrderNo" string extra.
        assertEquals("O202405200001", order.getIntent().getStringExtra("OrderNo"));
        // The details adapter can still be null when polling starts, so it is checked before its
        // count is read.
        StandIn.idleUntil(() -> order.list.getAdapter() != null && order.list.getAdapter().getCount() == 2);
    }
}
