package com.bytedance.awemeopen.export.api.card.small.config

import android.content.Context

/** A small video card: the video it opens and its title. */
class AosSmallVideoCardConfig(val context: Context, val aid: String, val title: String)
