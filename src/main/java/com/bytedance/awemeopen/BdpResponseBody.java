/*
 * Wraps a response InputStream, counts the bytes that pass through read(), and records when the
 * end is reached. readBytes drains the stream into memory once, closes it, and caches the bytes.
 * getText decodes those cached bytes as UTF-8 and caches the string too, so later calls return the
 * same results without touching the stream. Content type and length are stored as given and never
 * checked against what is actually read.
 */
package com.bytedance.awemeopen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.BooleanFieldAppender;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FieldAppender;
import unnamed.Strings;

public class BdpResponseBody extends InputStream {
    /**
     * Null until readBytes has run on an open stream. After that it holds the whole body, or an
     * empty array if reading failed.
     */
    public byte[] cachedBytes;
    public String cachedText;
    public final String contentType;
    /**
     * Set once the wrapped stream returns -1, so it means the end was reached, not that the body
     * was closed.
     */
    public boolean finished;
    public boolean closed;
    public final long contentLength;
    /**
     * Counts only the bytes returned by the single-byte read(). The inherited bulk read falls back
     * to that method byte by byte, so readBytes keeps this count accurate.
     */
    public long readLength;
    public final InputStream realStream;

    public BdpResponseBody(String contentType, long contentLength, InputStream real) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(real, "real");
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.realStream = real;
    }

    /**
     * A stream that is already closed gives a fresh empty array that is not cached. If an
     * exception occurs mid-read, the partial data is dropped: cachedBytes stays null and is then
     * set to an empty array.
     */
    public byte[] readBytes() {
        byte[] bytes;
        byte[] cached = this.cachedBytes;
        if (cached != null) {
            return cached;
        }
        if (isClosed()) {
            bytes = new byte[0];
        } else {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = read(buffer);
                    // -1 marks the end of the stream and stops the copy loop.
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                this.cachedBytes = byteArrayOutputStream.toByteArray();
            } catch (Throwable unused) {
            }
            // Closes the stream whether or not the read succeeded. Any error from close is
            // swallowed, so readBytes never throws because of it.
            closeQuietly();
            if (this.cachedBytes == null) {
                this.cachedBytes = new byte[0];
            }
            byte[] result = this.cachedBytes;
            if (result == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            bytes = result;
        }
        return bytes;
    }

    public long getContentLength() {
        return this.contentLength;
    }

    public String getContentType() {
        return this.contentType;
    }

    @Override
    public void close() throws IOException {
        // The flag is set before the real close, so it stays true even if that close throws.
        this.closed = true;
        this.realStream.close();
    }

    public boolean isClosed() {
        return this.closed;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean closeQuietly() {
        try {
            close();
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Built on readBytes. For example, calling this on a stream that was closed first gives "",
     * and that empty string is cached.
     */
    public String getText() {
        String text = this.cachedText;
        if (text != null) {
            return text;
        }
        String decoded = new String(readBytes(), Charsets.UTF_8);
        this.cachedText = decoded;
        return decoded;
    }

    @Override
    public int read() throws IOException {
        int read = this.realStream.read();
        if (read != -1) {
            this.readLength++;
        } else {
            this.finished = true;
        }
        return read;
    }

    @Override
    public String toString() {
        // Prints the metadata and counters only, never the body.
        StringBuilder builder = Strings.newBuilder("BdpResponseBody(contentType='");
        FieldAppender.appendField(builder, this.contentType, "', ", "contentLength=");
        builder.append(this.contentLength);
        builder.append(", ");
        builder.append("finished=");
        BooleanFieldAppender.appendField(builder, this.finished, ", ", "closed=");
        BooleanFieldAppender.appendField(builder, this.closed, ", ", "readLength=");
        return builder.append(this.readLength).append(')').toString();
    }
}
