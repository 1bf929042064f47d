package com.bytedance.awemeopen.apps.framework.player

import android.view.Surface
import com.bytedance.awemeopen.infra.base.player.ListPlayer
import com.bytedance.awemeopen.PlayRequest

/** Lets the list's player start drawing a video on a surface before its page is shown. */
class VideoPreRenderHelper(private val player: ListPlayer) {
    fun preRender(surface: Surface, request: PlayRequest) = player.player.preRender(surface, request)
}
