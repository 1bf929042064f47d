// Stand-in for the Douyin OpenSDK's authorization model (com.bytedance.sdk.open), which no registry here serves:
// the request the app sends and the answer it gets back, each carried in a Bundle.
package com.bytedance.sdk.open.aweme.authorize.model

import android.os.Bundle

class Authorization {
    class Request {
        var scope: String? = null
        var state: String? = null
        var callerLocalEntry: String? = null

        fun checkArgs() = !scope.isNullOrEmpty() && !callerLocalEntry.isNullOrEmpty()

        fun toBundle(bundle: Bundle) {
            bundle.putString(SCOPE, scope)
            bundle.putString(STATE, state)
            bundle.putString(CALLER_LOCAL_ENTRY, callerLocalEntry)
        }

        companion object {
            fun fromBundle(bundle: Bundle) = Request().apply {
                scope = bundle.getString(SCOPE)
                state = bundle.getString(STATE)
                callerLocalEntry = bundle.getString(CALLER_LOCAL_ENTRY)
            }
        }
    }

    /** An auth code and the scope granted, or an error message when the user did not allow it. */
    class Response(val authCode: String?, val errorMsg: String?, val grantedScope: String?) {
        fun toBundle() = Bundle().apply {
            putString(AUTH_CODE, authCode)
            putString(ERROR_MSG, errorMsg)
            putString(GRANTED_SCOPE, grantedScope)
        }

        companion object {
            fun fromBundle(bundle: Bundle) =
                Response(bundle.getString(AUTH_CODE), bundle.getString(ERROR_MSG), bundle.getString(GRANTED_SCOPE))
        }
    }

    private companion object {
        const val SCOPE = "_aweme_open_sdk_params_scope"
        const val STATE = "_aweme_open_sdk_params_state"
        const val CALLER_LOCAL_ENTRY = "_aweme_open_sdk_params_caller_local_entry"
        const val AUTH_CODE = "_aweme_open_sdk_params_auth_code"
        const val ERROR_MSG = "_aweme_open_sdk_params_error_msg"
        const val GRANTED_SCOPE = "_aweme_open_sdk_params_granted_scope"
    }
}
