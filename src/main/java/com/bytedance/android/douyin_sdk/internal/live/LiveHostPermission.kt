package com.bytedance.android.douyin_sdk.internal.live

/**
 * What the host lets the live plugin read, from the host's privacy config.
 */
class LiveHostPermission(val privacyConfig: Any?)
