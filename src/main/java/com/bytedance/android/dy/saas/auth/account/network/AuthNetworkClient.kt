package com.bytedance.android.dy.saas.auth.account.network

import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The SDK's HTTP client. When the system property "douyin.baseUrl" is set, requests go to that
 * server instead of the host a URL names.
 */
object AuthNetworkClient {
    const val BASE_URL_PROPERTY = "douyin.baseUrl"

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val server = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrl()
            val url = server?.let {
                request.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
            } ?: request.url
            chain.proceed(request.newBuilder().url(url).build())
        }
        .build()

    fun doGet(url: String, headers: Map<String, String>? = null, callback: Callback) {
        val request = Request.Builder().url(url).apply {
            headers?.forEach { (name, value) -> header(name, value) }
        }.build()
        client.newCall(request).enqueue(callback)
    }
}
