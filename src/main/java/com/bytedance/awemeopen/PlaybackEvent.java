package com.bytedance.awemeopen;

/**
 * What a player reports with a playback step: its kind and whether super resolution was used.
 */
public final class PlaybackEvent {
    public int type;
    public boolean usedSuperResolution;
}
