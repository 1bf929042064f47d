package com.bytedance.awemeopen.export.api.pageconfig.recfeed

import android.os.Parcel
import android.os.Parcelable

/**
 * How the host shows the recommend feed: full screen or above a bottom margin, and the video it
 * opens with.
 */
class FeedPageConfig(
    val fullScreen: Boolean = true,
    val bottomMarginPxIfNotFullScreen: Int = 0,
    val enterAid: String? = null,
    val from: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (fullScreen) 1 else 0)
        dest.writeInt(bottomMarginPxIfNotFullScreen)
        dest.writeString(enterAid)
        dest.writeString(from)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedPageConfig> {
            override fun createFromParcel(source: Parcel) =
                FeedPageConfig(source.readInt() == 1, source.readInt(), source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<FeedPageConfig>(size)
        }
    }
}
