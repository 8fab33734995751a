/*
 * Holds a list of rental articles, each with a link, a description, a name and an icon.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetRentArticleListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String Url;
		public String Description;
		public String Name;
		public String Icon;
	}
}
