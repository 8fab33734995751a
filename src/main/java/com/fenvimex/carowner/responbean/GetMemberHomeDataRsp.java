/*
 * Holds the member's home screen data: pending comment count, contact phone, balance, several page
 * links and a QR code image reference.
 */
package com.fenvimex.carowner.responbean;

public class GetMemberHomeDataRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		/**
		 * An int, so a missing count reads as 0.
		 */
		public int WaitCommentCount;
		public String ContactPhone;
		public String MemberBalance;
		public String RentCarTipsUrl;
		public String RecommendMemberUrl;
		public String RecommendMemberQrCodeImage;
		public String MemberCreditUrl;
	}
}
