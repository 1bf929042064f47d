package com.jallenia.callshow.net

import com.jallenia.videoduoduo.net.BaseResponse
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.util.MMKVUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 执行请求并统一处理 API 响应：
 * code 为 200 时返回 Result.Success，否则返回 Result.Failure，请求抛出异常时返回 Result.Error
 */
suspend inline fun <T : Any> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    // Exactly one of onSuccess or onFailure runs, so result is always set. A coroutine
    // cancellation exception also becomes Result.Error.
    lateinit var result: Result<T>
    runCatching {
        block()
    }.onSuccess { response ->
        result = if (response.code == 200) {
            Result.Success(response.data)
        } else {
            Result.Failure(response.msg)
        }
    }.onFailure {
        result = Result.Error(it)
    }
    return result
}

val apiCallshow: ApiService by lazy {
    RetrofitFactory.instance.create("https://api.example/", ApiService::class.java)
}

/**
 * Builds the Retrofit services. Each request carries the login token; when the system property
 * "api.baseUrl" is set, requests go to that server instead of the base URL a caller names.
 */
class RetrofitFactory private constructor() {
    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val server = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrl()
            val url = server?.let {
                request.url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
            } ?: request.url
            val token = MMKVUtil.get("token", "") as String
            chain.proceed(request.newBuilder().url(url).header("token", token).build())
        }
        .build()

    fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        const val BASE_URL_PROPERTY = "api.baseUrl"
        val instance by lazy { RetrofitFactory() }
    }
}
