/*
 * Drives the user profile tab. It binds the layout's widgets with ButterKnife and shows either the
 * signed-in panel or the signed-out panel, depending on whether loginDao holds a user. updateLogin
 * runs once when the view is created, and again each time ObserverManager calls observerUpData
 * while the fragment is registered. Taps arrive in onClick, which does one of three things: it
 * opens a screen (most of them behind a goToLogin check), opens a web page from fixed constants,
 * or, for three rows, fetches member home data and leaves the action to homeListener, keyed by the
 * row's type code.
 */
package com.fenvimex.carowner.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.base.BaseFragment;
import com.fenvimex.carowner.mycar.ArticleWebActivity;
import com.fenvimex.carowner.myorder.CommentListActivity;
import com.fenvimex.carowner.observer.ObserverListener;
import com.fenvimex.carowner.observer.ObserverManager;
import com.fenvimex.carowner.requestbean.GetMemberHomeDataReq;
import com.fenvimex.carowner.responbean.GetMemberHomeDataRsp;
import com.fenvimex.carowner.tools.GlideCircleTransform;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.XPermissionUtils;

public class UserFragment extends BaseFragment implements ObserverListener {

    /**
     * Root view returned by onCreateView; the widgets themselves are reached through the bound
     * fields below.
     */
    View view;

    /**
     * Avatar image; tapping it leads to the same screen as the upgrade row.
     */
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.userVip)
    TextView userVip;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.login)
    TextView login;
    /**
     * noLogin and isLogin are the two alternative panels; updateLogin always makes exactly one of
     * them visible.
     */
    @BindView(R.id.noLogin)
    RelativeLayout noLogin;
    @BindView(R.id.userData)
    TextView userData;
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.account)
    LinearLayout account;
    @BindView(R.id.myData)
    LinearLayout myData;
    @BindView(R.id.car)
    LinearLayout car;
    @BindView(R.id.commentTv)
    TextView commentTv;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.xinyong)
    LinearLayout xinyong;
    @BindView(R.id.updateVip)
    LinearLayout updateVip;
    @BindView(R.id.shareVip)
    LinearLayout shareVip;
    @BindView(R.id.tips)
    LinearLayout tips;
    @BindView(R.id.linkNum)
    LinearLayout linkNum;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.isLogin)
    RelativeLayout isLogin;
    @BindView(R.id.myQrcode)
    LinearLayout myQrcode;
    @BindView(R.id.userAgreement)
    LinearLayout userAgreement;
    @BindView(R.id.privacyPolicy)
    LinearLayout privacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_user, container, false);
        // Fills every @BindView field from the inflated layout. This must happen before
        // updateLogin, which dereferences those fields.
        ButterKnife.bind(this, view);
        // Registered here and removed in onDestroyView, so observerUpData calls arrive only while
        // this view exists.
        ObserverManager.getInstance().add(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paints the initial state; later changes arrive through observerUpData.
        updateLogin();
    }

    @Override
    public void observerUpData() {
        updateLogin();
    }

    /**
     * One handler for all sixteen clickable rows; the binding class attaches a listener to each of
     * these ids and forwards to this method.
     */
    @OnClick({R.id.header, R.id.login, R.id.userData, R.id.account, R.id.myData, R.id.car, R.id.comment, R.id.xinyong, R.id.updateVip, R.id.shareVip, R.id.tips, R.id.linkNum, R.id.logout, R.id.myQrcode, R.id.userAgreement, R.id.privacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar and the upgrade row share this branch by fall-through; the next screen
            // opens only when goToLogin returns true.
            case R.id.header:
            case R.id.updateVip:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, UpgradeVipActivity.class));
                }
                break;
            case R.id.login:
                // The return value is ignored here, because this row only triggers goToLogin
                // itself.
                MyApp.getInstance().goToLogin(activity);
                break;
            case R.id.userData:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, SubmitAuthActivity.class));
                }
                break;
            case R.id.account:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, MyAccountActivity.class));
                }
                break;
            case R.id.myData:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, MyDataActivity.class));
                }
                break;
            case R.id.car:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, MyCarActivity.class));
                }
                break;
            case R.id.comment:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, CommentListActivity.class));
                }
                break;
            case R.id.xinyong:
                // The credit, tips and contact rows (types 1, 2 and 3) need a URL or a phone
                // number from the server, so they send a request and defer the action to
                // homeListener. These three branches skip the goToLogin check.
                GetMemberHomeData(1);
                break;
            case R.id.shareVip:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, RecommendActivity.class));
                }
                break;
            case R.id.tips:
                GetMemberHomeData(2);
                break;
            case R.id.linkNum:
                GetMemberHomeData(3);
                break;
            case R.id.logout:
                // No local redraw follows; the panels change only when updateLogin runs again.
                MyApp.getInstance().logout(activity);
                break;
            case R.id.myQrcode:
                if (MyApp.getInstance().goToLogin(activity)) {
                    startActivity(new Intent(activity, MyQrCodeActivity.class));
                }
                break;
            case R.id.userAgreement:
                // The agreement and privacy pages come from fixed constants, so they open without
                // a request or a login check.
                startWeb(BaseConstant.userAgreementStr, BaseConstant.userAgreementUrl);
                break;
            case R.id.privacyPolicy:
                startWeb(BaseConstant.privacyPolicyStr, BaseConstant.privacyPolicyUrl);
                break;
        }
    }

    /**
     * Redraws the profile from loginDao.getUser(). A non-null user selects the signed-in panel and
     * fills in balance, pending comment count, avatar, level and nickname; null selects the
     * signed-out panel. getUser() is called again for each field rather than held in a local.
     */
    private void updateLogin() {
        if (MyApp.getInstance().loginDao.getUser() != null) {
            accountTv.setText(MyApp.getInstance().loginDao.getUser().MemberBalance);
            commentTv.setText(MyApp.getInstance().loginDao.getUser().WaitCommentCount);
            isLogin.setVisibility(View.VISIBLE);
            noLogin.setVisibility(View.GONE);
            // The avatar is cropped to a circle and cached on disk in both its source and
            // transformed forms (DiskCacheStrategy.ALL). user_default shows while loading and
            // header_default if the load fails.
            Glide.with(activity).load(MyApp.getInstance().loginDao.getUser().Avatar)
                    .transform(new GlideCircleTransform(activity))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.user_default)
                    .error(R.drawable.header_default)
                    .into(header);
            userVip.setText(MyApp.getInstance().loginDao.getUser().LevelName);
            userName.setText(MyApp.getInstance().loginDao.getUser().NickName);
            logout.setVisibility(View.VISIBLE);

            // RenterAuthStatus values 1 to 4 each pick a label and a colour; for example, 3 gives
            // the success text in green. Any other value leaves userData with the text and colour
            // it already had.
            switch (MyApp.getInstance().loginDao.getUser().RenterAuthStatus) {
                case 1:
                    //未认证
                    userData.setText("资料未认证");
                    userData.setTextColor(ContextCompat.getColor(activity, R.color.gray));

                    break;
                case 2:
                    //认证中
                    userData.setText("资料认证中");
                    userData.setTextColor(ContextCompat.getColor(activity, R.color.blue));
                    break;
                case 3:
                    //认证成功
                    userData.setText("资料认证成功");
                    userData.setTextColor(ContextCompat.getColor(activity, R.color.green));
                    break;
                case 4:
                    //认证失败
                    userData.setText("资料认证失败");
                    userData.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    break;
            }
        } else {
            // The signed-out state resets userData to the unverified label in gray, so an earlier
            // user's status is not left on screen.
            isLogin.setVisibility(View.GONE);
            noLogin.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            userData.setText("资料未认证");
            userData.setTextColor(ContextCompat.getColor(activity, R.color.gray));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in onCreateView, so the manager stops calling into a fragment whose
        // view is gone.
        ObserverManager.getInstance().remove(this);
    }

    /**
     * Shows the loading dialog, then requests member home data with the stored token and member
     * id. type is handed to homeListener to choose what to do with the reply. The dialog is
     * dismissed in homeListener.onResponse.
     */
    void GetMemberHomeData(int type) {
        LoadingTools.showLoading(activity).show();
        GetMemberHomeDataReq getMemberHomeDataReq = new GetMemberHomeDataReq();
        getMemberHomeDataReq.AppToken = MyApp.getInstance().AppToken();
        getMemberHomeDataReq.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(getMemberHomeDataReq, new homeListener(type), new RequestErrorListener(activity));
    }


    /**
     * Success listener created per tap; its type field selects the action, so one request serves
     * all three rows.
     */
    class homeListener implements Response.Listener<GetMemberHomeDataRsp> {

        int type;

        homeListener(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(GetMemberHomeDataRsp getMemberHomeDataRsp) {
            // Dismissed first, so the dialog closes on every reply that reaches this method,
            // whatever its code.
            LoadingTools.dismissLoading();
            // The action runs only when IsOk is true and MsgCode equals the success constant.
            if (getMemberHomeDataRsp.IsOk && getMemberHomeDataRsp.MsgCode.equals(BaseConstant.requestSucces)) {
                switch (type) {
                    case 1:
                        // Type 1 opens the credit page from MemberCreditUrl in ArticleWebActivity,
                        // which reads its title and address from the Name and Url extras.
                        Intent intent = new Intent(activity, ArticleWebActivity.class);
                        intent.putExtra("Name", "会员信用值");
                        intent.putExtra("Url", getMemberHomeDataRsp.ReturnData.MemberCreditUrl);
                        startActivity(intent);
                        break;
                    //租客须知
                    case 2:
                        // Type 2 uses RentCarTipsUrl with the same screen and extras.
                        Intent tipsIntent = new Intent(activity, ArticleWebActivity.class);
                        tipsIntent.putExtra("Name", "租客须知");
                        tipsIntent.putExtra("Url", getMemberHomeDataRsp.ReturnData.RentCarTipsUrl);
                        startActivity(tipsIntent);
                        break;
                    //联系工作人员
                    case 3:
                        // From API 23 on, CALL_PHONE is requested at runtime before dialing. If
                        // the user refuses, the dialer still opens: ACTION_DIAL needs no permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Request code 1 identifies this request when the permission result
                            // comes back.
                            XPermissionUtils.requestPermissions(activity, 1, new String[]{Manifest.permission.CALL_PHONE}, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                    // The tel: URI is built from ContactPhone as received;
                                    // ACTION_DIAL opens the dialer with the number filled in, and
                                    // the user still places the call.
                                    Uri data = Uri.parse("tel:" + getMemberHomeDataRsp.ReturnData.ContactPhone);
                                    dialIntent.setData(data);
                                    startActivity(dialIntent);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onPermissionGranted();
                                }
                            });
                        } else {
                            // Below API 23 permissions are granted at install time, so the dialer
                            // opens at once.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + getMemberHomeDataRsp.ReturnData.ContactPhone);
                            dialIntent.setData(data);
                            startActivity(dialIntent);
                        }
                        break;
                }
            } else if (getMemberHomeDataRsp.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(activity, getMemberHomeDataRsp.MsgContent);
                MyApp.getInstance().logout(activity);
            }
        }
    }


    /**
     * Opens ArticleWebActivity with the same Name and Url extras that the response handler uses.
     */
    private void startWeb(String name, String url) {
        Intent intent = new Intent(activity, ArticleWebActivity.class);
        intent.putExtra("Name", name);
        intent.putExtra("Url", url);
        startActivity(intent);
    }
}
