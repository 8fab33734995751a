/*
 * Asks the user to confirm one car command, then sends it over Bluetooth when the given BleDevice
 * is connected and otherwise as a network request. On success, either path shows a toast,
 * broadcasts the command code locally on BlueToothActivity.COMMANDACTION and plays that command's
 * sound from assets. The dialog closes as soon as a button is pressed, so results arrive through
 * callbacks after it is gone. The command code selects the prompt text, the Bluetooth bytes and
 * the sound file through three lookup methods.
 */
package com.fenvimex.carowner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.mycar.BlueToothActivity;
import com.fenvimex.carowner.requestbean.SendCommandToCarReq;
import com.fenvimex.carowner.responbean.SendCommandToCarRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.ToastUtil;

import java.io.IOException;

import static com.fenvimex.carowner.base.BaseConstant.*;

/*
 * 控制车辆控制
 * */
public class ControlDialog extends Dialog implements View.OnClickListener {

    /**
     * This is the extra key under which both success broadcasts carry the command code.
     */
    public static String COMMANDEXT = "COMMANDEXT";

    Activity context;

    String CarID;
    String commandId;
    /**
     * It is set from context on each call of playRing.
     */
    private AssetManager assetManager;
    BleDevice device;

    /**
     * This constructor sets no fields; onCreate and onClick need the ones set by the four-argument
     * constructor.
     */
    public ControlDialog(Activity context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * commandId should be one of the BaseConstant command codes, because the three lookups give
     * only their defaults for anything else.
     */
    public ControlDialog(Activity context, BleDevice device, String CarID, String commandId) {
        this(context, R.style.shareDialog);
        this.context = context;
        this.CarID = CarID;
        this.commandId = commandId;
        this.device = device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_control_dialog);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();//获取对话框当前的参数值
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.content)).setText("您确定要" + title(commandId) + "吗？");
        findViewById(R.id.cancle).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            // 蓝牙已连接时直接蓝牙发送，否则走网络请求
            if (BleManager.getInstance().getConnectState(device) == BluetoothProfile.STATE_CONNECTED) {
                // The success feedback here matches commandListener's: a toast, the local
                // broadcast and the sound.
                sendMsg(msgByte(commandId), new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        ToastUtil.Toast(context, "发送指令成功");
                        Intent intent = new Intent(BlueToothActivity.COMMANDACTION);
                        intent.putExtra(COMMANDEXT, commandId);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        playRing(commandId);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        ToastUtil.Toast(context,"发送指令失败");
                    }
                });
            } else {
                sendCommand();
            }
        }
        // This runs for both buttons, so cancel just closes the dialog, while confirm closes it
        // with its send still pending.
        cancel();
    }

    private void sendCommand() {
        // The loading view stays up until one of the two listeners below dismisses it.
        LoadingTools.showLoading(context).show();
        SendCommandToCarReq req = new SendCommandToCarReq();
        req.CarID = CarID;
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.Command = commandId;
        MyApp.getInstance().requestCommandData(req, new commandListener(), new ErrorListener());
    }

    /**
     * A network failure closes the loading view, shows the request-error string and calls cancel
     * again, since onClick already closed the dialog.
     */
    class ErrorListener implements Response.ErrorListener {

        @Override
        public void onErrorResponse(VolleyError error) {
            LoadingTools.dismissLoading();
            ToastUtil.Toast(context, context.getString(R.string.request_error));
            cancel();
        }
    }

    class commandListener implements Response.Listener<SendCommandToCarRsp> {

        @Override
        public void onResponse(SendCommandToCarRsp rsp) {
            LoadingTools.dismissLoading();
            // Success needs both IsOk and the requestSucces code. The otherLogin code, meaning the
            // account logged in elsewhere, shows the server message and logs the user out. Any
            // other reply only removes the loading view.
            if (rsp.IsOk && rsp.MsgCode.equals(requestSucces)) {
                ToastUtil.Toast(context, "发送指令成功");
                Intent intent = new Intent(BlueToothActivity.COMMANDACTION);
                intent.putExtra(COMMANDEXT, commandId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                playRing(commandId);
            } else if (rsp.MsgCode.equals(otherLogin)) {
                ToastUtil.ToastC(context, rsp.MsgContent);
                MyApp.getInstance().logout(context);
            }
        }
    }

    void sendMsg(byte[] bytes, BleWriteCallback bleWriteCallback) {
        // Writes to the UUID_WRITE characteristic of UUID_WRITE_SERVICE, and FastBle reports the
        // outcome on bleWriteCallback.
        BleManager.getInstance().write(device, BaseConstant.UUID_WRITE_SERVICE, BaseConstant.UUID_WRITE, bytes, bleWriteCallback);
    }

    /**
     * Plays the sound for cmd from assets; a missing asset is caught and printed, and play starts
     * once preparation ends. The player is released when the sound ends.
     */
    private MediaPlayer playRing(String cmd) {
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            assetManager = context.getAssets();
            AssetFileDescriptor afd = assetManager.openFd(voiceFile(cmd));
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            // MediaPlayer allows the descriptor to be closed once setDataSource has returned.
            afd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> mediaPlayer1.start());
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * Names every command of both command pages, in the words on their buttons; an unknown code
     * gives an empty title.
     */
    String title(String c) {
        if (c.equals(carStart)) return "启动车";
        if (c.equals(carFind)) return "寻车";
        if (c.equals(carDoorOpen)) return "开门";
        if (c.equals(carStop)) return "熄火";
        if (c.equals(carDoorClose)) return "关门";
        if (c.equals(carTrunkOpen)) return "尾箱开启";
        if (c.equals(carTrunkClose)) return "尾箱关闭";
        if (c.equals(carClose)) return "关闭";
        if (c.equals(carOpen)) return "开启";
        if (c.equals(carOilOpen)) return "开油";
        if (c.equals(carOilClose)) return "断油";
        return "";
    }


    /**
     * Returns the shared BaseConstant array for the six codes that have a Bluetooth command; every
     * other code gets unbind.
     */
    byte[] msgByte(String c) {
        if (c.equals(carStart)) return startCar;
        if (c.equals(carFind)) return searchCar;
        if (c.equals(carDoorOpen)) return unlockCar;
        if (c.equals(carStop)) return stopCar;
        if (c.equals(carDoorClose)) return lockCar;
        if (c.equals(carTrunkOpen)) return carTrunk;
        return unbind;
    }

    /**
     * Covers the same six codes as msgByte: start uses an mp3 and the rest use wav files, while
     * other codes give an empty name.
     */
    String voiceFile(String c) {
        if (c.equals(carStart)) return "start.mp3";
        if (c.equals(carFind)) return "search.wav";
        if (c.equals(carDoorOpen)) return "unlock.wav";
        if (c.equals(carStop)) return "stop.wav";
        if (c.equals(carDoorClose)) return "lock.wav";
        if (c.equals(carTrunkOpen)) return "trunk.wav";
        return "";
    }

}
