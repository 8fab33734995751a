/*
 * Request for the merchant list under the Member API; no fields are added, so only the inherited
 * member fields are carried.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMerchantListRsp;

public class GetMerchantListReq extends BaseBeanReq<GetMerchantListRsp> {

    @Override
    public TypeReference<GetMerchantListRsp> myTypeReference() {
        return new TypeReference<GetMerchantListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMerchantList";
    }


}
