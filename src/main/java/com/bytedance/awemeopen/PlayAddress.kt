package com.bytedance.awemeopen

import com.google.gson.annotations.SerializedName

/** Where a video plays from, and its size. */
class PlayAddress(val width: Int, val height: Int, @SerializedName("url_list") val urlList: List<String>? = null)
