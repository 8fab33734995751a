/*
 * Builds a progress dialog titled "Loading" and keeps the most recent one in a static field.
 * isShow and dismissLoading act on that dialog. showLoading only creates the dialog, so the caller
 * must show the one it returns.
 */
package com.fenvimex.carowner.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class LoadingTools {
    static SweetAlertDialog sd;
    public static SweetAlertDialog showLoading(Context ctx){
        // Each call replaces the shared reference, so an older dialog can no longer be dismissed
        // here.
        sd = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        sd.setTitleText("Loading");
        sd.setCancelable(true);
        sd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.dismiss();
                }
                // Returning false lets the back key event keep propagating after the dismiss.
                return false;
            }
        });
        return sd;
    }

    public static boolean isShow(){
        if(sd != null)
            return sd.isShowing();
        return false;
    }

    public static void dismissLoading(){
        if(sd != null)
            sd.dismiss();
    }
}
