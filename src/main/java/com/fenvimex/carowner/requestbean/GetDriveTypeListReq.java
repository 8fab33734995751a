/*
 * Request for the drive type list under the Common API; it adds no fields beyond the inherited
 * member ID, token and type.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetDriveTypeListRsp;

public class GetDriveTypeListReq extends BaseBeanReq<GetDriveTypeListRsp> {

    @Override
    public TypeReference<GetDriveTypeListRsp> myTypeReference() {
        return new TypeReference<GetDriveTypeListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Common/GetDriveTypeList";
    }


}
