/*
 * Hands out one shared LogCommon. Each call resets its tag, to the default when the tag is null or
 * empty, which also changes the tag seen by every earlier caller.
 */
package com.fenvimex.carowner.tools;

public class LogFactory {
    private static final String TAG = "Hao";
    private static LogCommon log;

    public static LogCommon createLog(){
        if(log == null)
            log = new LogCommon();
        log.setTag(TAG);
        return log;
    }

    public static LogCommon createLog(String tag){
        if(log == null)
          log = new LogCommon();
        if(tag == null || tag.length() < 1){
            log.setTag(TAG);
        }else {
            log.setTag(tag);
        }
        return log;
    }

}
