package com.bytedance.awemeopen.apps.framework.framework.datawithstate

import com.bytedance.awemeopen.FeedItemData

/** The items a profile list holds. */
class ListState(@JvmField val items: List<FeedItemData>)
