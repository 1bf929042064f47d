package com.bytedance.awemeopen.appservice

import com.bytedance.awemeopen.ServiceLocator

/**
 * The app layer's name for the SDK's service registry.
 */
object AoServiceManager {
    fun <T> get(type: Class<T>): T = ServiceLocator.instance.get(type)

    fun clear() = ServiceLocator.instance.clear()
}
