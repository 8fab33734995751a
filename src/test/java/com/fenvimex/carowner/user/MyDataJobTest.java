/*
 * Tests the profile editing screen MyDataActivity for a logged-in member, and setUp first checks
 * the nickname and phone shown. One test changes the nickname through UpdataNickNameActivity. It
 * expects the screen, after a pause and resume, and the server's member to show the new name. The
 * other test picks an avatar and waits for the stored user and the server to share the uploaded
 * address. It then waits for the profile tab of a separate MainActivity to draw the picked
 * picture. Native graphics mode lets the test read real pixel colours.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Changing the nickname (through UpdataNickNameActivity) and the avatar from MyDataActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDataJobTest {
    ActivityController<MyDataActivity> controller;
    MyDataActivity myData;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        controller = Robolectric.buildActivity(MyDataActivity.class).setup();
        myData = controller.get();
        assertEquals("老王", text(myData, R.id.nickName));
        assertEquals(StandIn.PHONE, text(myData, R.id.mobileNo));
    }

    @Test
    public void changesTheNickname() {
        click(myData, R.id.nickNameRow);
        UpdataNickNameActivity nick = JobSteps.follow(myData, UpdataNickNameActivity.class);
        JobSteps.type(nick, R.id.nicheng, "老王2");
        click(nick, R.id.queding);
        StandIn.idleUntil(nick::isFinishing);
        // Pausing and resuming brings the screen back to the front, where the test expects the new
        // nickname.
        controller.pause().resume();
        assertEquals("老王2", text(myData, R.id.nickName));
        // The server's record of the member must carry the same name.
        assertEquals("老王2", StandIn.server().member(StandIn.PHONE).getString("NickName"));
    }

    @Test
    public void uploadsANewAvatarThatShowsInTheProfileHeader() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab is opened before the upload so the test can watch it redraw afterwards.
        UserFragment user = JobSteps.tab(main.get(), R.id.user);
        click(myData, R.id.avatarRow);
        JobSteps.pickImage(myData);
        // An empty Avatar means the upload answer has not been stored yet.
        StandIn.idleUntil(() -> !MyApp.getInstance().loginDao.getUser().Avatar.isEmpty());
        String avatar = MyApp.getInstance().loginDao.getUser().Avatar;
        assertEquals(avatar, StandIn.server().member(StandIn.PHONE).getString("Avatar"));
        // Changing the avatar must leave the nickname unchanged on the server.
        assertEquals("老王", StandIn.server().member(StandIn.PHONE).getString("NickName"));
        // The picked picture is one blue pixel; neither user_default nor header_default is blue.
        StandIn.idleUntil(() -> {
            Bitmap shown = ((BitmapDrawable) user.header.getDrawable()).getBitmap();
            // Samples the centre pixel, which works for any size the bitmap is scaled to.
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLUE;
        });
        // Destroys the extra MainActivity so it does not outlive the test.
        main.destroy();
    }
}
