package com.bytedance.awemeopen.bizmodels.feed

import com.bytedance.awemeopen.AwemeAuthor
import com.bytedance.awemeopen.AwemeImage
import com.bytedance.awemeopen.CellRoom
import com.bytedance.awemeopen.LogPb
import com.bytedance.awemeopen.GroupSourceModel
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * One item of the Douyin feed.
 */
class Aweme(
    @SerializedName("aweme_id") val aid: String?,
    val desc: String? = null,
    @SerializedName("log_pb") val logPb: LogPb? = null,
    val author: AwemeAuthor? = null,
    @SerializedName("aweme_type") val awemeType: Int = 0,
    @SerializedName("is_story") val isStory: Boolean = false,
    val video: Video? = null,
    @SerializedName("mix_info") val mixInfo: MixStruct? = null,
    @JsonAdapter(ExtraAsStringAdapter::class) val extra: GroupSourceModel? = null,
    @SerializedName("cell_room") val cellRoom: CellRoom? = null,
    @SerializedName("is_hash_tag") val isHashTag: Boolean = false,
    @SerializedName("text_extra") var textExtra: List<TextExtraStruct?>? = null,
    val images: List<AwemeImage>? = null,
    val product: ProductStruct? = null,
    val statistics: AwemeStatistics? = null,
)

/** The product a video sells: its image, its title and the tip shown before it. */
class ProductStruct(val image: AwemeImage?, val title: String?, val tip: String?)

/** A video's counts. */
class AwemeStatistics(@SerializedName("digg_count") val diggCount: Long)
