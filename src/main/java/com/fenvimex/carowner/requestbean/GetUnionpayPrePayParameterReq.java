/*
 * Request for UnionPay pre-payment parameters for the order in OrderNo, with an integer PayType;
 * its fields match GetUnionpayPayParameterReq and only the path and reply type differ.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetUnionpayPrePayParameterRsp;

public class GetUnionpayPrePayParameterReq extends BaseBeanReq<GetUnionpayPrePayParameterRsp> {
    public int PayType;
    public String OrderNo;

    @Override
    public TypeReference<GetUnionpayPrePayParameterRsp> myTypeReference() {
        return new TypeReference<GetUnionpayPrePayParameterRsp>() {
        };
    }

    @Override
    public String myAddr() {
        return "/api/Pay/GetUnionpayPrePayParameter";
    }
}
