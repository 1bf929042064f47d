// Stand-in for TTVideoEngine's playable source (com.ss.ttvideoengine), which cannot be had here.
package com.ss.ttvideoengine.strategy.source;

public interface StrategySource {
}
