/*
 * Request for the car brand list; it adds no fields, so only the inherited MemberID, AppToken and
 * MemberType go with it.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarBrandListRsp;

public class GetCarBrandListReq extends BaseBeanReq<GetCarBrandListRsp> {


    @Override
    public TypeReference<GetCarBrandListRsp> myTypeReference() {
        return new TypeReference<GetCarBrandListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/GetCarBrandList";
    }


}
