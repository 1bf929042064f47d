/*
 * Keeps headers as an ordered list of name-value pairs, so a name may appear more than once.
 * HeadersBuilder appends pairs, and build hands out a copy of them.
 */
package com.bytedance.awemeopen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request's or response's headers, in order; a name may repeat.
 */
public final class Headers {
    /**
     * Backed by an unmodifiable empty list.
     */
    public static final Headers EMPTY = new Headers(Collections.<Header>emptyList());

    public final List<Header> headers;

    public Headers(List<Header> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        return headers.toString();
    }

    public static final class Header {
        public final String name;
        public final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            // Prints as "Accept: text/html", so a Headers prints as [Accept: text/html, ...].
            return name + ": " + value;
        }
    }

    public static final class HeadersBuilder {
        public final List<Header> entries = new ArrayList<>();

        public HeadersBuilder() {
        }

        public HeadersBuilder(Map<String, String> headers) {
            // A null map gives an empty builder; otherwise the pairs follow the map's iteration
            // order.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    add(entry.getKey(), entry.getValue());
                }
            }
        }

        public HeadersBuilder add(String name, String value) {
            entries.add(new Header(name, value));
            return this;
        }

        public Headers build() {
            // Copies the entries, so adding to the builder later leaves a built Headers unchanged.
            return new Headers(new ArrayList<>(entries));
        }
    }
}
