/*
 * Builds the small and the middle card from the same TextView class, and the two differ only in
 * text size, 14sp against 18sp. Both factories return Any, so callers cast to the card interface
 * they need. Building a card asks AwemePreloader to preload its one video. Its click opens the
 * feed activity with enterAid set to the card's aid and from set to "card".
 */
package com.bytedance.awemeopen.export.api.card

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.bytedance.awemeopen.AosControllerImpl
import com.bytedance.awemeopen.AwemePreloader
import com.bytedance.awemeopen.IMiddleVideoCardView
import com.bytedance.awemeopen.ISmallVideoCardView
import com.bytedance.awemeopen.export.api.card.middle.config.AosMiddleVideoCardConfig
import com.bytedance.awemeopen.export.api.card.small.config.AosSmallVideoCardConfig
import com.bytedance.awemeopen.export.api.pageconfig.feedhome.FeedsHomePageConfig
import com.bytedance.awemeopen.export.api.pageconfig.recfeed.FeedPageConfig
import com.bytedance.awemeopen.export.api.preload.AosAwemePreloadModel

/**
 * The host's video cards. A card preloads its video when it is made, and a click opens the feed
 * at that video.
 */
object AosVideoCardProvider {
    fun getSmallVideoCardView(config: AosSmallVideoCardConfig): Any = VideoCardView(config.context, config.aid, config.title, 14f)

    fun getMiddleVideoCardView(config: AosMiddleVideoCardConfig): Any = VideoCardView(config.context, config.aid, config.title, 18f)

    /**
     * One view class implements both card interfaces, so either factory can return it.
     */
    private class VideoCardView(context: Context, aid: String, title: String, textSp: Float) :
        TextView(context), ISmallVideoCardView, IMiddleVideoCardView {
        init {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp)
            // Runs on every construction, so building the same card twice asks for its preload
            // twice.
            AwemePreloader.INSTANCE.preload(listOf(AosAwemePreloadModel(aid)))
            setOnClickListener {
                // The default FeedPageConfig values keep the feed full screen with a zero bottom
                // margin.
                AosControllerImpl.openFeedActivity(context, FeedsHomePageConfig(FeedPageConfig(enterAid = aid, from = "card")))
            }
        }

        // The card is its own view.
        override fun getView(): View = this
    }
}
