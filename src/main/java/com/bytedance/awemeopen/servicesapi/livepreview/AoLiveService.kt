package com.bytedance.awemeopen.servicesapi.livepreview

/**
 * The live rooms the host can show; none is registered when the host has no live SDK.
 */
interface AoLiveService {
    fun isAvailable(): Boolean
}
