/*
 * Request for the car model list of the brand given in BrandID; BrandID has no default, so it
 * stays null until set.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarModelListRsp;

public class GetCarModelListReq extends BaseBeanReq<GetCarModelListRsp> {

    /**
     * 品牌编号
     */
    public String BrandID;

    @Override
    public TypeReference<GetCarModelListRsp> myTypeReference() {
        return new TypeReference<GetCarModelListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/GetCarModelList";
    }


}
