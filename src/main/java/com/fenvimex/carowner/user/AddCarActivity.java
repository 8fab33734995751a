/*
 * Collects one car's owner-authorization details, either for a new car or for editing an existing
 * record named by the "ID" intent extra. In add mode, the brand and model come back from
 * BrandActivity under request code 22. Once the form is complete, the shared request object goes
 * to the photo step under code 11. That step's OK result makes this screen finish with OK as well.
 * In edit mode, a detail request fills the form and the shared request object first. Only the
 * phone number and install address stay editable, and submitting sends the request straight to the
 * server.
 */
package com.fenvimex.carowner.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetMemberCarOwnerAuthDetailReq;
import com.fenvimex.carowner.requestbean.SubmitCarOwnerAuthReq;
import com.fenvimex.carowner.responbean.GetCarBrandListRsp;
import com.fenvimex.carowner.responbean.GetCarModelListRsp;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthDetailRsp;
import com.fenvimex.carowner.responbean.SubmitCarOwnerAuthRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.ClearEditText;

public class AddCarActivity extends BaseActivity {

    /**
     * Intent extra keys: Auth carries the request object to the photo step, and the other two are
     * read from BrandActivity's result.
     */
    public static String Auth ="AUTH";
    public static String CarBrand="CARBRANDID";
    public static String CarModel="CARMODEL";



    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.CarNo)
    ClearEditText CarNo;
    @BindView(R.id.VehicleLicenseOwner)
    ClearEditText VehicleLicenseOwner;
    @BindView(R.id.MobileNo)
    ClearEditText MobileNo;
    @BindView(R.id.CarModelID)
    TextView CarModelID;
    @BindView(R.id.CarTransmissionID)
    TextView CarTransmissionID;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.InstallDeviceAddress)
    ClearEditText InstallDeviceAddress;

    private boolean isAdd;
    /**
     * Null or empty selects add mode; otherwise it is the record ID sent with the detail fetch and
     * the edit submit.
     */
    private String ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        ID = getIntent().getStringExtra("ID");
        isAdd = TextUtils.isEmpty(ID);
        title.setText(isAdd ? "添加车辆信息" : "修改车辆信息");
        // In edit mode, plate number, license owner, model and transmission are locked, so only
        // values loaded from the server are resubmitted for them.
        CarNo.setEnabled(isAdd);
        VehicleLicenseOwner.setEnabled(isAdd);
        CarModelID.setEnabled(isAdd);
        CarTransmissionID.setEnabled(isAdd);
        next.setText(isAdd ? "下一步" : "提交");
        if (!isAdd) {
            GetMemberCarOwnerAuthDetail(ID);
        }
    }

    /**
     * Shared by the transmission dialog, the brand result, the detail listener and both submit
     * paths, so each of them fills or reads the same object.
     */
    SubmitCarOwnerAuthReq req = new SubmitCarOwnerAuthReq();
    @OnClick({R.id.back, R.id.CarModelID, R.id.CarTransmissionID, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.CarModelID:
                // Request code 22 is matched in onActivityResult to read the chosen brand and
                // model.
                startActivityForResult(new Intent(this, BrandActivity.class), 22);
                break;
            case R.id.CarTransmissionID:
                final String[] transmissions = {"手动档", "自动档"};
                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("手/自动档");
                builder.setItems(transmissions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // List index 0 (the first label) stores "2" and index 1 stores "1"; the
                        // label shown is taken from the same index.
                        switch (which) {
                            case 0:
                                req.CarTransmissionID = "2";
                                break;
                            case 1:
                                req.CarTransmissionID = "1";
                                break;
                        }
                        CarTransmissionID.setText(transmissions[which]);
                    }
                });
                builder.create().show();
                break;
            case R.id.next:

                // Add mode checks the brand and model IDs stored from BrandActivity, but only the
                // displayed transmission text, not req.CarTransmissionID.
                if(isAdd) {
                if (!TextUtils.isEmpty(CarNo.getText()) && !TextUtils.isEmpty(VehicleLicenseOwner.getText()) && !TextUtils.isEmpty(MobileNo.getText())
                        && !TextUtils.isEmpty(req.CarBrandID) && !TextUtils.isEmpty(req.CarModelID) && !TextUtils.isEmpty(CarTransmissionID.getText())
                        && !TextUtils.isEmpty(InstallDeviceAddress.getText())) {
                    req.CarNo = CarNo.getText().toString();
                    req.VehicleLicenseOwner = VehicleLicenseOwner.getText().toString();
                    req.MobileNo = MobileNo.getText().toString();
                    req.InstallDeviceAddress = InstallDeviceAddress.getText().toString();
                    Intent intent = new Intent(this, AddCarPhotoActivity.class);
                    intent.putExtra(Auth, req);
                    // Request code 11: an OK result from the photo chain finishes this screen with
                    // OK too.
                    startActivityForResult(intent, 11);
                } else
                    ToastUtil.Toast(this, "请填写完整车辆信息");
                }else{
                    // Token and member ID are set only on this edit path; the add path hands req
                    // on without them.
                    req.AppToken = MyApp.getInstance().AppToken();
                    req.MemberID = MyApp.getInstance().MemberID();
                    req.ID =ID;
                    req.MobileNo = MobileNo.getText().toString();
                    req.InstallDeviceAddress = InstallDeviceAddress.getText().toString();
                    // Only the two editable fields are checked here; the other values come from
                    // the detail response copied into req.
                    if (TextUtils.isEmpty(req.MobileNo) || TextUtils.isEmpty(req.InstallDeviceAddress)) {
                        ToastUtil.Toast(this, "请填写完整车辆信息");
                    } else {
                        LoadingTools.showLoading(this).show();
                        MyApp.getInstance().requestData(req, new submitListener(), new RequestErrorListener(this));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 22:
                    // A null data intent leaves the brand and model unset, so the add-mode check
                    // keeps failing until a selection returns.
                    if(data==null)return;
                    GetCarBrandListRsp.ReturnDataBean Brand = (GetCarBrandListRsp.ReturnDataBean) data.getSerializableExtra(CarBrand);
                    req.CarBrandID = Brand.ID;
                    GetCarModelListRsp.ReturnDataBean Model = (GetCarModelListRsp.ReturnDataBean) data.getSerializableExtra(CarModel);
                    req.CarModelID =Model.ID;
                    // Shows brand and model names joined by a tab, for example a brand "A" and
                    // model "B" read "A\tB".
                    CarModelID.setText(Brand.Name+"\t"+Model.Name);
                    break;
            }
        }
    }

    /**
     * 获取车辆信息
     */
    private void GetMemberCarOwnerAuthDetail(String id) {
        LoadingTools.showLoading(this).show();
        // This local req is a separate object; the detail response is copied into the field req by
        // listener, not into this one.
        GetMemberCarOwnerAuthDetailReq req = new GetMemberCarOwnerAuthDetailReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.ID = id;
        MyApp.getInstance().requestData(req, new listener(), new RequestErrorListener(this));
    }

    class listener implements Response.Listener<GetMemberCarOwnerAuthDetailRsp> {
        @Override
        public void onResponse(GetMemberCarOwnerAuthDetailRsp response) {
            LoadingTools.dismissLoading();
            // On failure a login-elsewhere code ends the session; any other error shows the
            // server's message and leaves the form empty.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // Fills the visible form, including locked fields that edit mode never reads back.
                VehicleLicenseOwner.setText(response.ReturnData.VehicleLicenseOwner);
                MobileNo.setText(response.ReturnData.MobileNo);
                InstallDeviceAddress.setText(response.ReturnData.InstallDeviceAddress);
                CarNo.setText(response.ReturnData.CarNo);
                CarModelID.setText(response.ReturnData.CarBrandName+"\t"+response.ReturnData.CarModelName);
                CarTransmissionID.setText(response.ReturnData.CarTransmissionName);

                // Copies the server's stored values, image references included, into the shared
                // request so the edit submit resends them unchanged.
                req.VehicleLicenseOwner = response.ReturnData.VehicleLicenseOwner;
                req.VehicleLicenseImage_Front = response.ReturnData.VehicleLicenseImage_Front;
                req.VehicleLicenseImage_Back = response.ReturnData.VehicleLicenseImage_Back;
                req.CarInsuranceImage = response.ReturnData.CarInsuranceImage;
                req.CommercialInsuranceImage = response.ReturnData.CommercialInsuranceImage;
                req.CarTransmissionID = response.ReturnData.CarTransmissionID;
                req.CarBrandID = response.ReturnData.CarBrandID;
                req.CarModelID =response.ReturnData.CarModelID;
                req.CarNo = response.ReturnData.CarNo;
                req.CarImages = response.ReturnData.CarImages;
            } else {
                if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                    ToastUtil.ToastC(AddCarActivity.this, response.MsgContent);
                    MyApp.getInstance().logout(AddCarActivity.this);
                } else {
                    ToastUtil.Toast(AddCarActivity.this, response.MsgContent);
                }
            }
        }
    }

    class submitListener implements Response.Listener<SubmitCarOwnerAuthRsp> {
        @Override
        public void onResponse(SubmitCarOwnerAuthRsp response) {
            LoadingTools.dismissLoading();
            // On success the activity returns OK and finishes, but the toast below still runs with
            // the server's message.
            if(response.IsOk&&response.MsgCode.equals(BaseConstant.requestSucces)){
                AddCarActivity.this.setResult(Activity.RESULT_OK);
                AddCarActivity.this.finish();
            }
            ToastUtil.Toast(AddCarActivity.this,response.MsgContent);
            // Checked regardless of IsOk, so a login-elsewhere code logs the member out after the
            // message is shown.
            if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                MyApp.getInstance().logout(AddCarActivity.this);
            }
        }
    }
}
