package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17: a command from the second page of the command panel reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ControlCarJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        JobSteps.allowSounds();
    }

    @Test
    public void stopFromTheSecondPage() {
        StandIn.server().car("C1001").getJSONObject("Obd").put("IsStart", 1);
        ControlCarActivity panel = Robolectric.buildActivity(ControlCarActivity.class,
                new Intent().putExtra("CarID", "C1001")).setup().get();
        StandIn.idleUntil(() -> panel.Speed.getText().toString().contains("12.6"));
        panel.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", panel.dang2.getText().toString());
        panel.findViewById(R.id.stop).performClick();
        JobSteps.answerCommand("您确定要熄火吗？", true);
        StandIn.idleUntil(() -> "发送指令成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StandIn.server().car("C1001").getJSONObject("Obd").getIntValue("IsStart"));
    }
}
