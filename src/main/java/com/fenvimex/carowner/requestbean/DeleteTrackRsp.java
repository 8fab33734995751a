package com.fenvimex.carowner.requestbean;

/**
 * A DeleteTrack reply carries only a result status and message, and no ReturnData.
 */
public class DeleteTrackRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

}
