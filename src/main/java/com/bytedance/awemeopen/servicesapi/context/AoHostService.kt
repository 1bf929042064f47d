package com.bytedance.awemeopen.servicesapi.context

import com.bytedance.awemeopen.PpeUrlMapper

/**
 * What the host tells the SDK about itself.
 */
interface AoHostService {
    /** Maps the SDK's URLs to a test environment's, when the host runs against one. */
    fun getPpeUrlMapper(): PpeUrlMapper?

    fun getRegion(): String?

    fun getChannel(): String?

    fun getDeviceId(): String?

    fun getAppVersion(): String?

    /** The host's version code, as its package gives it. */
    fun getVersionCode(): Long

    /** The host's id on the open platform. */
    fun getAppId(): String?

    fun getAppName(): String?

    fun isDebugMode(): Boolean

    fun isLoginFailureToastDisabled(): Boolean
}
