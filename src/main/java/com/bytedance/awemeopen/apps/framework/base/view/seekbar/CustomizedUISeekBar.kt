package com.bytedance.awemeopen.apps.framework.base.view.seekbar

import android.content.Context
import android.widget.SeekBar

/**
 * A seek bar whose touches may come from a larger area around it; while one forwards them, it
 * takes every touch it is given.
 */
open class CustomizedUISeekBar(context: Context) : SeekBar(context) {
    var hasTouchDelegate = false
}
