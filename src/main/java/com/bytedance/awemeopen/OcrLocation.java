package com.bytedance.awemeopen;

/**
 * Where a video's recognised text sits, as its extra carries it; nothing here reads its fields.
 */
public final class OcrLocation {
}
