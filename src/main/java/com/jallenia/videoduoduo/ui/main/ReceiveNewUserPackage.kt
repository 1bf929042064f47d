/*
 * Claims the new-user package through execute; this request takes no parameters.
 */
package com.jallenia.videoduoduo.ui.main

import com.jallenia.callshow.net.execute

internal suspend fun receiveNewUserPackage() = execute {
    return@execute receiveNewUserPackageRequest()
}
