/*
 * Paged request for one car's track list by CarID.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarTrackListRsp;

public class GetCarTrackListReq extends BaseBeanReq<GetCarTrackListRsp> {

    public int PageIndex;
    public String CarID;
    /**
     * These redeclare and hide the inherited fields, so they start null, null and 0 instead of
     * empty strings and 2; PageSize here also starts at 0.
     */
    public String AppToken;
    public String MemberID;
    public int MemberType;
    public int PageSize;

    @Override
    public TypeReference<GetCarTrackListRsp> myTypeReference() {
        return new TypeReference<GetCarTrackListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/GetCarTrackList";
    }
}
