/*
 * Holds a car's live device data: door, light, lock, engine and online flags, speed, voltage,
 * remaining fuel, GPS state, mileage and Bluetooth binding details.
 */
package com.fenvimex.carowner.responbean;

public class GetCarOdbDataRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		public int LeftBehindOpen;
		public String DeviceNo;
		public int RightBehindOpen;
		public int Speed;
		public String Voltage;
		public int IsGpsOpen;
		/**
		 * The only double here; the other readings are ints or strings, and missing numeric values
		 * read as 0.
		 */
		public double RemainOil;
		public int LightOpen;
		public int RightFrontOpen;
		public int LeftFrontOpen;
		public int IsOnline;
		public int Gps;
		public int IsLock;
		public int AfterBehindOpen;
        /**
         * These fields carry the Bluetooth signature, id, name and binding flag for the device.
         */
        public String BlueCarsig;
        public int BluetoothId;
        public String BluetoothName;
        public int IsBindBluetooth;
        public int IsStart;
        public String EndTime;
        public int Miles;
        public int Devicetype;
        public int Network;//车辆网络状态
	}
}
