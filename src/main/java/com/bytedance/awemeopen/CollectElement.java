/*
 * Drives the collect control for one feed item. bindData either hides the element, when the
 * extension config turns collecting off, or stores the item, pushes its count and collected state
 * into the model, and registers a repository listener. That listener refreshes the state whenever
 * the repository reports a change for this item's aid. onStart watches the event's signal and,
 * behind a login step, runs a cancel action if the item is collected and a collect action
 * otherwise. onRelease removes the listener. requireData throws until bindData has stored an item.
 */
package com.bytedance.awemeopen;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.awemeopen.apps.framework.AosExtConfig;
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement;
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect.CancelCollectAction;
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect.CollectAction;
import com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect.CollectElementView;
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel;
import com.bytedance.awemeopen.apps.framework.utils.UserLoginUtilKt;
import com.bytedance.awemeopen.appservice.AoServiceManager;
import com.bytedance.awemeopen.infra.base.login.AOLoginType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CollectElement extends BaseElement {
    public final FragmentActivity activity;
    public final CollectListener collectListener;
    public final CollectRepository collectRepository;
    public FeedItemData feedData;
    /**
     * Both flags are reset to false on every successful bindData.
     */
    public boolean isCollectPending;
    public boolean isCollectRequested;
    public final FeedPagerListViewModel viewModel;

    public CollectElement(FragmentActivity fragmentActivity, FeedPagerListViewModel feedPagerListViewModel) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(feedPagerListViewModel, "vm");
        this.activity = fragmentActivity;
        this.viewModel = feedPagerListViewModel;
        // The repository is looked up once per element and shared by the listener, the observer
        // and refreshCollectState.
        this.collectRepository = (CollectRepository) AoServiceManager.INSTANCE.get(CollectRepository.class);
        this.collectListener = new CollectListener() {
            @Override
            public void onCollectChanged(String aid) {
                Intrinsics.checkNotNullParameter(aid, "aid");
                // The listener is only added after feedData is set, so requireData does not throw
                // here. Changes for any other aid are ignored.
                if (Intrinsics.areEqual(aid, CollectElement.requireData(CollectElement.this).aweme.getAid())) {
                    CollectElement.this.refreshCollectState();
                }
            }
        };
    }

    /**
     * Static accessor for the bound item. It throws an uninitialized-property error while feedData
     * is still null.
     */
    public static final FeedItemData requireData(CollectElement collectElement) {
        FeedItemData feedItemData = collectElement.feedData;
        if (feedItemData != null) {
            return feedItemData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    @Override
    public ElementModel createModel() {
        return new ProfileFeedState();
    }

    @Override
    public ElementView createView() {
        // The view gets the same event and model instances that this element reads and writes.
        return new CollectElementView(this.context, (CollectViewModel) getEvent(), (ProfileFeedState) getModel());
    }

    @Override
    public ElementPayload getPriority() {
        return ElementPayloads.COLLECT;
    }

    @Override
    public void onStart() {
        CollectViewModel event = (CollectViewModel) getEvent();
        Observer<Unit> observer = new Observer<Unit>() {
            public void onChanged(Unit unit) {
                // The repository's collected state picks the action. A collected item gets
                // CancelCollectAction and an uncollected one gets CollectAction, and both are run
                // through loginAndRun with the collect login type and an empty string.
                CollectElement element = CollectElement.this;
                if (element.collectRepository.isCollected(CollectElement.requireData(element).aweme)) {
                    if (element.collectRepository.isCollected(CollectElement.requireData(element).aweme)) {
                        UserLoginUtilKt.loginAndRun(element.activity, AOLoginType.AOLoginType_COLLECT, "",
                                new CancelCollectAction(element));
                    }
                    return;
                }
                if (!element.collectRepository.isCollected(CollectElement.requireData(element).aweme)) {
                    UserLoginUtilKt.loginAndRun(element.activity, AOLoginType.AOLoginType_COLLECT, "",
                            new CollectAction(element));
                }
            }
        };
        // Each value pushed to collectStateLiveData triggers one collect or cancel attempt.
        event.collectStateLiveData.observe(observer);
    }

    @Override
    public void onRelease() {
        // Undoes the addCollectListener call made in bindData.
        this.collectRepository.removeCollectListener(this.collectListener);
    }

    /**
     * The model's progressState receives the collect count as a Long, and its loadingFlag receives
     * the collected state.
     */
    public final void refreshCollectState() {
        ((ProfileFeedState) getModel()).progressState.setValue(Long.valueOf(this.collectRepository.getCollectCount(requireData(this).aweme)));
        ((ProfileFeedState) getModel()).loadingFlag.setValue(Boolean.valueOf(this.collectRepository.isCollected(requireData(this).aweme)));
    }

    @Override
    public ElementState createEvent() {
        return new CollectViewModel();
    }

    @Override
    public void bindData(Object obj) {
        FeedItemData feedItemData = (FeedItemData) obj;
        Intrinsics.checkNotNullParameter(feedItemData, "data");
        CollectConfig collectConfig = AosExtConfig.Holder.INSTANCE.getCollectConfig();
        // A missing config leaves collecting enabled; only an explicit false hides the element.
        // When it hides, the previous item, listener and flags are left unchanged.
        if (collectConfig != null && !collectConfig.isEnableCollect) {
            hide();
            return;
        }
        show();
        this.feedData = feedItemData;
        this.isCollectPending = false;
        this.isCollectRequested = false;
        refreshCollectState();
        // Registered after the model has been refreshed, so the first state comes from this call
        // and not from a callback.
        this.collectRepository.addCollectListener(this.collectListener);
    }
}
