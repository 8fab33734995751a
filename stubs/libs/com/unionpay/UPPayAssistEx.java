// Stand-in for the UnionPay payment plug-in (not served by any registry): billing that never pays.
// No payment plug-in is installed, so startPay starts nothing and answers "plug-in not found".
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    private static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
