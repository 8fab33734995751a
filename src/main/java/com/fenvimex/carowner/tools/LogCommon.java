package com.fenvimex.carowner.tools;

import android.util.Log;

/**
 * App logger made by LogFactory: writes to android.util.Log under its tag while isDebug is set.
 */
public class LogCommon {
    public static boolean isDebug;
    private String tag = "LogCommon";

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void i(String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public void d(Throwable tr) {
        if (isDebug) Log.d(tag, String.valueOf(tr), tr);
    }

    public void e(Throwable tr) {
        if (isDebug) Log.e(tag, String.valueOf(tr), tr);
    }
}
