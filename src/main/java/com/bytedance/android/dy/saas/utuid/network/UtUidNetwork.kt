package com.bytedance.android.dy.saas.utuid.network

import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The SDK's own UtUid network: posts through the SDK's HTTP client, on the caller's thread.
 */
object UtUidNetwork : IUtUidNetwork {
    override fun getSdkVersion() = "1.0.0"

    override fun post(url: String, body: ByteArray, headers: Map<String, String>): String? {
        val request = Request.Builder().url(url).post(body.toRequestBody()).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        return AuthNetworkClient.client.newCall(request).execute().use { it.body?.string() }
    }
}
