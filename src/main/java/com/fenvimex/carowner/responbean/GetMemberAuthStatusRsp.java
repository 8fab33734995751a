/*
 * Holds the member's two authentication states, one as car owner and one as renter.
 */
package com.fenvimex.carowner.responbean;

public class GetMemberAuthStatusRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		/**
		 * Both states are ints, so a missing value reads as 0.
		 */
		public int CarOwnerAuthStatus;
		public int RenterAuthStatus;
	}
}
