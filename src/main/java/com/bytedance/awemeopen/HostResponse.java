/*
 * Immutable result of a network call: status code, message, url, headers, an unchecked body and an
 * unchecked throwable.
 */
package com.bytedance.awemeopen;

import kotlin.jvm.internal.Intrinsics;

/**
 * 网络请求响应
 */
public class HostResponse {
    /**
     * Stored as given; nothing here interprets it or ties it to throwable.
     */
    public final int code;
    public final String message;
    public final String url;
    public final Headers headers;
    public final BdpResponseBody body;
    /**
     * Not checked, so it may be null, and a response can hold both a body and a throwable at once.
     */
    public final Throwable throwable;

    /**
     * message, url and headers go through Intrinsics.checkNotNullParameter. body and throwable are stored without any
     * call.
     */
    public HostResponse(
            int code,
            String message,
            String url,
            Headers headers,
            BdpResponseBody body,
            Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.code = code;
        this.message = message;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.throwable = throwable;
    }

    /**
     * url is not part of the output, and the separator after headers has no space, which gives
     * "...headers=H,body=...".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BdpHostResponse(code=");
        sb.append(this.code);
        sb.append(", ");
        sb.append("message='");
        sb.append(this.message);
        sb.append("', ");
        sb.append("headers=");
        sb.append(this.headers);
        sb.append(',');
        sb.append("body=");
        sb.append(this.body);
        sb.append(", ");
        sb.append("throwable=");
        sb.append(this.throwable);
        sb.append(')');
        return sb.toString();
    }
}
