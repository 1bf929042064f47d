/*
 * Declares the analytics calls the SDK reports through. There is a report method for each user
 * action, playback milestone, login step, product, live and preload event, and each takes the ids
 * of the content involved. Many feed events share one argument shape: enterFrom, authorId,
 * groupId, imprId, logPb and isFollowing, followed by a ParamsProvider. Page-state setters and
 * queries sit beside the reports, together with a late-merged common-params provider and its
 * getter. The auth reports come in two overloads, one taking typed login values and an Aweme, the
 * other plain strings.
 */
package com.bytedance.awemeopen.common.service.event;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.domain.login.constant.LoginClickPosition;
import com.bytedance.awemeopen.domain.login.constant.LoginPushType;
import com.bytedance.awemeopen.domain.login.constant.LoginTriggerSourceType;
import com.bytedance.awemeopen.infra.base.event.ParamsProvider;

import org.json.JSONObject;

/**
 * The SDK's analytics: one report call per event, and the page state the events read.
 */
public interface IEventReportService {
    /**
     * Declared to return a JSONObject built from the same content-id arguments the feed reports
     * take, plus isFirst and a provider.
     */
    JSONObject calculateHostCommonParams(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isFirst, ParamsProvider paramsProvider);

    /**
     * Getter paired with the two setBusinessCommonParamsMergeLateProvider overloads further down,
     * one taking a ParamsProvider and the other a JSONObject.
     */
    ParamsProvider getBusinessCommonParamsMergeLate();

    /**
     * Takes no arguments, so the answer depends only on page state held behind this interface.
     */
    boolean isAtFeedRecommendPage();

    boolean isAtPersonalPage();

    boolean isCurrentFirstVideo();

    void onRecycle();

    void reportAutoPlaySwitch(String groupId, String imprId, String logPb, String switchPosition, boolean isSwitchOn, ParamsProvider paramsProvider);

    /**
     * Typed form of the auth-click report; a later overload reports the same event with string
     * fields and an innerGroupId in place of the enums and the Aweme.
     */
    void reportAwemeAuthClick(LoginTriggerSourceType triggerSource, LoginPushType pushType, LoginClickPosition clickPosition, String enterFrom, Aweme aweme);

    void reportAwemeAuthDialogShow(LoginTriggerSourceType triggerSource, LoginPushType pushType, String enterFrom, Aweme aweme);

    /**
     * success and cancel are separate flags, so a result can be reported as not successful without
     * also being cancelled.
     */
    void reportAwemeResultBack(LoginTriggerSourceType triggerSource, LoginPushType pushType, boolean success, boolean cancel, String enterFrom, Aweme aweme);

    void reportCancelCollect(String enterFrom, String authorId, String groupId, String imprId);

    /**
     * Compilation events carry compilationId in place of imprId and logPb, and take no
     * ParamsProvider.
     */
    void reportCancelFavouriteCompilation(String enterFrom, String authorId, String groupId, String compilationId);

    void reportClickAvatar(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    void reportClickCommentButton(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    /**
     * Takes the same arguments as reportShowProduct, with clickArea added just before the
     * provider; productType and productIndex are ints and the other ids are strings.
     */
    void reportClickProduct(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String sourcePage, String ecomEntranceForm, String pageName, String newSourceType, String clickArea, ParamsProvider paramsProvider);

    void reportClickShareButton(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isFirst, ParamsProvider paramsProvider);

    void reportClickTransLayer(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    void reportCollect(String enterFrom, String authorId, String groupId, String imprId);

    void reportCompilationBarClick(String enterFrom, String authorId, String groupId, String compilationId);

    void reportCompilationSelectVideoClick(String enterFrom, String authorId, String groupId, String compilationId);

    /**
     * Takes a free-form event name and a JSONObject payload instead of fixed fields.
     */
    void reportCsjEvent(String eventName, JSONObject attachData);

    void reportDislike(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    /**
     * Adds enterMethod, toUserId and position to the shared feed arguments.
     */
    void reportEnterPersonalDetail(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, String imprId, String logPb, boolean isFollowing, String position, ParamsProvider paramsProvider);

    void reportFavouriteCompilation(String enterFrom, String authorId, String groupId, String compilationId);

    /**
     * Follow and follow-cancel take identical arguments, including the followType string.
     */
    void reportFollow(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String followType, ParamsProvider paramsProvider);

    void reportFollowCancel(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String followType, ParamsProvider paramsProvider);

    void reportGoDetailPageStart(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isAutoDraw, ParamsProvider paramsProvider);

    /**
     * The four history anchor and mask reports share one argument list, which has no imprId, logPb
     * or isFollowing.
     */
    void reportHistoryAnchorClick(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider);

    void reportHistoryAnchorShow(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider);

    void reportHistoryMaskClick(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider);

    void reportHistoryMaskShow(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider);

    /**
     * The two slide reports take a fromGroupId and a toGroupId instead of a single groupId.
     */
    void reportHomepageHotSlideDown(String enterFrom, String authorId, final String fromGroupId, final String toGroupId, String imprId, ParamsProvider paramsProvider);

    void reportHomepageHotSlideUp(String enterFrom, String authorId, final String fromGroupId, final String toGroupId, String imprId, ParamsProvider paramsProvider);

    void reportJumpToDouyin(String enterFrom, String launch_from, String authorId, String groupId);

    void reportLike(String enterFrom, String authorId, String groupId, String imprId, String logPb, String position, boolean isFollowing, ParamsProvider paramsProvider);

    void reportLikeCancel(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    /**
     * The three live reports share one argument list; reportLiveSDKLiveWindowDuration drops
     * fromRoomId and adds a durationMS long.
     */
    void reportLiveSDKLiveShow(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String fromRoomId, String requestId, String anchorAid, String xgUid, String videoSource, ParamsProvider paramsProvider);

    void reportLiveSDKLiveWindowDuration(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String requestId, String anchorAid, String xgUid, String videoSource, long durationMS, ParamsProvider paramsProvider);

    void reportLiveSDKRecLivePlay(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String fromRoomId, String requestId, String anchorAid, String xgUid, String videoSource, ParamsProvider paramsProvider);

    /**
     * Unlike the homepage slide reports, this one takes no ParamsProvider.
     */
    void reportMultiPhotoSlide(String enterFrom, String authorId, String groupId, String enterMethod, String slideDirection, String imprId, String logPb, boolean isFollowing, boolean isFirst);

    void reportPlayTime(String enterFrom, String authorId, String groupId, long duration, String imprId, String fromGroupId, String logPb, boolean isFollowing, boolean isAutoDraw, ParamsProvider paramsProvider);

    void reportPreloadDataConsume(String enterAid, boolean cached, long fetchDurationMs, int missedType, ParamsProvider paramsProvider);

    /**
     * Each count comes with its own aids string, successAids or failAids, alongside the logId and
     * errorCode.
     */
    void reportPreloadDataInterfaceResult(int totalCount, long duration, String logId, int errorCode, int successCount, String successAids, int failCount, String failAids, ParamsProvider paramsProvider);

    void reportProductEntranceClick(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, ParamsProvider paramsProvider);

    void reportProductEntranceShow(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, ParamsProvider paramsProvider);

    void reportReport(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider);

    void reportSDKError(int errorCode, String errorMsg);

    void reportSDKInitSuccess();

    void reportShareVideo(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String sharePlatform, boolean isFirst, ParamsProvider paramsProvider);

    void reportShowProduct(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String sourcePage, String ecomEntranceForm, String pageName, String newSourceType, ParamsProvider paramsProvider);

    void reportStartFetchFeedInterface(String enterFrom, int count, boolean prefetch, ParamsProvider paramsProvider);

    void reportStayPageLinkResult(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, long stayTime, int linkCount, String groupIdFIrst, int autoLinkCount, ParamsProvider paramsProvider);

    /**
     * groupSource is a boxed Integer, so callers may pass null; stayTime and stayCommentTime are
     * longs.
     */
    void reportStayPageResult(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, long stayTime, long stayCommentTime, boolean isAutoDraw, Integer groupSource, ParamsProvider paramsProvider);

    /**
     * videoDuration, playPicCnt, picCnt and groupSource are boxed, so each may be null. progress
     * is a double while maxProgress is a float.
     */
    void reportVideoOver(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, String logPb, boolean isFollowing, String position, double progress, float maxProgress, long duration, Float videoDuration, int playCount, boolean isFirst, boolean isAutoDraw, Integer playPicCnt, Integer picCnt, Integer groupSource, ParamsProvider paramsProvider);

    void reportVideoPlay(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, String logPb, boolean isFollowing, String position, boolean isFirst, boolean isAutoDraw, ParamsProvider paramsProvider);

    /**
     * Unlike reportVideoPlay, the finish report takes no logPb, isFollowing, position or isFirst.
     */
    void reportVideoPlayFinish(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, boolean isAutoDraw, ParamsProvider paramsProvider);

    void setBusinessCommonParamsMergeLateProvider(ParamsProvider paramsProvider);

    /**
     * The three-argument form also takes the current Aweme and whether it is the first video; the
     * overload below takes only sceneId.
     */
    void setCurrentPageInfo(String sceneId, Aweme aweme, boolean firstVideo);

    void setEnterFromSceneId(String sceneId);

    void setCurrentPageInfo(final String sceneId);

    void setBusinessCommonParamsMergeLateProvider(JSONObject params);

    /**
     * String-based overloads of the three auth reports; innerGroupId stands where the typed forms
     * pass an Aweme.
     */
    void reportAwemeAuthDialogShow(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String innerGroupId);

    void reportAwemeAuthClick(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String authSource, String authButton, String innerGroupId);

    /**
     * interactAuthorizedType is a boxed Integer and may be null; errorCode and errorMsg arrive as
     * strings.
     */
    void reportAwemeResultBack(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String authSource, Integer interactAuthorizedType, String errorCode, String errorMsg, String innerGroupId);
}
