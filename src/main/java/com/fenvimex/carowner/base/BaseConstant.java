/*
 * Holds app-wide static constants and two helpers. The constants cover request codes, the car
 * command codes used by ControlDialog, and the Bluetooth service and characteristic UUIDs with
 * prebuilt byte commands. The helpers are a date-time picker and newBlueMessage, which frames a
 * Bluetooth command with a length byte and a checksum.
 */
package com.fenvimex.carowner.base;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.fenvimex.carowner.blue.HexUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseConstant {

    public static final String mMode = "01";

    public static final int pageSize = 20;  //每页显示20条数据


    //sharepreference name
    public static String SP_NAME = "SP_NAME";
    //sharepreference key
    public static String phone = "phone";

    //城市数据字段
    public static String cityData = "CITY";

    /**
     * 请求返回code
     */
    //请求成功获得数据
    public static String requestSucces = "10000";

    //用户在其他地方登录
    public static String otherLogin = "99997";


    //隐私协议
    public static String privacyPolicyStr = "隐私协议";

    public static String userAgreementStr = "权限说明";

    public static String privacyPolicyUrl = "http://carapp.example/agreement/page?type=2";

    public static String userAgreementUrl = "http://carapp.example/agreement/page?type=1";



    /**
     * Shows pvTime, first building a cancelable, non-cyclic date-and-time picker set to now when
     * it is null. That new picker is local, so passing null builds a fresh one on each call. A
     * chosen time is written to textview to the minute, with no seconds.
     */
    public static void pickerview(final Context context,TimePickerView pvTime,final TextView textview){
        if (pvTime==null){
            pvTime = new TimePickerView(context, TimePickerView.Type.ALL);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);//false 不能取消  true 可以取消
        }
        pvTime.show();//弹出时间选择器
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time =sdf.format(date);
                textview.setText(time);
            }
        });
    }

    /**
     * 判断是否是真实用户，当前始终返回true
     *
     * @param timestamp
     * @param appToken
     * @param memberID
     * @return
     */
    public static boolean verify(String timestamp,String appToken,String memberID){
        return true;
    }


    /**
     * 车辆控制指令
     */
    public static String carOilClose = "1001";  //关油
    public static String carOilOpen = "1002";  //开油
    public static String carDoorOpen = "1003";  //开门


    /**
     * These codes are compared with equals in ControlDialog and are sent unchanged as
     * SendCommandToCarReq.Command.
     */
    public static String carDoorClose = "1004";  //关门
    public static String carOpen = "1006";
    public static String carTrunkOpen = "1007";  //尾箱开启
    public static String carTrunkClose = "1008";  //尾箱关闭

    public static String carClose = "1005";

    public static String carFind = "1009";  //寻车
    public static String carStop = "1010";  //熄火
    public static String carStart = "1011";  //启动车


    /*
     * 蓝牙指令数据
     */
    public static String UUID_WRITE_SERVICE ="00001000-0000-1000-8000-00805f9b34fb";
    /**
     * ControlDialog.sendMsg writes every command to this characteristic of UUID_WRITE_SERVICE.
     */
    public static String UUID_WRITE ="00001001-0000-1000-8000-00805f9b34fb";
    /**
     * The arrays are parsed once at class load, and msgByte hands out these shared arrays, so
     * changing one changes every later send of it.
     */
    public static byte[] startCar = HexUtil.hexStringToBytes("0x82 02 00 10 6B");
    public static byte[] stopCar = HexUtil.hexStringToBytes("0x82 02 00 10 6B"); 
    public static byte[] lockCar = HexUtil.hexStringToBytes("0x82 02 40 00 3B");
    public static byte[] unlockCar = HexUtil.hexStringToBytes("0x82 02 08 00 73");
    public static byte[] searchCar = HexUtil.hexStringToBytes("0x82 02 01 00 7a");
    public static byte[] carTrunk = HexUtil.hexStringToBytes("0x82 02 00 80 fb");
    public static byte[] unbind = HexUtil.hexStringToBytes("01 01 02 FB");


    /*
     *  按新格式组装蓝牙指令：包头 + 字节数 + 功能ID + 数据 + 校验和
     * */

    /**
     * @param head 包头
     * @param functionID 功能ID
     * @param data 数据
     * @return 完整指令
     */
    public static byte[] newBlueMessage(byte head, byte functionID, byte[] data) {
        // The frame is head, count, function ID, data and checksum, with count = data.length + 1.
        // Count must stay at most 127 so that it is positive when it sizes the array below, and
        // null data throws at data.length.
        byte[] finalCommand;
        byte b0 = head; //包头
        byte b1 = (byte) (data.length + 1);//功能数据字节数
        byte b2 = functionID;            //功能ID
        //数据位
        //校验和
        int Verify = b0 + b1 + b2;
        for (byte d : data) {
            Verify = Verify + d;
        }
        // Only the low eight bits survive the cast, so signed byte addition still gives a checksum
        // of 0xFF minus the byte sum modulo 256. For example, head 0x10, ID 0x01 and data {0x02,
        // 0x03} give count 3, sum 0x19 and checksum 0xE6.
        Verify = Verify ^ 0xFF; //求和后与0xFF异或
        byte b3 = (byte) Verify;
        // The length is count + 3, which gives [0x10, 0x03, 0x01, 0x02, 0x03, 0xE6] in that
        // example; empty data yields four bytes.
        finalCommand = new byte[b1 + 3]; //包头1+字节数1+功能ID1+数据+校验和1
        finalCommand[0] = b0;
        finalCommand[1] = b1;
        finalCommand[2] = b2;
        System.arraycopy(data, 0, finalCommand, 3, data.length);
        finalCommand[b1 + 2] = b3;
        return finalCommand;
    }

}
