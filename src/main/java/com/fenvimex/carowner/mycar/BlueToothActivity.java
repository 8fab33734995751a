/*
 * Shows one car's live state from the server and lets the owner send lock, trunk and engine-stop
 * commands. onCreate reads the intent extras, registers a local receiver and makes the first
 * GetCarOdbData call. Each command button opens a ControlDialog, and the COMMANDACTION broadcast
 * that follows a command makes the receiver call GetCarOdbData again, so the screen redraws after
 * every command. GetCarOdbDataListener writes each reply into the bound views. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.fenvimex.carowner.mycar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.clj.fastble.data.BleDevice;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.dialog.ControlDialog;
import com.fenvimex.carowner.requestbean.GetCarOdbDataReq;
import com.fenvimex.carowner.responbean.GetCarOdbDataRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.ui.DashRecorderActivity;

/**
 * 用车：车辆状态与车门、尾箱、熄火指令。Expects "CarID" and "carName" (the plate); the fields are
 * bound by BlueToothActivity_ViewBinding.
 */
public class BlueToothActivity extends BaseActivity {

    /**
     * Local broadcast ControlDialog sends after a command went through; the state is then reloaded.
     */
    public static String COMMANDACTION = "com.fenvimex.carowner.COMMANDACTION";

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.newCar)
    FrameLayout newCar;
    @BindView(R.id.Voltage)
    TextView Voltage;
    @BindView(R.id.Electricity)
    TextView Electricity;
    @BindView(R.id.Speed)
    TextView Speed;
    @BindView(R.id.blueTooth)
    TextView blueTooth;
    @BindView(R.id.command1007)
    CheckedTextView command1007;
    @BindView(R.id.command1010)
    CheckedTextView command1010;
    @BindView(R.id.command1003)
    CheckedTextView command1003;
    @BindView(R.id.command1008)
    CheckedTextView command1008;
    @BindView(R.id.command1004)
    CheckedTextView command1004;
    @BindView(R.id.bgLight)
    ImageView bgLight;
    @BindView(R.id.bgBoot)
    ImageView bgBoot;
    @BindView(R.id.car_door_left_befour)
    ImageView carDoorLeftBefour;
    @BindView(R.id.car_door_left_after)
    ImageView carDoorLeftAfter;
    @BindView(R.id.car_door_right_after)
    ImageView carDoorRightAfter;
    @BindView(R.id.car_door_right_befour)
    ImageView carDoorRightBefour;
    @BindView(R.id.carState)
    CheckedTextView carState;
    @BindView(R.id.carBach)
    TextView carBach;
    @BindView(R.id.new5s)
    ImageView new5s;

    /**
     * CarID goes into every status request and command; carName is the plate, shown as the title
     * and passed on to the dash recorder screen.
     */
    String CarID;
    String carName;
    /**
     * No Bluetooth scan is made here, so it stays null and ControlDialog sends over the server.
     */
    BleDevice device;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth);
        // Must run after setContentView so the @BindView fields find their views; title and rbt
        // below are null until this call.
        ButterKnife.bind(this);
        CarID = getIntent().getStringExtra("CarID");
        carName = getIntent().getStringExtra("carName");
        title.setText(carName);
        rbt.setText("更多");
        rbt.setVisibility(View.VISIBLE);
        rbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "更多" opens ControlCarActivity for the same car, passing only CarID and not the
                // plate.
                Intent intent = new Intent(BlueToothActivity.this, ControlCarActivity.class);
                intent.putExtra("CarID", CarID);
                startActivity(intent);
            }
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                GetCarOdbData();
            }
        };
        // Registered with the app-local LocalBroadcastManager, so only broadcasts sent through it
        // inside this app reach the receiver; each one starts a fresh status load.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(COMMANDACTION));
        GetCarOdbData();
    }

    /**
     * Each command button builds a new ControlDialog from the current device field, the car id and
     * one BaseConstant command code, and the dialog does the sending.
     */
    @OnClick({R.id.back, R.id.command1007, R.id.command1010, R.id.command1003, R.id.command1008, R.id.command1004, R.id.carBach})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.command1003:
                new ControlDialog(this, device, CarID, BaseConstant.carDoorOpen).show();
                break;
            case R.id.command1004:
                new ControlDialog(this, device, CarID, BaseConstant.carDoorClose).show();
                break;
            case R.id.command1007:
                new ControlDialog(this, device, CarID, BaseConstant.carTrunkOpen).show();
                break;
            case R.id.command1008:
                new ControlDialog(this, device, CarID, BaseConstant.carTrunkClose).show();
                break;
            case R.id.command1010:
                new ControlDialog(this, device, CarID, BaseConstant.carStop).show();
                break;
            case R.id.carBach:
                // The dash recorder screen gets both the car id and the plate.
                DashRecorderActivity.launcherActivity(this, CarID, carName);
                break;
        }
    }

    private void GetCarOdbData() {
        // The loading dialog shown here is dismissed as the first step of
        // GetCarOdbDataListener.onResponse.
        LoadingTools.showLoading(this).show();
        GetCarOdbDataReq req = new GetCarOdbDataReq();
        // The request is authorised with the app token and member id that MyApp keeps for the
        // logged-in member.
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.CarID = CarID;
        MyApp.getInstance().requestData(req, new GetCarOdbDataListener(), new RequestErrorListener(this));
    }

    /**
     * Flags are 1 for open / on / locked, 0 otherwise.
     */
    class GetCarOdbDataListener implements Response.Listener<GetCarOdbDataRsp> {
        @Override
        public void onResponse(GetCarOdbDataRsp response) {
            LoadingTools.dismissLoading();
            // Success needs both IsOk and the success MsgCode. The other-login code shows the
            // server message and logs out; any other reply leaves the views as they were, with no
            // message.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                GetCarOdbDataRsp.ReturnDataBean data = response.ReturnData;
                Voltage.setText("电压：" + data.Voltage + "V");
                Speed.setText("车速：" + data.Speed + "km/h");
                // Only Network code 2 reads as online; for example 1 or 0 shows "不在线".
                Electricity.setText("网络：" + (data.Network == 2 ? "在线" : "不在线"));
                blueTooth.setText(data.IsBindBluetooth == 1 ? "蓝牙：" + data.BluetoothName : "蓝牙：未绑定");
                // Each pair of opposite commands is checked from one flag: IsLock 0 checks 1003
                // and 1 checks 1004; AfterBehindOpen 1 checks 1007 and 0 checks 1008. A flag
                // outside 0 and 1 checks neither button of its pair.
                command1003.setChecked(data.IsLock == 0);
                command1004.setChecked(data.IsLock == 1);
                command1007.setChecked(data.AfterBehindOpen == 1);
                command1008.setChecked(data.AfterBehindOpen == 0);
                command1010.setChecked(data.IsStart == 0);
                carState.setChecked(data.IsStart == 1);
                // IsStart 1 shows "已启动"; any other value shows "已熄火".
                carState.setText(data.IsStart == 1 ? "已启动" : "已熄火");
                // Door, boot and light overlays are shown only when their flag is exactly 1 and
                // otherwise are GONE, so they take no space in the layout.
                carDoorLeftBefour.setVisibility(data.LeftFrontOpen == 1 ? View.VISIBLE : View.GONE);
                carDoorLeftAfter.setVisibility(data.LeftBehindOpen == 1 ? View.VISIBLE : View.GONE);
                carDoorRightBefour.setVisibility(data.RightFrontOpen == 1 ? View.VISIBLE : View.GONE);
                carDoorRightAfter.setVisibility(data.RightBehindOpen == 1 ? View.VISIBLE : View.GONE);
                bgBoot.setVisibility(data.AfterBehindOpen == 1 ? View.VISIBLE : View.GONE);
                bgLight.setVisibility(data.LightOpen == 1 ? View.VISIBLE : View.GONE);
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(BlueToothActivity.this, response.MsgContent);
                MyApp.getInstance().logout(BlueToothActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further COMMANDACTION broadcasts from calling GetCarOdbData on
        // an activity that has been destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
