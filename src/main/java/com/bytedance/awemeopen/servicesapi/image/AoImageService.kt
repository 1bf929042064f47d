/*
 * Loads images from the service-level options that infra options convert into.
 */
package com.bytedance.awemeopen.servicesapi.image

import android.content.Context

interface AoImageService {
    fun loadImage(context: Context, options: AoLoadImageOptions)
}
