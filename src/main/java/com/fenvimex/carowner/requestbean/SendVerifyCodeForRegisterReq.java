/*
 * Request asking for a registration verification code for MobileNo; it differs from the
 * reset-password variant only in path and reply type.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SendVerifyCodeForRegisterRsp;

public class SendVerifyCodeForRegisterReq extends BaseBeanReq<SendVerifyCodeForRegisterRsp> {

    /**
     * 手机号
     */
    public String MobileNo;



    @Override
    public TypeReference<SendVerifyCodeForRegisterRsp> myTypeReference() {
        return new TypeReference<SendVerifyCodeForRegisterRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/SendVerifyCodeForRegister";
    }


}
