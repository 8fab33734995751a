/*
 * Holds the member's renter authentication record: identity and licence details, merchant, six
 * document images, status and audit record.
 */
package com.fenvimex.carowner.responbean;

public class GetMemberRenterAuthInfoRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		/**
		 * The code arrives alongside its display name CarClassName.
		 */
		public String CarClass;
		public String DriverLicenseImage_Hand;
		/**
		 * The numeric status sits beside its display name StatusName, and reads as 0 when absent.
		 */
		public int Status;
		public String CreateTime;
		public String AuditRemark;
		public String AuditTime;
		public String Name;
		public String MemberID;
		public String MerchantID;
		public String ID;
		public String IssueDate;
		public String IDCard;
		public String IDCardImage_Front;
		public String IDCardImage_Hand;
		public String MerchantName;
		public String LicenseNo;
		public String IDCardImage_Back;
		public String CarClassName;
		public String DriverLicenseImage_Front;
		public String AuditBy;
		public String DriverLicenseImage_Back;
		public String StatusName;
	}
}
