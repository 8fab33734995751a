/*
 * Shows the details of one car order. onCreate binds the views, reads the order number from the
 * launching intent, fires the detail request and sets up the header. The reply arrives in
 * GetCarOrderDetailListener. On success it fills the car card through initCar and gives the order
 * trace to the list. On the other-login code it shows the message and logs out. OrderNo is the
 * only state carried from the intent to the request.
 */
package com.fenvimex.carowner.myorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.OrderDetailsAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetCarOrderDetailReq;
import com.fenvimex.carowner.responbean.GetCarOrderDetailRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.ImageUrl)
    ImageView ImageUrl;
    @BindView(R.id.CarTransmissionName)
    TextView CarTransmissionName;
    @BindView(R.id.Name)
    TextView Name;
    @BindView(R.id.RentPrice)
    TextView RentPrice;
    @BindView(R.id.CarModelName)
    TextView CarModelName;
    @BindView(R.id.Distance)
    TextView Distance;
    @BindView(R.id.CarLocation)
    TextView CarLocation;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.wusun)
    TextView wusun;
    @BindView(R.id.shensu)
    TextView shensu;
    @BindView(R.id.activity_order_details)
    LinearLayout activityOrderDetails;
    /**
     * Set once in onCreate from the "OrderNo" extra and sent as the request's order key; it is
     * null if the intent has no such extra.
     */
    private String OrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must come after setContentView and before anything touches a view field, because the
        // fields stay null until binding runs.
        ButterKnife.bind(this);
        OrderNo = getIntent().getStringExtra("OrderNo");
        GetCarOrderDetail();
        rbt.setBackgroundResource(R.drawable.order_details_phone);
        rbt.setVisibility(View.VISIBLE);
        title.setText("我的订单");
    }

    /**
     * Only back acts (it finishes the screen); the other three ids are routed here but their cases
     * do nothing.
     */
    @OnClick({R.id.back, R.id.rbt, R.id.wusun, R.id.shensu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rbt:
                break;
            case R.id.wusun:
                break;
            case R.id.shensu:
                break;
        }
    }


    /**
     * Shows the loading dialog, then builds the request from OrderNo plus the session token and
     * member id held by the app singleton. The success path dismisses the dialog in onResponse.
     */
    void GetCarOrderDetail() {
        LoadingTools.showLoading(this).show();
        GetCarOrderDetailReq request = new GetCarOrderDetailReq();
        request.OrderNo = OrderNo;
        request.AppToken = MyApp.getInstance().AppToken();
        request.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(request, new GetCarOrderDetailListener(), new RequestErrorListener(this));
    }


    class GetCarOrderDetailListener implements Response.Listener<GetCarOrderDetailRsp> {
        @Override
        public void onResponse(GetCarOrderDetailRsp response) {
            LoadingTools.dismissLoading();
            // Both IsOk and the success code are required. Any other code except otherLogin only
            // dismisses the dialog and leaves the screen unchanged.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                initCar(response.ReturnData);
                list.setAdapter(new OrderDetailsAdapter(response.ReturnData.OrderTrace));
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(OrderDetailsActivity.this, response.MsgContent);
                MyApp.getInstance().logout(OrderDetailsActivity.this);
            }
        }
    }

    /**
     * The collect icon is always hidden here. The transmission label is shortened only for the two
     * known values; any other value keeps the layout's text.
     */
    private void initCar(GetCarOrderDetailRsp.ReturnDataBean datas) {
        Glide.with(this).load(datas.CarImageUrl).into(ImageUrl);
        Name.setText(datas.CarName);
        CarModelName.setText(datas.CarModelName);
        collect.setVisibility(View.GONE);
        if (TextUtils.equals(datas.CarTransmissionName, "手动档")) {
            CarTransmissionName.setText("手");
        } else if (TextUtils.equals(datas.CarTransmissionName, "自动档")) {
            CarTransmissionName.setText("自");
        }
        // This is an exact string match, so "0.00" shows the member-free label, but "0" or "0.0"
        // would show as "¥0/小时". For example, "25.00" becomes "¥25.00/小时".
        if (TextUtils.equals(datas.RentPrice, "0.00")) {
            RentPrice.setText("会员免费");
        } else {
            RentPrice.setText("¥" + datas.RentPrice + "/小时");
        }
    }

}
