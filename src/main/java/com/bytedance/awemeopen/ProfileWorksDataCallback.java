/*
 * Adapts a loaded page of Aweme items for the profile works list. Each Aweme is wrapped in a
 * FeedItemData, the view model's cursor and hasMore are updated, and the wrapped list goes to the
 * load-more callback; failures are passed on unchanged.
 */
package com.bytedance.awemeopen;

import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorksFragmentViewModel;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ProfileWorksDataCallback implements AwemeListCallback {
    public final FeedLoadMoreCallback callback;
    public final UserProfileWorksFragmentViewModel viewModel;

    public ProfileWorksDataCallback(UserProfileWorksFragmentViewModel viewModel, FeedLoadMoreCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onDataLoaded(List<Aweme> data, long cursor, boolean hasMore) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Sized to data.size(), because data is a collection; 10 is only the fallback for inputs
        // without a known size.
        Collection<FeedItemData> feedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator<Aweme> iterator = data.iterator();

        while (iterator.hasNext()) {
            Aweme aweme = iterator.next();
            FeedItemData item = new FeedItemData(aweme);
            feedItems.add(item);
        }

        List feedDataList = (List) feedItems;
        // Cursor and hasMore are saved before onLoaded runs, so a further load started from that
        // callback uses the new cursor.
        this.viewModel.cursor = cursor;
        this.viewModel.hasMore = hasMore;
        this.callback.onLoaded(feedDataList, hasMore);
    }

    @Override
    public void onFail(Exception e) {
        this.callback.onFail(e);
    }
}
