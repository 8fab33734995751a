/*
 * Holds an account summary (today's income, total income, balance) and a list of ledger entries,
 * each with amount, balance, time and remark.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetMemberAccountListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public ReturnDataBean ReturnData;

	public static class ReturnDataBean {
		public String TodayIncome;
		public String TotalIncome;
		public String Balance;

		/**
		 * Stays null when the response carries no ledger entries.
		 */
		public List<MemberAccountListBean> MemberAccountList;

		public static class MemberAccountListBean {
			public String Balance;
			public String CreateTime;
			public String ID;
			public String Money;
			public String Remark;
		}
	}
}
