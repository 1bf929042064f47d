package com.bytedance.awemeopen;

/**
 * A video as the feed API gives it; nothing here reads its fields.
 */
public final class VideoModel {
}
