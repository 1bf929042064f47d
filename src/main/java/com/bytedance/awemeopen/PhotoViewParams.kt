package com.bytedance.awemeopen

import android.content.Context
import android.content.res.Configuration
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model.ScaleType
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.google.gson.annotations.SerializedName

/** An image of a photo post: where it loads from and its size. */
class AwemeImage(@SerializedName("url_list") val urlList: List<String>?, val width: Int, val height: Int)

/** The page size images are laid out in (0 for the screen's), and how they fit it. */
class PhotoDisplayConfig(val width: Int = 0, val height: Int = 0, val scaleType: ScaleType = ScaleType.ADAPTIVE)

/** What a photo page lays out: the post, and the page it shows in. */
class PhotoViewParams(@JvmField var aweme: Aweme?, @JvmField val displayConfig: PhotoDisplayConfig)

/** Told whether a photo post plays on. */
interface PhotoViewContract {
    fun onPlayStateChanged(isPlaying: Boolean)
}

object OrientationUtils {
    /** Whether the screen may turn to landscape: a large screen does. */
    fun supportsLandscape(context: Context) =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
