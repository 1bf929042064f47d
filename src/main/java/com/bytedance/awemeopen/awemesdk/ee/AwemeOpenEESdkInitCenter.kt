package com.bytedance.awemeopen.awemesdk.ee

import com.bytedance.awemeopen.awemesdk.ee.initialize.InitializeError
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Where the SDK's start reports its parts: the UtUid ids ready, or the errors that stopped a part.
 */
object AwemeOpenEESdkInitCenter {
    @Volatile
    var utUidReady = false
        private set
    val initErrors: MutableList<InitializeError> = java.util.concurrent.CopyOnWriteArrayList()

    fun onUtUidReady() {
        utUidReady = true
    }

    fun reportSdkInitError(fatal: Boolean, error: InitializeError) {
        AoLogger.e("AwemeOpenEESdkInitCenter", error, if (fatal) "fatal" else "")
        initErrors += error
    }
}
