package com.fenvimex.carowner.tools;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenvimex.carowner.R;

/**
 * Shared Volley error listener: closes the loading dialog and toasts the request error text.
 */
public class RequestErrorListener implements Response.ErrorListener {
    private Context context;

    public RequestErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingTools.dismissLoading();
        ToastUtil.Toast(context, context.getString(R.string.request_error));
    }
}
