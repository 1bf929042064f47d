/*
 * Supplies the ad label string as the element's text for an item the feed filter marks as an ad,
 * and null for any other item, under the AD priority.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.information.ad

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.ElementPayloads
import com.bytedance.awemeopen.FeedFilter
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.TextInfoElement
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/** The ad mark of an ad item. */
class AdElement(activity: FragmentActivity) : TextInfoElement(activity) {
    override val priority = ElementPayloads.AD

    override fun textOf(aweme: Aweme) = if (FeedFilter.isAd(aweme)) context.getString(R.string.aos_ad_label) else null
}
