package com.bytedance.awemeopen

/** A video's author. */
class AuthorInfo(val uid: String?)
