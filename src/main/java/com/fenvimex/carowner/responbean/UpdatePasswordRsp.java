/*
 * Plain data holder: a success flag together with message content and code strings.
 */
package com.fenvimex.carowner.responbean;

public class UpdatePasswordRsp {

    public boolean IsOk;
    public String MsgContent;
    public String MsgCode;
}
