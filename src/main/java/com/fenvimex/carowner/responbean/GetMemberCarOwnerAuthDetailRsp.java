/*
 * Holds the detail of one car-owner authentication: the submitted form fields, the car id, status
 * and audit record (time, by whom, remark), plus the list of car images.
 */
package com.fenvimex.carowner.responbean;

import java.io.Serializable;
import java.util.List;

public class GetMemberCarOwnerAuthDetailRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	/**
	 * The nested detail is Serializable; the outer response is not.
	 */
	public static class ReturnDataBean implements Serializable {
		public String MobileNo;
		public String ID;
		public String CarModelName;
		public String CarTransmissionName;
		/**
		 * The numeric status sits beside its display name StatusName.
		 */
		public int Status;
		public String CarInsuranceImage;
		public String CarNo;
		public String InstallDeviceAddress;
		public String VehicleLicenseImage_Back;
		public String CommercialInsuranceImage;
		public String CarBrandID;
		public String CarTransmissionID;
		public String VehicleLicenseOwner;
		public String CreateTime;
		public String CarBrandName;
		public String AuditRemark;
		public String VehicleLicenseImage_Front;
		public String AuditTime;
		public String StatusName;
		public String CarModelID;
		public String AuditBy;
		public String MemberID;
		public String CarID;
		/**
		 * Stays null when no car images come back.
		 */
		public List<String> CarImages;
	}
}
