/*
 * Holds the member's rental records for commenting, each with car, price, rental period, order
 * number, comment flag, star rating and content.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetMemberCommentListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String CarName;
		public String RentPrice;
		public String CarLevelName;
		public String MemberID;
		/**
		 * A boolean, so a record without the key reads as false.
		 */
		public boolean IsComment;
		/**
		 * A float that keeps fractional ratings.
		 */
		public float Star;
		public String OrderNo;
		public String RentStartTime;
		public String CarImage;
		public String CreateTime;
		public String CarID;
		public String CarCapName;
		public String RentEndTime;
		public String CarBrandName;
		/**
		 * An int here, while most other ids in these beans are strings.
		 */
		public int ID;
		public String Content;
	}
}
