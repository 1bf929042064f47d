package com.bytedance.awemeopen

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.common.service.login.ILoginService
import com.bytedance.awemeopen.infra.base.context.AoContext

/** The login as the event params read it, from the login service. */
object LoginManager {
    private val service get() = AoServiceManager.get(ILoginService::class.java)

    fun getLoginInfo(): LoginInfo? = service.getLoginInfo(AoContext.getApplication())

    fun isLoggedIn(): Boolean = service.isLogin(AoContext.getApplication())
}
