package com.fenvimex.carowner.responbean;

import java.util.List;

/**
 * 充值档次
 */
public class GetMemberLevelListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;
	/**
	 * ID : 档次ID Name : 档次名称 Price : 档次价格 AllowChoose : 是否可选择
	 */

	public List<ReturnDataBean> ReturnData;

	/**
	 * Recharge level entry.
	 */
	public static class ReturnDataBean {
		public String ID;
		public String Name;
		public String Price;
		public boolean AllowChoose;

		/**
		 * check is local selection state only; it defaults to false and does not come from the
		 * server.
		 */
		public boolean check = false;
	}
}
