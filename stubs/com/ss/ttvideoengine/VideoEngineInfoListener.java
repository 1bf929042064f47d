// Stand-in for TTVideoEngine's info listener (com.ss.ttvideoengine), which cannot be had here: told of the engine's info ids.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(int infoId);
}
