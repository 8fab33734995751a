/*
 * Two requests drive the reset. getCode sends the typed phone number so that a verify code is
 * sent, and submit sends the phone, code and new password together. Each first checks its fields
 * for emptiness, shows the loading dialog while its request runs and toasts the server's message
 * when it answers. Only a successful reset closes the screen, and transport errors go to
 * RequestErrorListener.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.ResetPasswordReq;
import com.fenvimex.carowner.requestbean.SendVerifyCodeForResetPwdReq;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.ClearEditText;

/**
 * Resets a forgotten password with a verify code sent to the phone, then goes back to the login
 * screen that opened it.
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    ClearEditText phone;
    ClearEditText code;
    ClearEditText pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ((TextView) findViewById(R.id.title)).setText("忘记密码");
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        pwd = findViewById(R.id.pwd);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.getCode).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                // Only emptiness is checked; the number's format is left to the server.
                if (TextUtils.isEmpty(phone.getText())) {
                    ToastUtil.Toast(this, "请输入手机号");
                    // break leaves the switch early, so no request is sent.
                    break;
                }
                LoadingTools.showLoading(this).show();
                SendVerifyCodeForResetPwdReq codeReq = new SendVerifyCodeForResetPwdReq();
                codeReq.MobileNo = phone.getText().toString();
                // The server's message is shown whether or not the code was sent, because this
                // handler does not look at IsOk.
                MyApp.getInstance().requestData(codeReq, rsp -> {
                    LoadingTools.dismissLoading();
                    ToastUtil.Toast(this, rsp.MsgContent);
                }, new RequestErrorListener(this));
                break;
            case R.id.submit:
                // All three fields must be filled; this screen does not record whether getCode was
                // used first.
                if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(code.getText()) || TextUtils.isEmpty(pwd.getText())) {
                    ToastUtil.Toast(this, "请填写完整信息");
                    break;
                }
                LoadingTools.showLoading(this).show();
                ResetPasswordReq req = new ResetPasswordReq();
                req.MobileNo = phone.getText().toString();
                req.VerifyCode = code.getText().toString();
                req.Password = pwd.getText().toString();
                MyApp.getInstance().requestData(req, rsp -> {
                    LoadingTools.dismissLoading();
                    ToastUtil.Toast(this, rsp.MsgContent);
                    // On failure the screen stays open with the typed values, so the user can
                    // correct them and submit again.
                    if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                        finish();
                    }
                }, new RequestErrorListener(this));
                break;
        }
    }
}
