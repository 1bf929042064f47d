/*
 * Turns feed, playback, login, live-room, product and SDK lifecycle actions into named analytics
 * events made of key/value pairs. The reporter keeps page state: the current scene id, the current
 * aweme, a first-video flag and an entrance scene id. The setCurrentPageInfo overloads and
 * setEnterFromSceneId write that state, and events read it when they are built, so the setters
 * should run before a page's events are reported. The constructor registers a provider on
 * eventSender that derives extra parameters from whichever aweme is current. Most report methods
 * reject null arguments, chain pairs onto a builder and send with eventSender.commonParams, while
 * calculateHostCommonParams builds without sending and returns AoEventService's final parameters.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.Video;
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct;
import com.bytedance.awemeopen.bizmodels.utils.AwemeType;
import com.bytedance.awemeopen.common.service.event.IEventReportService;
import com.bytedance.awemeopen.domain.login.constant.LoginClickPosition;
import com.bytedance.awemeopen.domain.login.constant.LoginPushType;
import com.bytedance.awemeopen.domain.login.constant.LoginTriggerSourceType;
import com.bytedance.awemeopen.infra.base.event.ParamsProvider;
import com.bytedance.awemeopen.infra.base.log.AoLogger;
import com.bytedance.awemeopen.servicesapi.event.AoEventService;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ClassLogger;
import unnamed.EventBuilders;

public final class AwemeEventReporter implements IEventReportService {
    /**
     * Created once in the constructor and never replaced. Its commonParams is handed to almost
     * every send, it holds the inner provider registered below, and it performs the product and
     * play-history events itself.
     */
    public final EventContext eventSender;
    /**
     * Null until a setCurrentPageInfo overload runs. It is compared with "homepage_hot" and
     * "others_homepage" to answer the page checks, and it is the fallback enter_from for the auth
     * and auto-play events.
     */
    public String currentSceneId;
    /**
     * Starts true, and only the three-argument setCurrentPageInfo changes it. Many events send it
     * as is_first, encoded as 1 or 0.
     */
    public boolean firstVideo;
    /**
     * Null until the three-argument setCurrentPageInfo supplies one. The inner provider reads it
     * on every call, and the auth events take author, group and impr ids from it when no aweme is
     * passed.
     */
    public Aweme currentAweme;
    /**
     * Starts as "" and is replaced only by setEnterFromSceneId, which refuses null. The inner
     * provider sends it as inner_enterance_scene_id.
     */
    public String enterSceneId;

    public AwemeEventReporter() {
        ClassLogger.getLogger(AwemeEventReporter.class).init();
        eventSender = new EventContext();

        // getParams runs each time the provider is asked, not once at registration. Every call
        // therefore reflects the currentAweme and enterSceneId held at that moment, and it always
        // returns a new JSONObject.
        final ParamsProvider innerParamsProvider = new ParamsProvider() {
            @Override
            public final JSONObject getParams() {
                try {
                    Aweme aweme = currentAweme;
                    JSONObject innerParams = new JSONObject();
                    // With no current aweme the object stays empty. This also skips the
                    // enterSceneId null check further down, so a null entrance id cannot fail this
                    // path.
                    if (aweme == null) {
                        return innerParams;
                    }
                    // getExtra() is dereferenced without a null check. Any exception raised in
                    // this block, including a JSONException from put, reaches the catch below.
                    innerParams.put("group_source", aweme.getExtra().groupSource);
                    MixStruct mixInfo = aweme.getMixInfo();
                    // Records only whether mix info exists, as a boolean, not anything inside it.
                    innerParams.put("inner_has_collection", mixInfo != null);

                    AwemeType videoType;
                    // An aweme of type 68 that is not a story is labelled PICTURE. Every other
                    // aweme, stories included, goes on to the landscape test in the else branch.
                    if (aweme.getAwemeType() == 68 && !aweme.isStory()) {
                        videoType = AwemeType.PICTURE;
                    } else {
                        Video video = aweme.getVideo();
                        PlayAddress playAddr;
                        // An aweme counts as a long video only when a play address exists and its
                        // height is below its width. For example, 1920 wide by 1080 high gives
                        // LONG_VIDEO, while 720 by 1280, a square frame, no video or no play
                        // address all give SHORT_VIDEO.
                        boolean isLongVideo = video != null && (playAddr = video.getProperPlayAddr()) != null
                                && playAddr.getHeight() < playAddr.getWidth();
                        videoType = isLongVideo ? AwemeType.LONG_VIDEO
                                : AwemeType.SHORT_VIDEO;
                    }
                    // The enum constant's name is sent as text, one of PICTURE, LONG_VIDEO or
                    // SHORT_VIDEO.
                    innerParams.put("video_type_inner", videoType.name());

                    // This check is applied to a field, not a parameter. It throws only if
                    // enterSceneId is null, which can happen only through a direct write to the
                    // public field, because the constructor sets "" and setEnterFromSceneId
                    // rejects null.
                    Intrinsics.checkNotNullParameter(enterSceneId, "enteranceSceneId");
                    innerParams.put("inner_enterance_scene_id", enterSceneId);
                    return innerParams;
                } catch (Throwable throwable) {
                    // rethrow declares a RuntimeException return type only so that `throw` here
                    // compiles. The helper throws the original throwable before anything is
                    // returned, so callers of getParams see the exception itself.
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions (e.g. JSONException) without wrapping them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        // The provider closes over this reporter. eventSender can only ever read this instance's
        // currentAweme and enterSceneId through it.
        eventSender.addParamsProvider(innerParamsProvider);

        // These defaults take effect before any setter runs. The first page counts as first-video,
        // and the entrance id is non-null so the provider's check passes.
        firstVideo = true;
        enterSceneId = "";
    }

    @Override
    public JSONObject calculateHostCommonParams(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isFirst, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Assembles the same shape of parameters as the interaction events, with the booleans
        // turned into 1 or 0, under a name reserved for this lookup. The event is not sent here;
        // it is only built so its name and parameters can be passed on.
        EventReport event = EventBuilders.create(eventSender, "event_dry_get_final_event", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", isFirst ? 1 : 0).withParams(null, null, eventSender.commonParams);

        // The service is looked up through ServiceLocator on every call, and the returned JSON is
        // whatever getFinalEventParams derives from the event name and the built parameters.
        return ServiceLocator.Holder.INSTANCE.getService(AoEventService.class).getFinalEventParams(event.eventName, event.buildParams());
    }

    @Override
    public ParamsProvider getBusinessCommonParamsMergeLate() {
        // Reads the service's current business common params on each call and wraps them in a new
        // CommonParamsProvider. A later change in the service is therefore seen only by providers
        // obtained after it.
        CommonParams params = ServiceLocator.Holder.INSTANCE.getService(AoEventService.class).getBusinessCommonParams();
        return new CommonParamsProvider(params);
    }

    @Override
    public boolean isAtFeedRecommendPage() {
        String sceneId = currentSceneId;
        // With no scene set yet the answer is false rather than an exception.
        if (sceneId == null) {
            return false;
        }

        // contentEquals compares characters exactly, so "homepage_hot" matches and any other
        // scene, including one that differs only in case, does not.
        return sceneId.contentEquals("homepage_hot");
    }

    @Override
    public boolean isAtPersonalPage() {
        String sceneId = currentSceneId;
        if (sceneId == null) {
            return false;
        }

        // Same rule as the recommend-page check, but against "others_homepage"; a null scene still
        // gives false.
        return sceneId.contentEquals("others_homepage");
    }

    @Override
    public boolean isCurrentFirstVideo() {
        // Returns the flag last passed to the three-argument setCurrentPageInfo, or true if that
        // has never been called.
        return firstVideo;
    }

    @Override
    public void onRecycle() {
        // nothing to release
    }

    @Override
    public void reportAutoPlaySwitch(String groupId, String imprId, String logPb, String switchPosition, boolean isSwitchOn, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(switchPosition, "switchPosition");
        // This event takes enter_from from the reporter's current scene, not from an argument, and
        // sends "" when no scene has been set.
        String sceneId = currentSceneId;
        // For example, isSwitchOn true while firstVideo is false sends switch_type "on" and
        // is_first 0.
        EventBuilders.create(eventSender, "auto_play_switch", "group_id", groupId, "impr_id", imprId).put("log_pd", logPb).put("switch_position", switchPosition).put("switch_type", isSwitchOn ? "on" : "off").put("is_first", firstVideo ? 1 : 0).put("enter_from", sceneId != null ? sceneId : "").withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportAwemeAuthClick(LoginTriggerSourceType triggerSource, LoginPushType pushType, LoginClickPosition clickPosition, String enterFrom, Aweme aweme) {
        Intrinsics.checkNotNullParameter(triggerSource, "triggerSource");
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        Intrinsics.checkNotNullParameter(clickPosition, "clickPosition");
        // An explicit aweme argument wins, and a null one falls back to the current aweme, which
        // may itself be null.
        if (aweme == null) {
            aweme = currentAweme;
        }

        // enterFrom is resolved in order: the argument, then currentSceneId, then "". The event
        // therefore always carries a non-null enter_from.
        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        // The assignments run inside the condition, and it stops at the first null link. An aweme
        // whose author has a null uid, or that has no author, leaves userId as "".
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        // The impr id comes from the aweme's log info, and any missing step leaves "".
        String imprId = "";
        if (aweme != null) {
            FeedLogInfo logInfo = aweme.getLogPb();
            if (logInfo != null) {
                String logImprId = logInfo.getImprId();
                if (logImprId != null) {
                    imprId = logImprId;
                }
            }
        }

        // The three enums are sent as their upload values, not their Java names.
        String triggerSourceStr = triggerSource.getUploadValue();
        String pushTypeStr = pushType.getUploadValue();
        String clickPositionStr = clickPosition.getUploadValue();
        // Built with EventReport.builder instead of EventBuilders.create, so eventSender takes
        // part only through its commonParams. Every id sent here has been reduced to a non-null
        // string by the fallbacks above.
        EventReport.builder("aweme_auth_push_click").put("enter_from", enterFrom).put("author_id", userId).put("group_id", vid).put("impr_id", imprId).put("trigger_source", triggerSourceStr).put("click_position", clickPositionStr).put("push_type", pushTypeStr).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportAwemeAuthDialogShow(LoginTriggerSourceType triggerSource, LoginPushType pushType, String enterFrom, Aweme aweme) {
        Intrinsics.checkNotNullParameter(triggerSource, "triggerSource");
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        // Same resolution as the click event: the argument, then the current aweme.
        if (aweme == null) {
            aweme = currentAweme;
        }

        // Falls back to the current scene and then to "", so the show event never sends a null
        // enter_from.
        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        // Same short-circuit chain as above. A missing aweme, author or uid gives an empty
        // author_id.
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        // imprId keeps "" unless the aweme, its log info and the impr id all exist.
        String imprId = "";
        if (aweme != null) {
            FeedLogInfo logInfo = aweme.getLogPb();
            if (logInfo != null) {
                String logImprId = logInfo.getImprId();
                if (logImprId != null) {
                    imprId = logImprId;
                }
            }
        }

        String triggerSourceStr = triggerSource.getUploadValue();
        String pushTypeStr = pushType.getUploadValue();
        // Carries the same fields as the click event minus click_position, so the two can be
        // matched by enter_from, group and impr ids.
        EventReport.builder("aweme_auth_push_show").put("enter_from", enterFrom).put("author_id", userId).put("group_id", vid).put("impr_id", imprId).put("trigger_source", triggerSourceStr).put("push_type", pushTypeStr).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportAwemeResultBack(LoginTriggerSourceType triggerSource, LoginPushType pushType, boolean success, boolean cancel, String enterFrom, Aweme aweme) {
        Intrinsics.checkNotNullParameter(triggerSource, "triggerSource");
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        // Same aweme resolution as the other two enum-based auth events: the argument, then the
        // current aweme.
        if (aweme == null) {
            aweme = currentAweme;
        }

        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        // A missing aweme, author or uid leaves author_id "", as in the other auth events.
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        String imprId = "";
        if (aweme != null) {
            FeedLogInfo logInfo = aweme.getLogPb();
            if (logInfo != null) {
                String logImprId = logInfo.getImprId();
                if (logImprId != null) {
                    imprId = logImprId;
                }
            }
        }

        String triggerSourceStr = triggerSource.getUploadValue();
        String pushTypeStr = pushType.getUploadValue();
        // Sent as text: "success" or "fail", and if_cancel as the strings "1" or "0", not the
        // integers other events use for flags. For example, success false with cancel true sends
        // result "fail" and if_cancel "1".
        String result = success ? "success" : "fail";
        String ifCancel = cancel ? "1" : "0";
        // Besides the shared ids, this event adds result and if_cancel from the two booleans
        // above.
        EventReport.builder("aweme_auth_result_back").put("enter_from", enterFrom).put("author_id", userId).put("group_id", vid).put("impr_id", imprId).put("trigger_source", triggerSourceStr).put("result", result).put("push_type", pushTypeStr).put("if_cancel", ifCancel).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportCancelCollect(String enterFrom, String authorId, String groupId, String imprId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        // The favourite and compilation events take no caller provider. withProvider gets null in
        // that slot and only eventSender.commonParams as extra parameters.
        EventBuilders.create(eventSender, "cancel_favourite_video", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportCancelFavouriteCompilation(String enterFrom, String authorId, String groupId, String compilationId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(compilationId, "compilationId");
        // Same pattern as reportCancelCollect, but keyed by compilation_id instead of impr_id.
        EventBuilders.create(eventSender, "cancel_favourite_compilation", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("compilation_id", compilationId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportClickAvatar(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // is_first comes from the firstVideo field, not from an argument. is_following turns the
        // argument into 1 or 0, and the caller's provider is passed along with the common params.
        EventBuilders.create(eventSender, "click_avatar", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportClickCommentButton(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Same field set and flag encoding as click_avatar, under its own event name.
        EventBuilders.create(eventSender, "click_comment_button", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportClickProduct(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String sourcePage, String ecomEntranceForm, String pageName, String newSourceType, String clickArea, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(eventOriginFeature, "eventOriginFeature");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(logExtra, "logExtra");
        Intrinsics.checkNotNullParameter(cid, "cid");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(ecomGroupType, "ecomGroupType");
        Intrinsics.checkNotNullParameter(sourcePage, "sourcePage");
        Intrinsics.checkNotNullParameter(ecomEntranceForm, "ecomEntranceForm");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(newSourceType, "newSourceType");
        Intrinsics.checkNotNullParameter(clickArea, "clickArea");
        // Delegates to eventSender's product-click helper. It passes null in the enter-from slot
        // and fills sourcePage, clickArea, pageName and newSourceType, plus the firstVideo flag
        // and the caller's provider.
        eventSender.reportProductClick("click_product", eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, null, ecomEntranceForm, sourcePage, clickArea, pageName, newSourceType, firstVideo, paramsProvider);
    }

    @Override
    public void reportClickShareButton(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isFirst, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Unlike click_avatar, is_first here comes from the isFirst argument, not from the
        // firstVideo field.
        EventBuilders.create(eventSender, "click_share", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", isFirst ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportClickTransLayer(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Same shape as click_avatar: is_first comes from the firstVideo field.
        EventBuilders.create(eventSender, "click_trans_layer", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportCollect(String enterFrom, String authorId, String groupId, String imprId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        // Same pattern as cancel_favourite_video, under the favourite_video name.
        EventBuilders.create(eventSender, "favourite_video", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportCompilationBarClick(String enterFrom, String authorId, String groupId, String compilationId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(compilationId, "compilationId");
        // Carries compilation_id and no impr or log data, like the other compilation events.
        EventBuilders.create(eventSender, "compilation_bar_click", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("compilation_id", compilationId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportCompilationSelectVideoClick(String enterFrom, String authorId, String groupId, String compilationId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(compilationId, "compilationId");
        EventBuilders.create(eventSender, "compilation_select_video_click", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("compilation_id", compilationId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportCsjEvent(String eventName, JSONObject attachData) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // The event name comes from the caller, and the payload is whatever attachData holds, with
        // no fixed keys added here.
        EventReport.Builder builder = EventReport.builder(eventName);
        EventReport.ParamsHolder holder = builder.paramsHolder;
        // The holder's JSON is created first if missing, so mergeJson always has a target object
        // to merge attachData into.
        if (holder.json == null) {
            holder.json = new JSONObject();
        }
        EventReport.mergeJson(holder.json, attachData);
        // Sent with eventSender.commonParams and no caller provider, after the merge has filled
        // the holder.
        builder.withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportDislike(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Same field set as click_avatar under the dislike name, with is_first from the firstVideo
        // field.
        EventBuilders.create(eventSender, "dislike", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportEnterPersonalDetail(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, String imprId, String logPb, boolean isFollowing, String position, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(position, "position");
        // Here enter_method, not author_id, is among the first pairs passed to create, and
        // author_id is chained afterwards together with to_user_id and position.
        EventBuilders.create(eventSender, "enter_personal_detail", "enter_from", enterFrom, "enter_method", enterMethod).put("author_id", authorId).put("group_id", groupId).put("to_user_id", toUserId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("position", position).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportFavouriteCompilation(String enterFrom, String authorId, String groupId, String compilationId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(compilationId, "compilationId");
        // Same shape as the other compilation events, under favourite_compilation.
        EventBuilders.create(eventSender, "favourite_compilation", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("compilation_id", compilationId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportFollow(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String followType, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(followType, "followType");
        // Adds follow_type to the common interaction fields. is_first comes from the firstVideo
        // field.
        EventBuilders.create(eventSender, "follow", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("follow_type", followType).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportFollowCancel(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String followType, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(followType, "followType");
        // followType is checked for null but not sent in this event; the remaining fields match
        // follow.
        EventBuilders.create(eventSender, "follow_cancel", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportGoDetailPageStart(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, boolean isAutoDraw, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // In go_detail, is_first is taken from the isAutoDraw argument.
        EventBuilders.create(eventSender, "go_detail", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", isAutoDraw ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportHistoryAnchorClick(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // The four play-history events differ only in the event name passed to
        // eventSender.sendEvent, which receives the same five ids and the caller's provider.
        eventSender.sendEvent("play_history_anchor_click", enterFrom, enterMethod, authorId, groupId, toUserId, paramsProvider);
    }

    @Override
    public void reportHistoryAnchorShow(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // Same delegation as the anchor click, with the show event name.
        eventSender.sendEvent("play_history_anchor_show", enterFrom, enterMethod, authorId, groupId, toUserId, paramsProvider);
    }

    @Override
    public void reportHistoryMaskClick(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // Same delegation, for the mask click event.
        eventSender.sendEvent("play_history_mask_click", enterFrom, enterMethod, authorId, groupId, toUserId, paramsProvider);
    }

    @Override
    public void reportHistoryMaskShow(String enterFrom, String enterMethod, String authorId, String groupId, String toUserId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // Same delegation, for the mask show event.
        eventSender.sendEvent("play_history_mask_show", enterFrom, enterMethod, authorId, groupId, toUserId, paramsProvider);
    }

    @Override
    public void reportHomepageHotSlideDown(String enterFrom, String authorId, final String fromGroupId, final String toGroupId, String imprId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        Intrinsics.checkNotNullParameter(toGroupId, "toGroupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        // Slide events send both from_group_id and to_group_id instead of a single group_id, and
        // use the firstVideo field for is_first.
        EventBuilders.create(eventSender, "homepage_hot_slide_down", "enter_from", enterFrom, "author_id", authorId).put("from_group_id", fromGroupId).put("to_group_id", toGroupId).put("impr_id", imprId).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportHomepageHotSlideUp(String enterFrom, String authorId, final String fromGroupId, final String toGroupId, String imprId, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        Intrinsics.checkNotNullParameter(toGroupId, "toGroupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        // Same fields as the slide-down event, with only the event name changed.
        EventBuilders.create(eventSender, "homepage_hot_slide_up", "enter_from", enterFrom, "author_id", authorId).put("from_group_id", fromGroupId).put("to_group_id", toGroupId).put("impr_id", imprId).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportJumpToDouyin(String enterFrom, String launch_from, String authorId, String groupId) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(launch_from, "launch_from");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // The launch_from argument is sent under the same key, after enter_from.
        EventBuilders.create(eventSender, "aosdk_callback", "enter_from", enterFrom, "launch_from", launch_from).put("author_id", authorId).put("group_id", groupId).withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportLike(String enterFrom, String authorId, String groupId, String imprId, String logPb, String position, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(position, "position");
        // Adds position to the interaction fields. is_first comes from the firstVideo field.
        EventBuilders.create(eventSender, "like", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("position", position).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportLikeCancel(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Unlike like, no position is sent, but the other fields are the same.
        EventBuilders.create(eventSender, "like_cancel", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportLiveSDKLiveShow(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String fromRoomId, String requestId, String anchorAid, String xgUid, String videoSource, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFromMerge, "enterFromMerge");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(anchorId, "anchorId");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(fromRoomId, "fromRoomId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(anchorAid, "anchorAid");
        Intrinsics.checkNotNullParameter(xgUid, "xgUid");
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        // Live events use enter_from_merge instead of enter_from, and the builder is kept in a
        // variable so the optional ids below can be added conditionally.
        EventReport.Builder builder = EventBuilders.create(eventSender, "livesdk_live_show", "enter_from_merge", enterFromMerge, "enter_method", enterMethod).put("action_type", actionType).put("anchor_id", anchorId).put("room_id", roomId).put("from_room_id", fromRoomId).put("request_id", requestId);
        // anchor_aid is added only when the value is non-empty and not "0". For example, "" and
        // "0" are both left out while "123" is sent.
        if (anchorAid.length() > 0) {
            if (!Intrinsics.areEqual(anchorAid, "0")) {
                builder.put("anchor_aid", anchorAid);
            }
        }

        // xg_uid follows the same rule: an empty value or "0" omits the key entirely instead of
        // sending a placeholder.
        if (xgUid.length() > 0) {
            if (!Intrinsics.areEqual(xgUid, "0")) {
                builder.put("xg_uid", xgUid);
            }
        }

        // video_source is always sent, after the optional ids, and then the caller's provider and
        // common params are applied.
        builder.put("video_source", videoSource).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportLiveSDKLiveWindowDuration(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String requestId, String anchorAid, String xgUid, String videoSource, long durationMS, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFromMerge, "enterFromMerge");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(anchorId, "anchorId");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(anchorAid, "anchorAid");
        Intrinsics.checkNotNullParameter(xgUid, "xgUid");
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        // Same shape as livesdk_live_show, but without from_room_id.
        EventReport.Builder builder = EventBuilders.create(eventSender, "livesdk_live_window_duration", "enter_from_merge", enterFromMerge, "enter_method", enterMethod).put("action_type", actionType).put("anchor_id", anchorId).put("room_id", roomId).put("request_id", requestId);
        // A length compared with != 0 behaves the same as > 0, since a length is never negative.
        if (anchorAid.length() != 0) {
            if (!Intrinsics.areEqual(anchorAid, "0")) {
                builder.put("anchor_aid", anchorAid);
            }
        }

        if (xgUid.length() != 0) {
            if (!Intrinsics.areEqual(xgUid, "0")) {
                builder.put("xg_uid", xgUid);
            }
        }

        // The duration in milliseconds is sent as a long under duration, after video_source.
        builder.put("video_source", videoSource).put("duration", durationMS).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportLiveSDKRecLivePlay(String enterFromMerge, String enterMethod, String actionType, String anchorId, String roomId, String fromRoomId, String requestId, String anchorAid, String xgUid, String videoSource, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFromMerge, "enterFromMerge");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        Intrinsics.checkNotNullParameter(anchorId, "anchorId");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(fromRoomId, "fromRoomId");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(anchorAid, "anchorAid");
        Intrinsics.checkNotNullParameter(xgUid, "xgUid");
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        // Same fields and optional-id rules as livesdk_live_show, under the rec-live-play name.
        EventReport.Builder builder = EventBuilders.create(eventSender, "livesdk_rec_live_play", "enter_from_merge", enterFromMerge, "enter_method", enterMethod).put("action_type", actionType).put("anchor_id", anchorId).put("room_id", roomId).put("from_room_id", fromRoomId).put("request_id", requestId);
        // anchor_aid is left out when empty or "0", as in the other live events.
        if (anchorAid.length() > 0) {
            if (!Intrinsics.areEqual(anchorAid, "0")) {
                builder.put("anchor_aid", anchorAid);
            }
        }

        if (xgUid.length() > 0) {
            if (!Intrinsics.areEqual(xgUid, "0")) {
                builder.put("xg_uid", xgUid);
            }
        }

        // Finishes the same way as livesdk_live_show: video_source, then the caller's provider
        // with common params.
        builder.put("video_source", videoSource).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportMultiPhotoSlide(String enterFrom, String authorId, String groupId, String enterMethod, String slideDirection, String imprId, String logPb, boolean isFollowing, boolean isFirst) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(enterMethod, "enterMethod");
        Intrinsics.checkNotNullParameter(slideDirection, "slideDirection");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // This method takes no provider, so the provider slot is null. is_first comes from the
        // isFirst argument.
        EventBuilders.create(eventSender, "multi_photo_slide", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("enter_method", enterMethod).put("slide_direction", slideDirection).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", isFirst ? 1 : 0).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportPlayTime(String enterFrom, String authorId, String groupId, long duration, String imprId, String fromGroupId, String logPb, boolean isFollowing, boolean isAutoDraw, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // is_first comes from the firstVideo field, and is_auto_draw separately from the argument.
        // The long duration is sent as given.
        EventBuilders.create(eventSender, "play_time", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("duration", duration).put("impr_id", imprId).put("from_group_id", fromGroupId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).put("is_auto_draw", isAutoDraw ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportPreloadDataConsume(String enterAid, boolean cached, long fetchDurationMs, int missedType, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterAid, "enterAid");
        // Keys here are camelCase, unlike the snake_case interaction events. hitCache becomes 1
        // for a cache hit and 0 otherwise, and missReasonType passes the int through unchanged.
        EventReport.builder("ao_preload_data_consume").put("enterAid", enterAid).put("hitCache", cached ? 1 : 0).put("enterAidFetchDuration", fetchDurationMs).put("missReasonType", missedType).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportPreloadDataInterfaceResult(int totalCount, long duration, String logId, int errorCode, int successCount, String successAids, int failCount, String failAids, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(logId, "logId");
        Intrinsics.checkNotNullParameter(successAids, "successAids");
        Intrinsics.checkNotNullParameter(failAids, "failAids");
        // Counts and the two id-list strings are sent as given, so the strings are forwarded
        // without being parsed.
        EventReport.builder("ao_preload_data_interface_result").put("totalCount", totalCount).put("duration", duration).put("log_id", logId).put("error_code", errorCode).put("successCount", successCount).put("successAids", successAids).put("failCount", failCount).put("failAids", failAids).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportProductEntranceClick(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(eventOriginFeature, "eventOriginFeature");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(logExtra, "logExtra");
        Intrinsics.checkNotNullParameter(cid, "cid");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(ecomGroupType, "ecomGroupType");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(ecomEntranceForm, "ecomEntranceForm");
        // Delegates to the product-click helper with enterFrom in the enter-from slot and null for
        // the four page and area slots. The final provider argument is null.
        eventSender.reportProductClick("product_entrance_click", eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, enterFrom, ecomEntranceForm, null, null, null, null, firstVideo, null);
    }

    @Override
    public void reportProductEntranceShow(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String enterFrom, String ecomEntranceForm, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(eventOriginFeature, "eventOriginFeature");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(logExtra, "logExtra");
        Intrinsics.checkNotNullParameter(cid, "cid");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(ecomGroupType, "ecomGroupType");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(ecomEntranceForm, "ecomEntranceForm");
        // Uses the product-show helper with enterFrom filled and the three trailing page slots
        // null. Unlike the entrance-click event, the caller's provider is forwarded.
        eventSender.reportProductShow("product_entrance_show", eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, enterFrom, ecomEntranceForm, null, null, null, firstVideo, paramsProvider);
    }

    @Override
    public void reportReport(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // Same field set as click_avatar under the report name.
        EventBuilders.create(eventSender, "report", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", firstVideo ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportSDKError(int errorCode, String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        // Built with build() and no common params or provider, so only the error code and message
        // are attached before sending.
        EventReport.builder("sdk_initialize_fail").put("initialize_error_code", errorCode).put("initialize_error_message", errorMsg).build().send();
    }

    @Override
    public void reportSDKInitSuccess() {
        // Carries no fields of its own; only eventSender.commonParams are attached.
        EventReport.builder("sdk_initialized").withProvider(null, eventSender.commonParams).send();
    }

    @Override
    public void reportShareVideo(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, String sharePlatform, boolean isFirst, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(sharePlatform, "sharePlatform");
        // share_platform is added to the interaction fields, and is_first comes from the isFirst
        // argument.
        EventBuilders.create(eventSender, "share_video", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("share_platform", sharePlatform).put("is_following", isFollowing ? 1 : 0).put("is_first", isFirst ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportShowProduct(String eventOriginFeature, String requestId, String authorId, String groupId, int productType, String productId, String logExtra, String cid, String commodityId, int productIndex, String ecomGroupType, String sourcePage, String ecomEntranceForm, String pageName, String newSourceType, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(eventOriginFeature, "eventOriginFeature");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(logExtra, "logExtra");
        Intrinsics.checkNotNullParameter(cid, "cid");
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        Intrinsics.checkNotNullParameter(ecomGroupType, "ecomGroupType");
        Intrinsics.checkNotNullParameter(sourcePage, "sourcePage");
        Intrinsics.checkNotNullParameter(ecomEntranceForm, "ecomEntranceForm");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(newSourceType, "newSourceType");
        // The product-show helper gets null in the enter-from slot, pageName, newSourceType and
        // sourcePage in the trailing slots, and null as the provider.
        eventSender.reportProductShow("show_product", eventOriginFeature, requestId, authorId, groupId, productType, productId, logExtra, cid, commodityId, productIndex, ecomGroupType, null, ecomEntranceForm, pageName, newSourceType, sourcePage, firstVideo, null);
    }

    @Override
    public void reportStartFetchFeedInterface(String enterFrom, int count, boolean prefetch, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        // support_live is filled from the prefetch flag, as 1 or 0. count is sent as given.
        EventReport.builder("start_fetch_feed_interface").put("enter_from", enterFrom).put("count", count).put("support_live", prefetch ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportStayPageLinkResult(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, long stayTime, int linkCount, String groupIdFIrst, int autoLinkCount, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(groupIdFIrst, "groupIdFIrst");
        // Adds the total stay time, link counts and first group id. is_first comes from the
        // firstVideo field.
        EventBuilders.create(eventSender, "stay_page_link", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("stay_time_all", stayTime).put("link_cnt", linkCount).put("group_id_first", groupIdFIrst).put("is_first", firstVideo ? 1 : 0).put("auto_link_cnt", autoLinkCount).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportStayPageResult(String enterFrom, String authorId, String groupId, String imprId, String logPb, boolean isFollowing, long stayTime, long stayCommentTime, boolean isAutoDraw, Integer groupSource, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        // In stay_page, is_first is taken from isAutoDraw. groupSource is a boxed Integer that is
        // passed to put as is, with no default.
        EventBuilders.create(eventSender, "stay_page", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("is_first", isAutoDraw ? 1 : 0).put("stay_time", stayTime).put("stay_comment_time", stayCommentTime).put("group_source", groupSource).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportVideoOver(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, String logPb, boolean isFollowing, String position, double progress, float maxProgress, long duration, Float videoDuration, int playCount, boolean isFirst, boolean isAutoDraw, Integer playPicCnt, Integer picCnt, Integer groupSource, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(position, "position");
        // percent takes the double progress and max_percnt the float maxProgress. videoDuration,
        // playPicCnt, picCnt and groupSource are boxed values passed to put without defaults.
        EventBuilders.create(eventSender, "video_over", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("from_group_id", fromGroupId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("position", position).put("percent", progress).put("max_percnt", maxProgress).put("duration", duration).put("video_duration", videoDuration).put("play_cnt", playCount).put("is_first", isFirst ? 1 : 0).put("is_auto_draw", isAutoDraw ? 1 : 0).put("play_pic_cnt", playPicCnt).put("pic_cnt", picCnt).put("group_source", groupSource).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportVideoPlay(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, String logPb, boolean isFollowing, String position, boolean isFirst, boolean isAutoDraw, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        Intrinsics.checkNotNullParameter(logPb, "logPb");
        Intrinsics.checkNotNullParameter(position, "position");
        // Both is_first and is_auto_draw come from arguments here, not from the firstVideo field.
        EventBuilders.create(eventSender, "video_play", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("from_group_id", fromGroupId).put("log_pd", logPb).put("is_following", isFollowing ? 1 : 0).put("position", position).put("is_first", isFirst ? 1 : 0).put("is_auto_draw", isAutoDraw ? 1 : 0).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void reportVideoPlayFinish(String enterFrom, String authorId, String groupId, String imprId, String fromGroupId, boolean isAutoDraw, ParamsProvider paramsProvider) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(imprId, "imprId");
        Intrinsics.checkNotNullParameter(fromGroupId, "fromGroupId");
        // is_first comes from the firstVideo field, and from_group_id is chained last.
        EventBuilders.create(eventSender, "video_play_finish", "enter_from", enterFrom, "author_id", authorId).put("group_id", groupId).put("impr_id", imprId).put("is_first", firstVideo ? 1 : 0).put("is_auto_draw", isAutoDraw ? 1 : 0).put("from_group_id", fromGroupId).withParams(paramsProvider, null, eventSender.commonParams).send();
    }

    @Override
    public void setBusinessCommonParamsMergeLateProvider(ParamsProvider paramsProvider) {
        // A null provider is logged and ignored, so whatever provider the service already holds
        // stays in place.
        if (paramsProvider == null) {
            AoLogger.e("AoEvent", "setIsolateCommonParams null");
        } else {
            // The caller's provider is wrapped in a MergeLateParamsProvider before being handed to
            // the service.
            ServiceLocator.Holder.INSTANCE.getService(AoEventService.class).setBusinessCommonParamsMergeLate(new MergeLateParamsProvider(paramsProvider));
        }
    }

    @Override
    public void setCurrentPageInfo(String sceneId, Aweme aweme, boolean firstVideo) {
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        // The scene, the aweme and the first-video flag are replaced together. A null aweme is
        // accepted and clears the current one, so later inner params come back empty.
        currentSceneId = sceneId;
        currentAweme = aweme;
        this.firstVideo = firstVideo;
    }

    @Override
    public void setEnterFromSceneId(String sceneId) {
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        // This is the only writer of enterSceneId apart from the constructor. Rejecting null keeps
        // the inner provider's check from throwing.
        enterSceneId = sceneId;
    }

    @Override
    public void setCurrentPageInfo(final String sceneId) {
        Intrinsics.checkNotNullParameter(sceneId, "sceneId");
        // Updates only the scene. currentAweme and firstVideo keep their previous values.
        currentSceneId = sceneId;
    }

    @Override
    public void setBusinessCommonParamsMergeLateProvider(JSONObject params) {
        // A null or empty object is ignored silently, with no log line, unlike the provider
        // overload, so the service keeps its previous provider.
        if (params != null && params.length() > 0) {
            // The non-empty JSON is wrapped as a provider and then as a merge-late provider, the
            // same shape the provider overload registers.
            final JsonParamsProvider provider = new JsonParamsProvider(params);
            ServiceLocator.Holder.INSTANCE.getService(AoEventService.class).setBusinessCommonParamsMergeLate(new MergeLateParamsProvider(provider));
        }
    }

    @Override
    public void reportAwemeAuthDialogShow(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String innerGroupId) {
        // The string-based auth events have no aweme parameter, so every id is read from the
        // current aweme.
        Aweme aweme = currentAweme;
        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        FeedLogInfo logInfo;
        String imprId;
        // Any missing step in the aweme, log info and impr id chain leaves request_id as "".
        if (aweme == null || (logInfo = aweme.getLogPb()) == null || (imprId = logInfo.getImprId()) == null) {
            imprId = "";
        }

        // from_group_id is kept only on "others_homepage". Anywhere else it is forced to "", even
        // when the caller passed a value.
        if (!Intrinsics.areEqual(enterFrom, "others_homepage")) {
            innerGroupId = "";
        } else {
            // On the others' homepage a null innerGroupId falls back to the current aweme's aid
            // and then to "". An empty string passed in stays "".
            if (innerGroupId == null) {
                innerGroupId = aweme != null ? aweme.getAid() : null;
            }
            if (innerGroupId == null) {
                innerGroupId = "";
            }
        }

        // Each optional string becomes "" when null, so no sent value is null.
        String triggerSourceStr = triggerSource == null ? "" : triggerSource;
        String isOneClickLoginStr = isOneClickLogin == null ? "" : isOneClickLogin;
        String isH5Str = isH5 == null ? "" : isH5;
        String enterFromMerge = "";
        // Scenes map to enter_from_merge: "homepage_hot" gives "homepage_video", "others_homepage"
        // gives "others_homepage_video", and any other scene gives "".
        if (Intrinsics.areEqual(enterFrom, "homepage_hot")) {
            enterFromMerge = "homepage_video";
        } else if (Intrinsics.areEqual(enterFrom, "others_homepage")) {
            enterFromMerge = "others_homepage_video";
        }
        // impr id is sent as request_id and the inner group id as from_group_id in this
        // integrated-pop event.
        EventReport.builder("livesdk_aweme_authorization_integrate_pop_show").put("enter_from_merge", enterFromMerge).put("author_id", userId).put("group_id", vid).put("request_id", imprId).put("from_group_id", innerGroupId).put("source", triggerSourceStr).put("is_oneclick_login", isOneClickLoginStr).put("is_h5", isH5Str).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportAwemeAuthClick(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String authSource, String authButton, String innerGroupId) {
        Aweme aweme = currentAweme;
        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        FeedLogInfo logInfo;
        String imprId;
        if (aweme == null || (logInfo = aweme.getLogPb()) == null || (imprId = logInfo.getImprId()) == null) {
            imprId = "";
        }

        // Same rule as the show event: only on "others_homepage" is the inner group id kept or
        // filled from the current aweme.
        if (!Intrinsics.areEqual(enterFrom, "others_homepage")) {
            innerGroupId = "";
        } else {
            if (innerGroupId == null) {
                innerGroupId = aweme != null ? aweme.getAid() : null;
            }
            if (innerGroupId == null) {
                innerGroupId = "";
            }
        }

        String triggerSourceStr = triggerSource == null ? "" : triggerSource;
        String isOneClickLoginStr = isOneClickLogin == null ? "" : isOneClickLogin;
        String isH5Str = isH5 == null ? "" : isH5;
        String authSourceStr = authSource == null ? "" : authSource;
        String authButtonStr = authButton == null ? "" : authButton;
        // Here only "homepage_hot" maps to "homepage_video", and every other scene, an empty one
        // included, gives "others_homepage_video".
        String enterFromMerge = Intrinsics.areEqual(enterFrom, "homepage_hot") ? "homepage_video" : "others_homepage_video";
        // Extends the show event's fields with auth_source and button_type, each made "" when
        // null.
        EventReport.builder("livesdk_aweme_authorization_integrate_pop_click").put("enter_from_merge", enterFromMerge).put("author_id", userId).put("group_id", vid).put("request_id", imprId).put("from_group_id", innerGroupId).put("source", triggerSourceStr).put("is_oneclick_login", isOneClickLoginStr).put("is_h5", isH5Str).put("auth_source", authSourceStr).put("button_type", authButtonStr).withParams(null, null, eventSender.commonParams).send();
    }

    @Override
    public void reportAwemeResultBack(String enterFrom, String triggerSource, String isOneClickLogin, String isH5, String authSource, Integer interactAuthorizedType, String errorCode, String errorMsg, String innerGroupId) {
        final Aweme aweme = currentAweme;
        if (enterFrom == null) {
            enterFrom = currentSceneId;
        }

        if (enterFrom == null) {
            enterFrom = "";
        }

        AuthorInfo author;
        String userId;
        if (aweme == null || (author = aweme.getAuthor()) == null || (userId = author.getUid()) == null) {
            userId = "";
        }

        String vid;
        if (aweme == null || (vid = aweme.getAid()) == null) {
            vid = "";
        }

        FeedLogInfo logInfo;
        String imprId;
        if (aweme == null || (logInfo = aweme.getLogPb()) == null || (imprId = logInfo.getImprId()) == null) {
            imprId = "";
        }

        // a non-empty inner group id only wins on the others' homepage; otherwise fall back to the current aweme
        String fromGroupId;
        // For example, on "others_homepage" with innerGroupId "55" the value is "55". With
        // innerGroupId "" or null, or on any other scene, it becomes the current aweme's aid, or
        // "" when there is no aweme or aid.
        if (Intrinsics.areEqual(enterFrom, "others_homepage") && innerGroupId != null && innerGroupId.length() != 0) {
            fromGroupId = innerGroupId;
        } else if (aweme != null) {
            fromGroupId = aweme.getAid();
            if (fromGroupId == null) {
                fromGroupId = "";
            }
        } else {
            fromGroupId = "";
        }

        String triggerSourceStr = triggerSource == null ? "" : triggerSource;
        String isOneClickLoginStr = isOneClickLogin == null ? "" : isOneClickLogin;
        String isH5Str = isH5 == null ? "" : isH5;
        String authSourceStr = authSource == null ? "" : authSource;
        // A null authorization type is sent as 1, while any given value is sent unchanged.
        Integer interactAuthorizedTypeValue = interactAuthorizedType == null ? Integer.valueOf(1) : interactAuthorizedType;
        String errorCodeStr = errorCode == null ? "" : errorCode;
        String errorMsgStr = errorMsg == null ? "" : errorMsg;
        // Same two-way mapping as the click event: "homepage_hot" gives "homepage_video", and
        // anything else gives "others_homepage_video".
        String enterFromMerge = Intrinsics.areEqual(enterFrom, "homepage_hot") ? "homepage_video" : "others_homepage_video";
        // The error code and message default to "" and are sent under the aweme_authorization keys
        // next to the shared ids.
        EventReport.builder("livesdk_aweme_authorization_result").put("enter_from_merge", enterFromMerge).put("author_id", userId).put("group_id", vid).put("request_id", imprId).put("from_group_id", fromGroupId).put("source", triggerSourceStr).put("is_oneclick_login", isOneClickLoginStr).put("is_h5", isH5Str).put("auth_source", authSourceStr).put("interact_authorized_type", interactAuthorizedTypeValue).put("aweme_authorization_error_code", errorCodeStr).put("aweme_authorization_fail_info", errorMsgStr).withParams(null, null, eventSender.commonParams).send();
    }
}
