/*
 * Lets Volley's network dispatcher send requests over OkHttp. executeRequest derives a client for
 * each call with the request's timeout, merges headers, maps Volley's method code and body onto an
 * OkHttp request, runs it synchronously on the calling thread, and wraps the status, headers and
 * body stream in Volley's HttpResponse.
 */
package com.fenvimex.carowner.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley HTTP stack that sends each request through OkHttp, with the request's own timeout.
 */
public class OkHttpStack extends BaseHttpStack {
    /**
     * Names of Volley's Request.Method codes 0 to 7.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the base client's connection pool and dispatcher, so a timeout for
        // each request needs no new pool; for example, a 2500 ms request timeout applies
        // separately to connect, read and write.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // additionalHeaders are copied in after the request's own headers, so when both name the
        // same header the additional value wins.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }

        byte[] body = request.getBody();
        // The deprecated code is resolved by whether a body exists; every other code indexes
        // METHODS directly, for example Request.Method.POST gives "POST".
        String method = request.getMethod() == Request.Method.DEPRECATED_GET_OR_POST
                ? (body == null ? "GET" : "POST") : METHODS[request.getMethod()];
        RequestBody requestBody = null;
        // OkHttp requires a body for POST, PUT and PATCH, so an empty one is sent when there is none.
        if (body != null || "POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
            // The content type comes from the Volley request, for example the JSON type declared
            // by FastJsonRequest.
            requestBody = RequestBody.create(MediaType.parse(request.getBodyContentType()),
                    body == null ? new byte[0] : body);
        }
        builder.method(method, requestBody);

        // execute blocks until the response headers arrive; the body is left as a stream for
        // Volley to read.
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        Headers okHeaders = response.headers();
        for (int i = 0; i < okHeaders.size(); i++) {
            responseHeaders.add(new Header(okHeaders.name(i), okHeaders.value(i)));
        }
        ResponseBody responseBody = response.body();
        return new HttpResponse(response.code(), responseHeaders,
                (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
