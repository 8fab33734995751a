/*
 * Paged request for a member's comment list.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberCommentListRsp;

public class GetMemberCommentListReq extends BaseBeanReq<GetMemberCommentListRsp> {
    /**
     * Unlike the requests using BaseConstant.pageSize, PageSize has no default here, so both
     * fields start at 0 until set.
     */
    public int PageIndex;
    public int PageSize;

    @Override
    public TypeReference<GetMemberCommentListRsp> myTypeReference() {
        return new TypeReference<GetMemberCommentListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberCommentList";
    }


}
