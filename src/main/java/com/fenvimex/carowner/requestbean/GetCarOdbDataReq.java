/*
 * Request for a car's ODB data by CarID; its String MemberType hides the inherited int MemberType
 * of the same name, both holding 2.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetCarOdbDataRsp;

public class GetCarOdbDataReq extends BaseBeanReq<GetCarOdbDataRsp> {

    public String CarID;

    /**
     * 车主（2）
     */
    public String MemberType = "2";


    @Override
    public TypeReference<GetCarOdbDataRsp> myTypeReference() {
        return new TypeReference<GetCarOdbDataRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/GetCarOdbData";
    }


}
