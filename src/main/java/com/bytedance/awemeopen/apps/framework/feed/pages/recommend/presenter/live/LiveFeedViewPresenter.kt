package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.live

import com.bytedance.awemeopen.CellRoom
import com.bytedance.awemeopen.FeedGroupParameters
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.LiveFeedState
import com.bytedance.awemeopen.LivePreview
import com.bytedance.awemeopen.Presenter

/** A live cell's page: it shows the room's preview, and a click picks the room to open. */
class LiveFeedViewPresenter(
    params: FeedGroupParameters,
    private val livePreview: LivePreview,
    val liveState: LiveFeedState,
) : Presenter<FeedItemData>() {
    val liveRoomInfo: CellRoom? get() = data.aweme.cellRoom

    override fun onSelected() = livePreview.refresh()

    override fun onUnSelected() = livePreview.stop()

    fun onItemClicked() {
        liveState.roomId = liveRoomInfo?.roomId
    }
}
