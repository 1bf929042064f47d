/*
 * Builds a TTVideoEngine DirectUrlSource for one PlayRequest. StrategyResolver picks a
 * VideoSource, and one URL is taken from its list depending on whether the request's expireTime
 * has passed. The source's playId is mapped to a codec name for the single URL item, and the URL's
 * MD5 becomes its cache key.
 */
package com.bytedance.awemeopen;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.DirectUrlSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class VideoUrlSourceFactory {

    public static final VideoUrlSourceFactory INSTANCE = new VideoUrlSourceFactory();

    public final String toCodecName(String codecId) {
        String h266 = "h266";
        if (codecId != null) {
            // The string hash narrows the case and equals confirms it. Only "h264" and "h266" are
            // returned as themselves; null, "h265", or an id that merely collides in hash all fall
            // through to "h265".
            switch (codecId.hashCode()) {
                case 3148040:
                    if (codecId.equals("h264")) {
                        return "h264";
                    }
                    break;
                case 3148041:
                    codecId.equals("h265");
                    break;
                case 3148042:
                    if (codecId.equals("h266")) {
                        return h266;
                    }
                    break;
                default:
                    break;
            }
        }
        // 其余编码一律按 h265 处理
        return "h265";
    }

    public final DirectUrlSource buildSource(PlayRequest videoInfo) {
        Intrinsics.checkNotNullParameter(videoInfo, "videoInfo");
        VideoSource source = StrategyResolver.INSTANCE.resolve(videoInfo, false);
        long expireTime = videoInfo.expireTime;
        String url = "";
        // expireTime is compared in seconds. With expireTime 1000 and a clock of 1000500 ms, the
        // division gives 1000, and 1000 >= 1000 marks the request expired.
        boolean isExpired = (System.currentTimeMillis() / 1000) >= expireTime;
        List<String> urls = source != null ? source.urlList : null;
        if (urls != null) {
            // An expired request takes the first URL and a fresh one takes the last. An empty list
            // gives null, which becomes the empty string below.
            url = isExpired ? CollectionsKt.firstOrNull(urls) : CollectionsKt.lastOrNull(urls);
        }
        if (url == null) {
            url = "";
        }
        // A null source still builds, with a null vid, the h265 codec and an empty URL.
        DirectUrlSource build = new DirectUrlSource.Builder().setVid(source != null ? source.vid : null).addItem(new DirectUrlSource.UrlItem.Builder().setEncodeType(toCodecName(source != null ? source.playId : null)).setUrl(url).setCacheKey(TTVideoEngine.computeMD5(url)).build()).build();
        Intrinsics.checkNotNullExpressionValue(build, "DirectUrlSource.Builder(…   )\n            .build()");
        return build;
    }
}
