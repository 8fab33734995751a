/*
 * Tests LoginActivity on the StandIn server, starting logged out and with no stored city. Each
 * test shares a login screen built in setUp with the phone already typed. From there it logs in
 * and moves on to CityActivity, leaves mid-request, submits an empty or wrong password, or taps
 * the two agreement links. The controller is kept so one test can take the activity through pause,
 * stop and destroy.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvimex.carowner.CityActivity;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.db.DataBaseHelper;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.responbean.GetCityListRsp;
import com.j256.ormlite.table.TableUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.sql.SQLException;

/**
 * Logging in through LoginActivity and its LoginFragment against the stand-in server, and its
 * links to the user agreement and the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Kept so leavingWhileLoggingInDropsTheAnswer can tear the activity down while its request is
     * pending.
     */
    ActivityController<LoginActivity> controller;
    LoginActivity login;

    @Before
    public void setUp() throws SQLException {
        StandIn.start();
        MyApp.getInstance().loginDao.deleteUser();
        // The database helper outlives each test, so a city that an earlier test picked is cleared.
        TableUtils.clearTable(DataBaseHelper.getInstance(MyApp.getInstance()).getConnectionSource(),
                GetCityListRsp.CityReturnDataBean.class);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        // Every test starts with the phone typed in, and each sets the password field itself or
        // leaves it empty.
        type(login, R.id.phone, StandIn.PHONE);
    }

    @Test
    public void logsInAndGoesOnToTheCityScreen() {
        type(login, R.id.pwd, StandIn.PASSWORD);
        click(login, R.id.login);
        // Finishing marks a successful login, and the stored user's MobileNo then shows the member
        // was saved.
        StandIn.idleUntil(login::isFinishing);
        assertEquals(StandIn.PHONE, MyApp.getInstance().loginDao.getUser().MobileNo);
        // With the city table cleared, a login is expected to lead to CityActivity.
        JobSteps.follow(login, CityActivity.class);
    }

    @Test
    public void leavingWhileLoggingInDropsTheAnswer() {
        type(login, R.id.pwd, StandIn.PASSWORD);
        login.findViewById(R.id.login).performClick();   // sent; the answer waits for the main looper
        // Destroys the screen while the login answer is still queued.
        controller.pause().stop().destroy();
        // Lets the queued answer run after the destroy.
        StandIn.settle();
        // An answer arriving after the screen is gone must start nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefused() {
        click(login, R.id.login);
        // The toast is read without idling, so the refusal comes before any server answer.
        assertEquals("请填写完整登录信息", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(login, R.id.pwd, "000000");
        click(login, R.id.login);
        // Waits for any toast, then requires it to carry the server's message text.
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login stores no user and keeps the screen open.
        assertNull(MyApp.getInstance().loginDao.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        click(login, R.id.userAgreement);
        // Each link starts ArticleWebActivity with the page name under "Name" and its address
        // under "Url", both taken from BaseConstant.
        Intent agreement = JobSteps.started(login, ArticleWebActivity.class);
        assertEquals(BaseConstant.userAgreementStr, agreement.getStringExtra("Name"));
        assertEquals(BaseConstant.userAgreementUrl, agreement.getStringExtra("Url"));
        click(login, R.id.privacyPolicy);
        Intent privacy = JobSteps.started(login, ArticleWebActivity.class);
        assertEquals(BaseConstant.privacyPolicyStr, privacy.getStringExtra("Name"));
        assertEquals(BaseConstant.privacyPolicyUrl, privacy.getStringExtra("Url"));
    }
}
