/*
 * Holds one rental order's detail: status, rental period and prices, pickup address and
 * coordinates, car description, a device data snapshot and a status history. Nested beans group
 * the device readings and the list of status changes.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

/**
 * 车辆订单详情
 */
public class GetCarOrderDetailRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		public String IllegalDepositPrice;

		/**
		 * Every reading here is a String, unlike the numeric fields of GetCarOdbDataRsp, so values
		 * cannot be moved between the two without conversion.
		 */
		public OdbDataBean OdbData;
		public int OrderStatus;
		/**
		 * Pickup coordinates are doubles and read as 0.0 when absent.
		 */
		public double TakeCarLatitude;
		public String CarCapName;
		public String CarLevelID;
		public String TakeCarAddress;
		public String OrderStatusName;
		public String RentEndTime;
		public String CarTransmissionID;
		public String RentDepositPrice;
		public double TakeCarLongitude;
		public String CarName;
		public String Distance;
		public String RentStartTime;
		public String RentPrice;
		public String CarModelName;
		public String CarTransmissionName;
		public String OrderNo;
		public String CarCapID;
		public String CarLevelName;
		public String CarBrandName;
		public String CarImageUrl;
		/**
		 * An int, so a missing value reads as 0.
		 */
		public int LeftTime;
		public String TotalRentPrice;
		public String CreateTime;

		/**
		 * Stays null when the response carries no trace entries; each entry pairs a time with a
		 * numeric status and its tip text.
		 */
		public List<OrderTraceBean> OrderTrace;
		//是否异地还车
		public boolean ElsePlaceReturn;


		public static class OdbDataBean {
			public String Voltage;
			public String OilValue;
			public String Speed;
			public String Mileage;
			public String Electricity;
		}

		public static class OrderTraceBean {
			public String CreateTime;
			public int Status;
			public String StatusTip;
		}
	}
}
