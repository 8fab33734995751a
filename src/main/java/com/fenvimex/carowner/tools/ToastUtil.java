package com.fenvimex.carowner.tools;

import android.content.Context;
import android.view.Gravity;

/**
 * Short toasts; ToastC shows its text in the middle of the screen. A null text shows as empty.
 */
public class ToastUtil {

    public static void Toast(Context context, String text) {
        android.widget.Toast.makeText(context, text == null ? "" : text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void ToastC(Context context, String text) {
        android.widget.Toast toast = android.widget.Toast.makeText(context, text == null ? "" : text, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
