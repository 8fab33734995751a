package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.responbean.LoginRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: my invite QR code page, and the 99997 rule when the stored session is no longer valid.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeJobTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void showsMyInviteLink() {
        StandIn.login();
        MyQrCodeActivity qr = Robolectric.buildActivity(MyQrCodeActivity.class).setup().get();
        StandIn.idleUntil(() -> !JobSteps.text(qr, R.id.url).isEmpty());
        assertEquals("http://carapp.example/register?recommend=" + StandIn.PHONE, JobSteps.text(qr, R.id.url));
    }

    @Test
    public void staleSessionLogsOut() {
        LoginRsp.LoginReturnDataBean user = StandIn.login();
        user.AppToken = "stale";
        MyApp.getInstance().loginDao.addLogin(user);
        JobSteps.assertSentToLogin(Robolectric.buildActivity(MyQrCodeActivity.class).setup().get());
    }
}
