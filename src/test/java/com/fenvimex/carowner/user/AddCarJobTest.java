/*
 * Walks one car through the whole add-car flow on the StandIn server. A tap in MyCarActivity opens
 * AddCarActivity, whose form is typed in, gets a brand and model from a faked picker result plus a
 * transmission choice, and moves on to AddCarPhotoActivity. There the four photo slots are filled
 * one at a time, each upload awaited through the shared SubmitCarOwnerAuthReq. Then
 * AddCoverCarPhotoActivity refuses an empty submit, takes one cover photo and finishes. Results
 * are handed back down the chain, and MyCarActivity must show one more record with the new plate
 * first.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.click;
import static com.fenvimex.carowner.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.requestbean.SubmitCarOwnerAuthReq;
import com.fenvimex.carowner.responbean.GetCarBrandListRsp;
import com.fenvimex.carowner.responbean.GetCarModelListRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.stream.Stream;

/**
 * Adding a car through AddCarActivity, AddCarPhotoActivity and AddCoverCarPhotoActivity, to a
 * new record in MyCarActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        // Granting both permissions up front lets each slot tap go straight to picking instead of
        // stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void addsACarThroughAllThreeSteps() throws Exception {
        MyCarActivity myCar = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        StandIn.idleUntil(() -> myCar.adapter.getCount() > 0);
        // The record count before adding, which the final wait compares against plus one.
        int before = myCar.adapter.getCount();
        // The list's first row is the entry that opens AddCarActivity.
        myCar.list.getAdapter().getView(0, null, myCar.list).performClick();
        AddCarActivity addCar = JobSteps.follow(myCar, AddCarActivity.class);

        type(addCar, R.id.CarNo, "京D13579");
        type(addCar, R.id.VehicleLicenseOwner, "王建国");
        type(addCar, R.id.MobileNo, StandIn.PHONE);
        type(addCar, R.id.InstallDeviceAddress, "北京市朝阳区建国路1号");
        click(addCar, R.id.CarModelID);
        // The tap on the model field starts a picker, and its intent is kept so a result can be
        // delivered without running that screen.
        Intent brandPick = shadowOf(addCar).getNextStartedActivity();
        GetCarBrandListRsp.ReturnDataBean brand = new GetCarBrandListRsp.ReturnDataBean();
        brand.ID = "B01";
        brand.Name = "大众";
        GetCarModelListRsp.ReturnDataBean model = new GetCarModelListRsp.ReturnDataBean();
        model.ID = "M0102";
        model.Name = "速腾";
        // Delivers brand B01 and model M0102 under AddCarActivity's CarBrand and CarModel keys, as
        // if the picker had returned them.
        shadowOf(addCar).receiveResult(brandPick, Activity.RESULT_OK,
                new Intent().putExtra(AddCarActivity.CarBrand, brand).putExtra(AddCarActivity.CarModel, model));
        // Opens the transmission choice and picks its second item, at index 1.
        shadowOf(JobSteps.choose(addCar.findViewById(R.id.CarTransmissionID))).clickOnItem(1);
        click(addCar, R.id.next);
        AddCarPhotoActivity photos = JobSteps.follow(addCar, AddCarPhotoActivity.class);

        // The third and fourth slots take the two insurance policies, and say so.
        for (String label : new String[]{"交强险保单", "商业险保单"}) {
            ArrayList<View> shown = new ArrayList<>();
            photos.getWindow().getDecorView().findViewsWithText(shown, label, View.FIND_VIEWS_WITH_TEXT);
            // Each label must appear exactly once on the photo screen, and the label is the
            // assertion message, so a failure names it.
            assertEquals(label, 1, shown.size());
        }
        // The view id spelled thrid is the third slot, and its content description repeats the
        // label.
        assertEquals("交强险保单", photos.findViewById(R.id.thrid).getContentDescription());
        assertEquals("商业险保单", photos.findViewById(R.id.fourth).getContentDescription());
        // This is the request object that every upload in the loop below writes its address into.
        SubmitCarOwnerAuthReq req = JobSteps.field(photos, "req");
        int[] slots = {R.id.first, R.id.second, R.id.thrid, R.id.fourth};
        for (int i = 0; i < slots.length; i++) {
            // Each upload lands before the next slot is tapped.
            click(photos, slots[i]);
            JobSteps.pickImage(photos);
            // Copied into a local so the lambda can capture it. After slot i exactly i + 1 fields
            // must be filled: after the third slot (i = 2), three of the four.
            long uploaded = i + 1;
            // isEmpty is called on all four fields, so each must start as an empty string, not
            // null.
            StandIn.idleUntil(() -> Stream.of(req.VehicleLicenseImage_Front, req.VehicleLicenseImage_Back,
                    req.CarInsuranceImage, req.CommercialInsuranceImage).filter(s -> !s.isEmpty()).count() == uploaded);
        }
        click(photos, R.id.next);
        AddCoverCarPhotoActivity cover = JobSteps.follow(photos, AddCoverCarPhotoActivity.class);

        click(cover, R.id.submit);
        // Submitting with no cover photo is refused with a toast.
        assertEquals("请上传车辆封面照片", ShadowToast.getTextOfLatestToast());
        click(cover, R.id.add);
        JobSteps.pickImage(cover);
        // The cover upload has landed once CarImages holds one entry.
        StandIn.idleUntil(() -> cover.req.CarImages.size() == 1);
        click(cover, R.id.submit);
        // Finishing is the sign that the submit was accepted.
        StandIn.idleUntil(cover::isFinishing);

        // Results go back from the innermost screen outward, the reverse of the order in which the
        // screens were opened.
        JobSteps.returnResult(cover, photos);
        JobSteps.returnResult(photos, addCar);
        JobSteps.returnResult(addCar, myCar);
        // Waits for the reloaded list to grow by exactly one record.
        StandIn.idleUntil(() -> myCar.adapter.getCount() == before + 1);
        // The new record is expected at index 0 of the adapter.
        assertEquals("京D13579", myCar.adapter.getItem(0).CarNo);
    }
}
