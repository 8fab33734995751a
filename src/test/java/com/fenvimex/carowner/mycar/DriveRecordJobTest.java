package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.ui.DashRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the driving records opened from the car screen list the car's trips and delete one. */
@RunWith(RobolectricTestRunner.class)
public class DriveRecordJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void listsTripsAndDeletesOne() {
        BlueToothActivity car = Robolectric.buildActivity(BlueToothActivity.class,
                new Intent().putExtra("CarID", "C1001").putExtra("carName", "京A12345")).setup().get();
        car.carBach.performClick();
        DashRecorderActivity records = JobSteps.follow(car, DashRecorderActivity.class);
        RecyclerView list = records.findViewById(R.id.mCarDashListView);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("京A12345", JobSteps.text(JobSteps.row(list, 0), R.id.tvId));
        JobSteps.row(list, 0).findViewById(R.id.ivDelete).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, StandIn.server().state().getJSONArray("trips").size());
    }
}
