/*
 * Marks C1001 as started on the server, opens ControlCarActivity for it, waits for the speed line
 * to load and turns the pager to its second page. Each of the four buttons there opens a
 * confirmation whose wording names its command, and all four are cancelled. Only stop is
 * confirmed. It must show the success toast and leave IsStart at 0 on the server.
 */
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

/** The second page of the command panel names each command and sends it to the server. */
@RunWith(RobolectricTestRunner.class)
public class ControlCarJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        JobSteps.allowSounds();
    }

    @Test
    public void namesAndSendsTheSecondPagesCommands() {
        // IsStart is set to 1 before the screen is built, so the final assert can tell a sent stop
        // apart from nothing being sent.
        StandIn.server().car("C1001").getJSONObject("Obd").put("IsStart", 1);
        ControlCarActivity panel = Robolectric.buildActivity(ControlCarActivity.class,
                new Intent().putExtra("CarID", "C1001")).setup().get();
        StandIn.idleUntil(() -> panel.Speed.getText().toString().contains("12.6"));
        panel.viewPager.setCurrentItem(1);
        // Idling after setCurrentItem lets the second page's views exist before dang2 and the
        // buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", panel.dang2.getText().toString());
        int[] buttons = {R.id.carClose, R.id.carOpen, R.id.carOilOpen, R.id.carOilClose};
        String[] names = {"关闭", "开启", "开油", "断油"};
        // buttons and names are paired by index: for example, i = 2 is carOilOpen with the prompt
        // 您确定要开油吗？. Every one of these prompts is answered false, so none of them reaches the
        // server.
        for (int i = 0; i < buttons.length; i++) {
            JobSteps.click(panel.findViewById(buttons[i]));
            JobSteps.answerCommand("您确定要" + names[i] + "吗？", false);
        }
        // stop is the only command confirmed in this test, so the toast and IsStart 0 can come
        // from it alone.
        panel.findViewById(R.id.stop).performClick();
        JobSteps.answerCommand("您确定要熄火吗？", true);
        StandIn.idleUntil(() -> "发送指令成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StandIn.server().car("C1001").getJSONObject("Obd").getIntValue("IsStart"));
    }
}
