package com.bytedance.awemeopen;

/**
 * Told how a player's playback goes, by play id. Each call does nothing unless a listener
 * overrides it.
 */
public interface PlayerListener {
    default void onPlayPrepare(String playId) {
    }

    default void onRenderFirstFrame(String playId, PlaybackEvent event) {
    }

    default void onPlaying() {
    }

    default void onPaused() {
    }

    default void onBuffering(String playId, boolean start) {
    }

    default void onBufferedPercent(String playId, long bufferedMs, int percent) {
    }

    default void onPlayComplete(String playId, PlaybackEvent event) {
    }

    default void onPlayFailed(String playId, int code, String description) {
    }
}
