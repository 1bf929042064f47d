package com.jallenia.callshow.view.video

import android.content.Context

import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

class TikTokRenderViewFactory : RenderViewFactory() {
    companion object {
        fun create(): TikTokRenderViewFactory {
            return TikTokRenderViewFactory()
        }
    }

    /**
     * Each call builds a fresh TextureRenderView for the given context, so render views are never
     * shared.
     */
    override fun createRenderView(context: Context): IRenderView {
        return TikTokRenderView(
            TextureRenderView(
                context
            )
        )
    }

}
