package com.jallenia.callshow.view.video

import android.content.Context

import unnamed.BaseRenderView
import unnamed.RenderViewFactoryBase
import unnamed.VideoRenderView

class TikTokRenderViewFactory : RenderViewFactoryBase() {
    companion object {
        fun create(): TikTokRenderViewFactory {
            return TikTokRenderViewFactory()
        }
    }

    /**
     * Each call builds a fresh BaseRenderView for the given context, so render views are never
     * shared.
     */
    override fun createRenderView(context: Context): VideoRenderView {
        return TikTokRenderView(
            BaseRenderView(
                context
            )
        )
    }

}
