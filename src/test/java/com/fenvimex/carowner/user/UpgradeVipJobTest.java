package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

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

/** Choosing a level (none, a lower one, an allowed one) and ordering it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVipJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();   // member level 白银会员 (ID 2)
    }

    @Test
    public void chosenLevelIsOrderedAndNoChoiceRefused() {
        UpgradeVipActivity vip = Robolectric.buildActivity(UpgradeVipActivity.class).setup().get();
        StandIn.idleUntil(() -> vip.adapter.getCount() == 4);
        JobSteps.click(vip.chongzhi);
        assertEquals("请先选择会员等级", ShadowToast.getTextOfLatestToast());
        JobSteps.tap(vip.grid, 0);   // 普通会员
        assertEquals("您不能选择低于当前等级", ShadowToast.getTextOfLatestToast());
        assertEquals("", vip.money.getText().toString());
        JobSteps.tap(vip.grid, 2);   // 黄金会员
        assertEquals("499.00", vip.money.getText().toString());

        JobSteps.click(vip.chongzhi);
        JSONArray orders = StandIn.server().state().getJSONArray("rechargeOrders");
        StandIn.idleUntil(() -> orders.size() == 1);
        assertEquals("3", orders.getJSONObject(0).getString("LevelID"));
        // the payment that follows (WeChat, checked by default) is another job: let its request end
        StandIn.idleUntil(() -> !LoadingTools.isShow());
    }
}
