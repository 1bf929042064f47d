package com.bytedance.awemeopen

import com.google.gson.annotations.SerializedName

/** A video's author. */
open class AuthorInfo(val uid: String?)

/** The author as a feed item carries it; its user and author ids are its uid. */
class AwemeAuthor(uid: String?, @SerializedName("nickname") val nickName: String? = null) : AuthorInfo(uid) {
    val userId: String? get() = uid
    val authorId: String? get() = uid
}
