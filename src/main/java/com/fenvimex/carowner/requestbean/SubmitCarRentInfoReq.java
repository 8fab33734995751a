/*
 * Holds a car's rental listing details (car id, pickup address, coordinates as strings, parking
 * number, deadline) and gives the base request class the response type and endpoint path.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SubmitCarRentInfoRsp;

public class SubmitCarRentInfoReq extends BaseBeanReq<SubmitCarRentInfoRsp> {

	public String CarID;
	public String TakeCarAddress;
	public String Longitude;
	public String ParkingNo;
	public String Latitude;
	public String RentDeadline;

	@Override
	public TypeReference<SubmitCarRentInfoRsp> myTypeReference() {
		// The anonymous subclass keeps the generic argument at runtime, so fastjson knows to build
		// a SubmitCarRentInfoRsp.
		return new TypeReference<SubmitCarRentInfoRsp>() {
		};
	}

	@Override
	public String myAddr() {
		return "/api/Member/SubmitCarRentInfo";
	}
}
