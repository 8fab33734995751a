/*
 * Holds the form a car owner submits for car authentication: plate, licence owner, phone, brand,
 * model, transmission, device install address and document image references. The two overrides
 * give the base request class the response type to parse into and the endpoint path.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SubmitCarOwnerAuthRsp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubmitCarOwnerAuthReq extends BaseBeanReq<SubmitCarOwnerAuthRsp> implements Serializable{

	/**
	 * Every String field starts as an empty string, so a field the caller never sets holds ""
	 * rather than null.
	 */
	public String ID="";
	public String CarNo="";
	public String VehicleLicenseOwner="";
	public String MobileNo="";
	public String CarBrandID="";
	public String CarModelID="";
	public String CarTransmissionID="";
	public String InstallDeviceAddress="";
	public String VehicleLicenseImage_Front="";
	public String VehicleLicenseImage_Back="";
	public String CarInsuranceImage="";
	public String CommercialInsuranceImage="";
	/**
	 * Starts as an empty list, so callers can add image entries without a null check.
	 */
	public List<String> CarImages = new ArrayList<String>();

	@Override
	public TypeReference<SubmitCarOwnerAuthRsp> myTypeReference() {
		return new TypeReference<SubmitCarOwnerAuthRsp>() {};
	}

	@Override
	public String myAddr() {
		return "/api/Member/SubmitCarOwnerAuth";
	}
}
