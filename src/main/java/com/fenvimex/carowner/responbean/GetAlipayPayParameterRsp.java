/*
 * Holds the Alipay payment parameter response, whose payload arrives as a single string.
 */
package com.fenvimex.carowner.responbean;

public class GetAlipayPayParameterRsp {

	public String MsgCode;
	public String MsgContent;
	public String ReturnData;
	public boolean IsOk;

}
