/*
 * Walks through the whole renter certification. The user tab first reports unverified data; the
 * form is filled, its pickers set and its date confirmed. The photo screen refuses an incomplete
 * set, then takes six images and submits. Its activity result is then handed back to the form.
 * Finally the server holds the entered name, and the same user tab, still open, reads as under
 * review.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.requestbean.SubmitRenterAuthReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Stream;

/**
 * Renter certification, the form in SubmitAuthActivity and the photos in UpdatePhotoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RenterAuthJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void submitsTheFormWithAllPhotos() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserFragment user = JobSteps.tab(main.get(), R.id.user);
        assertEquals("资料未认证", user.userData.getText().toString());
        SubmitAuthActivity form = Robolectric.buildActivity(SubmitAuthActivity.class).setup().get();
        type(form, R.id.trueName, "王建国");
        type(form, R.id.identity, "110101199001011234");
        type(form, R.id.driveNum, "110101199001011234");
        // Both pickers take their first item: any value fills the field, and the form needs both
        // before next.
        for (int picker : new int[]{R.id.Merchan, R.id.driveType}) {
            shadowOf(JobSteps.choose(form.findViewById(picker))).clickOnItem(0);
        }
        click(form, R.id.driveData);
        // Confirms the date picker with its initial date.
        JobSteps.timePickerPart("submit").performClick();
        click(form, R.id.next);
        UpdatePhotoActivity photos = JobSteps.follow(form, UpdatePhotoActivity.class);

        click(photos, R.id.submit);
        // With no photo chosen, submit is refused with a toast asking for the complete set.
        assertEquals("请上传完整证件照", ShadowToast.getTextOfLatestToast());
        int[] slots = {R.id.IDCardImage_Front, R.id.IDCardImage_Back, R.id.IDCardImage_Hand,
                R.id.DriverLicenseImage_Front, R.id.DriverLicenseImage_Back, R.id.DriverLicenseImage_Hand};
        for (int slot : slots) {
            click(photos, slot);
            JobSteps.pickImage(photos);
        }
        SubmitRenterAuthReq req = photos.req;
        // Each picked image fills its request field only later, so submit waits until all six
        // fields are non-empty.
        StandIn.idleUntil(() -> Stream.of(req.IDCardImage_Front, req.IDCardImage_Back, req.IDCardImage_Hand,
                req.DriverLicenseImage_Front, req.DriverLicenseImage_Back, req.DriverLicenseImage_Hand).allMatch(s -> s != null && !s.isEmpty()));
        click(photos, R.id.submit);
        StandIn.idleUntil(photos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        // The form finishes only once it gets the photo screen's OK result back.
        JobSteps.returnResult(photos, form);
        assertTrue(form.isFinishing());
        assertEquals("王建国", StandIn.server().member(StandIn.PHONE).getJSONObject("RenterAuth").getString("Name"));
        assertEquals("资料认证中", user.userData.getText().toString());   // redrawn without a new login
        // Destroys MainActivity, which this test built and kept open for the user-tab checks.
        main.destroy();
    }
}
