/*
 * Opens the home tab and waits for its three cars, with C1001 first and shown as 出租中. It then
 * opens C1001's details and taps the userCar button in the status panel. The test passes once the
 * home adapter's first item reads 空闲中 and the details panel has redrawn with btn2, while the home
 * screen stays alive.
 */
package com.fenvimex.carowner.mycar;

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

/** Cancelling a rent from the details page reloads the home list. */
@RunWith(RobolectricTestRunner.class)
public class CancelRentJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void homeListReloadsAfterCancel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyCarFragment home = JobSteps.tab(main, R.id.car);
        // Three is the number of cars in the seed, so every car has loaded before item 0 is read.
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 3);
        assertEquals("出租中", home.adapter.getItem(0).StatusName);
        CarDetailsActivity details = JobSteps.carDetails("C1001");
        details.stateLayout.findViewById(R.id.userCar).performClick();
        // The home list changes without the test touching it, so the new status has to come from a
        // reload that follows the cancel on the details screen.
        StandIn.idleUntil(() -> "空闲中".equals(home.adapter.getItem(0).StatusName));
        // btn2 belongs to the panel of an idle car (see CarDetailsJobTest), so this waits for the
        // details page to redraw for the new status as well.
        StandIn.idleUntil(() -> details.stateLayout.findViewById(R.id.btn2) != null);
    }
}
