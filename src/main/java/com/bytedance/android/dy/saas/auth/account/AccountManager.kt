package com.bytedance.android.dy.saas.auth.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bytedance.android.dy.saas.auth.AuthCallback
import com.bytedance.android.dy.saas.auth.Token
import com.bytedance.android.dy.saas.auth.account.network.AuthNetworkClient
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity
import com.google.gson.Gson

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import unnamed.OpenSdkFactory
import unnamed.Logger

object AccountManager {

    private const val GET_ACCESS_TOKEN_PATH = "https://webcast-open.douyin.com/webcast/openapi/oauth/"
    private const val REFRESH_TOKEN_PATH = "https://open.douyin.com/oauth/refresh_token/"
    private var authConfig: AuthConfig? = null
    private var currentAuthCallback: AuthCallback? = null
    private val gson = Gson()


    /**
     * Runs the block before clearing the slot, so the block still sees the current callback. Each
     * flow clears the slot after its final callback, so later responses reach no one.
     */
    private fun callBackAndSetNull(block: () -> Unit) {
        block.invoke()
        currentAuthCallback = null
    }

    /**
     * Turns a lifetime in seconds into an absolute epoch-millis deadline; null gives 0. Example:
     * expiresIn 7200 at now = 1,000,000 ms gives 1,000,000 + 7,200,000 = 8,200,000.
     */
    private fun convertExpiresAt(expiresIn: Long?) = expiresIn?.let { System.currentTimeMillis() + 1000 * it } ?: 0L

    private fun getAccessToken(authCode: String, clientKey: String, authChannel: String?) {
        val path = "$GET_ACCESS_TOKEN_PATH?client_key=$clientKey" +
                "&" + "code=$authCode" +
                "&" + "grant_type=authorization_code"
        val headerList = mutableMapOf("clientkey" to clientKey)
        AuthNetworkClient.doGet(path, headerList, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callBackAndSetNull {
                    currentAuthCallback?.onCancel("getAccessToken error : $e")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    response.body?.use { responseBody ->
                        val accessTokenResponse = gson.fromJson(responseBody.charStream(), AuthAccessTokenResponse::class.java)
                        accessTokenResponse?.data?.let { jsonObject ->
                            val accessToken = gson.fromJson(jsonObject, AuthAccessToken::class.java)
                            val errorCode = accessToken?.errorCode
                            // Only an explicit 0 counts as success; a missing error code is
                            // treated as a failure.
                            if (errorCode == null || (errorCode != 0L)) {
                                callBackAndSetNull {
                                    currentAuthCallback?.onCancel(
                                        "getAccessToken api error :" + "${accessToken?.description}, 错误码：${accessToken?.errorCode}"
                                    )
                                }
                            } else {
                                // A zero error code alone is not enough: an empty or null access
                                // token still ends in onCancel and nothing is saved.
                                if (accessToken.accessToken != null && accessToken.accessToken.isNotEmpty()) {
                                    val token = Token(
                                        accessToken.accessToken,
                                        accessToken.openId,
                                        convertExpiresAt(accessToken.expiresIn),
                                        convertExpiresAt(accessToken.refreshExpiresIn),
                                        accessToken.refreshToken
                                    )
                                    // The token is saved before onAuth, so the callback can
                                    // already read it through TokenHelper.
                                    TokenHelper.saveToken(token)
                                    callBackAndSetNull {
                                        currentAuthCallback?.onAuth(token, authChannel)
                                    }
                                } else {
                                    callBackAndSetNull {
                                        currentAuthCallback?.onCancel("getAccessToken token is null :" + accessToken.accessToken)
                                    }
                                }
                            }
                        } ?: callBackAndSetNull {
                            currentAuthCallback?.onCancel("getAccessToken response has no data")
                        }
                    }
                } else {
                    response.close()
                    callBackAndSetNull {
                        currentAuthCallback?.onCancel("getAccessToken response is fail")
                    }
                }
            }
        })
    }

    fun onAuthCodeUpdate(authCode: String? = null, errorMsg: String? = "", authChannel: String? = "") {
        if (authCode.isNullOrEmpty()) {
            callBackAndSetNull {
                // "$$authChannel" emits a literal "$" followed by the channel, so "$" separates
                // the message from the channel.
                val errMsg = if (!authChannel.isNullOrEmpty()) {
                    "onAuthCodeUpdate authCode is null : $errorMsg$$authChannel"
                } else {
                    "onAuthCodeUpdate authCode is null : $errorMsg"
                }
                currentAuthCallback?.onCancel(errMsg)
            }
        } else {
            // Needs requestAuth to have stored a config with a clientKey first; otherwise the code
            // is dropped and no callback fires.
            authConfig?.let { config ->
                config.clientKey?.let { clientKey ->
                    getAccessToken(authCode, clientKey, authChannel)
                }
            }
        }
    }

    private fun refreshAccessToken(refreshToken: String, clientKey: String) {
        val path = "$REFRESH_TOKEN_PATH?client_key=$clientKey" +
                "&" + "grant_type=refresh_token" +
                "&" + "refresh_token=$refreshToken"
        AuthNetworkClient.doGet(path, callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                callBackAndSetNull {
                    currentAuthCallback?.onCancel("refreshAccessToken error : $e")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    response.body?.use { responseBody ->
                        val refreshTokenResponse = gson.fromJson(responseBody.charStream(), RefreshTokenResponse::class.java)
                        refreshTokenResponse?.data?.let { jsonObject ->
                            val refreshToken = gson.fromJson(jsonObject, RefreshToken::class.java)
                            val errorCode = refreshToken?.errorCode
                            // Same rule as for the access token: a null error code is a failure,
                            // and only 10010 is reported as an expired refresh token.
                            if (errorCode == null || (errorCode != 0L)) {
                                if (refreshToken?.errorCode == 10010L) {
                                    //refresh_token过期，需要重新获取授权
                                    // The slot is cleared first: the callback may start a new
                                    // auth with itself, which must keep the slot.
                                    val callback = currentAuthCallback
                                    currentAuthCallback = null
                                    callback?.onRefreshTokenExpired()
                                } else {
                                    callBackAndSetNull {
                                        currentAuthCallback?.onCancel("refreshAccessToken errorCode : ${refreshToken?.errorCode}")
                                    }
                                }
                            } else {
                                if (refreshToken.accessToken != null && refreshToken.accessToken.isNotEmpty()) {
                                    val token = Token(
                                        refreshToken.accessToken,
                                        refreshToken.openId,
                                        convertExpiresAt(refreshToken.expiresIn),
                                        convertExpiresAt(refreshToken.refreshExpiresIn),
                                        refreshToken.refreshToken
                                    )
                                    TokenHelper.saveToken(token)
                                    callBackAndSetNull {
                                        // A refreshed token has no auth channel, so onAuth gets an
                                        // empty string.
                                        currentAuthCallback?.onAuth(token, "")
                                    }
                                } else {
                                    callBackAndSetNull {
                                        currentAuthCallback?.onCancel("refreshAccessToken token is null :" + refreshToken.accessToken)
                                    }
                                }
                            }
                        } ?: callBackAndSetNull {
                            currentAuthCallback?.onCancel("refreshAccessToken response has no data")
                        }
                    }
                } else {
                    response.close()
                    callBackAndSetNull {
                        currentAuthCallback?.onCancel("refreshAccessToken response is fail")
                    }
                }
            }
        })
    }

    fun refreshToken(refreshToken: String, clientKey: String, callback: AuthCallback?) {
        // Replaces any callback still waiting on an earlier request, because there is one shared
        // slot.
        currentAuthCallback = callback
        refreshAccessToken(refreshToken, clientKey)
    }

    //授权获取access_token
    fun requestAuth(activity: Activity, authConfig: AuthConfig, callback: AuthCallback?) {
        // Kept for onAuthCodeUpdate, which reads clientKey from it when the auth code comes back.
        this.authConfig = authConfig
        currentAuthCallback = callback
        val context = OpenSdkFactory.createContext(activity)
        val request = Authorization.Request()

        request.scope = authConfig.scope
        request.state = "ww"
        request.callerLocalEntry = authConfig.callerLocalEntry

        // The full app is tried first, and its authorize result is not checked. The lite app is
        // tried only when the full app can't authorize. The web page opens only when the lite app
        // also can't authorize or its authorize returns false.
        if (context.douyinApp.isAppSupportAuthorization()) {
            context.authImpl.authorize(
                context.activityRef.get(),
                request,
                "com.ss.android.ugc.aweme",
                context.douyinApp.remoteAuthEntryActivity
            )
        } else if (!(context.liteApp.isAppSupportAuthorization() &&
                    context.authImpl.authorize(
                        context.activityRef.get(),
                        request,
                        "com.ss.android.ugc.aweme.lite",
                        context.liteApp.remoteAuthEntryActivity
                    ))
        ) {
            // Neither app can authorize: fall back to the web authorization page
            val authImpl = context.authImpl
            // activityRef may no longer hold the activity; the web path then logs and stops.
            val webActivity = context.activityRef.get()
            if (webActivity == null) {
                Logger.e("AuthImpl", "authorizeWeb: activity is null")
            } else if (!request.checkArgs()) {
                Logger.e("AuthImpl", "authorizeWeb: checkArgs fail")
            } else {
                val bundle = Bundle()
                request.toBundle(bundle)
                // Besides the request fields, the web page gets the client key and the caller's
                // package name.
                bundle.putString("_bytedance_params_client_key", authImpl.clientKey)
                bundle.putString("_bytedance_params_type_caller_package", webActivity.packageName)
                val intent = Intent(webActivity, DouYinWebAuthorizeActivity::class.java)
                intent.putExtras(bundle)
                // If the web page is already in the task, activities above it are cleared instead
                // of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // A failed launch is only logged; the callback is not notified.
                try {
                    webActivity.startActivity(intent)
                } catch (e: Exception) {
                    Logger.e("AuthImpl", "authorizeWeb: fail to startActivity", e)
                }
            }
        }
    }
}
