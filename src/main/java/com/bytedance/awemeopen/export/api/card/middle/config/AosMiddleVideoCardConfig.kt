package com.bytedance.awemeopen.export.api.card.middle.config

import android.content.Context

/** A middle video card: the video it opens and its title. */
class AosMiddleVideoCardConfig(val context: Context, val aid: String, val title: String)
