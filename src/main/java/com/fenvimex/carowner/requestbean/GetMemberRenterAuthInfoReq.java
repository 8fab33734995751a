/*
 * Request for a member's renter authentication info; with no fields, it relies on the inherited
 * MemberID, AppToken and MemberType, which default to empty strings and 2.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberRenterAuthInfoRsp;

public class GetMemberRenterAuthInfoReq extends BaseBeanReq<GetMemberRenterAuthInfoRsp> {

    @Override
    public TypeReference<GetMemberRenterAuthInfoRsp> myTypeReference() {
        return new TypeReference<GetMemberRenterAuthInfoRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberRenterAuthInfo";
    }


}
