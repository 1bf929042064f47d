/*
 * Runs a countdown for a photo feed item. On each tick it writes the remaining time into a shared
 * CountdownState. On finish it reports the play finish through the outer presenter and then tells
 * the presenter's play controller.
 */
package com.bytedance.awemeopen;

import android.os.CountDownTimer;

import com.bytedance.awemeopen.apps.framework.feed.AosEventReporter;
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo.PhotoFeedPagerPresenter;

public final class PhotoCountdownTimer extends CountDownTimer {
    public final PhotoFeedPagerPresenter.CountdownState tickState;

    public PhotoCountdownTimer(PhotoFeedPagerPresenter.CountdownState tip, long totalTimeMs, long perTimeMs) {
        super(totalTimeMs, perTimeMs);
        this.tickState = tip;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps only the latest remaining time in the shared state object.
        this.tickState.remainingMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        PhotoFeedPagerPresenter func = this.tickState.outer;

        PhotoFeedPagerPresenter presenter = func;
        // The presenter's finishReported flag lets the finish event go out at most once per
        // presenter, however many timers finish. The onPlayFinish call below still runs every
        // time.
        if (!presenter.finishReported) {
            presenter.finishReported = true;
            AosEventReporter.INSTANCE.reportPlayFinish(func.eventParams, func.mData);
        }
        this.tickState.outer.playController.onPlayFinish();
    }
}
