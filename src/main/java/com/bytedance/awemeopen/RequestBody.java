package com.bytedance.awemeopen;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request's body as the SDK's network sends it.
 */
public abstract class RequestBody {
    public abstract long contentLength();

    public abstract void writeTo(OutputStream output) throws IOException;

    public abstract String contentType();

    public abstract String contentEncoding();
}
