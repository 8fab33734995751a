package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J28: the profile tab is drawn from the stored member and redrawn when one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.start();
        MyApp.getInstance().loginDao.deleteUser();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();   // takes the tab off ObserverManager
    }

    @Test
    public void drawnFromTheStoredMemberAndRedrawnOnLogin() {
        MainActivity main = controller.get();
        UserFragment user = JobSteps.tab(main, R.id.user);
        assertEquals(View.VISIBLE, user.noLogin.getVisibility());
        assertEquals(View.GONE, user.isLogin.getVisibility());
        assertEquals(View.GONE, user.logout.getVisibility());
        // Logged out, the home tab's member request is answered 99997 and sends the user to log in;
        // let that happen before logging in, or it would delete the new login.
        StandIn.idleUntil(main::isFinishing);

        StandIn.login();   // LoginDao.addLogin notifies ObserverManager
        assertEquals(View.VISIBLE, user.isLogin.getVisibility());
        assertEquals(View.GONE, user.noLogin.getVisibility());
        assertEquals(View.VISIBLE, user.logout.getVisibility());
        assertEquals("老王", user.userName.getText().toString());
        assertEquals("白银会员", user.userVip.getText().toString());
        assertEquals("1286.50", user.accountTv.getText().toString());
        assertEquals("1", user.commentTv.getText().toString());
        assertEquals("资料未认证", user.userData.getText().toString());
    }
}
