// Stand-in for TTVideoEngine's URL source (com.ss.ttvideoengine), which cannot be had here: a video id and the
// URLs it may play from, each with its codec and cache key.
package com.ss.ttvideoengine.source;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DirectUrlSource implements com.ss.ttvideoengine.strategy.source.StrategySource {
    public final String vid;
    public final List<UrlItem> items;

    DirectUrlSource(String vid, List<UrlItem> items) {
        this.vid = vid;
        this.items = Collections.unmodifiableList(items);
    }

    public static final class Builder {
        private String vid;
        private final List<UrlItem> items = new ArrayList<>();

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder addItem(UrlItem item) {
            items.add(item);
            return this;
        }

        public DirectUrlSource build() {
            return new DirectUrlSource(vid, items);
        }
    }

    public static final class UrlItem {
        public final String encodeType;
        public final String url;
        public final String cacheKey;

        UrlItem(String encodeType, String url, String cacheKey) {
            this.encodeType = encodeType;
            this.url = url;
            this.cacheKey = cacheKey;
        }

        public static final class Builder {
            private String encodeType;
            private String url;
            private String cacheKey;

            public Builder setEncodeType(String encodeType) {
                this.encodeType = encodeType;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Builder setCacheKey(String cacheKey) {
                this.cacheKey = cacheKey;
                return this;
            }

            public UrlItem build() {
                return new UrlItem(encodeType, url, cacheKey);
            }
        }
    }
}
