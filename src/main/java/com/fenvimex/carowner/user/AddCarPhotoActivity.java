/*
 * Collects four document photos for the authorization request passed in from AddCarActivity. A tap
 * on an image slot records the slot number and asks for camera and storage permission. After that,
 * PhotoUploadHelper is given a constructor reference that builds an upload callback for each
 * chosen file. Each callback keeps its slot. On a successful upload, it shows the local file in
 * that slot's image and stores the server's returned reference in the matching request field. When
 * all four references are set, next passes the request to the cover-photo step under code 11. An
 * OK result there finishes this screen with OK, which passes back to AddCarActivity.
 */
package com.fenvimex.carowner.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.requestbean.SubmitCarOwnerAuthReq;
import com.fenvimex.carowner.responbean.ImageUploadRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.PhotoUploadHelper;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.XPermissionUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AddCarPhotoActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.second)
    ImageView second;
    @BindView(R.id.thrid)
    ImageView thrid;
    @BindView(R.id.fourth)
    ImageView fourth;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.activity_add_car_photo)
    LinearLayout activityAddCarPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_photo);
        ButterKnife.bind(this);
        title.setText("上传证件照片");
        // Every image field is read from this object on next, so it must arrive under
        // AddCarActivity.Auth.
        req = (SubmitCarOwnerAuthReq) getIntent().getSerializableExtra(AddCarActivity.Auth);
    }

    private SubmitCarOwnerAuthReq req;

    @OnClick({R.id.back, R.id.first, R.id.second, R.id.thrid, R.id.fourth, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.first:
                // Slots 1 to 4 map to license front, license back, car insurance and commercial
                // insurance in the upload callback.
                photoPosition = 1;
                photoPicker();
                break;
            case R.id.second:
                photoPosition = 2;
                photoPicker();
                break;
            case R.id.thrid:
                photoPosition = 3;
                photoPicker();
                break;
            case R.id.fourth:
                photoPosition = 4;
                photoPicker();
                break;
            case R.id.next:
                // The four fields are set only by successful uploads.
                if (!TextUtils.isEmpty(req.VehicleLicenseImage_Front) && !TextUtils.isEmpty(req.VehicleLicenseImage_Back) && !TextUtils.isEmpty(req.CarInsuranceImage) && !TextUtils.isEmpty(req.CommercialInsuranceImage)) {
                    Intent intent = new Intent(this, AddCoverCarPhotoActivity.class);
                    intent.putExtra(AddCarActivity.Auth, req);
                    startActivityForResult(intent, 11);
                } else
                    ToastUtil.Toast(this, "请上传完整证件照");
                break;
        }
    }

    /**
     * Holds the slot of the current pick; each upload callback keeps the slot it was made for.
     */
    private int photoPosition = -1;
    private void photoPicker() {
        // Permission request code 1; a denial falls through to the empty handler, so no picker
        // opens.
        XPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
            @Override

            public void onPermissionGranted() {
                // Each callback is created from a File through this reference, and its field
                // initializer reads photoPosition at that moment.
                PhotoUploadHelper.pick(AddCarPhotoActivity.this, OkHttpcallback::new);
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Code 11 is the cover-photo step; its OK result finishes this screen with OK so
                // AddCarActivity finishes in turn.
                case 11:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    class OkHttpcallback implements Callback {
        File file;
        // The slot picked for this file, kept while the upload runs and other slots are tapped.
        int position = photoPosition;

        OkHttpcallback(File file) {
            this.file = file;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            LoadingTools.dismissLoading();
            MyApp.getInstance().Log.d(e.toString());
            // OkHttp runs callbacks off the main thread, so the toast is posted to the UI thread.
            AddCarPhotoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.Toast(AddCarPhotoActivity.this, "上传失败!");
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            LoadingTools.dismissLoading();
            // The body is read and parsed on the callback thread; only view and request updates
            // move to the UI thread.
            ImageUploadRsp rsp = JSON.parseObject(response.body().string(), ImageUploadRsp.class);
            AddCarPhotoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An error status or an empty body parses to no answer: nothing is kept.
                    if (rsp == null || !rsp.IsOk) {
                        ToastUtil.Toast(AddCarPhotoActivity.this, "上传失败!");
                        return;
                    }
                    // A position outside 1 to 4, such as the initial -1, updates neither an image
                    // nor a request field.
                    switch (position) {
                        case 1:
                            Glide.with(AddCarPhotoActivity.this).load(file).fitCenter().into(first);
                            req.VehicleLicenseImage_Front = rsp.ReturnData;
                            break;
                        case 2:
                            Glide.with(AddCarPhotoActivity.this).load(file).fitCenter().into(second);
                            req.VehicleLicenseImage_Back = rsp.ReturnData;
                            break;
                        case 3:
                            Glide.with(AddCarPhotoActivity.this).load(file).fitCenter().into(thrid);
                            req.CarInsuranceImage = rsp.ReturnData;
                            break;
                        case 4:
                            Glide.with(AddCarPhotoActivity.this).load(file).fitCenter().into(fourth);
                            req.CommercialInsuranceImage = rsp.ReturnData;
                            break;
                    }
                }
            });
        }
    }
}
