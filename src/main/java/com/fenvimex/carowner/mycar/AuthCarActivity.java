/*
 * Fills a read-only detail screen from one serialized auth record handed over in the intent, with
 * no network call of its own. onCreate reads the "data" extra, copies its text fields into the
 * matching TextViews, and finally hands its CarImages list to a RollPagerView through
 * AuthCarImageAdapter.
 */
package com.fenvimex.carowner.mycar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.AuthCarImageAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthDetailRsp;

/**
 * 车辆认证记录：shows the auth record passed as "data" (GetMemberCarOwnerAuthDetailRsp.ReturnDataBean).
 */
public class AuthCarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_car);
        // The cast needs the caller to have put a ReturnDataBean under "data", and every later
        // line reads from this one object.
        GetMemberCarOwnerAuthDetailRsp.ReturnDataBean data =
                (GetMemberCarOwnerAuthDetailRsp.ReturnDataBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText("车辆认证");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.CarNo)).setText(data.CarNo);
        ((TextView) findViewById(R.id.CarBrandName)).setText(data.CarBrandName);
        ((TextView) findViewById(R.id.CarModelName)).setText(data.CarModelName);
        ((TextView) findViewById(R.id.CarTransmissionName)).setText(data.CarTransmissionName);
        ((TextView) findViewById(R.id.VehicleLicenseOwner)).setText(data.VehicleLicenseOwner);
        ((TextView) findViewById(R.id.MobileNo)).setText(data.MobileNo);
        ((TextView) findViewById(R.id.InstallDeviceAddress)).setText(data.InstallDeviceAddress);
        ((TextView) findViewById(R.id.CreateTime)).setText(data.CreateTime);
        ((TextView) findViewById(R.id.StatusName)).setText(data.StatusName);
        ((TextView) findViewById(R.id.AuditRemark)).setText(data.AuditRemark);
        // The carousel gets an empty adapter first; notifyData then hands it the record's
        // CarImages list to show.
        RollPagerView rollPager = findViewById(R.id.rollPager);
        AuthCarImageAdapter adapter = new AuthCarImageAdapter();
        rollPager.setAdapter(adapter);
        adapter.notifyData(data.CarImages);
    }
}
