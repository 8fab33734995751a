package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J14: the rent deadline picker can be cancelled, and starts at the current time. */
@RunWith(RobolectricTestRunner.class)
public class DeadlinePickerTest {

    @Test
    public void cancelKeepsTheFieldEmptyAndConfirmTakesNow() {
        RentMyCarActivity rent = Robolectric.buildActivity(RentMyCarActivity.class,
                new Intent().putExtra("CarID", "C1003")).setup().get();
        rent.findViewById(R.id.RentDeadline).performClick();
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("", rent.RentDeadline.getText().toString());

        rent.findViewById(R.id.RentDeadline).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String before = format.format(new Date());
        JobSteps.timePickerPart("submit").performClick();
        String after = format.format(new Date());
        String picked = rent.RentDeadline.getText().toString();
        assertTrue(picked, picked.equals(before) || picked.equals(after));
        assertTrue(!picker.isShowing());
    }
}
