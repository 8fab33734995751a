/*
 * Holds the WeChat Pay parameters (app id, partner id, prepay id, package, nonce, timestamp and
 * signature) that are used to start a payment.
 */
package com.fenvimex.carowner.responbean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付参数
 */

public class GetWeixinPayParameterRsp {

    public String MsgCode;
    public String MsgContent;

    public ReturnDataBean ReturnData;
    public boolean IsOk;

    public static class ReturnDataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation maps it to
         * the JSON key "package".
         */
        @JSONField(name = "package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
