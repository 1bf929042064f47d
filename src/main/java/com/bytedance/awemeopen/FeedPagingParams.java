/*
 * Mutable paging parameters for a feed request: a text, a page size defaulting to 20, an update
 * time, and an interceptor list that starts with one RecFeedInterceptor.
 */
package com.bytedance.awemeopen;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FeedPagingParams {
    public String text = "";

    public int pageSize = 20;

    public long updateTime;

    public List<? extends FeedInterceptor> items = CollectionsKt.listOf(new RecFeedInterceptor[]{new RecFeedInterceptor()});

    public final void setText(String text) {
        // The setters reject null, but the public fields can still be assigned directly without
        // that check.
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setItems(List<? extends FeedInterceptor> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }
}
