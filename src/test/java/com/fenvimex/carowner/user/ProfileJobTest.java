/*
 * Tests the profile tab, UserFragment inside MainActivity, which openProfile builds fresh for each
 * test after setUp deletes the stored member. Logged out, the tab shows its login prompt, and
 * logging in later redraws it with the member's name, level, balance, comment count and
 * certification text. Logged in, eight rows each start their screen, and the contact row dials the
 * server's phone. Logged out, a row asks for a login. The credit and tips rows are awaited until
 * they open a web page, and the agreement rows open BaseConstant's pages.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.myorder.CommentListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/**
 * The profile tab is drawn from the stored member, redrawn when one logs in, and its rows open
 * their screens, web pages or the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    /**
     * Set by openProfile, which every test must call because tearDown destroys this controller.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    UserFragment user;

    @Before
    public void setUp() {
        StandIn.start();
        MyApp.getInstance().loginDao.deleteUser();
    }

    @After
    public void tearDown() {
        controller.destroy();   // takes the tab off ObserverManager
    }

    /** Opens the app on its profile tab, with nothing started yet. */
    private void openProfile() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        user = JobSteps.tab(main, R.id.user);
        // Drops whatever setup started, so each check sees only what its own tap starts.
        shadowOf(main).clearNextStartedActivities();
    }

    /** Taps a row of the profile tab and returns the web page it opens, once it opens one. */
    private Intent webPage(int row) {
        JobSteps.click(user.getView().findViewById(row));
        // The page opens some time after the tap, so the test waits for a started intent before
        // checking its target.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return JobSteps.started(main, ArticleWebActivity.class);
    }

    @Test
    public void drawnFromTheStoredMemberAndRedrawnOnLogin() {
        openProfile();
        assertEquals(View.VISIBLE, user.noLogin.getVisibility());
        assertEquals(View.GONE, user.isLogin.getVisibility());
        assertEquals(View.GONE, user.logout.getVisibility());
        // Logged out, the home tab's member request is answered 99997 and sends the user to log in;
        // let that happen before logging in, or it would delete the new login.
        StandIn.idleUntil(main::isFinishing);

        StandIn.login();   // LoginDao.addLogin notifies ObserverManager
        // Checked with no idling, so the redraw happens within the login call.
        assertEquals(View.VISIBLE, user.isLogin.getVisibility());
        assertEquals(View.GONE, user.noLogin.getVisibility());
        assertEquals(View.VISIBLE, user.logout.getVisibility());
        assertEquals("老王", user.userName.getText().toString());
        assertEquals("白银会员", user.userVip.getText().toString());
        assertEquals("1286.50", user.accountTv.getText().toString());
        assertEquals("1", user.commentTv.getText().toString());
        assertEquals("资料未认证", user.userData.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        StandIn.login();
        openProfile();
        // rows and screens are paired by index, so both must keep the same length and order.
        int[] rows = {R.id.updateVip, R.id.userData, R.id.account, R.id.myData, R.id.car, R.id.comment, R.id.shareVip, R.id.myQrcode};
        List<Class<? extends Activity>> screens = Arrays.asList(UpgradeVipActivity.class, SubmitAuthActivity.class,
                MyAccountActivity.class, MyDataActivity.class, MyCarActivity.class, CommentListActivity.class,
                RecommendActivity.class, MyQrCodeActivity.class);
        for (int i = 0; i < rows.length; i++) {
            JobSteps.click(user.getView().findViewById(rows[i]));
            // Each tap must start its paired screen: rows[2], the account row, starts
            // MyAccountActivity.
            JobSteps.started(main, screens.get(i));
        }
    }

    @Test
    public void contactRowDialsWithTheCallPermissionRefused() {
        StandIn.login();
        openProfile();
        JobSteps.click(user.getView().findViewById(R.id.linkNum));
        // The dialled address is "tel:" followed by the ContactPhone in the server's state.
        assertEquals("tel:" + StandIn.server().state().getString("ContactPhone"), JobSteps.dialAfterRefusingCallPermission(main));
    }

    @Test
    public void rowsAskALoggedOutUserToLogIn() {
        openProfile();
        StandIn.idleUntil(main::isFinishing);   // the home tab's 99997, as above
        shadowOf(main).clearNextStartedActivities();   // the login screen that 99997 opened
        JobSteps.click(user.getView().findViewById(R.id.myQrcode));
        // The login screen is started with isOpen set to true.
        assertTrue(JobSteps.started(main, LoginActivity.class).getBooleanExtra("isOpen", false));
    }

    @Test
    public void creditAndTipsRowsOpenTheServersPages() {
        StandIn.login();
        openProfile();
        Intent credit = webPage(R.id.xinyong);
        assertEquals("会员信用值", credit.getStringExtra("Name"));
        // The credit page's address carries the member id M1001.
        assertEquals("http://carapp.example/member/credit?id=M1001", credit.getStringExtra("Url"));
        Intent tips = webPage(R.id.tips);
        assertEquals("租客须知", tips.getStringExtra("Name"));
        assertEquals("http://carapp.example/article/rent-tips", tips.getStringExtra("Url"));
    }

    @Test
    public void agreementRowsOpenTheirPages() {
        openProfile();
        // These pages open with no member logged in.
        Intent agreement = webPage(R.id.userAgreement);
        assertEquals(BaseConstant.userAgreementStr, agreement.getStringExtra("Name"));
        assertEquals(BaseConstant.userAgreementUrl, agreement.getStringExtra("Url"));
        Intent privacy = webPage(R.id.privacyPolicy);
        assertEquals(BaseConstant.privacyPolicyStr, privacy.getStringExtra("Name"));
        assertEquals(BaseConstant.privacyPolicyUrl, privacy.getStringExtra("Url"));
    }
}
