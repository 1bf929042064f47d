package com.bytedance.awemeopen;

/**
 * Turns a play request into the source the player reads: the video id, its codec under the
 * source's play id, and its URLs.
 */
public final class StrategyResolver {
    public static final StrategyResolver INSTANCE = new StrategyResolver();

    /** The source is the same for a preload and a play. */
    public VideoSource resolve(PlayRequest request, boolean preload) {
        VideoSource source = new VideoSource(request.vid == null ? "" : request.vid);
        source.playId = request.codec == null ? "" : request.codec;
        source.urlList = request.urls;
        return source;
    }
}
