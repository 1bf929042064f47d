package com.bytedance.awemeopen

/** A video's author. */
open class AuthorInfo(val uid: String?)

/** The author as a feed item carries it; its user id is its uid. */
class AwemeAuthor(uid: String?) : AuthorInfo(uid) {
    val userId: String? get() = uid
}
