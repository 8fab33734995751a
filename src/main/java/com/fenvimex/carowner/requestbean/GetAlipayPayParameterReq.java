/*
 * Request for Alipay payment parameters for the order in OrderNo, with an integer PayType that
 * starts at 0.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetAlipayPayParameterRsp;

public class GetAlipayPayParameterReq extends BaseBeanReq<GetAlipayPayParameterRsp> {
    public int PayType;
    public String OrderNo;

    @Override
    public TypeReference<GetAlipayPayParameterRsp> myTypeReference() {
        return new TypeReference<GetAlipayPayParameterRsp>() {
        };
    }

    /**
     * The path sits under the Pay API, like the other payment parameter requests here.
     */
    @Override
    public String myAddr() {
        return "/api/Pay/GetAlipayPayParameter";
    }
}
