/*
 * Final step of adding or editing a car. The request built on earlier screens arrives through the
 * intent. Each picked photo is uploaded and the value returned for it is appended to CarImages.
 * Submit sends the request only once at least one cover photo is in the list. On success the
 * screen finishes with RESULT_OK; a login-elsewhere code logs the member out, and other failures
 * show the server's message.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.SubmitCarOwnerAuthReq;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.PhotoUploadHelper;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * Last add step: uploads cover photos into CarImages, sends the car owner certification, and
 * answers RESULT_OK down the chain (AddCarPhotoActivity, AddCarActivity, the car list).
 */
public class AddCoverCarPhotoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by every photo pick and by submit; its CarImages list grows with each upload and is
     * never trimmed here.
     */
    SubmitCarOwnerAuthReq req;
    TextView count;
    ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cover_car_photo);
        ((TextView) findViewById(R.id.title)).setText("上传车辆封面照片");
        // The intent must carry this extra; without it req is null and the count line below fails.
        req = (SubmitCarOwnerAuthReq) getIntent().getSerializableExtra(AddCarActivity.Auth);
        count = findViewById(R.id.count);
        preview = findViewById(R.id.preview);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        // In edit mode AddCarActivity has already put the record's cover photos in the list.
        count.setText("已添加" + req.CarImages.size() + "张封面照片");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                PhotoUploadHelper.pick(this, (file, rsp) -> {
                    // Only the server's ReturnData for the upload goes into the request; the local
                    // file is used just for the preview.
                    req.CarImages.add(rsp.ReturnData);
                    Glide.with(this).load(file).fitCenter().into(preview);
                    count.setText("已添加" + req.CarImages.size() + "张封面照片");
                });
                break;
            case R.id.submit:
                if (req.CarImages.isEmpty()) {
                    ToastUtil.Toast(this, "请上传车辆封面照片");
                } else {
                    submit();
                }
                break;
        }
    }

    void submit() {
        // The loading dialog stays up until the response handler or RequestErrorListener dismisses
        // it.
        LoadingTools.showLoading(this).show();
        // BaseBeanReq is not Serializable, so the token and member id did not survive the intent.
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, rsp -> {
            LoadingTools.dismissLoading();
            // Success needs IsOk and the success code together; anything else falls to the login
            // check and then to the message toast.
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                setResult(RESULT_OK);
                finish();
            } else if (rsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(this, rsp.MsgContent);
                MyApp.getInstance().logout(this);
            } else {
                ToastUtil.Toast(this, rsp.MsgContent);
            }
        }, new RequestErrorListener(this));
    }
}
