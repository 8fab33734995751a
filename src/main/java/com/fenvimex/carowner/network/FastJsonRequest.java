/*
 * Adapts Volley to a JSON API. The constructor fixes the method to POST and keeps the target
 * TypeReference, the listener and the body string. Volley calls getBodyContentType and getBody to
 * send the request, parseNetworkResponse on its network thread to turn the reply bytes into T, and
 * deliverResponse to hand that T to the listener.
 */
package com.fenvimex.carowner.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;

/**
 * Volley request that POSTs a JSON body and parses the reply with fastjson into the given type.
 */
public class FastJsonRequest<T> extends Request<T> {
    private static final String PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8";

    private final TypeReference<T> type;
    private final Response.Listener<T> listener;
    private final String jsonBody;

    public FastJsonRequest(String url, TypeReference<T> type, Response.Listener<T> listener,
                           Response.ErrorListener errorListener, String jsonBody) {
        super(Method.POST, url, errorListener);
        this.type = type;
        this.listener = listener;
        this.jsonBody = jsonBody;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        // A null body string means no body is sent; otherwise it is encoded as UTF-8, matching the
        // charset declared in the content type.
        return jsonBody == null ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The reply is decoded with the charset from its Content-Type header, falling back to
            // utf-8 when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // The TypeReference keeps the generic type arguments, so a generic response wrapper is
            // parsed down to its inner types.
            T obj = JSON.parseObject(json, type);
            // An empty reply parses to null; it is reported as an error, not delivered.
            if (obj == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
