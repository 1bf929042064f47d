/*
 * Preload entry points taking either an object array or a list.
 */
package com.bytedance.awemeopen.apps.framework.framework.preload

interface IAosDataPreload {
    fun preload(objects: Array<Any?>)

    fun preload(preloadModelList: List<*>)
}
