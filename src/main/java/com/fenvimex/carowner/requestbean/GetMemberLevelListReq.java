/*
 * Request for the member level list under the Member API, with no fields of its own beyond the
 * inherited member identity and token.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetMemberLevelListRsp;

public class GetMemberLevelListReq extends BaseBeanReq<GetMemberLevelListRsp> {

    @Override
    public TypeReference<GetMemberLevelListRsp> myTypeReference() {
        return new TypeReference<GetMemberLevelListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetMemberLevelList";
    }


}
