/*
 * Handles a tap on an item in the profile likes list. It seeds ProfileType with the view model's
 * secUid, cursor, hasMore flag and loaded items, plus the tapped item's position. It then stores
 * the likes view model in LikesFeedViewModelStore and starts AosUserProfileFeedActivity with a
 * hide_long_press_tab flag.
 */
package com.bytedance.awemeopen;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedActivity;
import com.bytedance.awemeopen.apps.framework.framework.datawithstate.ListState;
import com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel;


import kotlin.jvm.internal.Intrinsics;

public final class ProfileLikesClickListener extends ClickHandler {
    public final ProfileLikesViewModelHolder viewModelHolder;
    public final FeedItemData feedItem;

    public ProfileLikesClickListener(ProfileLikesViewModelHolder viewModelHolder, FeedItemData feedItem) {
        this.viewModelHolder = viewModelHolder;
        this.feedItem = feedItem;
    }

    @Override
    public void onSingleClick(View view) {
        ProfileLikesViewModelHolder holder = this.viewModelHolder;
        int position = this.feedItem.position;
        ProfileType profileType = ProfileType.INSTANCE;
        UserProfileLikesFragmentViewModel viewModel = holder.owner.viewModel;
        String secUid = viewModel.secUid;
        ProfileType.Kind.Likes likes = ProfileType.Kind.Likes.INSTANCE;
        long cursor = viewModel.cursor;
        boolean hasMore = viewModel.hasMore;
        // The list state must already hold a value; a null value throws NullPointerException
        // before anything is prepared or started.
        Object state = viewModel.listState.getValue();
        if (state == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        profileType.prepareFeed(secUid, likes, 20, cursor, hasMore, ((ListState) state).items, position);
        // Hand the likes view model over to the feed activity
        LikesFeedViewModelStore.viewModel = holder.owner.viewModel;
        AosUserProfileFeedActivity.Companion companion = AosUserProfileFeedActivity.Companion;
        FragmentActivity activity = holder.owner.activity;
        Bundle bundle = new Bundle();
        // The boolean is stored as a byte, 1 for true and 0 for false, so the receiving side has
        // to read it with getByte.
        bundle.putByte("hide_long_press_tab", holder.owner.viewModel.hideLongPressTab ? (byte) 1 : (byte) 0);
        companion.start(activity, bundle);
    }
}
