// Stand-in for TTVideoEngine's playback callback (com.ss.ttvideoengine), which cannot be had here.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public interface VideoEngineCallback {
    void onPrepare(TTVideoEngine engine);

    void onPrepared(TTVideoEngine engine);

    void onCompletion(TTVideoEngine engine);

    void onVideoURLRouteFailed(Error error, String videoModel);

    void onError(Error error);

    void onBufferingUpdate(TTVideoEngine engine, int percent);

    void onStreamChanged(TTVideoEngine engine, int type);

    void onLoadStateChanged(TTVideoEngine engine, int loadState);

    void onPlaybackStateChanged(TTVideoEngine engine, int playbackState);

    void onBufferStart(int reason, int afterFirstFrame, int action);

    void onBufferEnd(int code);

    void onVideoSizeChanged(TTVideoEngine engine, int width, int height);

    void onAVBadInterlaced(Map info);

    void onRenderStart(TTVideoEngine engine);

    void onSARChanged(int num, int den);

    String getEncryptedLocalTime();

    void onFrameAboutToBeRendered(TTVideoEngine engine, int type, long pts, long wallClockTime, Map frameData);

    void onFrameDraw(int frameCount, Map map);

    void onVideoStatusException(int status);

    void onVideoStreamBitrateChanged(Resolution resolution, int bitrate);

    void onReadyForDisplay(TTVideoEngine engine);

    void onVideoSecondFrame(TTVideoEngine engine);

    void onABRPredictBitrate(int mediaType, int bitrate);

    void onInfoIdChanged(int infoId);
}
