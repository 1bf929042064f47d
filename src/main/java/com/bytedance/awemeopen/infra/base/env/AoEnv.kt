/*
 * Reports facts about the host app by forwarding to the AoHostService from ServiceLocator, so each
 * getter returns whatever the host reports at call time. It also derives a local-test flag from
 * the host channel and combines that flag with AoDebug's cached check. A further helper trims the
 * SDK version string to three numeric parts.
 */
package com.bytedance.awemeopen.infra.base.env

import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.infra.base.debug.AoDebug
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.servicesapi.context.AoHostService

object AoEnv {
    // 服务接口
    private val aoHostServiceDelegate = lazy<AoHostService> { ServiceLocator.aoServiceLocator.get(AoHostService::class.java) }

    @JvmStatic
    fun resolveUrl(url: String): String? {
        // Gives null, not the original url, when the host has no PPE URL mapper.
        return getAoHostService().getPpeUrlMapper()?.resolveUrl(url)
    }

    @JvmStatic
    fun getHostRegion(): String? {
        return getAoHostService().getRegion()
    }

    @JvmStatic
    fun getHostChannel(): String? {
        return getAoHostService().getChannel()
    }

    @JvmStatic
    fun getHostDeviceId(): String? {
        return getAoHostService().getDeviceId()
    }

    @JvmStatic
    fun getHostAppVersion(): String? {
        return getAoHostService().getAppVersion()
    }

    @JvmStatic
    fun getOriginAppId(): String? = getAoHostService().getAppId()

    /** The host's version codes; an update carries its own version code. */
    class HostInfo(val versionCode: Long, val updateVersionCode: Long)

    /**
     * Both fields take the same host version code; for example, code 120 gives HostInfo(120, 120).
     */
    fun getHostInfo() = getAoHostService().getVersionCode().let { HostInfo(it, it) }

    @JvmStatic
    fun getHostAppName(): String? {
        return getAoHostService().getAppName()
    }

    @JvmStatic
    fun getSdkVersionName3Digit():String {
        var version = "1.0.9.43-rc.23"
        try {
            val releaseSplit = "1.0.9.43-rc.23".split("-")
            version  = releaseSplit.first().split(".").take(3).joinToString(separator = ".")
        }catch (e:Exception){
            AoLogger.e("","getSdkVersionName3Digit error")
        }
        return version
    }

    @JvmStatic
    fun isDebugOrLocalTest() : Boolean{
        // The channel is checked first, so AoDebug.isDebug runs, and fills its cache, only when
        // the channel is not local test.
        return isLocalTest() || AoDebug.isDebug()
    }


    @JvmStatic
    fun isLocalTest() : Boolean {
        // The constant is on the left, so a null channel gives false.
        return "local_test" == getHostChannel()
    }

    fun getAoHostService(): AoHostService {
        return aoHostServiceDelegate.value
    }
}
