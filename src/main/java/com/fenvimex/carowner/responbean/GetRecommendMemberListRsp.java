/*
 * Holds the members this member has recommended, with name, phone, level and id.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetRecommendMemberListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String MemberName;
		public String MobileNo;
		public String LevelName;
		public String MemberID;
	}
}
