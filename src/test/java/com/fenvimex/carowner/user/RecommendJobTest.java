/*
 * Opens RecommendActivity after StandIn.start() and StandIn.login(), waits for its list to load
 * and checks that it holds two invited members, with the first row showing the member-name label.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The members I invited, loaded into RecommendActivity's list.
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
        // The list fills asynchronously, so the count is checked only after it becomes nonzero.
        StandIn.idleUntil(() -> recommend.adapter.getItemCount() > 0);
        assertEquals(2, recommend.adapter.getItemCount());
        assertEquals("会员名称：小李", JobSteps.text(JobSteps.row(recommend.xRecyclerView, 0), R.id.MemberName));
    }
}
