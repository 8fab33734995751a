/*
 * Holds a car owner's list of rental orders with car name and image, rental period, total price
 * and status.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetCarOwnerOrderListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String RentStartTime;
		public String TotalRentPrice;
		public String CarName;
		public String OrderStatusName;
		public String OrderNo;
		public String CarImage;
		public String RentEndTime;
		/**
		 * The numeric status sits beside its display name OrderStatusName.
		 */
		public int OrderStatus;
	}
}
