/*
 * Holds the full detail of one car: listing text, prices, address and coordinates, status,
 * specification names and ids, images, a share link and equipment flags. When the car has a
 * current rental, OrderInfo carries the renter's name, avatar, credit score and rental period.
 * Prices and most ids are strings, while coordinates, status, age and flags are numeric
 * primitives.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetCarDetailRsp {

	public String MsgCode;
	public String MsgContent;

	public ReturnDataBean ReturnData;
	public boolean IsOk;

	public static class ReturnDataBean {
		public String ID;
		public String Name;
		public String Description;
		public String TakeCarAddress;
		public String InsuranceTips;
		public String InsurancePrice;
		public String RentDeadline;
		public String RentDepositPrice;
		public String TakeCarTips;
		/**
		 * Coordinates are doubles, so a missing value reads as 0.0 instead of null.
		 */
		public double Latitude;
		public double Longitude;
		public boolean IsFavorite;
		public int Status;
		public String StatusName;
		public String CarNo;
		public String Mileage;
		public String CarCapName;
		public String CarCapID;
		public String CarColor;
		public String CarModelName;
		public String CarLevelID;
		/**
		 * Typed as Object, so any JSON value is accepted and the caller must check its type before
		 * use.
		 */
		public Object CarLevelName;
		public String CarTransmissionID;
		public String CarTransmissionName;
		public int CarAge;
		public String CarSeatsID;
		public String CarSeatsName;
		public String CarBrandName;
		public String IllegalDepositPrice;
		public String CarRegisterTime;
		/**
		 * Stays null when the response has no order information.
		 */
		public OrderInfoBean OrderInfo;
		public String RentPrice;
		public int IsSelfTakeCar;

		/**
		 * Stays null, not empty, when the response has no image list.
		 */
		public List<String> ImageList;

		/*
		 * 车主分享
		 */
		public String ShareUrl;

		public static class OrderInfoBean {
			public String Name;
			public String Avatar;
			public String CreditScore;
			public String RentStartTime;
			public String RentEndTime;
		}

		/*
		 * 车辆参数
		 */
		public int IsGps;
		public int IsMp3;
        public float Star;//车辆星级
        public int IsRecommend;//是否推荐车辆
	}
}
