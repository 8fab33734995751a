/*
 * Covers the two ways a session ends. Tapping the logout row on the profile tab clears the stored
 * user, opens login without the "isOpen" extra and finishes the main screen. A stored token
 * replaced by a later login makes MyAccountActivity's request answer 99997, which sends the user
 * to login.
 */
package com.fenvimex.carowner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenvimex.carowner.responbean.LoginRsp;
import com.fenvimex.carowner.user.LoginActivity;
import com.fenvimex.carowner.user.MyAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Logging out from the profile tab, and a "99997" answer sending the user to log in. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void logoutRowDeletesTheUserAndOpensLogin() {
        StandIn.login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // tab() also returns the profile fragment, whose view holds the logout row.
        JobSteps.click(JobSteps.tab(main, R.id.user).getView().findViewById(R.id.logout));
        assertNull(MyApp.getInstance().loginDao.getUser());
        assertFalse(JobSteps.started(main, LoginActivity.class).hasExtra("isOpen"));
        assertTrue(main.isFinishing());
        controller.destroy();   // takes the profile tab off ObserverManager
    }

    @Test
    public void answer99997SendsTheUserToLogin() {
        // Kept so it can be stored again once the second login has replaced its token on the
        // server.
        LoginRsp.LoginReturnDataBean stale = StandIn.login();
        StandIn.login();   // logged in again elsewhere: the first token now answers 99997
        // Puts the outdated login back in storage, so the screen's request goes out with the first
        // token.
        MyApp.getInstance().loginDao.addLogin(stale);
        JobSteps.assertSentToLogin(Robolectric.buildActivity(MyAccountActivity.class).setup().get());
    }
}
