/*
 * Carries the old and new password and gives the base request class the response type and endpoint
 * path.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.UpdatePasswordRsp;

public class UpdatePasswordReq extends BaseBeanReq<UpdatePasswordRsp> {
	/**
	 * Neither field has a default, so both are null until the caller sets them.
	 */
	public String OldPassword;
	public String NewPassword;

	@Override
	public TypeReference<UpdatePasswordRsp> myTypeReference() {
		return new TypeReference<UpdatePasswordRsp>() {};
	}

	@Override
	public String myAddr() {
		return "/api/Member/UpdatePassword";
	}
}
