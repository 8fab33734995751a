/*
 * Fetches the member home data once in onCreate and shows its invite QR image and link; a
 * login-elsewhere answer logs out, and other failures leave both views empty.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetMemberHomeDataReq;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * My invite QR code and invite link, both from the member home data.
 */
public class MyQrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ((TextView) findViewById(R.id.title)).setText("我的二维码");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImageView qrCode = findViewById(R.id.qrCode);
        TextView url = findViewById(R.id.url);
        // The request starts while the screen is being created; the dialog closes in the callback
        // or in RequestErrorListener.
        LoadingTools.showLoading(this).show();
        GetMemberHomeDataReq req = new GetMemberHomeDataReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, rsp -> {
            LoadingTools.dismissLoading();
            // Both views are filled only when IsOk and the success code hold together.
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                // Glide ties the load to this activity, so leaving the screen mid-load cancels it.
                Glide.with(this).load(rsp.ReturnData.RecommendMemberQrCodeImage).fitCenter().into(qrCode);
                url.setText(rsp.ReturnData.RecommendMemberUrl);
            } else if (rsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(this, rsp.MsgContent);
                MyApp.getInstance().logout(this);
            }
        }, new RequestErrorListener(this));
    }
}
