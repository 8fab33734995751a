/*
 * Checks two ways into MapTrajectoryActivity for a logged-in member on the StandIn server. The
 * first opens the driving records through JobSteps.driveRecords, waits for two trips and reads the
 * first row's plate, start, end and mileage text. It then taps that row's map button and expects
 * the map to open with that trip's bean. The second launches the map straight from a bare Activity
 * with a bean whose points cannot be read as coordinates, and requires only that the screen opens
 * with its title.
 */
package com.fenvimex.carowner.ui;

import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.responbean.GetCarTrackListRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The driving records of a car, and one trip opened on the map. */
@RunWith(RobolectricTestRunner.class)
public class TripMapJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void tripsListedAndOneShownOnTheMap() {
        DashRecorderActivity records = JobSteps.driveRecords();
        // The records load asynchronously, so the test waits for both trips before reading any
        // row.
        StandIn.idleUntil(() -> records.mCarDashListView.getAdapter().getItemCount() == 2);
        View row = JobSteps.row(records.mCarDashListView, 0);   // latest first
        assertEquals("京A12345", text(row, R.id.tvId));
        assertEquals("北京市海淀区中关村", text(row, R.id.tvStart));
        assertEquals("北京市东城区天安门", text(row, R.id.tvEnd));
        // Distance and duration share one text view, joined by a vertical bar.
        assertEquals("14.24公里 | 45分钟", text(row, R.id.tvMileage));

        row.findViewById(R.id.ivToMap).performClick();
        MapTrajectoryActivity trip = JobSteps.follow(records, MapTrajectoryActivity.class);
        // The trip travels as a Serializable extra under "bean", and 9001 is the id expected for
        // the tapped first row.
        assertEquals(9001, ((GetCarTrackListRsp.ReturnDataBean) trip.getIntent().getSerializableExtra("bean")).getId());
        assertEquals("分享", trip.rbt.getText().toString());
    }

    @Test
    public void tripWithNoReadablePointStillOpens() {
        GetCarTrackListRsp.ReturnDataBean bean = new GetCarTrackListRsp.ReturnDataBean();
        // One entry is a lone number and the other has non-numeric parts, so neither is a readable
        // latitude and longitude pair.
        bean.setLatLngs(Arrays.asList("39.9", "北纬,东经"));
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        MapTrajectoryActivity.launcherActivity(records, bean);
        MapTrajectoryActivity trip = JobSteps.follow(records, MapTrajectoryActivity.class);
        // Reading the title shows that the screen was created despite the unreadable points.
        assertEquals("行车记录", trip.title.getText().toString());
    }
}
