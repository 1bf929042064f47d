package com.bytedance.awemeopen.servicesapi.image

import android.widget.ImageView

/**
 * One image to load, as the image service gets it: the URLs to try in order and the view to show it in.
 */
class AoLoadImageOptions(
    val urls: List<String>,
    val target: ImageView?,
    val centerCrop: Boolean,
    val round: Boolean,
)
