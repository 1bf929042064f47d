package com.bytedance.awemeopen

import com.bytedance.awemeopen.infra.base.log.AoLogger

/** An ad page: it shows the ad's item, and logs a click on it. */
class AdViewPresenter(
    params: FeedGroupParameters,
    val fitContainerAd: FitContainerAd,
    val adEventTracker: AdEventTracker,
) : Presenter<FeedItemData>() {
    fun onItemClicked() = AoLogger.i("AdViewPresenter", "click ${data.aweme.aid}")
}
