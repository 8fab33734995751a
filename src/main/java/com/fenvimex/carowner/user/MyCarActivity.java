/*
 * Lists the member's cars under a header row that opens AddCarActivity to add one; tapping a car
 * opens the same screen with that car's ID. Both launches use request code 11, and a RESULT_OK
 * return reloads the list through GetMemberCarOwnerAuthList. Its listener fills the adapter, or
 * logs out on the other-login code. The loading dialog shown before each request is dismissed by
 * the reply listener when a reply arrives.
 */
package com.fenvimex.carowner.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.MyCarListAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetMemberAuthStatusReq;
import com.fenvimex.carowner.requestbean.GetMemberCarOwnerAuthListReq;
import com.fenvimex.carowner.responbean.GetMemberAuthStatusRsp;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

/**
* @Description: 我的爱车
*/

public class MyCarActivity extends BaseActivity {

    MyCarListAdapter adapter;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.activity_my_car)
    LinearLayout activityMyCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car);
        ButterKnife.bind(this);
        title.setText("我的爱车");
        // Inflated without a parent; the ListView becomes its parent once it is added as the
        // header.
        View view=LayoutInflater.from(this).inflate(R.layout.layout_my_car_list_header,null,false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddCarActivity with no ID, using request code 11 so a RESULT_OK return
                // reloads the list.
                startActivityForResult(new Intent(MyCarActivity.this, AddCarActivity.class), 11);
            }
        });
        adapter = new MyCarListAdapter();
        // The header goes in before the adapter is set, the order older ListView versions require
        // for addHeaderView.
        list.addHeaderView(view);
        list.setAdapter(adapter);
        // The adapter is already attached, so the reply can fill it as soon as it arrives.
        GetMemberCarOwnerAuthList();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyCarActivity.this, AddCarActivity.class);
                // Positions count the header too, so the header count is subtracted: with one
                // header, position 1 is adapter item 0.
                intent.putExtra("ID", adapter.getItem(i-list.getHeaderViewsCount()).ID);
                startActivityForResult(intent, 11);
            }
        });
    }

    private void GetMemberCarOwnerAuthList() {
        // Shown on every call without checking for an open dialog, so both the first load and each
        // reload after a return show it.
        LoadingTools.showLoading(this).show();
        GetMemberCarOwnerAuthListReq req = new GetMemberCarOwnerAuthListReq();
        req.AppToken= MyApp.getInstance().AppToken();
        req.MemberID= MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new GetMemberCarOwnerAuthList(), new RequestErrorListener(MyCarActivity.this));
    }

    @OnClick({ R.id.back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    //添加爱车返回刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the list as it is; only RESULT_OK with code 11
        // reloads it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11:
                    GetMemberCarOwnerAuthList();
                    break;
            }
        }
    }


    class GetMemberCarOwnerAuthList implements Response.Listener<GetMemberCarOwnerAuthListRsp> {
        @Override
        public void onResponse(GetMemberCarOwnerAuthListRsp rsp) {
            // Dismissed before the result check so the dialog closes on failed replies too.
            LoadingTools.dismissLoading();
            // On success ReturnData goes to the adapter; a failure with any code other than
            // other-login changes nothing on screen.
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                adapter.notifyData(rsp.ReturnData);
            }
            else if (rsp.MsgCode.equals(BaseConstant.otherLogin))
            {
                ToastUtil.ToastC(MyCarActivity.this,rsp.MsgContent);
                MyApp.getInstance().logout(MyCarActivity.this);
            }
        }
    }

    private void GetMemberAuthStatus() {
        LoadingTools.showLoading(this).show();
        GetMemberAuthStatusReq req = new GetMemberAuthStatusReq();
        req.MemberID = MyApp.getInstance().MemberID();
        req.AppToken = MyApp.getInstance().AppToken();
        MyApp.getInstance().requestData(req, new GetMemberAuthStatusListener(), new RequestErrorListener(this));
    }

    private class GetMemberAuthStatusListener implements Response.Listener<GetMemberAuthStatusRsp> {
        @Override
        public void onResponse(GetMemberAuthStatusRsp rsp) {
            LoadingTools.dismissLoading();
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                switch (rsp.ReturnData.RenterAuthStatus) {
                    case 1:
                        ToastUtil.Toast(MyCarActivity.this, "请先完善个人资料");
                        break;
                    case 2:
                        startActivityForResult(new Intent(MyCarActivity.this, AddCarActivity.class), 11);
                        break;
                    case 3:
                        startActivityForResult(new Intent(MyCarActivity.this, AddCarActivity.class), 11);
                        break;
                    case 4:
                        startActivityForResult(new Intent(MyCarActivity.this, AddCarActivity.class), 11);
                        break;
                }
            } else {
                ToastUtil.Toast(MyCarActivity.this, rsp.MsgContent);
            }
        }
    }


}
