/*
 * Opens MyAccountActivity against the server's account records and checks the header totals and
 * the newest row, then tests paging. Twenty extra records make a second page. Its request either
 * fails once while offline and is asked for again, or overlaps a refresh and still loads.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet shows the member's balance, incomes and account records. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void showsBalanceIncomesAndRecords() {
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Three records on the server, all of them on the first page.
        StandIn.idleUntil(() -> wallet.adapter.getItemCount() == 3);
        assertEquals("1286.50", wallet.Balance.getText().toString());
        assertEquals("0.00", wallet.times.getText().toString());     // nothing earned today
        assertEquals("1485.50", wallet.pay.getText().toString());    // 120.00 + 1365.50
        View row = JobSteps.row(wallet.xRecyclerView, 0);           // newest first
        assertEquals("2024-05-10 18:00:00", text(row, R.id.CreateTime));
        assertEquals("120.00", text(row, R.id.Money));
        assertEquals("订单O202405100002租金收入", text(row, R.id.Remark));
        // The row shows the balance left after that record.
        assertEquals("余额:1286.50", text(row, R.id.Balance));
    }

    /** Opens the wallet with 20 more records on the server, so there is a second page (20 a page). */
    private static MyAccountActivity twoPages() {
        // Records are added to the server's list in place before the activity is built, so its
        // first request already sees 23.
        JSONArray accounts = StandIn.server().state().getJSONArray("accounts");
        for (int i = 0; i < 20; i++) {
            // Each copy of record 2 is a separate object that differs only in its ID.
            JSONObject record = (JSONObject) accounts.getJSONObject(2).clone();
            record.put("ID", "AC" + (100 + i));
            accounts.add(record);
        }
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Twenty rows make a full first page; the other 3 wait for page 2.
        StandIn.idleUntil(() -> wallet.adapter.getItemCount() == 20);
        return wallet;
    }

    @Test
    public void failedPageIsAskedForAgain() {
        MyAccountActivity wallet = twoPages();
        StandIn.goOffline();
        // The finally block brings the server back online even if scrolling throws, so the retry
        // and later tests are not left offline.
        try {
            JobSteps.scrollToEnd(wallet.xRecyclerView);
            StandIn.settle();
        } finally {
            StandIn.backOnline();
        }
        assertEquals(wallet.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        JobSteps.scrollToEnd(wallet.xRecyclerView);
        // 20 + 3 rows: the refused page 2 was requested again and appended.
        StandIn.idleUntil(() -> wallet.adapter.getItemCount() == 23);
    }

    @Test
    public void refreshDuringLoadMoreKeepsPaging() {
        MyAccountActivity wallet = twoPages();
        JobSteps.scrollToEnd(wallet.xRecyclerView);   // asks for page 2
        wallet.xRecyclerView.refresh();    // and for page 1 before page 2 is answered
        StandIn.settle();
        JobSteps.scrollToEnd(wallet.xRecyclerView);
        StandIn.idleUntil(() -> wallet.adapter.getItemCount() > 20);
    }
}
