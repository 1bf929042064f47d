/*
 * Builds the backend service once, on first use, through the shared Retrofit factory.
 */
package com.jallenia.videoduoduo.net

import com.jallenia.callshow.net.RetrofitFactory

val api: ApiService by lazy {
    RetrofitFactory.instance.create("https://api.example/", ApiService::class.java)
}

@JvmName("apiService")
fun getApi(): ApiService = api
