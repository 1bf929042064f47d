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

    /** The end of a photo post's play on the page [enterFrom]. */
    fun reportPlayFinish(enterFrom: String, data: FeedItemData) {
        val aweme = data.aweme
        AoServiceManager.get(IEventReportService::class.java).reportVideoPlayFinish(
            enterFrom, aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty(), "", false, null
        )
    }

    /** A video's play start on the page [enterFrom]; the first item of the list counts as first. */
    fun reportVideoPlay(enterFrom: String, data: FeedItemData) {
        val aweme = data.aweme
        AoServiceManager.get(IEventReportService::class.java).reportVideoPlay(
            enterFrom, aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty(), "",
            aweme.logPb?.toLogString().orEmpty(), false, data.index.toString(), data.index == 0, false, null
        )
    }

    /** The time a video played, in milliseconds, when its page is left. */
    fun reportPlayTime(enterFrom: String, data: FeedItemData, duration: Long) {
        val aweme = data.aweme
        AoServiceManager.get(IEventReportService::class.java).reportPlayTime(
            enterFrom, aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), duration, aweme.logPb?.imprId.orEmpty(), "",
            aweme.logPb?.toLogString().orEmpty(), false, false, null
        )
    }

    /** The time the user stayed on a page, in milliseconds, when it is left. */
    fun reportStayPage(enterFrom: String, data: FeedItemData, stayTime: Long) {
        val aweme = data.aweme
        AoServiceManager.get(IEventReportService::class.java).reportStayPageResult(
            enterFrom, aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty(),
            aweme.logPb?.toLogString().orEmpty(), false, stayTime, 0, false, null, null
        )
    }

    /** A collect or an uncollect of the video on the page [enterFrom]. */
    fun reportCollect(enterFrom: String, data: FeedItemData, collect: Boolean) {
        val aweme = data.aweme
        val service = AoServiceManager.get(IEventReportService::class.java)
        val (authorId, aid, imprId) = Triple(aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty())
        if (collect) service.reportCollect(enterFrom, authorId, aid, imprId) else service.reportCancelCollect(enterFrom, authorId, aid, imprId)
    }

    /** A follow or an unfollow of the author of the video on the page [enterFrom]. */
    fun reportFollow(enterFrom: String, aweme: Aweme, follow: Boolean) {
        val service = AoServiceManager.get(IEventReportService::class.java)
        val args = arrayOf(aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty(), aweme.logPb?.toLogString().orEmpty())
        if (follow) service.reportFollow(enterFrom, args[0], args[1], args[2], args[3], true, "click_button", null)
        else service.reportFollowCancel(enterFrom, args[0], args[1], args[2], args[3], false, "click_button", null)
    }

    /** A click on the share button of the video on the page [enterFrom]. */
    fun reportClickShare(enterFrom: String, aweme: Aweme) {
        AoServiceManager.get(IEventReportService::class.java).reportClickShareButton(
            enterFrom, aweme.author?.userId.orEmpty(), aweme.aid.orEmpty(), aweme.logPb?.imprId.orEmpty(),
            aweme.logPb?.toLogString().orEmpty(), false, false, null
        )
    }

    /** A live cell's play event, with its ten fields in the order the live event takes them. */
    fun reportEvent(
        enterFromMerge: String, enterMethod: String, actionType: String, anchorId: String, roomId: String,
        fromRoomId: String, requestId: String, anchorAid: String, xgUid: String, videoSource: String,
    ) {
        AoServiceManager.get(IEventReportService::class.java).reportLiveSDKRecLivePlay(
            enterFromMerge, enterMethod, actionType, anchorId, roomId, fromRoomId, requestId, anchorAid, xgUid, videoSource, null
        )
    }
}
