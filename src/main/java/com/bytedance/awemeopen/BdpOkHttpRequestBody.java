/*
 * Adapts the SDK's request body to OkHttp's, passing its type, length and bytes straight through.
 */
package com.bytedance.awemeopen;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

/**
 * An SDK request body as OkHttp sends it.
 */
public final class BdpOkHttpRequestBody extends okhttp3.RequestBody {
    private final RequestBody body;

    public BdpOkHttpRequestBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        String type = body.contentType();
        // A null or unparsable type gives no content type.
        return type == null ? null : MediaType.parse(type);
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes through the sink as an output stream.
        body.writeTo(sink.outputStream());
    }
}
