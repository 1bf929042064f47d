package com.bytedance.awemeopen.bizmodels.feed.mix

import com.google.gson.annotations.SerializedName

/** The collection (合集) a video belongs to. */
class MixStruct(@SerializedName("mix_id") val mixId: String?, @SerializedName("mix_name") val mixName: String? = null)
