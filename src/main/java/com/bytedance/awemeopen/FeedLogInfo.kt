package com.bytedance.awemeopen

import com.google.gson.annotations.SerializedName

/** The impression a feed answer belongs to. */
open class FeedLogInfo(@SerializedName("impr_id") val imprId: String?)
