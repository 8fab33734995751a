/*
 * Builds full request URLs by putting a base address in front of a request's own relative address.
 * The base addresses come from system properties, with built-in defaults. Each method logs the URL
 * it builds and returns null if building it throws.
 */
package com.fenvimex.carowner.network;

import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.requestbean.BaseBeanReq;

public class GetData {
    /**
     * The system property overrides the default and is read once, when the class loads.
     */
    public static final String url = System.getProperty("carowner.url", "http://api.example");
    public static final String urlImg = System.getProperty("carowner.urlImg", "http://admin.example");
    /**
     * Unlike the other two addresses, the websocket address cannot be overridden by a property.
     */
    public static final String wsUrl = "ws://ws.example:7000";

    /**
     * Any exception, including one from a null request or from myAddr, is logged and turned into a
     * null return, so callers must handle null.
     */
    public static <T> String requestUrl(BaseBeanReq<T> request) {
        try {
            MyApp.getInstance().Log.i(url + request.myAddr());
            return url + request.myAddr();
        } catch (Exception e) {
            MyApp.getInstance().Log.e(e);
        }
        return null;
    }

    public static <T> String requestImgUrl(BaseBeanReq<T> request) {
        try {
            MyApp.getInstance().Log.i(urlImg + request.myAddr());
            return urlImg + request.myAddr();
        } catch (Exception e) {
            MyApp.getInstance().Log.e(e);
        }
        return null;
    }
}
