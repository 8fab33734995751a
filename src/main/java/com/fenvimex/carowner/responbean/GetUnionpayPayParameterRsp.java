/*
 * Holds the UnionPay payment parameter reply, whose payload arrives as one string.
 */
package com.fenvimex.carowner.responbean;

public class GetUnionpayPayParameterRsp {

	public String ReturnData;
	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

}
