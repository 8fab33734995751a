/*
 * Plain data holder carrying a success flag, message content and message code.
 */
package com.fenvimex.carowner.responbean;

public class SendVerifyCodeForResetPwdRsp {

    public boolean IsOk;
    public String MsgContent;
    public String MsgCode;
}
