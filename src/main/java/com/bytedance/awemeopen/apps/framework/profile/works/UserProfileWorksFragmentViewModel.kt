package com.bytedance.awemeopen.apps.framework.profile.works

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedLoadMoreCallback
import com.bytedance.awemeopen.ProfileRepository
import com.bytedance.awemeopen.ProfileWorksDataCallback
import com.bytedance.awemeopen.apps.framework.framework.datawithstate.ListState

/** A user's videos on their profile, a page at a time from the cursor. */
class UserProfileWorksFragmentViewModel(@JvmField val userId: String) : ViewModel() {
    @JvmField var cursor = 0L
    @JvmField var hasMore = true
    @JvmField var hideLongPressTab = false
    /** The video the profile marks as last watched. */
    @JvmField var historyMaskAid: String? = null
    @JvmField val listState = MutableLiveData(ListState(emptyList()))

    /** Adds the next page to the list, and tells [callback] of it. */
    fun loadMore(callback: FeedLoadMoreCallback<FeedItemData>) {
        ProfileRepository.fetchWorks(userId, cursor, ProfileWorksDataCallback(this, object : FeedLoadMoreCallback<FeedItemData> {
            override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) {
                val items = listState.value!!.items
                list.forEachIndexed { i, item -> item.position = items.size + i }
                listState.value = ListState(items + list)
                callback.onSuccess(list, isLocal, hasMore)
            }

            override fun onFail(e: Exception) = callback.onFail(e)
        }))
    }
}

/** What a works cell needs: the list, where the tap came from and the activity it opens from. */
class WorkViewParams(@JvmField val viewModel: UserProfileWorksFragmentViewModel, @JvmField val sourceProvider: (() -> String?)?, @JvmField val activity: FragmentActivity)

/** A cell of the works grid. */
class UserProfileWorkViewHolder(val itemView: View, @JvmField val params: WorkViewParams)
