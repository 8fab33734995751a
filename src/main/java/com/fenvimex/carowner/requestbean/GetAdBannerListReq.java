/*
 * Request for the ad banner list under the Content API, carrying one Type string that stays null
 * unless the caller sets it.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetAdBannerListRsp;

public class GetAdBannerListReq extends BaseBeanReq<GetAdBannerListRsp> {


    public String Type;


    @Override
    public TypeReference<GetAdBannerListRsp> myTypeReference() {
        return new TypeReference<GetAdBannerListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Content/GetAdBannerList";
    }


}
