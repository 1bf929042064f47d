package com.jallenia.videoduoduo.net

import com.jallenia.videoduoduo.bean.AppConfigBean
import com.jallenia.videoduoduo.bean.IpBean
import com.jallenia.videoduoduo.bean.LoginInfoBean
import com.jallenia.videoduoduo.bean.PointInfoBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.ReportBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's calls. Each is a POST to its own name under the base URL, with its parameters as a
 * JSON object; the login token travels in the "token" header.
 */
interface ApiService {
    @POST("getAppConfig")
    suspend fun getAppConfig(@Body map: HashMap<String, String>): BaseResponse<AppConfigBean>

    @POST("doRegisterTourist")
    suspend fun doRegisterTourist(@Body map: HashMap<String, String>): BaseResponse<LoginInfoBean>

    @POST("reportIp")
    suspend fun reportIp(@Body map: HashMap<String, String>): BaseResponse<IpBean>

    @POST("getReportPlan")
    suspend fun getReportPlan(@Body map: HashMap<String, String>): BaseResponse<ReportBean>

    @POST("pointInfo")
    suspend fun pointInfo(@Body map: HashMap<String, String>): BaseResponse<PointInfoBean>

    @POST("unregister")
    suspend fun unregister(@Body map: HashMap<String, String>): BaseResponse<LoginInfoBean>

    @POST("doSign")
    suspend fun doSign(): BaseResponse<ReceiveGoldData>

    @POST("receiveDoublePoint")
    suspend fun receiveDoublePoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("receiveNewUserPackage")
    suspend fun receiveNewUserPackage(): BaseResponse<ReceiveGoldData>
}
