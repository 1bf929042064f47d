package com.bytedance.awemeopen;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A preloaded video: its id, the URLs it resolved to and its codec. It plays from its first URL.
 */
public final class PreloadEntry {
    public final String vid;
    public final List<String> urlList;
    public final String playId;
    public final String codec;

    public PreloadEntry(String vid, List<String> urlList, String playId, String codec) {
        this.vid = vid;
        this.urlList = urlList;
        this.playId = playId;
        this.codec = codec;
    }

    public String getUrl() {
        return urlList.isEmpty() ? null : urlList.get(0);
    }
}

/** The preloaded videos by play id, so a later play starts from what preloading resolved. */
final class PreloadCache {
    static final Map<String, PreloadEntry> cache = new ConcurrentHashMap<>();
}

/** The engine a player plays on now. */
final class EngineHolder {
    TTVideoEngine engine;
}

/** Takes the engine's info and does nothing with it. */
final class DefaultEngineInfoListener implements VideoEngineInfoListener {
    static final DefaultEngineInfoListener INSTANCE = new DefaultEngineInfoListener();

    @Override
    public void onVideoEngineInfos(int infoId) {
    }
}

/** Hands the current engine's info ids to the player's callback. */
final class EngineInfoListener implements VideoEngineInfoListener {
    private final EngineHolder holder;
    private final VideoEngineCallback callback;

    EngineInfoListener(EngineHolder holder, VideoEngineCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onVideoEngineInfos(int infoId) {
        if (holder.engine != null) {
            callback.onInfoIdChanged(infoId);
        }
    }
}
