/*
 * Holds the result of a rent cancellation: message code, message text and a success flag, with no
 * payload.
 */
package com.fenvimex.carowner.responbean;

public class CancelCarRentRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

}
