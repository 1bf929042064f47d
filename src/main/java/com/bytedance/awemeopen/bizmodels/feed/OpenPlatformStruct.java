package com.bytedance.awemeopen.bizmodels.feed;

/**
 * An open-platform attachment of a video; nothing here reads its fields.
 */
public final class OpenPlatformStruct {
}
