/*
 * Paged request for a member's cars, using the shared BaseConstant.pageSize default.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.responbean.GetMemberCarListRsp;

public class GetMemberCarListReq extends BaseBeanReq<GetMemberCarListRsp> {


    /**
     * PageIndex starts at 0; the class also redeclares MemberType as an int holding 2, hiding the
     * inherited field that has the same value.
     */
    public int PageIndex;

    /**
     * 车主（2）
     */
    public int MemberType = 2;

    public int PageSize = BaseConstant.pageSize;

    @Override
    public TypeReference<GetMemberCarListRsp> myTypeReference() {
        return new TypeReference<GetMemberCarListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberCarList";
    }


}
