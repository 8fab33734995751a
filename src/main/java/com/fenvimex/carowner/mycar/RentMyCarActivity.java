/*
 * Collects a rent offer for one car and submits it to the server. onCreate binds the views and
 * sends the back, deadline and submit clicks through the single onClick. SubmitCarRentInfo checks
 * the three inputs in order, builds the request from them and the intent extras, and its listener
 * closes the screen with a result on success.
 */
package com.fenvimex.carowner.mycar;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.SubmitCarRentInfoReq;
import com.fenvimex.carowner.responbean.SubmitCarRentInfoRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * 出租爱车：取车地址、车位号和出租截止时间。Expects "CarID" and the car's "Latitude"/"Longitude"
 * (doubles); returns RESULT_OK once the server took the rent.
 */
public class RentMyCarActivity extends BaseActivity implements View.OnClickListener {
    TextView title;
    EditText TakeCarAddress;
    EditText ParkingNo;
    TextView RentDeadline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_my_car);
        title = findViewById(R.id.title);
        TakeCarAddress = findViewById(R.id.TakeCarAddress);
        ParkingNo = findViewById(R.id.ParkingNo);
        RentDeadline = findViewById(R.id.RentDeadline);
        title.setText("出租爱车");
        findViewById(R.id.back).setOnClickListener(this);
        RentDeadline.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.RentDeadline:
                // The BaseConstant picker writes the chosen time into the RentDeadline TextView;
                // submit later reads that text, so the view's text is the only place the choice is
                // kept.
                BaseConstant.pickerview(this, null, RentDeadline);
                break;
            case R.id.submit:
                SubmitCarRentInfo();
                break;
        }
    }

    void SubmitCarRentInfo() {
        String address = TakeCarAddress.getText().toString().trim();
        String parkingNo = ParkingNo.getText().toString().trim();
        String deadline = RentDeadline.getText().toString().trim();
        // Checks run in field order and stop at the first empty one: with the address filled but
        // the parking number blank, only "请输入车位号" appears and nothing is sent. Because of trim,
        // text made only of spaces counts as empty.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.Toast(this, "请输入取车地址");
            return;
        }
        if (TextUtils.isEmpty(parkingNo)) {
            ToastUtil.Toast(this, "请输入车位号");
            return;
        }
        if (TextUtils.isEmpty(deadline)) {
            ToastUtil.Toast(this, "请选择出租截止时间");
            return;
        }
        // The loading dialog is shown only after every check passes, so a rejected form never
        // shows it; the listener dismisses it first thing.
        LoadingTools.showLoading(this).show();
        SubmitCarRentInfoReq req = new SubmitCarRentInfoReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.CarID = getIntent().getStringExtra("CarID");
        // Without coordinates in the intent, getDoubleExtra falls back to 0 and the request
        // carries "0.0".
        req.Latitude = String.valueOf(getIntent().getDoubleExtra("Latitude", 0));
        req.Longitude = String.valueOf(getIntent().getDoubleExtra("Longitude", 0));
        req.TakeCarAddress = address;
        req.ParkingNo = parkingNo;
        req.RentDeadline = deadline;
        MyApp.getInstance().requestData(req, new SubmitCarRentInfoListener(), new RequestErrorListener(this));
    }

    class SubmitCarRentInfoListener implements Response.Listener<SubmitCarRentInfoRsp> {
        @Override
        public void onResponse(SubmitCarRentInfoRsp response) {
            LoadingTools.dismissLoading();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // The result is set before finish so the caller's onActivityResult receives
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(RentMyCarActivity.this, response.MsgContent);
                MyApp.getInstance().logout(RentMyCarActivity.this);
            } else {
                ToastUtil.Toast(RentMyCarActivity.this, response.MsgContent);
            }
        }
    }
}
