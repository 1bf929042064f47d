/*
 * Passes image-load requests to the AoImageService from ServiceLocator, first converting the
 * options into the service's form; the service is looked up on first use.
 */
package com.bytedance.awemeopen.infra.base.image

import android.content.Context
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.servicesapi.image.AoImageService

internal object AoImage {
    private val aoImageService by lazy { ServiceLocator.aoServiceLocator.get(AoImageService::class.java) }

    fun loadImage(context: Context, options: AoLoadImageOptions) {
        this.aoImageService.loadImage(context, options.convertToAoLoadImageOptions())
    }

}
