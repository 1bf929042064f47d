/*
 * Puts only its FeedPageConfig's fields in the parcel, writing through the inner config and
 * reading back with FeedPageConfig.CREATOR, so the two classes must stay in step.
 */
package com.bytedance.awemeopen.export.api.pageconfig.feedhome

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig

/** How the host shows the feed home: its recommend feed's config. */
class FeedsHomePageConfig(val feedPageConfig: FeedPageConfig = FeedPageConfig()) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = feedPageConfig.writeToParcel(dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedsHomePageConfig> {
            // The fields are read in the order FeedPageConfig.writeToParcel wrote them.
            override fun createFromParcel(source: Parcel) = FeedsHomePageConfig(FeedPageConfig.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<FeedsHomePageConfig>(size)
        }
    }
}
