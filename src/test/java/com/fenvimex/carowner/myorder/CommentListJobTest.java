/*
 * Opens CommentListActivity with no extras, waits for two comments and checks each row's noComment
 * marker. The marker is shown on row 0 and hidden on row 1, whose Content holds the review text.
 */
package com.fenvimex.carowner.myorder;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My comments, one still waiting for a review. */
@RunWith(RobolectricTestRunner.class)
public class CommentListJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void listsComments() {
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        // Rows are read only after the adapter holds both items, so positions 0 and 1 both exist.
        StandIn.idleUntil(() -> comments.adapter.getItemCount() == 2);
        // The comment without a review is row 0, so the assert depends on the order in which the
        // list shows them.
        assertEquals(View.VISIBLE, JobSteps.row(comments.xRecyclerView, 0).findViewById(R.id.noComment).getVisibility());
        View reviewed = JobSteps.row(comments.xRecyclerView, 1);
        assertEquals(View.GONE, reviewed.findViewById(R.id.noComment).getVisibility());
        // The reviewed row shows the review text in Content with its full punctuation.
        assertEquals("车很干净，车主很守时。", JobSteps.text(reviewed, R.id.Content));
    }
}
