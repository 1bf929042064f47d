// Stand-in for the live SDK's room preview and the ad SDK's feed ad, which cannot be had here:
// the preview only keeps whether it plays, the ad only counts the gestures it is given and the
// tracker keeps the clicks it reports. Nothing is streamed, shown or sent.
package com.bytedance.awemeopen

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/** A live room's preview. */
class LivePreview(context: Context) : FrameLayout(context) {
    private var playing = false

    fun refresh() {
        playing = true
    }

    fun stop() {
        playing = false
    }

    fun isPlayingVideo() = playing
}

/** The live room a live cell opens. */
class LiveFeedState {
    var roomId: String? = null
    var openedRoomId: String? = null

    fun openRoom() {
        openedRoomId = roomId
    }
}

/** An ad filling its page. */
class FitContainerAd {
    var clicks = 0
    var longPresses = 0
    var doubleTaps = 0

    fun onClick() {
        clicks++
    }

    fun onLongPress() {
        longPresses++
    }

    fun onDoubleTap() {
        doubleTaps++
    }
}

/** The ad SDK's event tracker. */
class AdEventTracker {
    val clicked = ArrayList<String?>()

    fun reportClick(aweme: Aweme) {
        clicked.add(aweme.aid)
    }
}
