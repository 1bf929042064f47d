/*
 * Fetches the live-preview service from the service locator once, on first use, and reports
 * whether it is present and available.
 */
package com.bytedance.awemeopen.infra.base.live

import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.servicesapi.livepreview.AoLiveService

object AoLive {

    private val serviceDelegate = lazy {
        ServiceLocator.instance.getService(AoLiveService::class.java)
    }

    fun isServiceAvailable(): Boolean {
        // A missing service counts as unavailable.
        return getService()?.isAvailable() ?: false
    }

    fun getService(): AoLiveService? {
        return serviceDelegate.value
    }

}
