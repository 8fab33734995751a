/*
 * Request for a member's home data; it declares no fields, so only the inherited member ID, token
 * and type are carried.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberHomeDataRsp;

public class GetMemberHomeDataReq extends BaseBeanReq<GetMemberHomeDataRsp> {

    @Override
    public TypeReference<GetMemberHomeDataRsp> myTypeReference() {
        return new TypeReference<GetMemberHomeDataRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberHomeData";
    }


}
