/*
 * Holds a list of drive types, each with an id and a name.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetDriveTypeListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public String ID;
		public String Name;
	}
}
