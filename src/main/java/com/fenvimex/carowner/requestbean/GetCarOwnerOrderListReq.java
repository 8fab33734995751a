/*
 * Paged request for the car owner's order list, narrowed by an integer OrderStatus code.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.responbean.GetCarOwnerOrderListRsp;

public class GetCarOwnerOrderListReq extends BaseBeanReq<GetCarOwnerOrderListRsp> {
    /**
     * PageIndex starts at 0 unless set; PageSize takes the shared BaseConstant.pageSize default
     * that other list requests also use.
     */
    public int PageIndex;
    public int PageSize = BaseConstant.pageSize;
    /**
     * 订单状态类型
     */
    public int OrderStatus;


    @Override
    public TypeReference<GetCarOwnerOrderListRsp> myTypeReference() {
        return new TypeReference<GetCarOwnerOrderListRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/api/Order/GetCarOwnerOrderList";
    }


}
