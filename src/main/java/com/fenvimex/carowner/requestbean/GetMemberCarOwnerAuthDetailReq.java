/*
 * Request for one car-owner authentication record, selected by ID.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthDetailRsp;

public class GetMemberCarOwnerAuthDetailReq extends BaseBeanReq<GetMemberCarOwnerAuthDetailRsp> {
    /**
     * ID stays null until set; the String MemberType below hides the inherited int MemberType,
     * both holding 2.
     */
    public String ID;
    /**
     * 车主（2）
     */
    public String MemberType = "2";


    @Override
    public TypeReference<GetMemberCarOwnerAuthDetailRsp> myTypeReference() {
        return new TypeReference<GetMemberCarOwnerAuthDetailRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberCarOwnerAuthDetail";
    }


}
