/*
 * Holds the member's car-owner authentication records, each with status, car, brand, model,
 * transmission, plate and image.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetMemberCarOwnerAuthListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
		public int Status;
		public String CarModelID;
		/**
		 * An int here, while GetMemberCarOwnerAuthDetailRsp types it as a String.
		 */
		public int CarTransmissionID;
		public String CarTransmissionName;
		public String ID;//绑定记录Id
		public String CarModelName;//车型名称
		public String StatusName;//状态名称
		public String CarImage;//车图片
		public String CarNo;//车牌号码
		public String CarBrandID;//品牌Id
		public String CarBrandName;//品牌名称
        public String CarID;//车辆Id
	}
}
