/*
 * Request for UnionPay payment parameters for the order in OrderNo, with an integer PayType.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetUnionpayPayParameterRsp;

public class GetUnionpayPayParameterReq extends BaseBeanReq<GetUnionpayPayParameterRsp> {
    public int PayType;
    public String OrderNo;

    @Override
    public TypeReference<GetUnionpayPayParameterRsp> myTypeReference() {
        return new TypeReference<GetUnionpayPayParameterRsp>() {
        };
    }

    /**
     * This path is the only difference from the pre-pay request, whose fields are the same.
     */
    @Override
    public String myAddr() {
        return "/api/Pay/GetUnionpayPayParameter";
    }
}
