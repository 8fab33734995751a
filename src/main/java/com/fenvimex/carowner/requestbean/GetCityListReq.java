/*
 * Request for the city list of one province, given by ProvinceID, which defaults to an empty
 * string rather than null.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCityListRsp;

public class GetCityListReq extends BaseBeanReq<GetCityListRsp> {

    public String ProvinceID = "";


    @Override
    public TypeReference<GetCityListRsp> myTypeReference() {
        return new TypeReference<GetCityListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Common/GetCityList";
    }


}
