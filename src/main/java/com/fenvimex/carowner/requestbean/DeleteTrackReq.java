/*
 * Request to delete one car track entry, naming the car, the entry Id and the device number; its
 * reply is the status-only DeleteTrackRsp.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;

public class DeleteTrackReq extends BaseBeanReq<DeleteTrackRsp> {
    public String CarID;
    public int Id;
    public String DeviceNo;


    @Override
    public TypeReference<DeleteTrackRsp> myTypeReference() {
        return new TypeReference<DeleteTrackRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Car/DeleteTrack";
    }


}
