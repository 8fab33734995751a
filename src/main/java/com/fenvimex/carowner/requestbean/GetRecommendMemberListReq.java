/*
 * Paged request for the recommended member list.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.responbean.GetRecommendMemberListRsp;

public class GetRecommendMemberListReq extends BaseBeanReq<GetRecommendMemberListRsp> {

    /**
     * PageIndex starts at 0 unless set, while PageSize takes the shared BaseConstant.pageSize
     * default used by several other list requests.
     */
    public int PageIndex;
    public int PageSize = BaseConstant.pageSize;

    @Override
    public TypeReference<GetRecommendMemberListRsp> myTypeReference() {
        return new TypeReference<GetRecommendMemberListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetRecommendMemberList";
    }


}
