/*
 * Request for one car's detail, carrying CarID and QrCode, both empty strings by default rather
 * than null.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarDetailRsp;

public class GetCarDetailReq extends BaseBeanReq<GetCarDetailRsp> {

    /**
     * 车辆ID
     */
    public String CarID = "";
    public String QrCode = "";

    @Override
    public TypeReference<GetCarDetailRsp> myTypeReference() {
        return new TypeReference<GetCarDetailRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/GetCarDetail";
    }


}
