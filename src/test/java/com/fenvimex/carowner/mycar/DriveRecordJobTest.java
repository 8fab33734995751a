/*
 * Covers the driving-record list of car C1001, reached in two ways: through BlueToothActivity's
 * carBach button, and directly through JobSteps.driveRecords. Each test waits on or settles the
 * list's adapter and checks one outcome, often against the server's trips array. The outcomes are
 * a delete that succeeds, a delete the server refuses, a load while offline, and a load with a
 * session that a later login has made stale.
 */
package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.responbean.LoginRsp;
import com.fenvimex.carowner.ui.DashRecorderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The driving records opened from the car screen list the car's trips and delete one. */
@RunWith(RobolectricTestRunner.class)
public class DriveRecordJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    /** The list of the driving records of car C1001. */
    private static RecyclerView records() {
        // Each test calls this once and keeps the returned list, because its waits and asserts
        // must watch that same view.
        return JobSteps.driveRecords().findViewById(R.id.mCarDashListView);
    }

    @Test
    public void listsTripsAndDeletesOne() {
        BlueToothActivity car = Robolectric.buildActivity(BlueToothActivity.class,
                new Intent().putExtra("CarID", "C1001").putExtra("carName", "京A12345")).setup().get();
        car.carBach.performClick();
        DashRecorderActivity records = JobSteps.follow(car, DashRecorderActivity.class);
        RecyclerView list = records.findViewById(R.id.mCarDashListView);
        // The list starts with 2 rows while trips holds 3, because after one delete the array is
        // asserted at 2.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("京A12345", JobSteps.text(JobSteps.row(list, 0), R.id.tvId));
        // Row 0 is the latest trip; the refused-delete test shows it has Id 9001.
        JobSteps.row(list, 0).findViewById(R.id.ivDelete).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // trips dropping from 3 to 2 shows that the delete reached the server and not only the
        // adapter.
        assertEquals(2, StandIn.server().state().getJSONArray("trips").size());
    }

    @Test
    public void refusedDeleteKeepsTheRow() {
        RecyclerView list = records();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // the latest trip is gone from the server already, so its delete is refused
        StandIn.server().state().getJSONArray("trips").removeIf(t -> ((JSONObject) t).getIntValue("Id") == 9001);
        JobSteps.row(list, 0).findViewById(R.id.ivDelete).performClick();
        // settle is used rather than idleUntil because the expected row count, 2, is already true
        // before the server answers.
        StandIn.settle();
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        // A refused delete keeps both rows; only the 删除失败 toast reports the refusal.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadIsReported() {
        // backOnline sits in finally, so the offline state is undone even when the assert fails.
        StandIn.goOffline();
        try {
            records();
            StandIn.settle();
            // The expected text is read from the request_error resource, so the test follows that
            // string instead of a fixed wording.
            assertEquals(MyApp.getInstance().getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        } finally {
            StandIn.backOnline();
        }
    }

    @Test
    public void staleSessionShowsTheServersMessage() {
        // login returns the session it made. The second login makes the first token answer 99997,
        // and addLogin puts that first session back into loginDao before the list loads.
        LoginRsp.LoginReturnDataBean stale = StandIn.login();
        StandIn.login();   // logged in again elsewhere: the first token now answers 99997
        MyApp.getInstance().loginDao.addLogin(stale);
        RecyclerView list = records();
        StandIn.settle();
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        // With the stale session nothing loads: the list stays empty and the toast carries the
        // server's message.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
