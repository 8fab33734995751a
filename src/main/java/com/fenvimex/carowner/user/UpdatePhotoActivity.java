/*
 * Collects the six certificate photos into the renter-certification request handed over in the
 * intent, then submits it. Each image view's tap starts a pick and upload; the upload callback
 * draws a preview into that view and stores the returned value in the matching request field.
 * submit() refuses to send until all six fields hold a value. It then adds the login token and
 * member id and posts the request through MyApp. A success reply updates the stored user, notifies
 * observers and closes the screen with RESULT_OK.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.observer.ObserverManager;
import com.fenvimex.carowner.requestbean.SubmitRenterAuthReq;
import com.fenvimex.carowner.responbean.LoginRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.PhotoUploadHelper;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * Photo step of renter certification: uploads the ID card and driving licence photos into the
 * request SubmitAuthActivity filled, sends it, and answers RESULT_OK so that screen closes too.
 */
public class UpdatePhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key of the SubmitRenterAuthReq passed in by SubmitAuthActivity.
     */
    public static final String ACTION = "SubmitRenterAuthReq";

    /**
     * Shared by every upload callback and by submit(); the fields the callbacks fill stay set
     * across failed submissions, so a retry does not need the photos again.
     */
    SubmitRenterAuthReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_photo);
        ((TextView) findViewById(R.id.title)).setText("上传证件照片");
        req = (SubmitRenterAuthReq) getIntent().getSerializableExtra(ACTION);
        // One listener serves every tappable view. Ids other than back and submit reach the
        // default branch, so only the six image views start a pick.
        for (int id : new int[]{R.id.back, R.id.submit, R.id.IDCardImage_Front, R.id.IDCardImage_Back, R.id.IDCardImage_Hand,
                R.id.DriverLicenseImage_Front, R.id.DriverLicenseImage_Back, R.id.DriverLicenseImage_Hand}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                submit();
                break;
            // `view` is both the preview target and the key that picks the request field, so one
            // callback body serves all six slots.
            default:
                // The slot is taken at the tap, so a later tap cannot redirect this upload.
                PhotoUploadHelper.pick(this, (file, rsp) -> {
                    // The preview is drawn from the local file, while the request keeps the value
                    // the upload answered with.
                    Glide.with(this).load(file).fitCenter().into((ImageView) view);
                    switch (view.getId()) {
                        case R.id.IDCardImage_Front:
                            req.IDCardImage_Front = rsp.ReturnData;
                            break;
                        case R.id.IDCardImage_Back:
                            req.IDCardImage_Back = rsp.ReturnData;
                            break;
                        case R.id.IDCardImage_Hand:
                            req.IDCardImage_Hand = rsp.ReturnData;
                            break;
                        case R.id.DriverLicenseImage_Front:
                            req.DriverLicenseImage_Front = rsp.ReturnData;
                            break;
                        case R.id.DriverLicenseImage_Back:
                            req.DriverLicenseImage_Back = rsp.ReturnData;
                            break;
                        case R.id.DriverLicenseImage_Hand:
                            req.DriverLicenseImage_Hand = rsp.ReturnData;
                            break;
                    }
                });
                break;
        }
    }

    void submit() {
        // Images from an earlier submission (prefilled by SubmitAuthActivity) count as uploaded.
        if (TextUtils.isEmpty(req.IDCardImage_Front) || TextUtils.isEmpty(req.IDCardImage_Back) || TextUtils.isEmpty(req.IDCardImage_Hand)
                || TextUtils.isEmpty(req.DriverLicenseImage_Front) || TextUtils.isEmpty(req.DriverLicenseImage_Back) || TextUtils.isEmpty(req.DriverLicenseImage_Hand)) {
            ToastUtil.Toast(this, "请上传完整证件照");
            return;
        }
        // The dialog is shown only after the completeness check passes, and the reply callback
        // dismisses it before looking at the result.
        LoadingTools.showLoading(this).show();
        // BaseBeanReq is not Serializable, so the token and member id did not survive the intent.
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, rsp -> {
            LoadingTools.dismissLoading();
            // Success needs both IsOk and the success code; an IsOk reply with any other code
            // falls through to the branches below.
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                // The server now reviews the member: the profile tab redraws its auth status.
                LoginRsp.LoginReturnDataBean user = MyApp.getInstance().loginDao.getUser();
                // The change is written through loginDao before notifyObserver, so observers that
                // read the stored user see the new status.
                user.RenterAuthStatus = 2;
                MyApp.getInstance().loginDao.updateLogin(user);
                ObserverManager.getInstance().notifyObserver();
                setResult(RESULT_OK);
                finish();
            } else if (rsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(this, rsp.MsgContent);
                MyApp.getInstance().logout(this);
            } else {
                // Any other failure only shows the server's message. The screen stays open with
                // the request intact, so the user can tap submit again.
                ToastUtil.Toast(this, rsp.MsgContent);
            }
        }, new RequestErrorListener(this));
    }
}
