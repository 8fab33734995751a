/*
 * Request for image upload; its path sits outside the /api prefix the other requests use, and it
 * declares no fields of its own.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;
import com.fenvimex.carowner.responbean.ImageUploadRsp;

/**
 * 图片上传接口
 */
public class ImageUploadReq extends BaseBeanReq<ImageUploadRsp> {
    @Override
    public TypeReference<ImageUploadRsp> myTypeReference() {
        return new TypeReference<ImageUploadRsp>() {
        };
    }


    @Override
    public String myAddr() {
        return "/image/upload";
    }


}
