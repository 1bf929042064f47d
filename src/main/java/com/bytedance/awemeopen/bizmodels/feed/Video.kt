/*
 * A feed item's video: its play address, read from the JSON key play_addr, and an optional cover.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.bytedance.awemeopen.AwemeImage
import com.bytedance.awemeopen.PlayAddress
import com.google.gson.annotations.SerializedName

class Video(@SerializedName("play_addr") val properPlayAddr: PlayAddress?, val cover: AwemeImage? = null)
