package com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.digg

/** Where a digg came from. */
enum class DiggType { from_double_click_video, from_click }
