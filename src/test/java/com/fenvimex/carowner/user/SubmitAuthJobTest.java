/*
 * Checks the renter form on its own. Each picker dialog has the expected title and fills its
 * field, and the date picker writes a year-month-day date. Next is refused until every field is
 * set. The completed form starts UpdatePhotoActivity with a SubmitRenterAuthReq extra that carries
 * the picked codes, the date and the name.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.requestbean.SubmitRenterAuthReq;
import com.fenvimex.carowner.tools.LoadingTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The renter form's pickers fill it from the server's lists; an incomplete form is refused. */
@RunWith(RobolectricTestRunner.class)
public class SubmitAuthJobTest {
    SubmitAuthActivity form;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        form = Robolectric.buildActivity(SubmitAuthActivity.class).setup().get();
        StandIn.idleUntil(() -> !LoadingTools.isShow());   // no earlier submission to prefill
    }

    private AlertDialog choose(View picker, String title) {
        AlertDialog dialog = JobSteps.choose(picker);
        // Asserting the title makes the test fail at the wrong dialog rather than at a later field
        // check.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void refused() {
        // Clears earlier toasts so the assertion sees only the one this click shows.
        ShadowToast.reset();
        JobSteps.click(form.next);
        assertEquals("请填写完整个人资料", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickersFillTheFormAndIncompleteFormIsRefused() {
        assertEquals("完善个人资料", form.title.getText().toString());
        refused();
        // Item 3 shows C1, while the request later carries CarClass "4": the field text and the
        // submitted code differ.
        shadowOf(choose(form.driveType, "驾照类型")).clickOnItem(3);
        assertEquals("C1", form.driveType.getText().toString());
        shadowOf(choose(form.Merchan, "二级平台")).clickOnItem(1);
        assertEquals("上海浦东租车服务站", form.Merchan.getText().toString());
        JobSteps.click(form.driveData);
        ((DatePicker) JobSteps.timePickerPart("date")).updateDate(2015, 2, 5);
        // DatePicker months count from zero, so month 2 in the line above is March and the field
        // reads 2015-03-05.
        JobSteps.timePickerPart("submit").performClick();
        assertEquals("2015-03-05", form.driveData.getText().toString());
        refused();   // name, ID card and licence number still empty

        form.trueName.setText("王建国");
        form.identity.setText("110101199001011234");
        form.driveNum.setText("110101199001011234");
        JobSteps.click(form.next);
        Intent photos = JobSteps.started(form, UpdatePhotoActivity.class);
        // The request travels as a serializable extra under UpdatePhotoActivity.ACTION.
        SubmitRenterAuthReq req = (SubmitRenterAuthReq) photos.getSerializableExtra(UpdatePhotoActivity.ACTION);
        assertEquals("4", req.CarClass);
        assertEquals("S02", req.MerchantID);
        assertEquals("2015-03-05", req.IssueDate);
        assertEquals("王建国", req.Name);
    }
}
