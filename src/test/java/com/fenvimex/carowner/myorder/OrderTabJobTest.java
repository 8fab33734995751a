package com.fenvimex.carowner.myorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.mycar.CarJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J25: the order tab lists the owner's orders and a row opens the order. */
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
        main.findViewById(R.id.order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyOrderFragment tab = (MyOrderFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.order));
        StandIn.idleUntil(() -> tab.adapter.getItemCount() == 3);
        // Newest first: the running order of C1002.
        TextView state = CarJobs.row(tab.xRecyclerView, 0).findViewById(R.id.orderState);
        assertEquals("租用中", state.getText().toString());
        CarJobs.row(tab.xRecyclerView, 0).performClick();
        OrderDetailsActivity order = CarJobs.follow(main, OrderDetailsActivity.class);
        assertEquals("O202405200001", order.getIntent().getStringExtra("OrderNo"));
        StandIn.idleUntil(() -> order.list.getAdapter() != null && order.list.getAdapter().getCount() == 2);
    }
}
