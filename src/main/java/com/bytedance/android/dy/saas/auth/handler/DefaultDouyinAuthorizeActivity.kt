package com.bytedance.android.dy.saas.auth.handler

import android.app.Activity
import android.os.Bundle
import com.bytedance.android.dy.saas.auth.account.AccountManager
import com.bytedance.sdk.open.aweme.authorize.model.Authorization

/**
 * Receives Douyin's answer to an authorization request and hands its auth code, or its error, to
 * AccountManager.
 */
class DefaultDouyinAuthorizeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val response = Authorization.Response.fromBundle(intent.extras ?: Bundle())
        AccountManager.onAuthCodeUpdate(response.authCode, response.errorMsg, response.grantedScope)
        finish()
    }
}
