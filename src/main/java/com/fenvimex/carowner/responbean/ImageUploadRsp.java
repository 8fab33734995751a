/*
 * Holds an image upload reply, whose payload arrives as one string.
 */
package com.fenvimex.carowner.responbean;

public class ImageUploadRsp {

	public String MsgCode;
	public String MsgContent;
	public String ReturnData;
	public boolean IsOk;

}
