/*
 * Request to send a Command string to the car in CarID, together with an OrderNo.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SendCommandToCarRsp;

public class SendCommandToCarReq extends BaseBeanReq<SendCommandToCarRsp> {

    public String CarID;
    public String OrderNo;
    /**
     * Redeclares MemberType as an int holding 2, hiding the inherited field that has the same
     * value.
     */
    public int MemberType = 2;
    public String Command;


    @Override
    public TypeReference<SendCommandToCarRsp> myTypeReference() {
        return new TypeReference<SendCommandToCarRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/SendCommandToCar";
    }


}
