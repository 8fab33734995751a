/*
 * Displays the member stored in loginDao and keeps it in step with two edits. The nickname row
 * hands off to another screen, and onResume redraws from loginDao when it returns. The avatar row
 * picks and uploads an image, then sends UpdateMemberInfoReq with the value returned for it. Only
 * after the server accepts that request is the new avatar written into loginDao and the view
 * redrawn from there.
 */
package com.fenvimex.carowner.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.UpdateMemberInfoReq;
import com.fenvimex.carowner.responbean.LoginRsp;
import com.fenvimex.carowner.tools.GlideCircleTransform;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.PhotoUploadHelper;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
 * Shows the stored member (avatar, nickname, phone); the nickname row opens
 * UpdataNickNameActivity and the avatar row uploads a new picture.
 */
public class MyDataActivity extends BaseActivity implements View.OnClickListener {

    ImageView header;
    TextView nickName;
    TextView mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ((TextView) findViewById(R.id.title)).setText("我的资料");
        header = findViewById(R.id.header);
        nickName = findViewById(R.id.nickName);
        mobileNo = findViewById(R.id.mobileNo);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.avatarRow).setOnClickListener(this);
        findViewById(R.id.nickNameRow).setOnClickListener(this);
    }

    /**
     * Redrawn on every resume, so a nickname changed in UpdataNickNameActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        show();
    }

    void show() {
        // The stored member is read on each call rather than cached, so any write to loginDao
        // shows the next time this runs.
        LoginRsp.LoginReturnDataBean user = MyApp.getInstance().loginDao.getUser();
        // The placeholder shows while loading; since no fallback is set, the error image also
        // covers a null avatar.
        Glide.with(this).load(user.Avatar)
                .transform(new GlideCircleTransform(this))
                .placeholder(R.drawable.user_default)
                .error(R.drawable.header_default)
                .into(header);
        nickName.setText(user.NickName);
        mobileNo.setText(user.MobileNo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nickNameRow:
                startActivity(new Intent(this, UpdataNickNameActivity.class));
                break;
            case R.id.avatarRow:
                // Only a successful upload reaches updateAvatar; PhotoUploadHelper has already
                // toasted any failure.
                PhotoUploadHelper.pick(this, (file, rsp) -> updateAvatar(rsp.ReturnData));
                break;
        }
    }

    void updateAvatar(final String avatar) {
        LoadingTools.showLoading(this).show();
        UpdateMemberInfoReq req = new UpdateMemberInfoReq();
        req.MemberID = MyApp.getInstance().MemberID();
        req.AppToken = MyApp.getInstance().AppToken();
        // NickName defaults to "", so the stored nickname is sent again rather than an empty one.
        req.NickName = MyApp.getInstance().loginDao.getUser().NickName;
        req.Avatar = avatar;
        MyApp.getInstance().requestData(req, rsp -> {
            LoadingTools.dismissLoading();
            // Only IsOk is checked here, while the other screens also need the success code.
            if (rsp.IsOk) {
                // loginDao changes only after the server accepts the update, so the local copy
                // does not show an avatar the server refused.
                MyApp.getInstance().loginDao.updateUserAvatarByID(req.MemberID, avatar);
                show();
            } else if (rsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(this, rsp.MsgContent);
                MyApp.getInstance().logout(this);
            }
        }, new RequestErrorListener(this));
    }
}
