package com.fenvimex.carowner.mycar;

import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J8, J9, J10: the home tab lists my cars under the banners and articles; the msg icon dials once allowed to. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    MainActivity main;
    MyCarFragment home;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = JobSteps.tab(main, R.id.car);
        StandIn.idleUntil(() -> home.adapter.getItemCount() == 3 && home.bannerAdapter.pageCount() == 3
                && home.articleAdapter.getCount() == 2);
    }

    @Test
    public void listsMyCarsUnderBannersAndArticles() {
        View header = JobSteps.row(home.xRecyclerView, 0);
        assertEquals("新车主专享礼", text(header, R.id.Title));
        // the articles and the add-car entry show only while the member has no car
        assertEquals(View.GONE, home.listArticle.getVisibility());
        assertEquals(View.GONE, home.addCar.getVisibility());
        View row = JobSteps.row(home.xRecyclerView, 1);
        assertEquals("大众\t朗逸\t自动档", text(row, R.id.carName));
        assertEquals("出租中", text(row, R.id.carState));
        assertEquals("已完成订单：1次", text(row, R.id.orderTimes));
        row.performClick();
        assertEquals("C1001", JobSteps.started(main, CarDetailsActivity.class).getStringExtra("ID"));
    }

    @Test
    public void msgIconDialsTheServersNumber() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JobSteps.click(home.msg);
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + StandIn.server().state().getString("ContactPhone"), dial.getDataString());
    }

    @Test
    public void refusedCallPermissionOpensNoDialer() {
        JobSteps.click(home.msg);
        StandIn.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, started.getAction());   // only the permission request
        }
    }
}
