/*
 * Request to cancel a car rental, addressed to the Member CancelCarRent path with a CarID plus the
 * inherited member fields.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.CancelCarRentRsp;

public class CancelCarRentReq extends BaseBeanReq<CancelCarRentRsp> {
    public String CarID;


    /**
     * The anonymous subclass keeps the generic argument after erasure, so fastjson can read
     * CancelCarRentRsp at runtime.
     */
    @Override
    public TypeReference<CancelCarRentRsp> myTypeReference() {
        return new TypeReference<CancelCarRentRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/CancelCarRent";
    }


}
