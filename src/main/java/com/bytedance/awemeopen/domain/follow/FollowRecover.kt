/*
 * Runs one follow or unfollow request off the main thread and interprets the reply on the UI
 * thread. process reads the record fields from config.followService and calls
 * FollowRepository.fetchFollow on the IO pool. It then passes the response to three handlers: a
 * result handler, an error handler with a code, and one that calls onRecoverFailed. Only a status
 * that matches the expected outcome reaches successThen, which updates the shared cache in
 * FollowDomain.
 */
package com.bytedance.awemeopen.domain.follow

import android.content.Context
import com.bytedance.awemeopen.FollowCallbacks
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.FollowRepository

/**
 * action is the value sent to the repository (FollowDomain passes 1 to follow and 0 to unfollow).
 * isFollow selects how the returned status is judged.
 */
class FollowRecover(
    val context: Context,
    val secUid: String,
    val action: Int,
    val isFollow: Boolean,
    val config: FollowCallbacks,
    val successThen: (String, Int?) -> Unit
) {
    fun process(token: String) {
        // When followService is null, the record id, type and extra are sent as null.
        val followService = config.followService
        AoPool.executeIO {
            val repo = FollowRepository.fetchFollow(
                context, secUid, token, action,
                followService?.recordId,
                followService?.recordType,
                followService?.recordExtra,
            )
            // Result handling runs on the UI thread, so successThen updates the map and notifies
            // listeners there.
            AoPool.runOnUIThread {
                repo.handle({
                    val status = it.followStatus
                    if (isFollow) {
                        // A follow counts as confirmed for status 1, 2 or 4. A null status or any
                        // other value, such as 0, is reported with code -1.
                        if (status?.let { s -> s == 1 || s == 2 } != true &&
                            status?.let { s -> s == 4 } != true
                        ) {
                            // follow failed
                            config.onFollowResult?.invoke("", -1)
                        } else {
                            // success
                            successThen(secUid, status)
                            config.onFollowFailed?.invoke("")
                        }
                    } else {
                        // An unfollow is confirmed only by status 0. A null status goes to the -1
                        // branch.
                        if (status?.let { s -> s == 0 } == true) {
                            successThen(secUid, status)
                            config.onFollowFailed?.invoke("")
                        } else {
                            config.onFollowResult?.invoke("", -1)
                        }
                    }
                }, { e, code ->
                    config.onFollowResult?.invoke(e?.message ?: "", code)
                }, {
                    // This third handler of handle always passes null.
                    config.onRecoverFailed?.invoke(null)
                })
            }
        }
    }
}
