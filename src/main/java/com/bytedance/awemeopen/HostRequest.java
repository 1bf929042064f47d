/*
 * Immutable description of a network request: url, method, body, headers, connect, read and write
 * timeouts, and three boolean flags. No field is checked or defaulted, so a null url, method,
 * headers or body passes through as given.
 */
package com.bytedance.awemeopen;

/**
 * 网络请求
 */
public class HostRequest {
    public final String url;
    public final String method;
    /**
     * Stored for consumers of the request; unlike the timeouts, it has no getter and is read
     * through the public field.
     */
    public final boolean responseStreaming;
    public final boolean addHostCommonParams;
    public final boolean addHostMd5Stub;
    public final Headers headers;
    public final RequestBody requestBody;
    public final long connectTimeOut;
    public final long readTimeOut;
    public final long writeTimeOut;

    /**
     * Values are copied in order with no validation, and no unit is fixed here for the three
     * timeouts.
     */
    public HostRequest(
            String url,
            String method,
            boolean responseStreaming,
            boolean addHostCommonParams,
            boolean addHostMd5Stub,
            Headers headers,
            RequestBody requestBody,
            long connectTimeOut,
            long readTimeOut,
            long writeTimeOut) {
        this.url = url;
        this.method = method;
        this.responseStreaming = responseStreaming;
        this.addHostCommonParams = addHostCommonParams;
        this.addHostMd5Stub = addHostMd5Stub;
        this.headers = headers;
        this.requestBody = requestBody;
        this.connectTimeOut = connectTimeOut;
        this.readTimeOut = readTimeOut;
        this.writeTimeOut = writeTimeOut;
    }

    @Override
    public String toString() {
        // Prints url and method in quotes and all other fields raw, so a null headers or body
        // shows as null.
        return "BdpHostRequest("
                + "url='" + this.url + "'," + " method='" + this.method + "', "
                + "responseStreaming=" + this.responseStreaming + ", "
                + "addHostCommonParams=" + this.addHostCommonParams + ", "
                + "addHostMd5Stub=" + this.addHostMd5Stub + ", "
                + "headers=" + this.headers + ", "
                + "requestBody=" + this.requestBody + ", "
                + "connectTimeOut=" + this.connectTimeOut + ", "
                + "readTimeOut=" + this.readTimeOut + ", "
                + "writeTimeOut=" + this.writeTimeOut
                + ')';
    }

    /**
     * Getters exist for url, method, headers, body and the three timeouts; the boolean flags are
     * read through the fields.
     */
    public final String getUrl() {
        return this.url;
    }

    public final String getMethod() {
        return this.method;
    }

    public final long getConnectTimeOut() {
        return this.connectTimeOut;
    }

    public final Headers getHeaders() {
        return this.headers;
    }

    public final long getReadTimeOut() {
        return this.readTimeOut;
    }

    public final RequestBody getRequestBody() {
        return this.requestBody;
    }

    public final long getWriteTimeOut() {
        return this.writeTimeOut;
    }
}
