/*
 * Holds one network request as an immutable value: url, method, body, headers, timeouts, and flags
 * for extra parameters, monitoring and transport options. Callers fill an AoNetRequest.Builder,
 * whose constructor sets the defaults. They can then change its public fields or call method,
 * useGet and headers. build copies the current values into a new request. Each request records
 * which AoRequestType should carry it and its AoFromSource tag. toString lists every field in one
 * line.
 */
package com.bytedance.awemeopen.infra.base.net;

import androidx.annotation.Keep;

import com.bytedance.awemeopen.Headers;
import com.bytedance.awemeopen.RequestBody;

import java.util.HashMap;
import java.util.Map;

import unnamed.BooleanFieldAppender;
import unnamed.FieldAppender;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Strings;

@Keep
public final class AoNetRequest {
    private final String url;
    private final String method;
    private final AoFromSource from;
    private final boolean responseStreaming;
    private final boolean addHostSecurityParams;
    private final boolean addHostCommonParams;
    private final boolean addHostMd5Stub;
    private final boolean addCommonParams;
    private final Headers headers;
    private final boolean reportMonitor;
    private final AoRequestType requestLibType;
    private final RequestBody requestBody;
    private final long connectTimeOut;
    private final long readTimeOut;
    private final long writeTimeOut;
    private final boolean httpDns;
    private final String cacheAppId;
    private final boolean enableHttp2;
    private final Map<String, Object> extraInfo;

    /**
     * Only url, method, from, headers, requestLibType and extraInfo are checked for null;
     * requestBody and cacheAppId may be null, and a null checked argument fails with an exception
     * before any field is set.
     */
    public AoNetRequest(String url, String method, AoFromSource from, boolean responseStreaming, boolean addHostSecurityParams, boolean addHostCommonParams, boolean addHostMd5Stub, boolean addCommonParams, Headers headers, boolean reportMonitor, AoRequestType requestLibType, RequestBody requestBody, long connectTimeOut, long readTimeOut, long writeTimeOut, boolean httpDns, String cacheAppId, boolean enableHttp2, Map<String, ? extends Object> extraInfo) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(requestLibType, "requestLibType");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.url = url;
        this.method = method;
        this.from = from;
        this.responseStreaming = responseStreaming;
        this.addHostSecurityParams = addHostSecurityParams;
        this.addHostCommonParams = addHostCommonParams;
        this.addHostMd5Stub = addHostMd5Stub;
        this.addCommonParams = addCommonParams;
        this.headers = headers;
        this.reportMonitor = reportMonitor;
        this.requestLibType = requestLibType;
        this.requestBody = requestBody;
        this.connectTimeOut = connectTimeOut;
        this.readTimeOut = readTimeOut;
        this.writeTimeOut = writeTimeOut;
        this.httpDns = httpDns;
        this.cacheAppId = cacheAppId;
        this.enableHttp2 = enableHttp2;
        // The unchecked cast keeps the caller's map as the same object, so entries added to it
        // later show through getExtraInfo.
        this.extraInfo = (Map<String, Object>) extraInfo;
    }

    public final boolean getAddCommonParams() {
        return this.addCommonParams;
    }

    public final boolean getAddHostCommonParams() {
        return this.addHostCommonParams;
    }

    public final boolean getAddHostMd5Stub() {
        return this.addHostMd5Stub;
    }

    public final boolean getAddHostSecurityParams() {
        return this.addHostSecurityParams;
    }

    public final String getCacheAppId() {
        return this.cacheAppId;
    }

    public final long getConnectTimeOut() {
        return this.connectTimeOut;
    }

    public final boolean getEnableHttp2() {
        return this.enableHttp2;
    }

    public final Map<String, Object> getExtraInfo() {
        return this.extraInfo;
    }

    public final AoFromSource getFrom() {
        return this.from;
    }

    public final Headers getHeaders() {
        return this.headers;
    }

    public final boolean getHttpDns() {
        return this.httpDns;
    }

    public final String getMethod() {
        return this.method;
    }

    public final long getReadTimeOut() {
        return this.readTimeOut;
    }

    public final boolean getReportMonitor() {
        return this.reportMonitor;
    }

    public final RequestBody getRequestBody() {
        return this.requestBody;
    }

    public final AoRequestType getRequestLibType() {
        return this.requestLibType;
    }

    public final boolean getResponseStreaming() {
        return this.responseStreaming;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getWriteTimeOut() {
        return this.writeTimeOut;
    }

    @Override
    public String toString() {
        // Produces a line of the form BdpRequest(url='…', method='…', from=…, …). Each appender
        // call gets the field value, the text that closes it and the label of the next field, so
        // the order of these calls fixes the order of the output. The addCommonParams value is
        // printed under the label addBdpCommonParams.
        StringBuilder sb = Strings.newBuilder("BdpRequest(url='");
        FieldAppender.appendField(sb, this.url, "', ", "method='");
        FieldAppender.appendField(sb, this.method, "', ", "from=");
        sb.append(this.from);
        sb.append(", ");
        sb.append("responseStreaming=");
        BooleanFieldAppender.appendField(sb, this.responseStreaming, ", ", "addHostSecurityParams=");
        BooleanFieldAppender.appendField(sb, this.addHostSecurityParams, ", ", "addHostCommonParams=");
        BooleanFieldAppender.appendField(sb, this.addHostCommonParams, ", ", "addHostMd5Stub=");
        BooleanFieldAppender.appendField(sb, this.addHostMd5Stub, ", ", "addBdpCommonParams=");
        BooleanFieldAppender.appendField(sb, this.addCommonParams, ", ", "headers=");
        sb.append(this.headers);
        sb.append(", ");
        sb.append("reportMonitor=");
        BooleanFieldAppender.appendField(sb, this.reportMonitor, ", ", "requestLibType=");
        sb.append(this.requestLibType);
        sb.append(", ");
        sb.append("requestBody=");
        sb.append(this.requestBody);
        sb.append(", ");
        sb.append("connectTimeOut=");
        sb.append(this.connectTimeOut);
        sb.append(", ");
        sb.append("readTimeOut=");
        sb.append(this.readTimeOut);
        sb.append(", ");
        sb.append("writeTimeOut=");
        sb.append(this.writeTimeOut);
        sb.append(", ");
        sb.append("httpDns=");
        BooleanFieldAppender.appendField(sb, this.httpDns, ", ", "cacheAppId=");
        FieldAppender.appendField(sb, this.cacheAppId, ", ", "enableHttp2=");
        BooleanFieldAppender.appendField(sb, this.enableHttp2, ", ", "extraInfo=");
        sb.append(this.extraInfo);
        sb.append(')');
        return sb.toString();
    }

    /**
     * A mutable collector with public fields. The same builder can be changed and built again, and
     * each build call constructs a new AoNetRequest from the values it holds at that moment.
     */
    public static final class Builder {

        public String url;
        public String method;
        public AoFromSource from;
        public boolean responseStreaming;
        public boolean addHostSecurityParams;
        public boolean addHostCommonParams;
        public boolean addCommonParams;
        public Headers.HeadersBuilder headers;
        public boolean reportMonitor;
        public AoRequestType requestLibType;
        public RequestBody requestBody;
        public long connectTimeOut;
        public long readTimeOut;
        public long writeTimeOut;
        public boolean httpDns;
        public String cacheAppId;
        public boolean enableHttp2;
        public Map<String, Object> extraInfo;

        /**
         * Set to 60000 in the constructor and used only as the starting value of the three
         * timeouts; being final, it cannot be changed afterwards.
         */
        public final long defaultTimeOut;

        /**
         * Defaults are GET with no body, host security parameters on, host and common parameters
         * off, monitoring and HTTP DNS on, HTTP/2 off, the HOST request library, an empty header
         * builder and an empty extra-info map.
         */
        public Builder(String httpUrl, AoFromSource fromSource) {
            Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            this.defaultTimeOut = 60000L;
            this.url = httpUrl;
            this.from = fromSource;
            this.method = "GET";
            this.responseStreaming = false;
            this.addHostSecurityParams = true;
            this.addHostCommonParams = false;
            this.addCommonParams = false;
            this.headers = new Headers.HeadersBuilder();
            this.reportMonitor = true;
            this.requestLibType = AoRequestType.HOST;
            this.requestBody = null;
            this.connectTimeOut = defaultTimeOut;
            this.writeTimeOut = defaultTimeOut;
            this.readTimeOut = defaultTimeOut;
            this.httpDns = true;
            this.cacheAppId = null;
            this.enableHttp2 = false;

            // Each builder gets its own HashMap, and build passes this same map to the request, so
            // later puts on the builder's extraInfo also appear in requests already built from it.
            this.extraInfo = new HashMap<String, Object>();
        }

        /**
         * Sets method and body together, so switching to a method without a body needs an explicit
         * null body, as useGet passes. The method string is not checked against any list of verbs.
         */
        public final Builder method(String method, RequestBody requestBody) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
            this.requestBody = requestBody;
            return this;
        }

        public final Builder useGet() {
            return this.method("GET", null);
        }

        /**
         * Replaces rather than merges: existing entries are cleared first, then each entry of the
         * given map is added, so an empty map leaves the request with no headers. Entries are
         * added in the given map's iteration order.
         */
        public final Builder headers(Map<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.headers.entries.clear();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headers.add(entry.getKey(), entry.getValue());
            }
            return this;
        }

        /**
         * addHostMd5Stub is always passed as false because the builder has no field for it. The
         * header builder is turned into the request's Headers here, at build time.
         */
        public final AoNetRequest build() {
            return new AoNetRequest(url,
                    method,
                    from,
                    responseStreaming,
                    addHostSecurityParams,
                    addHostCommonParams,
                    false,
                    addCommonParams,
                    headers.build(),
                    reportMonitor,
                    requestLibType,
                    requestBody,
                    connectTimeOut,
                    readTimeOut,
                    writeTimeOut,
                    httpDns,
                    cacheAppId,
                    enableHttp2,
                    extraInfo);
        }
    }
}
