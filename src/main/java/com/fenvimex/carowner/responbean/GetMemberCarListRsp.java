/*
 * Holds the member's own cars, each with ids and names for brand, model and transmission, plate,
 * image, status, order count and star rating.
 */
package com.fenvimex.carowner.responbean;

import java.util.List;

public class GetMemberCarListRsp {

	public String MsgCode;
	public String MsgContent;
	public boolean IsOk;

	public List<ReturnDataBean> ReturnData;

	public static class ReturnDataBean {
        public String CarBrandID;//车品牌ID
        public String ID;//车辆ID
        public String CarModelName;//车辆型号
        public String StatusName;//车状态
        public String CarImage;//车图片
        public String CarTransmissionName;//车档
        public String CarNo;//车牌号
        public String CarBrandName;//车品牌名称
        public String CarModelID;//车辆型号ID
        /**
         * An int here, while GetCarDetailRsp types the same field as a String.
         */
        public int CarTransmissionID;//车档ID
        public int Status;//车状态
        public int OrderCount;//订单数量
        /**
         * A float, so fractional ratings keep their decimal part.
         */
        public float Star;//车辆星级

	}
}
