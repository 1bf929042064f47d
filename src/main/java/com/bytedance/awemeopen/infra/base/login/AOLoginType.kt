package com.bytedance.awemeopen.infra.base.login

/** What a login is asked for. */
enum class AOLoginType { AOLoginType_COLLECT, AOLoginType_FOLLOW }

/** How a login came about: by the host's token without the user, or by the user. */
enum class LoginSource { AUTO_LOGIN, USER_LOGIN }
