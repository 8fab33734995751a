package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: the members I invited, loaded into RecommendActivity's list.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void listsTheInvitedMembers() {
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        StandIn.idleUntil(() -> recommend.adapter.getItemCount() > 0);
        assertEquals(2, recommend.adapter.getItemCount());
        recommend.xRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recommend.xRecyclerView.layout(0, 0, 480, 2000);
        TextView first = recommend.xRecyclerView.getChildAt(0).findViewById(R.id.MemberName);
        assertEquals("会员名称：小李", first.getText().toString());
    }
}
