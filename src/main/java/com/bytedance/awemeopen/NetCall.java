/*
 * Turns a HostRequest into a ready OkHttp Call: it derives a client with the request's timeouts,
 * wraps its body, copies its headers and builds the Request. The constructor only creates the
 * Call; nothing here executes it.
 */
package com.bytedance.awemeopen;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public class NetCall {
    public final Call call;
    public final OkHttpClient client;
    public final HostRequest request;
    public final String tag = "BdpOkNetCall";
    public final BdpOkHttpRequestBody body;
    public final Request okRequest;

    public NetCall(OkHttpClient okHttpClient, HostRequest mBdpRequest) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(mBdpRequest, "mBdpRequest");
        this.request = mBdpRequest;
        // newBuilder shares the given client's connection pool and dispatcher, so these timeouts,
        // in milliseconds, apply only to this call.
        OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.client = newBuilder.connectTimeout(mBdpRequest.getConnectTimeOut(), unit).readTimeout(mBdpRequest.getReadTimeOut(), unit).writeTimeout(mBdpRequest.getWriteTimeOut(), unit).build();
        // Stays null when the request has no body; OkHttp's method() rejects a null body for
        // methods such as POST and a non-null one for GET.
        BdpOkHttpRequestBody bdpOkHttpRequestBody = null;
        RequestBody it = mBdpRequest.getRequestBody();
        if (it != null) {
            bdpOkHttpRequestBody = new BdpOkHttpRequestBody(it);
        }
        this.body = bdpOkHttpRequestBody;
        Request.Builder requestBuilder = new Request.Builder().url(mBdpRequest.getUrl());
        com.bytedance.awemeopen.Headers bdpHeaders = mBdpRequest.getHeaders();
        Intrinsics.checkNotNullParameter(bdpHeaders, "bdpHeaders");
        Headers.Builder headersBuilder = new Headers.Builder();
        // Headers.Builder.add appends, so repeated names are kept as separate headers.
        for (com.bytedance.awemeopen.Headers.Header header : bdpHeaders.headers) {
            headersBuilder.add(header.name, header.value);
        }
        Headers headers = headersBuilder.build();
        Intrinsics.checkNotNullExpressionValue(headers, "builder.build()");
        Request okHttpRequest = requestBuilder.headers(headers).method(mBdpRequest.getMethod(), bdpOkHttpRequestBody).build();
        Intrinsics.checkNotNullExpressionValue(okHttpRequest, "Request.Builder()\n      \u2026ody)\n            .build()");
        this.okRequest = okHttpRequest;
        this.call = this.client.newCall(okHttpRequest);
    }
}
