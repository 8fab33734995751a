/*
 * Request for the rent article list under the Member API; it adds no fields, so only the inherited
 * member fields go with it.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.GetRentArticleListRsp;

public class GetRentArticleListReq extends BaseBeanReq<GetRentArticleListRsp> {

    @Override
    public TypeReference<GetRentArticleListRsp> myTypeReference() {
        return new TypeReference<GetRentArticleListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Member/GetRentArticleList";
    }


}
