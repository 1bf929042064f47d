/*
 * Wraps the result of one network call: status code, message, url, headers, an optional body, an
 * optional Throwable, the request library used, a Metric and extra information. The body helpers
 * read through BdpResponseBody and fall back to null, 0 or an empty string when no body is
 * present. isSuccessful combines the throwable and the status code into one check.
 */
package com.bytedance.awemeopen.infra.base.net;

import androidx.annotation.Keep;

import com.bytedance.awemeopen.BdpResponseBody;
import com.bytedance.awemeopen.Headers;
import com.bytedance.awemeopen.Metric;

import java.util.Map;

import org.json.JSONObject;

import unnamed.FieldAppender;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Strings;

@Keep
public final class AoNetResponse {
    private final int code;

    private final String message;

    private final String url;

    private final Headers headers;

    private final BdpResponseBody body;

    private final Throwable throwable;

    private final AoRequestType libType;

    private final Metric metric;

    private final Map<String, Object> extraInfo;

    /**
     * body and throwable may be null; the other reference arguments are checked for null, and the
     * extraInfo map is kept as the same object.
     */
    public AoNetResponse(int code, String message, String url, Headers headers, BdpResponseBody body, Throwable throwable, AoRequestType libType, Metric metric, Map<String, ? extends Object> extraInfo) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(libType, "libType");
        Intrinsics.checkNotNullParameter(metric, "metric");
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.code = code;
        this.message = message;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.throwable = throwable;
        this.libType = libType;
        this.metric = metric;
        this.extraInfo = (Map<String, Object>) extraInfo;
    }

    /**
     * Returns null, not an empty array, when there is no body, so callers must check before using
     * the result.
     */
    public final byte[] bytes() {
        BdpResponseBody bdpResponseBody = this.body;
        if (bdpResponseBody != null) {
            return bdpResponseBody.readBytes();
        }
        return null;
    }

    /**
     * Returns 0 when there is no body, so a zero alone does not tell a missing body from a
     * reported length of zero.
     */
    public final long contentLength() {
        BdpResponseBody bdpResponseBody = this.body;
        if (bdpResponseBody != null) {
            return bdpResponseBody.getContentLength();
        }
        return 0;
    }

    public final String contentType() {
        BdpResponseBody bdpResponseBody = this.body;
        if (bdpResponseBody != null) {
            return bdpResponseBody.getContentType();
        }
        return null;
    }

    public final BdpResponseBody getBody() {
        return this.body;
    }

    public final int getCode() {
        return this.code;
    }

    public final Map<String, Object> getExtraInfo() {
        return this.extraInfo;
    }

    public final Headers getHeaders() {
        return this.headers;
    }

    public final AoRequestType getLibType() {
        return this.libType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Metric getMetric() {
        return this.metric;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Needs both no throwable and a code from 200 to 299. A 204 with no throwable passes, a 200
     * with a throwable fails, and a 304 fails.
     */
    public final boolean isSuccessful() {
        return this.throwable == null && 200 <= this.code && 299 >= this.code;
    }

    /**
     * Any failure while reading the text or parsing it is caught and turned into null, the same
     * result as having no body. This includes text that is not a JSON object, such as a top-level
     * array.
     */
    public final JSONObject jsonBody() {
        BdpResponseBody bdpResponseBody = this.body;
        if (bdpResponseBody != null) {
            try {
                return new JSONObject(bdpResponseBody.getText());
            } catch (Throwable th) {
            }
        }
        return null;
    }

    /**
     * A missing body and a body whose text is null both give "", so an empty result cannot tell
     * them apart.
     */
    public final String stringBody() {
        String text;
        BdpResponseBody bdpResponseBody = this.body;
        return (bdpResponseBody == null || (text = bdpResponseBody.getText()) == null) ? "" : text;
    }

    @Override
    public String toString() {
        // The url field is not part of this text. Body, throwable, metric and extraInfo are
        // printed through their own toString.
        StringBuilder sb = Strings.newBuilder("BdpResponse(code=");
        sb.append(this.code);
        sb.append(", ");
        sb.append("message='");
        FieldAppender.appendField(sb, this.message, "', ", "headers=");
        sb.append(this.headers);
        sb.append(", ");
        sb.append("body=").append(this.body).append(", ");
        sb.append("throwable=").append(this.throwable).append(", ");
        sb.append("libType=").append(this.libType).append(", ");
        sb.append("metric=").append(this.metric).append(", ");
        sb.append("extraInfo=").append(this.extraInfo).append(')');
        return sb.toString();
    }
}
