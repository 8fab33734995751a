/*
 * Opens BlueToothActivity for car C1001 with its CarID and carName extras, and waits until the
 * voltage line shows the loaded state. Each test then sends one command through a confirmation
 * dialog. An accepted unlock must flip the pair of lock toggles, show the success toast and clear
 * IsLock in the server's record of the car. A cancelled trunk close must leave AfterBehindOpen
 * unchanged.
 */
package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.tools.LoadingTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A command from the car screen reaches the server and the shown state follows it. */
@RunWith(RobolectricTestRunner.class)
public class BlueToothJobTest {
    private BlueToothActivity car;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        JobSteps.allowSounds();
        car = Robolectric.buildActivity(BlueToothActivity.class,
                new Intent().putExtra("CarID", "C1001").putExtra("carName", "京A12345")).setup().get();
        // The voltage text 电压：12.6V is the sign that the car's state has loaded; both tests start
        // from that screen.
        StandIn.idleUntil(() -> car.Voltage.getText().toString().equals("电压：12.6V"));
    }

    @Test
    public void unlockGoesThroughAndTheStateReloads() {
        assertEquals("京A12345", car.title.getText().toString());
        // Before the unlock, command1004 is checked and command1003 is not; after the confirmed
        // command the asserts check the reverse of both.
        assertTrue(car.command1004.isChecked());
        assertFalse(car.command1003.isChecked());
        car.command1003.performClick();
        // true confirms the prompt, so the waits below depend on the command being sent and the
        // state reloading.
        JobSteps.answerCommand("您确定要开门吗？", true);
        StandIn.idleUntil(() -> car.command1003.isChecked());
        assertFalse(car.command1004.isChecked());
        assertEquals("发送指令成功", ShadowToast.getTextOfLatestToast());
        // IsLock 0 in the server's record of C1001 is the unlock's effect on the car, checked
        // beyond what the screen shows.
        assertEquals(0, StandIn.server().car("C1001").getJSONObject("Obd").getIntValue("IsLock"));
    }

    @Test
    public void cancelledTrunkCloseSendsNothing() {
        // AfterBehindOpen is set to 1 on the server after the screen loaded, so the final assert
        // compares with a value a sent close could have changed.
        StandIn.server().car("C1001").getJSONObject("Obd").put("AfterBehindOpen", 1);
        car.command1008.performClick();
        JobSteps.answerCommand("您确定要尾箱关闭吗？", false);
        assertFalse(LoadingTools.isShow());   // a sent command shows the loading dialog
        // Still 1 means the cancelled prompt sent nothing.
        assertEquals(1, StandIn.server().car("C1001").getJSONObject("Obd").getIntValue("AfterBehindOpen"));
    }
}
