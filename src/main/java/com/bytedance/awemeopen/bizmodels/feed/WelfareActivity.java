package com.bytedance.awemeopen.bizmodels.feed;

/**
 * A welfare activity an MV belongs to; nothing here reads its fields.
 */
public final class WelfareActivity {
}
