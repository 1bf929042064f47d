/*
 * Declares the backend endpoints as suspend Retrofit calls, so each must be called from a
 * coroutine and returns once the answer is parsed. Every call answers with a BaseResponse envelope
 * whose data type is fixed per call, and callers must check for code 200 before they rely on data.
 * All calls but two take a string-to-string map as the JSON body; doSign and receiveNewUserPackage
 * send none. Many reward calls share ReceiveGoldData, the type that MainActivity's gold dialog
 * takes.
 */
package com.jallenia.videoduoduo.net

import com.jallenia.videoduoduo.bean.AppConfigBean
import com.jallenia.videoduoduo.bean.GasPriceBean
import com.jallenia.videoduoduo.bean.GuaGuaUserBean
import com.jallenia.videoduoduo.bean.IpBean
import com.jallenia.videoduoduo.bean.LimitReceivePointBean
import com.jallenia.videoduoduo.bean.LoginInfoBean
import com.jallenia.videoduoduo.bean.MedalListBean
import com.jallenia.videoduoduo.bean.NewUserWelfareBean
import com.jallenia.videoduoduo.bean.PointInfoBean
import com.jallenia.videoduoduo.bean.ReceiveGoldData
import com.jallenia.videoduoduo.bean.ReportBean
import com.jallenia.videoduoduo.bean.ScratchCardListBean
import com.jallenia.videoduoduo.bean.StormBean
import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.bean.WithdrawAgreementBean
import com.jallenia.videoduoduo.bean.WithdrawRecordBean
import com.jallenia.videoduoduo.model.WithdrawLogBean
import com.jallenia.videoduoduo.model.WithdrawMethod
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's calls. Each is a POST to its own name under the base URL, with its parameters as a
 * JSON object; the login token travels in the "token" header.
 */
interface ApiService {
    /**
     * The body maps hold only strings, so numbers and flags must be passed in their string form.
     */
    @POST("getAppConfig")
    suspend fun getAppConfig(@Body map: HashMap<String, String>): BaseResponse<AppConfigBean>

    /**
     * This call shares LoginInfoBean with doBindWechat and unregister, so a change to that bean
     * affects all three answers.
     */
    @POST("doRegisterTourist")
    suspend fun doRegisterTourist(@Body map: HashMap<String, String>): BaseResponse<LoginInfoBean>

    @POST("reportIp")
    suspend fun reportIp(@Body map: HashMap<String, String>): BaseResponse<IpBean>

    /**
     * Sends no body, so anything the server needs here comes from the token header.
     */
    @POST("doSign")
    suspend fun doSign(): BaseResponse<ReceiveGoldData>

    /**
     * Like the other reward calls, this one answers with ReceiveGoldData, the type that
     * MainActivity's gold dialog shows.
     */
    @POST("receiveDoublePoint")
    suspend fun receiveDoublePoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * Sends no body, like doSign.
     */
    @POST("receiveNewUserPackage")
    suspend fun receiveNewUserPackage(): BaseResponse<ReceiveGoldData>

    @POST("getReportPlan")
    suspend fun getReportPlan(@Body map: HashMap<String, String>): BaseResponse<ReportBean>

    @POST("pointInfo")
    suspend fun pointInfo(@Body map: HashMap<String, String>): BaseResponse<PointInfoBean>

    @POST("doBindWechat")
    suspend fun doBindWechat(@Body map: HashMap<String, String>): BaseResponse<LoginInfoBean>

    @POST("receiveNewCustomerWelfare")
    suspend fun receiveNewCustomerWelfare(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("receiveDailyTaskPoint")
    suspend fun receiveDailyTaskPoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * This call shares TaskCenterData with centerInfo, so both answers fill the same shape.
     */
    @POST("getEarnPointInfo")
    suspend fun getEarnPointInfo(@Body map: HashMap<String, String>): BaseResponse<TaskCenterData>

    /**
     * Apart from getWinUsers, this is the only call whose data is a list rather than a single
     * bean.
     */
    @POST("getNewUserWelfareInfo")
    suspend fun getNewUserWelfareInfo(@Body map: HashMap<String, String>): BaseResponse<List<NewUserWelfareBean>>

    /**
     * This call shares LimitReceivePointBean with receiveShortVideoPoint, so a change to that bean
     * affects both answers.
     */
    @POST("receiveFloatPackagePoint")
    suspend fun receiveFloatPackagePoint(@Body map: HashMap<String, String>): BaseResponse<LimitReceivePointBean>

    @POST("queryWithdrawRecord")
    suspend fun queryWithdrawRecord(@Body map: HashMap<String, String>): BaseResponse<WithdrawRecordBean>

    @POST("receiveWithdrawSeeVideoPoint")
    suspend fun receiveWithdrawSeeVideoPoint(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("getMedalList")
    suspend fun getMedalList(@Body map: HashMap<String, String>): BaseResponse<MedalListBean>

    @POST("receiveMedal")
    suspend fun receiveMedal(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("getScratchCardList")
    suspend fun getScratchCardList(@Body map: HashMap<String, String>): BaseResponse<ScratchCardListBean>

    @POST("getWinUsers")
    suspend fun getWinUsers(@Body map: HashMap<String, String>): BaseResponse<List<GuaGuaUserBean>>

    @POST("receiveGuaGuaReward")
    suspend fun receiveGuaGuaReward(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    @POST("centerInfo")
    suspend fun centerInfo(@Body map: HashMap<String, String>): BaseResponse<TaskCenterData>

    @POST("receiveShortVideoPoint")
    suspend fun receiveShortVideoPoint(@Body map: HashMap<String, String>): BaseResponse<LimitReceivePointBean>

    @POST("barrierProgress")
    suspend fun barrierProgress(@Body map: HashMap<String, String>): BaseResponse<StormBean>

    @POST("barrier")
    suspend fun barrier(@Body map: HashMap<String, String>): BaseResponse<ReceiveGoldData>

    /**
     * feedBack, withdrawOne and withdrawEdit answer with untyped data (Any), so callers can rely
     * only on code and msg.
     */
    @POST("feedBack")
    suspend fun feedBack(@Body map: HashMap<String, String>): BaseResponse<Any>

    @POST("unregister")
    suspend fun unregister(@Body map: HashMap<String, String>): BaseResponse<LoginInfoBean>

    /**
     * The withdrawMethod field inside the answer is nullable, so a caller must handle the case
     * where it is missing.
     */
    @POST("getWithdrawMethod")
    suspend fun getWithdrawMethod(@Body map: HashMap<String, String>): BaseResponse<WithdrawMethod>

    /**
     * The answer describes the latest withdrawal application. Fields the answer leaves out may
     * keep the bean's defaults, such as id -1 and empty money.
     */
    @POST("withdrawQueryResult")
    suspend fun withdrawQueryResult(@Body map: HashMap<String, String>): BaseResponse<WithdrawLogBean>

    @POST("withdrawOne")
    suspend fun withdrawOne(@Body map: HashMap<String, String>): BaseResponse<Any>

    @POST("withdrawEdit")
    suspend fun withdrawEdit(@Body map: HashMap<String, String>): BaseResponse<Any>

    @POST("withdrawAgreement")
    suspend fun withdrawAgreement(@Body map: HashMap<String, String>): BaseResponse<WithdrawAgreementBean>

    /** Today's prices in the "province" given. */
    @POST("getGasPrice")
    suspend fun getGasPrice(@Body map: HashMap<String, String>): BaseResponse<GasPriceBean>

    /** The "text" translated, into English when "to" is "en", else into Chinese. */
    @POST("translate")
    suspend fun translate(@Body map: HashMap<String, String>): BaseResponse<String>
}
