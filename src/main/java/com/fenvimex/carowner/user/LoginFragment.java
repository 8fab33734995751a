/*
 * Shows the phone-and-password login form, sends the entered values as a LoginReq through the
 * app's shared request queue, and reacts to the LoginRsp. The phone field starts with the number
 * saved after the last successful login. The isOpen flag read from the arguments decides whether a
 * successful login only finishes the host activity, or first opens MainActivity or CityActivity.
 * Clicks on login, forgot-password and the two policy links all arrive at onClick, and a login
 * request still in flight is cancelled when the fragment is destroyed.
 */
package com.fenvimex.carowner.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.CityActivity;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.base.BaseFragment;
import com.fenvimex.carowner.db.GetCityListDao;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.requestbean.LoginReq;
import com.fenvimex.carowner.responbean.LoginRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.SPUtil;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.ClearEditText;

public class LoginFragment  extends BaseFragment {

    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.pwdText)
    TextView pwdText;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.userAgreement)
    TextView userAgreement;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;
    /**
     * Copied from the arguments in onCreateView; true means a successful login only finishes the
     * host activity, false means it also opens the next screen first.
     */
    boolean isOpen = false;
    /**
     * Stores isOpen in the argument bundle so it survives re-creation; onCreateView reads the
     * bundle without a null check, so the fragment must be built through this method.
     */
    public static Fragment newInstance(boolean isOpen) {
        Fragment fragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpen", isOpen);
        fragment.setArguments(bundle);
        return fragment;
    }
    GetCityListDao cityListDao;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        isOpen = getArguments().getBoolean("isOpen");
        cityListDao = new GetCityListDao(activity);
        // Pre-fills the number that a successful login stored under BaseConstant.phone; with
        // nothing stored the field starts empty.
        phone.setText((String) SPUtil.get(BaseConstant.phone,""));
        return view;
    }

    @OnClick({R.id.forgetPwd,R.id.login,R.id.userAgreement,R.id.privacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetPwd:
                Intent intent = new Intent(activity,ForgetPwdActivity.class);
                // Hands the same isOpen flag on to the password reset screen.
                intent.putExtra("isOpen",isOpen);
                startActivity(intent);
                break;
            case R.id.login:
                // TextUtils.isEmpty only tests for null or zero length, so a field holding only
                // spaces passes and is sent.
                if (!TextUtils.isEmpty(phone.getText())&&!TextUtils.isEmpty(pwd.getText())){
                    Login();
                }else{
                    ToastUtil.Toast(activity,"请填写完整登录信息");
                }
                break;
            case R.id.privacyPolicy:
                startWeb(BaseConstant.privacyPolicyStr,BaseConstant.privacyPolicyUrl);
                break;
            case R.id.userAgreement:
                startWeb(BaseConstant.userAgreementStr,BaseConstant.userAgreementUrl);
                break;
        }
    }


    private void Login(){
        // Shows the loading dialog only when none is already up, so a second tap does not stack
        // another one; the reply listener dismisses it.
        if (!LoadingTools.isShow()){
            LoadingTools.showLoading(getActivity()).show();
        }
        LoginReq req=new LoginReq();
        req.MobileNo=phone.getText().toString();
        req.Password=pwd.getText().toString();
        MyApp.getInstance().requestData(req,new LoginListener(), new RequestErrorListener(activity));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestData tags each request with its bean, so the login request still pending is the
        // one tagged with a LoginReq; cancelled, it no longer calls back after destruction.
        MyApp.getInstance().queue.cancelAll(request -> request.getTag() instanceof LoginReq);
    }

    class LoginListener implements Response.Listener<LoginRsp>{
        @Override
        public void onResponse(LoginRsp result) {
            LoadingTools.dismissLoading();
            // Success needs both IsOk and the success message code; any other reply leaves the
            // user on the form with the server's MsgContent shown.
            if (result.IsOk&&result.MsgCode.equals(BaseConstant.requestSucces)){
                MyApp.getInstance().loginDao.addLogin(result.ReturnData);
                // Saves the number just used so onCreateView pre-fills it next time.
                SPUtil.put(BaseConstant.phone,phone.getText().toString());
                if(!isOpen){
                    // A stored city means one was already chosen, so the user goes to
                    // MainActivity; with none, CityActivity is opened first.
                    startActivity(new Intent(getActivity(),cityListDao.getCity()!=null?MainActivity.class:CityActivity.class));
                }
                activity.finish();
            }else {
                ToastUtil.Toast(activity,result.MsgContent);
            }

        }
    }

    /**
     * Opens ArticleWebActivity with the title under "Name" and the address under "Url".
     */
    private void startWeb(String str,String url){
        Intent intent = new Intent(activity,ArticleWebActivity.class);
        intent.putExtra("Name",str);
        intent.putExtra("Url",url);
        startActivity(intent);
    }
}
