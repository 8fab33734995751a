/*
 * Request for a member's authentication status; it declares no fields, so only the inherited
 * MemberID, AppToken and MemberType are carried.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberAuthStatusRsp;

public class GetMemberAuthStatusReq extends BaseBeanReq<GetMemberAuthStatusRsp> {

    @Override
    public TypeReference<GetMemberAuthStatusRsp> myTypeReference() {
        return new TypeReference<GetMemberAuthStatusRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberAuthStatus";
    }


}
