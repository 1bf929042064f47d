package com.jallenia.callshow.view.video

import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView

/**
 * A render view that fills the screen with portrait videos, cropping their edges, and fits
 * landscape ones whole.
 */
class TikTokRenderView(private val renderView: IRenderView) : IRenderView by renderView {
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        renderView.setVideoSize(videoWidth, videoHeight)
        renderView.setScaleType(if (videoHeight > videoWidth) VideoView.SCREEN_SCALE_CENTER_CROP else VideoView.SCREEN_SCALE_DEFAULT)
    }
}
