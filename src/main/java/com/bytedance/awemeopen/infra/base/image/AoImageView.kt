/*
 * An AppCompatImageView that loads images through the AoImageService from ServiceLocator. Each
 * load binds the options to this view, converts them and hands them to the service with the view's
 * context. The convenience methods build options from one URL, from a URL list, or from a URL with
 * centre crop and rounding.
 */
package com.bytedance.awemeopen.infra.base.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.awemeopen.ServiceLocator
import com.bytedance.awemeopen.servicesapi.image.AoImageService

open class AoImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {}

    /**
     * Lazy, so the lookup happens on the first load rather than at construction.
     */
    val imageService: AoImageService by lazy<AoImageService> { ServiceLocator.aoServiceLocator.get(AoImageService::class.java) }

    fun loadImage(aoAppLoadImageOptions: AoLoadImageOptions) {
        // into(this) runs before conversion, so whatever it sets on the options is part of what
        // the service receives.
        aoAppLoadImageOptions.into(this)

        this.imageService.loadImage(
            context, aoAppLoadImageOptions.convertToAoLoadImageOptions()
        )
    }

    public fun loadRemote(url: String) {
        this.loadImage(AoLoadImageOptions(url))
    }

    public fun loadRoundRemote(url: String) {
        // Crop and rounding are set on the options before loadImage converts and sends them.
        this.loadImage(AoLoadImageOptions(url).apply {
            centerCrop()
            round(true)
        })
    }

    public fun loadRemote(urls: List<String>) {
        this.loadImage(AoLoadImageOptions(urls))
    }

}
