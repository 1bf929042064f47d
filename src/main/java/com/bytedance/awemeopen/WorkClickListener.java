/*
 * Click handler for a work on a user profile. If the clicked item's aid equals the view model's
 * historyMaskAid, it first reports a history-mask click. It then passes the works list and paging
 * state to ProfileType.prepareFeed, stores the works view model in the static ViewModelHolder, and
 * starts AosUserProfileFeedActivity, in that order.
 */
package com.bytedance.awemeopen;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedActivity;
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorkViewHolder;
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorksFragmentViewModel;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.common.service.event.IEventReportService;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * 作品点击事件
 */
public final class WorkClickListener extends ClickHandler {
    /**
     * The clicked item; its aweme supplies the aid and author, and its position is passed to
     * prepareFeed.
     */
    public final FeedItemData item;

    public final UserProfileWorkViewHolder holder;

    public WorkClickListener(UserProfileWorkViewHolder holder, FeedItemData item) {
        super();
        this.holder = holder;
        this.item = item;
    }

    /**
     * 进入详情：先把 UserProfileWorksFragmentViewModel 存到 ViewModelHolder，
     * 再通过 AosUserProfileFeedActivity 打开详情页
     */
    @Override
    public void doClick(View view) {
        UserProfileWorkViewHolder holder = this.holder;
        FeedItemData item = this.item;
        // areEqual is null-safe: a null historyMaskAid never matches a non-null aid, but two nulls
        // do match.
        if(Intrinsics.areEqual(holder.params.viewModel.historyMaskAid, item.aweme.getAid())){
            // 上报事件
            IEventReportService service = AoServiceManager.INSTANCE.get(IEventReportService.class);

            // A missing provider and a provider that returns null both give an empty source.
            Function0<String> sourceProvider = holder.params.sourceProvider;
            String source = "";
            if(sourceProvider != null){
                source = sourceProvider.invoke();
                if(source == null){
                    source = "";
                }
            }
            String authorName = "";
            AuthorInfo author = item.aweme.getAuthor();
            // nickname and authorName below are derived the same way, from the author's nickname,
            // with "" when the author or its nickname is null. The report therefore gets that
            // value twice.
            String nickname =  authorName;
            if (author != null) {
                nickname = author.getNickname();
                if(nickname == null){
                    nickname = "";
                }
            }
            String aid = item.aweme.getAid();
            AuthorInfo authorInfo = item.aweme.getAuthor();
            authorName = "";
            if(authorInfo != null){
                authorName = authorInfo.getNickname();
                if(authorName == null){
                    authorName = "";
                }
            }
            // The first argument is the fixed "homepage_hot" and the last is null.
            service.reportHistoryMaskClick("homepage_hot", source, nickname, aid, authorName, null);
        }
        // Passes page size 20, the view model's cursor and hasMore flag, its current list items,
        // and the clicked item's position.
        ProfileType.INSTANCE.prepareFeed(holder.params.viewModel.userId, ProfileType.FeedSource.Works.INSTANCE, 20, holder.params.viewModel.cursor, holder.params.viewModel.hasMore, holder.params.viewModel.listState.getValue().items, item.position);
        UserProfileWorksFragmentViewModel worksViewModel = holder.params.viewModel;
        // This static slot is overwritten on every click and is set before the activity starts.
        ViewModelHolder.viewModel = worksViewModel;
        AosUserProfileFeedActivity.Companion companion = AosUserProfileFeedActivity.Companion;
        FragmentActivity activity = holder.params.activity;
        Bundle bundle = new Bundle();
        // The flag is stored as a byte, 1 for true and 0 for false, under hide_long_press_tab, so
        // it has to be read back with getByte.
        bundle.putByte("hide_long_press_tab", holder.params.viewModel.hideLongPressTab ? (byte) 1 : (byte) 0);
        companion.start(activity, bundle);
    }
}
