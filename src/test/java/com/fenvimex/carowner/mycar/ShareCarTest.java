/*
 * Opens C1001's details, taps carShare and checks that the newest dialog is a ShareBottomDialog.
 * Tapping its weixin entry must close the sheet, and the toast 分享失败啦 must then appear.
 */
package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.dialog.ShareBottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing a car to WeChat from its details page reports that the share failed (no WeChat here). */
@RunWith(RobolectricTestRunner.class)
public class ShareCarTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void weixinShareReportsFailure() {
        CarDetailsActivity details = JobSteps.carDetails("C1001");
        details.findViewById(R.id.carShare).performClick();
        // getLatestDialog returns the last dialog shown, so the sheet has to be the one this click
        // opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareBottomDialog);
        sheet.findViewById(R.id.weixin).performClick();
        // The sheet is closed at once on the tap, before any share result is known.
        assertFalse(sheet.isShowing());
        // The toast is awaited rather than asserted, since the failure report can arrive after the
        // click returns.
        StandIn.idleUntil(() -> "分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
