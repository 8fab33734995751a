/*
 * Each test starts on the details page of idle car C1003, taps btn2, and builds RentMyCarActivity
 * from the intent that tap started for a result. The first test fills the form, picks a deadline
 * in the picker dialog and submits. It then hands the result back to details, whose panel must
 * turn into the listed one with the chosen deadline. The second test submits with fields missing
 * and expects the refusal toasts in field order, with the car left at status 1 on the server.
 */
package com.fenvimex.carowner.mycar;

import static com.fenvimex.carowner.JobSteps.timePickerPart;
import static com.fenvimex.carowner.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Putting an idle car up for rent, from its details page and back. */
@RunWith(RobolectricTestRunner.class)
public class RentCarJobTest {
    private CarDetailsActivity details;
    private RentMyCarActivity rent;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
        details = JobSteps.carDetails("C1003");
        details.stateLayout.findViewById(R.id.btn2).performClick();
        // The form is started for a result with request code 911.
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(911, started.requestCode);
        // Building from started.intent gives RentMyCarActivity the same extras that details put in
        // it.
        rent = Robolectric.buildActivity(RentMyCarActivity.class, started.intent).setup().get();
    }

    @Test
    public void rentedCarShowsItsDeadline() {
        type(rent, R.id.TakeCarAddress, "北京市朝阳区建国路88号");
        type(rent, R.id.ParkingNo, "B1-066");
        // The deadline field opens a picker; timePickerPart finds its date part, time part and
        // submit button by name.
        rent.findViewById(R.id.RentDeadline).performClick();
        ((DatePicker) timePickerPart("date")).updateDate(2031, 0, 15);
        ((TimePicker) timePickerPart("time")).setHour(10);
        ((TimePicker) timePickerPart("time")).setMinute(30);
        // updateDate takes a zero-based month, so 0 is January; with 10:30 the field reads
        // 2031-01-15 10:30.
        timePickerPart("submit").performClick();
        assertEquals("2031-01-15 10:30", rent.RentDeadline.getText().toString());
        rent.findViewById(R.id.submit).performClick();
        // The wait is on the form finishing itself, and only then is its result code read.
        StandIn.idleUntil(() -> rent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rent).getResultCode());
        JSONObject car = StandIn.server().car("C1003");
        assertEquals("B1-066", car.getString("ParkingNo"));
        // The stored latitude 39.95 is not typed by the test, yet the server's record of C1003
        // must carry it next to the typed parking number.
        assertEquals(39.95, car.getDoubleValue("Latitude"), 1e-9);

        // After the form's result reaches details, its panel must show userCar, the button of a
        // listed car.
        JobSteps.returnResult(rent, details);
        StandIn.idleUntil(() -> details.stateLayout.findViewById(R.id.userCar) != null);
        assertEquals("2031-01-15 10:30", JobSteps.text(details.stateLayout, R.id.time));
    }

    @Test
    public void emptyFieldsAreRefused() {
        // A bare submit is refused first for the pick-up address, with the toast 请输入取车地址.
        rent.findViewById(R.id.submit).performClick();
        assertEquals("请输入取车地址", ShadowToast.getTextOfLatestToast());
        type(rent, R.id.TakeCarAddress, "北京市朝阳区建国路88号");
        type(rent, R.id.ParkingNo, "B1-066");
        rent.findViewById(R.id.submit).performClick();
        // With the address and parking number filled, the missing deadline is the next refusal.
        assertEquals("请选择出租截止时间", ShadowToast.getTextOfLatestToast());
        // Idling first runs any pending work, so isFinishing is checked after the refusal has
        // fully played out.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rent.isFinishing());
        // Status 1 is the idle status; it is still on the server after both refusals.
        assertEquals(1, StandIn.server().car("C1003").getIntValue("Status"));
    }
}
