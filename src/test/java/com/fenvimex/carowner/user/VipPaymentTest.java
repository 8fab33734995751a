/*
 * Each test opens UpgradeVipActivity, waits for its four levels, picks the third, priced 499.00,
 * and pays with one of three radio methods. The helper waits until the server holds one recharge
 * order and loading has ended. The tests then check the toast and whether any activity was
 * started.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.tools.LoadingTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying for 黄金会员 by each pay method: its parameters are fetched and handed to the SDK. */
@RunWith(RobolectricTestRunner.class)
public class VipPaymentTest {
    private UpgradeVipActivity vip;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        vip = Robolectric.buildActivity(UpgradeVipActivity.class).setup().get();
        StandIn.idleUntil(() -> vip.adapter.getCount() == 4);
        JobSteps.tap(vip.grid, 2);
        assertEquals("499.00", vip.money.getText().toString());
    }

    @Test
    public void weixinGetsItsParametersAndReachesNoApp() {
        pay(vip.payFrom1);
        assertNull(ShadowToast.getTextOfLatestToast());   // a refused request shows its message
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void alipayFails() {
        pay(vip.payFrom2);
        // The failure toast is awaited rather than read at once.
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unionpayGetsItsParametersAndFindsNoPlugin() {
        pay(vip.payFrom3);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    /** Checks the method, taps pay and waits until the pay parameters have been handled. */
    private void pay(RadioButton method) {
        // Reset first, so that a null toast later means this payment showed none.
        ShadowToast.reset();
        method.performClick();
        // The method is checked before pay is tapped, so the order uses it.
        vip.chongzhi.performClick();
        // The array is read once, and the wait relies on the server appending to this same object.
        JSONArray orders = StandIn.server().state().getJSONArray("rechargeOrders");
        StandIn.idleUntil(() -> orders.size() == 1 && !LoadingTools.isShow());
    }
}
