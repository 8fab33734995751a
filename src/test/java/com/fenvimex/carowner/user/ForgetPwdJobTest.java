/*
 * Runs the forgotten-password path with no stored member. LoginActivity leads to
 * ForgetPwdActivity, where a submit with only the phone is refused and a code is requested. The
 * code the StandIn server holds for that phone is then submitted with a new password. The same
 * LoginActivity instance then logs in with the new password, and a stored user shows it worked.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Resetting a forgotten password with the code the server issued, then logging in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Deletes any stored member so the screens start logged out.
        MyApp.getInstance().loginDao.deleteUser();
    }

    @Test
    public void resetsThePasswordAndLogsInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.forgetPwd);
        ForgetPwdActivity forget = JobSteps.follow(login, ForgetPwdActivity.class);

        type(forget, R.id.phone, StandIn.PHONE);
        click(forget, R.id.submit);
        // With only the phone filled in, the submit is refused at once with a toast.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        click(forget, R.id.getCode);
        // The code request answers asynchronously, so the test waits for its toast.
        StandIn.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's own state, not from any message on screen.
        type(forget, R.id.code, StandIn.server().verifyCode(StandIn.PHONE));
        type(forget, R.id.pwd, "new-pass");
        click(forget, R.id.submit);
        // Finishing the reset screen marks the reset as accepted.
        StandIn.idleUntil(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The login screen stays open under the reset screen, so it is reused here.
        type(login, R.id.phone, StandIn.PHONE);
        type(login, R.id.pwd, "new-pass");
        click(login, R.id.login);
        StandIn.idleUntil(login::isFinishing);
        assertTrue(MyApp.getInstance().loginDao.getUser() != null);
    }
}
