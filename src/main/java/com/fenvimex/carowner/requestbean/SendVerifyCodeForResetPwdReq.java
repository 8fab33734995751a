/*
 * Request asking for a password-reset verification code for MobileNo; apart from path and reply
 * type it matches SendVerifyCodeForRegisterReq.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SendVerifyCodeForResetPwdRsp;

public class SendVerifyCodeForResetPwdReq extends BaseBeanReq<SendVerifyCodeForResetPwdRsp> {

    /**
     * 手机号
     */
    public String MobileNo;


    /**
     * Returns an anonymous TypeReference subclass so the SendVerifyCodeForResetPwdRsp type
     * survives erasure.
     */
    @Override
    public TypeReference<SendVerifyCodeForResetPwdRsp> myTypeReference() {
        return new TypeReference<SendVerifyCodeForResetPwdRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/SendVerifyCodeForResetPwd";
    }


}
