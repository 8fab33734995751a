/*
 * Holds the account balance reply, with the balance given as one string in ReturnData.
 */
package com.fenvimex.carowner.responbean;

/**
 *	获取车主账户余额
 */
public class GetMemberAccountBalanceRsp {

	public String MsgCode;
	public String MsgContent;
	public String ReturnData;
	public boolean IsOk;

}
