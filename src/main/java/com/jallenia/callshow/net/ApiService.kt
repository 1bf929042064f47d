package com.jallenia.callshow.net

import com.jallenia.callshow.bean.VideoBean
import com.jallenia.videoduoduo.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The video feed's backend calls, served from the same base URL as the app's.
 */
interface ApiService {
    /** A page of the recommended videos; "page" counts from 1. */
    @POST("getRecommendVideos")
    suspend fun getRecommendVideos(@Body map: HashMap<String, String>): BaseResponse<List<VideoBean>>
}
