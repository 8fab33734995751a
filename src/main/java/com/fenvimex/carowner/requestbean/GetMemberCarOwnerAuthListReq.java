/*
 * Request for the car-owner authentication list; its only field is a String MemberType that hides
 * the inherited int field, both set to 2.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthListRsp;

public class GetMemberCarOwnerAuthListReq extends BaseBeanReq<GetMemberCarOwnerAuthListRsp> {

    /**
     * 车主（2）
     */
    public String MemberType = "2";


    @Override
    public TypeReference<GetMemberCarOwnerAuthListRsp> myTypeReference() {
        return new TypeReference<GetMemberCarOwnerAuthListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberCarOwnerAuthList";
    }


}
