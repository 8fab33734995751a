/*
 * Keeps values as strings in one private preferences file, which is opened through the application
 * instance on every call.
 */
package com.fenvimex.carowner.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.base.BaseConstant;

/**
 * Reads and writes strings in the app's SharedPreferences (BaseConstant.SP_NAME).
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(BaseConstant.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * defaultValue must be a String or null, because it is cast before the lookup; the answer is
     * the stored string or that default.
     */
    public static Object get(String key, Object defaultValue) {
        return sp().getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        // A null value is written as a null string, which removes the key, so a later get returns
        // the default.
        sp().edit().putString(key, value == null ? null : value.toString()).apply();
    }
}
