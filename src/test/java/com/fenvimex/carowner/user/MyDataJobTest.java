package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.text;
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
import org.robolectric.android.controller.ActivityController;

/**
 * J29: changing the nickname (through UpdataNickNameActivity) and the avatar from MyDataActivity.
 */
@RunWith(RobolectricTestRunner.class)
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
        controller.pause().resume();
        assertEquals("老王2", text(myData, R.id.nickName));
        assertEquals("老王2", StandIn.server().member(StandIn.PHONE).getString("NickName"));
    }

    @Test
    public void uploadsANewAvatarAndKeepsTheNickname() throws Exception {
        click(myData, R.id.avatarRow);
        JobSteps.pickImage(myData);
        StandIn.idleUntil(() -> !MyApp.getInstance().loginDao.getUser().Avatar.isEmpty());
        String avatar = MyApp.getInstance().loginDao.getUser().Avatar;
        assertTrue(avatar, avatar.startsWith("/upload/"));
        assertEquals(avatar, StandIn.server().member(StandIn.PHONE).getString("Avatar"));
        assertEquals("老王", StandIn.server().member(StandIn.PHONE).getString("NickName"));
    }
}
