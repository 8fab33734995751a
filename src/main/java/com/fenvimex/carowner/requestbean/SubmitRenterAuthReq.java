/*
 * Holds the renter's identity and driving licence details, the chosen merchant and six document
 * image references. The overrides give the base request class the response type and endpoint path.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SubmitRenterAuthRsp;

import java.io.Serializable;

public class SubmitRenterAuthReq extends BaseBeanReq<SubmitRenterAuthRsp>
		implements Serializable {

	public String IDCard;
	public String Name;
	public String LicenseNo;
	public String CarClass;
	public String IssueDate;
	public String MerchantID;
	public String IDCardImage_Front;
	public String IDCardImage_Back;
	public String IDCardImage_Hand;
	public String DriverLicenseImage_Front;
	public String DriverLicenseImage_Back;
	/**
	 * Only this field defaults to an empty string; every other field stays null until set.
	 */
	public String DriverLicenseImage_Hand = "";

	@Override
	public TypeReference<SubmitRenterAuthRsp> myTypeReference() {
		return new TypeReference<SubmitRenterAuthRsp>() {
		};
	}

	@Override
	public String myAddr() {
		return "/api/Member/SubmitRenterAuth";
	}
}
