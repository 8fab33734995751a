/*
 * Plain data holder: success flag, a returned data string, message content and code.
 */
package com.fenvimex.carowner.responbean;

public class SubmitRechargeOrderRsp {

    public boolean IsOk;
    public String ReturnData;
    public String MsgContent;
    public String MsgCode;
}
