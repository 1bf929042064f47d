package com.bytedance.awemeopen;

/**
 * An anchor (a link card) on a video, as its extra carries it; nothing here reads its fields.
 */
public final class AnchorInfo {
}
