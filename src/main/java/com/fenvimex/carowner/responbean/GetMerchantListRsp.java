/*
 * Holds a list of merchants, each with an id and a name.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetMerchantListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String MerchantID;
		public String MerchantName;
	}
}
