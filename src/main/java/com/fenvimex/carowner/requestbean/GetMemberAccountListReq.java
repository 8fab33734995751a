/*
 * Paged request for a member's account entries between StartTime and EndTime.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.responbean.GetMemberAccountListRsp;

public class GetMemberAccountListReq extends BaseBeanReq<GetMemberAccountListRsp> {

    /**
     * Both times are plain strings with no format set here, so the format is left to the caller;
     * PageIndex starts at 0.
     */
    public String StartTime;
    public String EndTime;
    public int PageIndex;
    public int PageSize = BaseConstant.pageSize;

    @Override
    public TypeReference<GetMemberAccountListRsp> myTypeReference() {
        return new TypeReference<GetMemberAccountListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberAccountList";
    }


}
