/*
 * Holds the UnionPay pre-pay reply, whose payload arrives as one string.
 */
package com.fenvimex.carowner.responbean;

/**
 *	银联预支付订单
 */
public class GetUnionpayPrePayParameterRsp {

	public String MsgCode;
	public String MsgContent;
	public String ReturnData;
	public boolean IsOk;

}
