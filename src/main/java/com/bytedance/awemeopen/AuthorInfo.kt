package com.bytedance.awemeopen

import com.google.gson.annotations.SerializedName

/** A video's author: ids, name and whether the user follows them. */
open class AuthorInfo(
    val uid: String?,
    @SerializedName("nickname") val nickName: String? = null,
    @SerializedName("sec_uid") val secUid: String? = null,
    @SerializedName("follow_status") val followStatus: Int? = null,
) {
    val nickname: String? get() = nickName
}

/** The author as a feed item carries it; its user and author ids are its uid. */
class AwemeAuthor(
    uid: String?,
    nickName: String? = null,
    secUid: String? = null,
    followStatus: Int? = null,
) : AuthorInfo(uid, nickName, secUid, followStatus) {
    val userId: String? get() = uid
    val authorId: String? get() = uid
}
