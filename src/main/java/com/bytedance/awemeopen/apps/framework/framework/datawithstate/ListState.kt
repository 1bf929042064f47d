package com.bytedance.awemeopen.apps.framework.framework.datawithstate

import com.bytedance.awemeopen.FeedItemData

/** The items a profile list holds, under both names its callers read. */
class ListState(@JvmField val items: List<FeedItemData>) {
    @JvmField
    val list: List<FeedItemData> = items
}
