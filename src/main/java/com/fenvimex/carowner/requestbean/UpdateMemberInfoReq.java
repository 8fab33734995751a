/*
 * Carries a member's new nickname and avatar reference, with the response type and endpoint path
 * for the base request class.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.UpdateMemberInfoRsp;

public class UpdateMemberInfoReq extends BaseBeanReq<UpdateMemberInfoRsp> {
	/**
	 * Both fields start as empty strings rather than null.
	 */
	public String NickName = "";
	public String Avatar = "";

	@Override
	public TypeReference<UpdateMemberInfoRsp> myTypeReference() {
		return new TypeReference<UpdateMemberInfoRsp>() {
		};
	}

	@Override
	public String myAddr() {
		return "/api/Member/UpdateMemberInfo";
	}
}
