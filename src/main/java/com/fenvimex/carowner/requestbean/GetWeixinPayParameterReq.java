/*
 * Request for Weixin payment parameters for the order in OrderNo, with an integer PayType.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetWeixinPayParameterRsp;

public class GetWeixinPayParameterReq extends BaseBeanReq<GetWeixinPayParameterRsp> {
    public int PayType;
    public String OrderNo;
    /**
     * Source defaults to 2; among the payment requests here, only this one carries it.
     */
    public int Source = 2;

    @Override
    public TypeReference<GetWeixinPayParameterRsp> myTypeReference() {
        return new TypeReference<GetWeixinPayParameterRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Pay/GetWeixinPayParameter";
    }


}
