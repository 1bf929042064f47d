/*
 * Tracks time on a recommended feed page: it reports the detail-page start event with item
 * identifiers and accumulates play time across pause points. playStartTime is the marker shared by
 * the timing methods, where 0 means no segment is running.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.common.service.event.IEventReportService;
import com.bytedance.awemeopen.infra.base.log.AoLogger;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendPageTimeEventRecoder {
    public boolean reported;
    public int stayCount;
    public final String tag = "m2";

    public long lastEventTime;
    public long lastResumeTime;
    public long startTime;
    public long playStartTime;
    public long totalPlayTime;

    /**
     * Records the start time before reporting. A missing author or author id, and a missing LogPb
     * or its id, are sent as empty strings, while aid goes through unchanged.
     */
    public final void reportDetailPageStart(FeedGroupParameters feedGroupParameters, FeedItemData feedItemData) {
        Intrinsics.checkNotNullParameter(feedGroupParameters, "feedGroupParameters");
        Intrinsics.checkNotNullParameter(feedItemData, "data");
        this.startTime = System.currentTimeMillis();
        AoLogger.d("RecommendPageTimeEventRecoder", "stay_page_count_begin");
        AosEventReporter aosEventReporter = AosEventReporter.INSTANCE;
        String pageName = feedGroupParameters.viewModel.getPageName();
        IEventReportService iEventReportService = (IEventReportService) AoServiceManager.INSTANCE.get(IEventReportService.class);
        AwemeAuthor author = feedItemData.aweme.getAuthor();
        String authorId;
        if (author == null || (authorId = author.getAuthorId()) == null) {
            authorId = "";
        }
        String aid = feedItemData.aweme.getAid();
        LogPb logPb = feedItemData.aweme.getLogPb();
        String logPbId;
        if (logPb == null || (logPbId = logPb.getId()) == null) {
            logPbId = "";
        }
        iEventReportService.reportGoDetailPageStart(pageName, authorId, aid, logPbId, aosEventReporter.getMediaType(feedItemData.aweme), aosEventReporter.getContentType(feedItemData.aweme), this.reported, null);
    }

    public final void pausePlayTiming() {
        AoLogger.d(this.tag, "onPlayPause");
        // Calling this twice in a row is harmless: the second call sees 0 and only logs.
        if (this.playStartTime == 0L) {
            AoLogger.d(this.tag, "not a start point");
            return;
        }
        // With playStartTime 1000 and the clock at 1500, 500 ms is added and the marker is
        // cleared.
        this.totalPlayTime += System.currentTimeMillis() - this.playStartTime;
        this.playStartTime = 0L;
    }

    public final long getTotalPlayTime() {
        AoLogger.d(this.tag, "getTotalPlayTimeInRealtime");
        // Folding in the open segment also stops timing, so the marker must be set again for later
        // play to count.
        if (this.playStartTime != 0L) {
            pausePlayTiming();
        }
        return this.totalPlayTime;
    }

    public final void incrementStayCount() {
        this.stayCount++;
    }
}
