/*
 * Keeps a shared map of follow statuses keyed by secUid and drives follow and unfollow requests.
 * Both actions first work out the current state, preferring a cached entry over the caller's
 * status. They stop early when the action does not apply or the network is down, then build a
 * FollowRecover that holds successThen. The request runs at once when userIdProvider returns a
 * token; otherwise the recover object is handed to onRecoverSuccess. A confirmed result goes
 * through successThen, which stores the new status and notifies every listener, and reads through
 * getFollowStatus prefer the cached value.
 */
package com.bytedance.awemeopen.domain.follow

import android.content.Context
import com.bytedance.awemeopen.AuthorInfo
import com.bytedance.awemeopen.FollowCallbacks
import com.bytedance.awemeopen.FollowListener
import com.bytedance.awemeopen.NumberUtils
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.infra.util.NetworkUtils
import org.json.JSONArray

class FollowDomain {
    companion object {
        /** The follow statuses the feed's pages share. */
        @JvmField
        val INSTANCE = FollowDomain()
    }

    /**
     * Insertion-ordered. A stored null value is treated like an absent key, so the caller's
     * default or status is used instead.
     */
    var followStatusMap: MutableMap<String, Int?> = LinkedHashMap()
    var listeners: MutableList<FollowListener> = ArrayList()

    /**
     * Statuses 1 and 2 count as following. For example, a cached 0 with followStatus 2 passes this
     * check, because the cached value wins.
     */
    fun follow(context: Context, secUid: String, followStatus: Int, config: FollowCallbacks) {
        // A locally cached status takes precedence over the one passed in
        val following = followStatusMap[secUid]?.let {
            it == 1 || it == 2
        } ?: (followStatus == 1 || followStatus == 2)
        // Already following, so no request is made.
        if (following) {
            config.onFollowFailed?.invoke("")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.onFollowSuccess?.invoke(
                context.getString(R.string.network_unavailable)
            )
            return
        }
        // Action 1 with isFollow true. Binding successThen lets FollowRecover write the confirmed
        // status back into this instance's map.
        val recover = FollowRecover(
            context, secUid, 1, true, config, this::successThen
        )
        val token = config.userIdProvider?.invoke()
        // A null or empty token defers the request: the caller receives the recover object and can
        // call process later.
        if (token.isNullOrEmpty()) {
            config.onRecoverSuccess?.invoke(recover)
        } else {
            recover.process(token)
        }
    }

    /**
     * Mirrors follow: it goes ahead only when the status resolves to 1 or 2, and it sends action 0
     * with isFollow false.
     */
    fun unfollow(context: Context, secUid: String, followStatus: Int, config: FollowCallbacks) {
        val following = followStatusMap[secUid]?.let {
            it == 1 || it == 2
        } ?: (followStatus == 1 || followStatus == 2)
        if (!following) {
            config.onFollowFailed?.invoke("")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            config.onFollowSuccess?.invoke(
                context.getString(R.string.network_unavailable)
            )
            return
        }
        val recover = FollowRecover(
            context, secUid, 0, false, config, this::successThen
        )
        val token = config.userIdProvider?.invoke()
        if (token.isNullOrEmpty()) {
            config.onRecoverSuccess?.invoke(recover)
        } else {
            recover.process(token)
        }
    }

    /**
     * Listeners receive only the secUid and must read the new status through getFollowStatus.
     */
    private fun successThen(secUid: String, status: Int?) {
        followStatusMap[secUid] = status
        listeners.forEach {
            it.onStatusChanged(secUid)
        }

    }

    fun getFollowStatus(secUid: String, default: Int): Int {
        return followStatusMap[secUid] ?: default
    }

    fun getFollowStatusOf(author: AuthorInfo?): Int {
        // A null author, or null fields on it, falls back to status 0 when no cached entry
        // matches.
        return getFollowStatus(author?.secUid ?: "", author?.followStatus ?: 0)
    }

    fun formatFollowerCount(count: Long, id: String?, whitelist: JSONArray?): String {
        if (id != null && whitelist != null) {
            for (i in 0 until whitelist.length()) {
                val item = whitelist.optString(i)
                if (item == id) {
                    // The cap applies only to ids listed in the whitelist. For example, 99,990,001
                    // for a listed id returns the fixed label; any other case goes to
                    // NumberUtils.format.
                    if (count > 99990000) {
                        return "9999万+"
                    }
                }
            }
        }
        return NumberUtils.format(count)
    }
}
