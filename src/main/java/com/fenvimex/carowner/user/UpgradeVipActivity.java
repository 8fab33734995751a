/*
 * Upgrades the member's level: on creation it loads the level list into the grid, a tap on an
 * allowed level selects it and shows its price, and the recharge button submits an order for the
 * selected level. The order number the server returns is passed to one of three pay-parameter
 * requests, chosen by the checked radio button. Each response then hands its parameters to the
 * matching payment SDK: the WeChat open SDK, Alipay's PayTask or UnionPay's UPPayAssistEx. Every
 * request carries the app token and member ID from MyApp and sends errors to RequestErrorListener.
 * Alipay's result returns to the main thread through mHandler.
 */
package com.fenvimex.carowner.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.UpgradeVipAdapter;
import com.fenvimex.carowner.alipay.PayResult;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetAlipayPayParameterReq;
import com.fenvimex.carowner.requestbean.GetMemberLevelListReq;
import com.fenvimex.carowner.requestbean.GetUnionpayPayParameterReq;
import com.fenvimex.carowner.requestbean.GetWeixinPayParameterReq;
import com.fenvimex.carowner.requestbean.SubmitRechargeOrderReq;
import com.fenvimex.carowner.responbean.GetAlipayPayParameterRsp;
import com.fenvimex.carowner.responbean.GetMemberLevelListRsp;
import com.fenvimex.carowner.responbean.GetUnionpayPayParameterRsp;
import com.fenvimex.carowner.responbean.GetWeixinPayParameterRsp;
import com.fenvimex.carowner.responbean.SubmitRechargeOrderRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.view.MyGridView;

import java.util.Map;

public class UpgradeVipActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.grid)
    MyGridView grid;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.payFrom1)
    RadioButton payFrom1;
    @BindView(R.id.payFrom2)
    RadioButton payFrom2;
    @BindView(R.id.payFrom3)
    RadioButton payFrom3;
    @BindView(R.id.payFrom)
    RadioGroup payFrom;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    /**
     * Holds the level list and the current selection; SubmitRechargeOrder reads the chosen level
     * from getChoiceID, so a selection made here must be the same one whose price appears in
     * money.
     */
    UpgradeVipAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_vip);
        // Binding has to come before the title and grid calls below, because these fields stay
        // null until UpgradeVipActivity_ViewBinding fills them.
        ButterKnife.bind(this);
        title.setText("会员升级");
        adapter = new UpgradeVipAdapter();
        grid.setAdapter(adapter);
        // The grid is empty until this asynchronous response arrives, so no item can be clicked
        // before the list is loaded.
        GetMemberLevelList();
        grid.setOnItemClickListener(new gridItemClick());
    }

    void GetMemberLevelList() {
        // The loading dialog opened here is closed by the GetMemberLevelList listener.
        LoadingTools.showLoading(this).show();
        GetMemberLevelListReq req = new GetMemberLevelListReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new GetMemberLevelList(), new RequestErrorListener(this));
    }

    class GetMemberLevelList implements Response.Listener<GetMemberLevelListRsp> {

        @Override
        public void onResponse(GetMemberLevelListRsp getMemberLevelListRsp) {
            LoadingTools.dismissLoading();
            // On failure only the otherLogin code is acted on: its message is shown and the member
            // is logged out.
            if (getMemberLevelListRsp.IsOk) {
                adapter.notifyData(getMemberLevelListRsp.ReturnData);
            } else {
                if (getMemberLevelListRsp.MsgCode.equals(BaseConstant.otherLogin)) {
                    ToastUtil.ToastC(UpgradeVipActivity.this, getMemberLevelListRsp.MsgContent);
                    MyApp.getInstance().logout(UpgradeVipActivity.this);
                }
            }
        }
    }

    class gridItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Levels with AllowChoose false cannot be selected. For an allowed item, the adapter
            // marks it chosen and money shows its Price; that text is the only thing onClick
            // checks before submitting.
            if (adapter.getItem(i).AllowChoose) {
                adapter.changeState(i);
                money.setText(adapter.getItem(i).Price);
            } else {
                ToastUtil.Toast(UpgradeVipActivity.this, "您不能选择低于当前等级");
            }
        }
    }

    @OnClick({R.id.back, R.id.chongzhi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.chongzhi:
                // Money is set only in gridItemClick, so empty text means no level has been picked
                // yet and no order is sent.
                if (!TextUtils.isEmpty(money.getText())){
                    SubmitRechargeOrder();
                } else {
                    ToastUtil.Toast(this, "请先选择会员等级");
                }

                break;
        }
    }

    void SubmitRechargeOrder() {
        LoadingTools.showLoading(this).show();
        SubmitRechargeOrderReq req = new SubmitRechargeOrderReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        // The level that was last accepted in gridItemClick.
        req.LevelID = adapter.getChoiceID();
        MyApp.getInstance().requestData(req, new SubmitRechargeOrderListener(), new RequestErrorListener(this));
    }

    class SubmitRechargeOrderListener implements Response.Listener<SubmitRechargeOrderRsp> {

        @Override
        public void onResponse(SubmitRechargeOrderRsp submitRechargeOrderRsp) {
            LoadingTools.dismissLoading();
            if (submitRechargeOrderRsp.IsOk) {
                // The loading dialog is reopened for the pay-parameter request; each of the three
                // pay listeners closes it first thing.
                LoadingTools.showLoading(UpgradeVipActivity.this).show();
                // All three branches send the same fields: token, member ID, the order number from
                // ReturnData, and PayType 4. Only the request class and listener differ.
                switch (payFrom.getCheckedRadioButtonId()) {
                    case R.id.payFrom1://微信
                        GetWeixinPayParameterReq getWeixinPayParameterReq = new GetWeixinPayParameterReq();
                        getWeixinPayParameterReq.AppToken = MyApp.getInstance().AppToken();
                        getWeixinPayParameterReq.MemberID = MyApp.getInstance().MemberID();
                        getWeixinPayParameterReq.OrderNo = submitRechargeOrderRsp.ReturnData;
                        getWeixinPayParameterReq.PayType = 4;
                        MyApp.getInstance().requestData(getWeixinPayParameterReq, new weixinListener(), new RequestErrorListener(UpgradeVipActivity.this));
                        break;
                    case R.id.payFrom2://支付宝
                        GetAlipayPayParameterReq getAlipayPayParameterReq = new GetAlipayPayParameterReq();
                        getAlipayPayParameterReq.AppToken = MyApp.getInstance().AppToken();
                        getAlipayPayParameterReq.MemberID = MyApp.getInstance().MemberID();
                        getAlipayPayParameterReq.OrderNo = submitRechargeOrderRsp.ReturnData;
                        getAlipayPayParameterReq.PayType = 4;
                        MyApp.getInstance().requestData(getAlipayPayParameterReq, new alipayListener(), new RequestErrorListener(UpgradeVipActivity.this));
                        break;
                    case R.id.payFrom3://银联
                        GetUnionpayPayParameterReq getUnionpayPayParameterReq = new GetUnionpayPayParameterReq();
                        getUnionpayPayParameterReq.AppToken = MyApp.getInstance().AppToken();
                        getUnionpayPayParameterReq.MemberID = MyApp.getInstance().MemberID();
                        getUnionpayPayParameterReq.OrderNo = submitRechargeOrderRsp.ReturnData;
                        getUnionpayPayParameterReq.PayType = 4;
                        MyApp.getInstance().requestData(getUnionpayPayParameterReq, new UnionpayListener(), new RequestErrorListener(UpgradeVipActivity.this));
                        break;
                }
            } else {
                if (submitRechargeOrderRsp.MsgCode.equals(BaseConstant.otherLogin)) {
                    ToastUtil.ToastC(UpgradeVipActivity.this, submitRechargeOrderRsp.MsgContent);
                    MyApp.getInstance().logout(UpgradeVipActivity.this);
                }
            }
        }
    }

    class weixinListener implements Response.Listener<GetWeixinPayParameterRsp> {

        @Override
        public void onResponse(GetWeixinPayParameterRsp getWeixinPayParameterRsp) {
            LoadingTools.dismissLoading();
            // Unlike the Alipay and UnionPay listeners, WeChat also requires MsgCode to equal
            // requestSucces before paying.
            if (getWeixinPayParameterRsp.IsOk && getWeixinPayParameterRsp.MsgCode.equals(BaseConstant.requestSucces)) {
                // The API object is created with the appid that the server returned. The server's
                // fields are copied one to one into PayReq, with packageX going to packageValue.
                IWXAPI api = WXAPIFactory.createWXAPI(UpgradeVipActivity.this, getWeixinPayParameterRsp.ReturnData.appid);
                PayReq req = new PayReq();
                req.appId = getWeixinPayParameterRsp.ReturnData.appid;
                req.partnerId = getWeixinPayParameterRsp.ReturnData.partnerid;
                req.prepayId = getWeixinPayParameterRsp.ReturnData.prepayid;
                req.nonceStr = getWeixinPayParameterRsp.ReturnData.noncestr;
                req.timeStamp = getWeixinPayParameterRsp.ReturnData.timestamp;
                req.packageValue = getWeixinPayParameterRsp.ReturnData.packageX;
                req.sign = getWeixinPayParameterRsp.ReturnData.sign;

                // The complete request, sign included, is written to the log as JSON before it is
                // sent.
                MyApp.getInstance().Log.d(JSON.toJSONString(req));
                api.sendReq(req);
            } else {
                ToastUtil.ToastC(UpgradeVipActivity.this, getWeixinPayParameterRsp.MsgContent);
            }
        }
    }

    class alipayListener implements Response.Listener<GetAlipayPayParameterRsp> {

        @Override
        public void onResponse(final GetAlipayPayParameterRsp getAlipayPayParameterRsp) {
            LoadingTools.dismissLoading();
            if (getAlipayPayParameterRsp.IsOk) {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread; its
                // result map is posted to mHandler so that the outcome is shown on the main
                // thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(UpgradeVipActivity.this);
                        Map<String, String> result = alipay.payV2(getAlipayPayParameterRsp.ReturnData, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                ToastUtil.ToastC(UpgradeVipActivity.this, getAlipayPayParameterRsp.MsgContent);
            }
        }
    }

    /**
     * Tags messages carrying an Alipay result so handleMessage can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity, so
     * handleMessage and its toasts run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The Map cast matches what payRunnable puts in msg.obj.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.Toast(UpgradeVipActivity.this, "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.Toast(UpgradeVipActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };
    class UnionpayListener implements Response.Listener<GetUnionpayPayParameterRsp> {

        @Override
        public void onResponse(GetUnionpayPayParameterRsp getUnionpayPayParameterRsp) {
            LoadingTools.dismissLoading();
            if (getUnionpayPayParameterRsp.IsOk) {
                // The server's ReturnData is passed straight to UnionPay's startPay together with
                // this activity.
                UPPayAssistEx.startPay(UpgradeVipActivity.this, null, null, getUnionpayPayParameterRsp.ReturnData, "01");
            } else {
                ToastUtil.Toast(UpgradeVipActivity.this, getUnionpayPayParameterRsp.MsgContent);
            }
        }
    }
}
