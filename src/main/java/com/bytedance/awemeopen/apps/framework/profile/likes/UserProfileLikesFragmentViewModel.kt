/*
 * Keeps a user's liked videos in listState and pages them from the repository by cursor. Each
 * loadMore call sends the saved cursor; the callback stores the returned cursor and hasMore, then
 * appends the new items.
 */
package com.bytedance.awemeopen.apps.framework.profile.likes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.AwemeListCallback
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.ProfileRepository
import com.bytedance.awemeopen.apps.framework.framework.datawithstate.ListState
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/** The videos a user liked, as their profile lists them. */
class UserProfileLikesFragmentViewModel(@JvmField val secUid: String) : ViewModel() {
    @JvmField var cursor = 0L
    @JvmField var hasMore = false
    @JvmField var hideLongPressTab = false
    @JvmField val listState = MutableLiveData(ListState(emptyList()))

    /** Adds the next page of liked videos to the list. */
    fun loadMore() {
        ProfileRepository.fetchLikes(secUid, cursor, object : AwemeListCallback {
            override fun onDataLoaded(data: List<Aweme>, cursor: Long, hasMore: Boolean) {
                this@UserProfileLikesFragmentViewModel.cursor = cursor
                this@UserProfileLikesFragmentViewModel.hasMore = hasMore
                val items = listState.value!!.items
                // Positions continue from the current size: with 20 items already listed, a page
                // of 3 gets positions 20, 21 and 22.
                listState.value = ListState(items + data.mapIndexed { i, aweme -> FeedItemData(aweme).also { it.position = items.size + i } })
            }

            // On failure the list, cursor and hasMore stay as they were.
            override fun onFail(e: Exception) {}
        })
    }
}
