/*
 * Builds a form-encoded request body in memory: writeParams appends name=value pairs to a byte
 * buffer, and contentLength and writeTo report and copy that buffer. Repeated writeParams calls
 * extend the same body, so contentLength is only final after the last one.
 */
package com.bytedance.awemeopen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class UrlEncodedBody extends RequestBody {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public final void writeParams(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // A null name or value throws here, leaving any pairs already written in the buffer.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            // The separator goes only between pairs: {a: "1 2", b: "x&y"} becomes a=1+2&b=x%26y.
            if (buffer.size() > 0) {
                buffer.write('&');
            }
            try {
                String resultName = URLEncoder.encode(name, "UTF-8");
                String resultValue = URLEncoder.encode(value, "UTF-8");
                buffer.write(resultName.getBytes(StandardCharsets.UTF_8));
                buffer.write('=');
                buffer.write(resultValue.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public long contentLength() {
        return this.buffer.size();
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        Intrinsics.checkNotNullParameter(output, "output");
        output.write(this.buffer.toByteArray());
    }

    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public String contentEncoding() {
        return null;
    }
}
