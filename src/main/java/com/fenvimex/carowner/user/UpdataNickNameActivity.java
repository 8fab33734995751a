/*
 * Lets a logged-in member change the nickname. The field's hint shows the current nickname from
 * loginDao. Confirming with non-empty text sends an UpdateMemberInfoReq. If the answer is IsOk,
 * the locally stored user's nickname is updated and the screen closes; a login-elsewhere code logs
 * the member out.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.UpdateMemberInfoReq;
import com.fenvimex.carowner.responbean.UpdateMemberInfoRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.ClearEditText;

public class UpdataNickNameActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.nicheng)
    ClearEditText nicheng;
    @BindView(R.id.nicheng_layout)
    LinearLayout nichengLayout;
    @BindView(R.id.queding)
    TextView queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_nick_name);
        ButterKnife.bind(this);
        title.setText("修改昵称");
        // Falls back to an empty hint when no user is stored. The hint is not text, so the field
        // starts empty and the member must type a name to pass the check.
        nicheng.setHint(MyApp.getInstance().loginDao.getUser()!=null?MyApp.getInstance().loginDao.getUser().NickName:"");
    }

    @OnClick({R.id.back, R.id.queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.queding:
                // Only emptiness is checked, so text made of spaces is sent as is.
                if (TextUtils.isEmpty(nicheng.getText())) {
                    ToastUtil.Toast(this, "请输入昵称");
                }else {
                    UpdateMemberInfo();
                }
                break;
        }
    }

    void UpdateMemberInfo() {
        LoadingTools.showLoading(this).show();
        UpdateMemberInfoReq req = new UpdateMemberInfoReq();
        req.MemberID = MyApp.getInstance().MemberID();
        req.AppToken = MyApp.getInstance().AppToken();
        // The nickname is read from the field when the request is built.
        req.NickName=nicheng.getText().toString();
        MyApp.getInstance().requestData(req,
                new UpdateMemberListener(),
                new RequestErrorListener(this));
    }

    class UpdateMemberListener implements Response.Listener<UpdateMemberInfoRsp> {

        @Override
        public void onResponse(UpdateMemberInfoRsp ls) {
            LoadingTools.dismissLoading();
            // Only IsOk is checked here. The local record is then updated for the current user's
            // ID, reading the field's text again at response time.
            if (ls.IsOk) {
                MyApp.getInstance().loginDao.updateUserNickNameByID(MyApp.getInstance().loginDao.getUser().MemberID,nicheng.getText().toString());
                finish();
            }else if (ls.MsgCode.equals(BaseConstant.otherLogin)){
                ToastUtil.ToastC(UpdataNickNameActivity.this,ls.MsgContent);
                MyApp.getInstance().logout(UpdataNickNameActivity.this);
            }
        }
    }

}
