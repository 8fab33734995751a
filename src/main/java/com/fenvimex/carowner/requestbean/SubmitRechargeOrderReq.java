/*
 * Carries the level chosen for a recharge and gives the base request class the response type and
 * the order endpoint path.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.SubmitRechargeOrderRsp;

public class SubmitRechargeOrderReq extends BaseBeanReq<SubmitRechargeOrderRsp> {

	/**
	 * Has no default, so it stays null unless the caller sets it.
	 */
	public String LevelID;

	@Override
	public TypeReference<SubmitRechargeOrderRsp> myTypeReference() {
		return new TypeReference<SubmitRechargeOrderRsp>() {
		};
	}

	@Override
	public String myAddr() {
		return "/api/Order/SubmitRechargeOrder";
	}
}
