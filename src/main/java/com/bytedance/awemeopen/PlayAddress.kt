package com.bytedance.awemeopen

/** Where a video plays from, and its size. */
class PlayAddress(val width: Int, val height: Int)
