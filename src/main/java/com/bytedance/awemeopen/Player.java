package com.bytedance.awemeopen;

import android.graphics.Bitmap;
import android.view.Surface;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A video player: plays one request at a time, preloads others and tells its listener how playback goes.
 */
public interface Player {
    void play(PlayRequest request);

    void preload(List<PlayRequest> preloadList, boolean enableBackPreload, String sceneId);

    void reset();

    Bitmap getProgressThumb(long position);

    void startLoadThumbs();

    void stop();

    String getPlayerType();

    void seekTo(long ms);

    void resume();

    void release();

    void preRender(Surface surface, PlayRequest request);

    void setVideoLayout(FrameLayout video);

    void setRenderTarget(Surface surface);

    long getDuration();

    String getPlayId();

    void pause();

    long getCurrentPosition();

    void setPlayerListener(PlayerListener listener);
}
