/*
 * Supplies a video controller with no layout of its own and with the network warning turned off.
 */
package com.jallenia.callshow.view.video

import android.content.Context

import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * 抖音风格的视频控制器
 */
class TikTokController(context: Context) : BaseVideoController(context) {

    override fun getLayoutId(): Int {
        // 返回空的布局ID
        return 0
    }

    override fun showNetWarning(): Boolean {
        // 不显示网络警告
        return false
    }
}
