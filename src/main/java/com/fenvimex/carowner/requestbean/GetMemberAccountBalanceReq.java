/*
 * Request for a member's account balance; it adds no fields, so the inherited MemberID, AppToken
 * and MemberType alone say whose balance.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberAccountBalanceRsp;

public class GetMemberAccountBalanceReq extends BaseBeanReq<GetMemberAccountBalanceRsp> {

    @Override
    public TypeReference<GetMemberAccountBalanceRsp> myTypeReference() {
        return new TypeReference<GetMemberAccountBalanceRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberAccountBalance";
    }


}
