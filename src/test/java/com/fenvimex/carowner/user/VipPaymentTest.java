package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** J23: upgrading to 黄金会员 by each pay method creates an order that stays unpaid. */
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
    public void weixinReachesNoApp() {
        pay(vip.payFrom1);
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertUnpaid();
    }

    @Test
    public void alipayFails() {
        pay(vip.payFrom2);
        StandIn.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertUnpaid();
    }

    @Test
    public void unionpayNeverPays() {
        pay(vip.payFrom3);
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertUnpaid();
    }

    /** Checks the method, taps pay and waits until the pay parameters have been handled. */
    private void pay(RadioButton method) {
        method.performClick();
        vip.chongzhi.performClick();
        JSONArray orders = StandIn.server().state().getJSONArray("rechargeOrders");
        StandIn.idleUntil(() -> orders.size() == 1 && !LoadingTools.isShow());
    }

    private void assertUnpaid() {
        JSONArray orders = StandIn.server().state().getJSONArray("rechargeOrders");
        assertEquals("3", orders.getJSONObject(0).getString("LevelID"));
        assertFalse(orders.getJSONObject(0).getBooleanValue("Paid"));
        assertEquals("2", StandIn.server().member(StandIn.PHONE).getString("LevelID"));
    }
}
