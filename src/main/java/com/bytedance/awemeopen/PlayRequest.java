package com.bytedance.awemeopen;

import java.util.List;

/**
 * One video to play: its ids, codec, the URLs it may play from and when they expire (seconds).
 */
public final class PlayRequest {
    public String playId;
    public String vid;
    public String codec;
    public List<String> urls;
    public long expireTime;
}
