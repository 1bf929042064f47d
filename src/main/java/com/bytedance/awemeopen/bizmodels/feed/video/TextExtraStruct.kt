package com.bytedance.awemeopen.bizmodels.feed.video

import com.google.gson.annotations.SerializedName

/** A hashtag or mention inside a description: the range of text it covers and what it names. */
class TextExtraStruct(
    var start: Int = 0,
    var end: Int = 0,
    @SerializedName("hashtag_name") val hashtagName: String? = null,
    @SerializedName("user_id") val userId: String? = null,
)
