package com.bytedance.awemeopen.apps.framework.feed

import com.bytedance.awemeopen.FeedFilter
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.common.service.event.IEventReportService

/** The feed pages' events, sent through the event service. */
object AosEventReporter {
    /** "video" for a video item, "live" for a live cell. */
    fun getMediaType(aweme: Aweme): String = if (FeedFilter.isVideo(aweme)) "video" else "live"

    /** Whether the item is a story. */
    fun getContentType(aweme: Aweme): Boolean = aweme.isStory

    private val service get() = AoServiceManager.get(IEventReportService::class.java)

    /** The fields every video event carries, empty where the item has none. */
    private val Aweme.authorId get() = author?.userId.orEmpty()
    private val Aweme.groupId get() = aid.orEmpty()
    private val Aweme.imprId get() = logPb?.imprId.orEmpty()
    private val Aweme.logPbText get() = logPb?.toLogString().orEmpty()

    /** The end of a photo post's play on the page [enterFrom]. */
    fun reportPlayFinish(enterFrom: String, data: FeedItemData) {
        val aweme = data.aweme
        service.reportVideoPlayFinish(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, "", false, null)
    }

    /** A video's play start on the page [enterFrom]; the first item of the list counts as first. */
    fun reportVideoPlay(enterFrom: String, data: FeedItemData) {
        val aweme = data.aweme
        service.reportVideoPlay(
            enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, "", aweme.logPbText, false, data.index.toString(), data.index == 0, false, null
        )
    }

    /** The time a video played, in milliseconds, when its page is left. */
    fun reportPlayTime(enterFrom: String, data: FeedItemData, duration: Long) {
        val aweme = data.aweme
        service.reportPlayTime(enterFrom, aweme.authorId, aweme.groupId, duration, aweme.imprId, "", aweme.logPbText, false, false, null)
    }

    /** The time the user stayed on a page, in milliseconds, when it is left. */
    fun reportStayPage(enterFrom: String, data: FeedItemData, stayTime: Long) {
        val aweme = data.aweme
        service.reportStayPageResult(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, aweme.logPbText, false, stayTime, 0, false, null, null)
    }

    /** A like of the video on the page [enterFrom], with where it came from. */
    fun reportLike(enterFrom: String, aweme: Aweme, position: String) {
        service.reportLike(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, aweme.logPbText, position, false, null)
    }

    /** A collect or an uncollect of the video on the page [enterFrom]. */
    fun reportCollect(enterFrom: String, data: FeedItemData, collect: Boolean) {
        val aweme = data.aweme
        if (collect) service.reportCollect(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId)
        else service.reportCancelCollect(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId)
    }

    /** A follow or an unfollow of the author of the video on the page [enterFrom]. */
    fun reportFollow(enterFrom: String, aweme: Aweme, follow: Boolean) {
        if (follow) service.reportFollow(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, aweme.logPbText, true, "click_button", null)
        else service.reportFollowCancel(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, aweme.logPbText, false, "click_button", null)
    }

    /** A click on the share button of the video on the page [enterFrom]. */
    fun reportClickShare(enterFrom: String, aweme: Aweme) {
        service.reportClickShareButton(enterFrom, aweme.authorId, aweme.groupId, aweme.imprId, aweme.logPbText, false, false, null)
    }

    /** A live cell's play event, with its ten fields in the order the live event takes them. */
    fun reportEvent(
        enterFromMerge: String, enterMethod: String, actionType: String, anchorId: String, roomId: String,
        fromRoomId: String, requestId: String, anchorAid: String, xgUid: String, videoSource: String,
    ) {
        service.reportLiveSDKRecLivePlay(
            enterFromMerge, enterMethod, actionType, anchorId, roomId, fromRoomId, requestId, anchorAid, xgUid, videoSource, null
        )
    }
}
