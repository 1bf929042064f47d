package com.bytedance.awemeopen.apps.framework

import com.bytedance.awemeopen.CollectConfig

/**
 * The host's extension settings: how logins are authorized, whether collecting is on and whether
 * the host's extra feed items are let in.
 */
object AosExtConfig {
    object Holder {
        @JvmField
        var loginAuthType = 0
        @JvmField
        var collect = CollectConfig()

        fun getLoginAuthType() = loginAuthType

        fun getCollectConfig() = collect
    }

    /** The host's extra feed items are let in only while enabled. */
    class OriginExtModel(val enabled: Boolean)

    object config {
        @JvmField
        var originExtModel: OriginExtModel? = null

        fun getOriginExtModel() = originExtModel
    }

    object host {
        fun getLoginStrategyType() = Holder.loginAuthType
    }
}
