/*
 * Edits one certification record end to end. MyCarActivity loads three items, and the row for
 * record A303 is tapped and its edit intent captured. AddCarActivity is built from that intent,
 * loads the record and keeps the plate read-only. It refuses a blank phone, then submits a new
 * phone and finishes. The server state must hold the new phone, and after the result the list
 * shows the record's new status.
 */
package com.fenvimex.carowner.user;

import static com.fenvimex.carowner.JobSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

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

/** My cars' certification records, one opened in edit mode, refused without a phone, and resubmitted. */
@RunWith(RobolectricTestRunner.class)
public class MyCarAuthJobTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void recordEditedAndResubmitted() {
        MyCarActivity myCar = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        StandIn.idleUntil(() -> myCar.adapter.getCount() == 3);
        View row = JobSteps.tap(myCar.list, 1);   // newest record, under the add-car header
        assertEquals("比亚迪\t汉\t自动档", text(row, R.id.carName));
        assertEquals("审核失败", text(row, R.id.StatusName));
        // The tap starts the edit screen for a result, and the intent is taken so the form can be
        // built by hand.
        ShadowActivity.IntentForResult edit = shadowOf(myCar).getNextStartedActivityForResult();
        assertEquals("A303", edit.intent.getStringExtra("ID"));

        // Built from the captured intent, so the form opens on record A303.
        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, edit.intent).setup().get();
        // The plate appears once the record has loaded, so its text shows the form is filled.
        StandIn.idleUntil(() -> "京D13579".equals(form.CarNo.getText().toString()));
        assertEquals("修改车辆信息", form.title.getText().toString());
        assertFalse(form.CarNo.isEnabled());
        // Blanking the phone must block the submit with a toast.
        form.MobileNo.setText("");
        JobSteps.click(form.next);
        assertEquals("请填写完整车辆信息", ShadowToast.getTextOfLatestToast());
        form.MobileNo.setText("13911112222");
        JobSteps.click(form.next);
        StandIn.idleUntil(form::isFinishing);
        // Looks up A303 among the server's ownerAuths to confirm the new phone was stored there.
        JSONObject record = (JSONObject) StandIn.server().state().getJSONArray("ownerAuths").stream()
                .filter(a -> "A303".equals(((JSONObject) a).getString("ID"))).findFirst().get();
        assertEquals("13911112222", record.getString("MobileNo"));

        // Hands the form's result back so MyCarActivity reloads.
        JobSteps.returnResult(form, myCar);
        // The adapter's first item must show the resubmitted status.
        StandIn.idleUntil(() -> "审核中".equals(myCar.adapter.getItem(0).StatusName));
    }
}
