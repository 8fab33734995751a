/*
 * Base for API requests: each subclass supplies an endpoint path and a fastjson TypeReference
 * naming its reply type T, and inherits member ID, token and type.
 */
package com.fenvimex.carowner.requestbean;

import com.alibaba.fastjson.TypeReference;

public abstract class BaseBeanReq<T> {
    public String MemberID = "";
    public String AppToken = "";
    public int MemberType = 2;


    public abstract String myAddr();

    public abstract TypeReference<T> myTypeReference();

}
