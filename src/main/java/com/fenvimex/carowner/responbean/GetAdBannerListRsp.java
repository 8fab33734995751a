/*
 * Holds a list of advertising banners, each with a link, an image, a jump type and a title, next
 * to the usual code, text and success flag.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetAdBannerListRsp {

	public boolean IsOk;
	public String MsgCode;
	public String MsgContent;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String LinkUrl;
		public String ImageUrl;
		/**
		 * Declared as int, so a missing value reads as 0.
		 */
		public int JumpType;
		public String Title;
	}
}
