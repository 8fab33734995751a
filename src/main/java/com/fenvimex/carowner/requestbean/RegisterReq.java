/*
 * Registration request whose six string fields all start null, so any field the caller leaves
 * unset stays null.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.RegisterRsp;

public class RegisterReq extends BaseBeanReq<RegisterRsp> {

    /**
     * 手机号码
     */
    public String MobileNo;
    /**
     * 昵称
     */
    public String NickName;
    /**
     * 验证码
     */
    public String VerifyCode;
    /**
     * 密码
     */
    public String Password;
    /**
     * 商户编号
     */
    public String MerchantID;
    /**
     * 推荐人手机号
     */
    public String RecommendMobileNo;


    /**
     * The reply parses into RegisterRsp through this anonymous TypeReference subclass, which keeps
     * the generic type after erasure.
     */
    @Override
    public TypeReference<RegisterRsp> myTypeReference() {
        return new TypeReference<RegisterRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/Register";
    }


}
