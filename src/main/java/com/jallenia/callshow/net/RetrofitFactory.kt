package com.jallenia.callshow.net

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
