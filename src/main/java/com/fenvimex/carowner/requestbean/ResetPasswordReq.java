/*
 * Password reset request pairing a mobile number with a verification code and the password to set.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.ResetPasswordRsp;

public class ResetPasswordReq extends BaseBeanReq<ResetPasswordRsp> {

    /**
     * 手机号
     */
    public String MobileNo;

    /**
     * 验证码
     */
    public String VerifyCode;
    /**
     * 密码
     */
    public String Password;



    /**
     * All three fields start null until set; fastjson reads the reply as ResetPasswordRsp through
     * this anonymous TypeReference subclass.
     */
    @Override
    public TypeReference<ResetPasswordRsp> myTypeReference() {
        return new TypeReference<ResetPasswordRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/ResetPassword";
    }


}
