package com.bytedance.android.dy.saas.utuid.network

interface IUtUidNetwork {
    fun getSdkVersion(): String?

    /** The answer's text, or null when there is none. */
    fun post(url: String, body: ByteArray, headers: Map<String, String>): String?
}
