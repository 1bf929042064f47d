/*
 * Holds one shared java.util.logging logger named "VideoCache" for callers.
 */
package com.bytedance.awemeopen;

import java.util.logging.Logger;

public final class VideoCacheLog {
    public static final VideoCacheLog INSTANCE = new VideoCacheLog();

    public final Logger logger = Logger.getLogger("VideoCache");
}
