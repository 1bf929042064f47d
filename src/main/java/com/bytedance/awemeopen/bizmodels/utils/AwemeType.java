package com.bytedance.awemeopen.bizmodels.utils;

/**
 * A feed item's kind, as events name it.
 */
public enum AwemeType {
    PICTURE,
    LONG_VIDEO,
    SHORT_VIDEO
}
