/*
 * Mutable holder for a resolved video's vid, resolution, playId and URL list; vid must not be null
 * at construction, and playId starts empty.
 */
package com.bytedance.awemeopen;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSource {

    public VideoSource(String vid) {
        Intrinsics.checkNotNullParameter(vid, "vid");

        this.vid = vid;
        this.playId = "";
    }

    public String vid;
    public int resolution;
    public String playId;
    public List<String> urlList;
}
