package com.bytedance.awemeopen.infra.base.image

import android.widget.ImageView

/**
 * An image to load: its URL, or URLs to try in order, and how to show it.
 */
class AoLoadImageOptions(private val urls: List<String>) {
    private var target: ImageView? = null
    private var centerCrop = false
    private var round = false

    constructor(url: String) : this(listOf(url))

    fun into(view: ImageView) = apply { target = view }

    fun centerCrop() = apply { centerCrop = true }

    fun round(round: Boolean) = apply { this.round = round }

    fun convertToAoLoadImageOptions() =
        com.bytedance.awemeopen.servicesapi.image.AoLoadImageOptions(urls, target, centerCrop, round)
}
