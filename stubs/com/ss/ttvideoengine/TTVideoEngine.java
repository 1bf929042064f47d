// Stand-in for TTVideoEngine (com.ss.ttvideoengine), a native video engine that cannot be had here: the members the
// content SDK calls. It decodes nothing: playing a source with a URL reports prepare, first frame and playing to its
// callback, a source without one reports a failure, pause and stop report their states, and since nothing is decoded
// the duration is 0, so a seek reaches the end and reports completion. Preloaded sources are only kept.
package com.ss.ttvideoengine;

import android.content.Context;
import android.view.Surface;

import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;

    /** The sources kept for preloading, in the order given. */
    public static final List<StrategySource> preloadSources = new ArrayList<>();

    private VideoEngineCallback callback;
    private StrategySource source;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean looping;
    private boolean released;

    public TTVideoEngine(Context context, int type, Map<String, Object> options) {
    }

    /** The text's MD5 as 32 lower-case hex digits, the engine's cache key. */
    public static String computeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setStrategySources(List<StrategySource> sources) {
        preloadSources.clear();
        preloadSources.addAll(sources);
    }

    public static void addStrategySources(List<StrategySource> sources) {
        preloadSources.addAll(sources);
    }

    public static void clearAllCaches() {
        preloadSources.clear();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setTag(String tag) {
    }

    public void setSubTag(String tag) {
    }

    public void setIntOption(int key, int value) {
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
    }

    public void setVideoEngineCallback(VideoEngineCallback callback) {
        this.callback = callback;
    }

    public void setSurface(Surface surface) {
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
    }

    public void play() {
        if (released || callback == null) return;
        String url = source instanceof DirectUrlSource && !((DirectUrlSource) source).items.isEmpty()
                ? ((DirectUrlSource) source).items.get(0).url : null;
        if (url == null || url.isEmpty()) {
            callback.onError(new Error(-1, "no url to play"));
            return;
        }
        if (playbackState == PLAYBACK_STATE_STOPPED) {
            callback.onPrepare(this);
            callback.onPrepared(this);
            callback.onRenderStart(this);
        }
        setState(PLAYBACK_STATE_PLAYING);
    }

    public void pause() {
        if (playbackState == PLAYBACK_STATE_PLAYING) setState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        if (playbackState != PLAYBACK_STATE_STOPPED) setState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        stop();
        released = true;
    }

    public void releaseAsync() {
        release();
    }

    public void seekTo(int ms, SeekCompletionListener listener) {
        listener.onCompletion(true);
        if (callback != null && ms >= getDuration()) callback.onCompletion(this);
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPlaybackTime() {
        return 0;
    }

    public boolean isplaybackUsedSR() {
        return false;
    }

    private void setState(int state) {
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }
}
