// Stand-in for TTVideoEngine (com.ss.ttvideoengine), a native video engine that cannot be had here: the members the
// content SDK calls. It hands the playing on to the platform's MediaPlayer: playing a source with a URL prepares it and
// reports prepare, first frame and playing to its callback, a source without one (or one the player refuses) reports a
// failure, pause and stop report their states, seeks go to the player and the end of the video reports completion.
// Preloaded sources are only kept.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.strategy.source.StrategySource;
import com.ss.ttvideoengine.utils.Error;

import java.io.IOException;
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
    private final MediaPlayer media = new MediaPlayer();
    /** Whether the media player holds a prepared source; a stop or a new source drops it. */
    private boolean prepared;
    private boolean preparing;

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
        if (!released) media.setSurface(surface);
    }

    public void setStrategySource(StrategySource source) {
        this.source = source;
    }

    public void play() {
        if (released || callback == null) return;
        if (prepared) {
            media.start();
            setState(PLAYBACK_STATE_PLAYING);
            return;
        }
        if (preparing) return;
        String url = source instanceof DirectUrlSource && !((DirectUrlSource) source).items.isEmpty()
                ? ((DirectUrlSource) source).items.get(0).url : null;
        if (url == null || url.isEmpty()) {
            callback.onError(new Error(-1, "no url to play"));
            return;
        }
        try {
            media.reset();
            media.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            callback.onError(new Error(-2, String.valueOf(e.getMessage())));
            return;
        }
        media.setLooping(looping);
        media.setOnPreparedListener(player -> {
            preparing = false;
            prepared = true;
            callback.onPrepared(this);
            player.start();
            callback.onRenderStart(this);
            setState(PLAYBACK_STATE_PLAYING);
        });
        media.setOnCompletionListener(player -> callback.onCompletion(this));
        media.setOnErrorListener((player, what, extra) -> {
            preparing = false;
            callback.onError(new Error(what, "media error " + extra));
            return true;
        });
        preparing = true;
        callback.onPrepare(this);
        media.prepareAsync();
    }

    public void pause() {
        if (playbackState != PLAYBACK_STATE_PLAYING) return;
        media.pause();
        setState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        if (prepared || preparing) media.stop();
        prepared = false;
        preparing = false;
        if (playbackState != PLAYBACK_STATE_STOPPED) setState(PLAYBACK_STATE_STOPPED);
    }

    public void release() {
        if (released) return;
        stop();
        media.release();
        released = true;
    }

    public void releaseAsync() {
        release();
    }

    public void seekTo(int ms, SeekCompletionListener listener) {
        if (!prepared) {
            listener.onCompletion(false);
            return;
        }
        media.setOnSeekCompleteListener(player -> listener.onCompletion(true));
        media.seekTo(ms);
    }

    public int getDuration() {
        return prepared ? media.getDuration() : 0;
    }

    public int getCurrentPlaybackTime() {
        return prepared ? media.getCurrentPosition() : 0;
    }

    public boolean isplaybackUsedSR() {
        return false;
    }

    private void setState(int state) {
        playbackState = state;
        if (callback != null) callback.onPlaybackStateChanged(this, state);
    }
}
