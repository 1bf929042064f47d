package com.bytedance.awemeopen.apps.framework.profile.likes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.apps.framework.framework.datawithstate.ListState

/** The videos a user liked, as their profile lists them. */
class UserProfileLikesFragmentViewModel(@JvmField val secUid: String) : ViewModel() {
    @JvmField var cursor = 0L
    @JvmField var hasMore = false
    @JvmField var hideLongPressTab = false
    @JvmField val listState = MutableLiveData(ListState(emptyList()))
}
