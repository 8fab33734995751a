/*
 * Holds a list of car brands with id, first letter, hot flag, logo and name.
 */
package com.fenvimex.carowner.responbean;

import java.io.Serializable;
import java.util.List;

public class GetCarBrandListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	/**
	 * Only the nested item is Serializable; the outer response is not.
	 */
	public static class ReturnDataBean implements Serializable {
		public String ID;
		public String FirstLetter;
		public int IsHot;
		public String Logo;
		public String Name;
	}
}
