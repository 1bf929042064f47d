/*
 * Passes the outcome of an asynchronous fetch to the SDK initialisation centre. A true result
 * marks it ready. A false result and a thrown error each log and report an initialisation error
 * with its own code.
 */
package com.bytedance.awemeopen

import com.bytedance.android.dy.saas.utuid.CommonCallback
import com.bytedance.awemeopen.awemesdk.ee.AwemeOpenEESdkInitCenter
import com.bytedance.awemeopen.awemesdk.ee.initialize.InitializeError
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * UtUid 异步获取结果回调
 */
class UtUidInitCallback : CommonCallback<Boolean> {

    override fun onSuccess(p: Boolean) {
        if (p) {
            AwemeOpenEESdkInitCenter.onUtUidReady()
        } else {
            AoLogger.e("UtUid", "async fail")
            AwemeOpenEESdkInitCenter.reportSdkInitError(
                false,
                InitializeError.UTUID_INITIALIZE_ERROR
            )
        }
    }

    override fun onError(t: Throwable) {
        AoLogger.e("UtUid", "asyncFetch error", t)
        AwemeOpenEESdkInitCenter.reportSdkInitError(
            false,
            InitializeError.UTUID_ASYNC_FETCH_ERROR
        )
    }
}
