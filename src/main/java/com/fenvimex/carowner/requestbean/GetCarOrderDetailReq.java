/*
 * Request for one car order's detail by OrderNo, also carrying a latitude and longitude.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarOrderDetailRsp;

public class GetCarOrderDetailReq extends BaseBeanReq<GetCarOrderDetailRsp> {

    public String OrderNo;
    /**
     * Coordinates are kept as strings, so callers convert numeric values before setting them.
     */
    public String Latitude;
    public String Longitude;


    @Override
    public TypeReference<GetCarOrderDetailRsp> myTypeReference() {
        return new TypeReference<GetCarOrderDetailRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Order/GetCarOrderDetail";
    }
}
