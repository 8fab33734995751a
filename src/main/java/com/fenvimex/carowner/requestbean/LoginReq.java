/*
 * Login request carrying MobileNo and Password alongside the inherited MemberID and AppToken,
 * which stay empty strings unless set.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.LoginRsp;

public class LoginReq extends BaseBeanReq<LoginRsp> {
    public String MobileNo;
    public String Password;


    @Override
    public TypeReference<LoginRsp> myTypeReference() {
        return new TypeReference<LoginRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/Login";
    }


}
