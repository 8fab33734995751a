package com.fenvimex.carowner.tools;

import android.content.Context;

/**
 * Screen size helper.
 */
public class ScreenUtil {

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
