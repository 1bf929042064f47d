// Stand-in for TTVideoEngine's seek listener (com.ss.ttvideoengine), which cannot be had here.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
