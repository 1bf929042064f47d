/*
 * Shows a photo post as a timed slideshow in the recommend feed. Binding rebuilds the gallery with
 * one image view per image, resets the progress bar to one segment per image with the first one
 * filled, and makes a new presenter for the item. Selecting the page starts the presenter's
 * countdown and unselecting stops it; onPlayFinish slides the gallery to the next image, wrapping
 * to the first after the last, fills the matching segment and restarts the countdown.
 */
package com.bytedance.awemeopen.apps.framework.feed.pages.recommend.holder

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.bytedance.awemeopen.ChapterProgressDrawer
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.PhotoDisplayConfig
import com.bytedance.awemeopen.PhotoViewHolder
import com.bytedance.awemeopen.PhotoViewParams
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.model.PhotoModel
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.GalleryLayout
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.photo.ui.progress.StoryProgressBar
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo.PhotoFeedPagerPresenter
import com.bytedance.awemeopen.apps.framework.feed.pages.recommend.presenter.photo.PhotoPlayController
import com.bytedance.awemeopen.infra.base.image.AoImageView

/**
 * A photo post's page: its images in a gallery, each laid out by its size and shown for
 * [IMAGE_MS] before the next, with a progress segment per image.
 */
class PhotoFeedViewHolder(private val root: FrameLayout, private val pageName: String) :
    PhotoViewHolder(root, PhotoViewParams(null, PhotoDisplayConfig())), PhotoPlayController {
    val gallery = GalleryLayout(root.context)
    /**
     * The bar's setChapters and onDraw do nothing while its drawer field is null; the
     * ChapterProgressDrawer is made here with the bar.
     */
    val progress = StoryProgressBar(root.context).also { ChapterProgressDrawer(it) }
    private var model = PhotoModel(emptyList())
    private var presenter: PhotoFeedPagerPresenter? = null

    init {
        root.addView(gallery, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The bar is 8 px high along the bottom and is added after the gallery, so it draws over
        // the images.
        root.addView(progress, FrameLayout.LayoutParams(MATCH_PARENT, 8, Gravity.BOTTOM))
    }

    override fun getPhotoModel() = model

    override fun onBind(data: Any?, status: Int) {
        val item = data as FeedItemData
        params.aweme = item.aweme
        model = PhotoModel(item.aweme.images.orEmpty())
        // Clearing first stops a recycled holder from showing the previous post's images, and the
        // position goes back to the first image.
        gallery.removeAllViews()
        gallery.currentPosition = 0
        model.images.forEach { image ->
            val view = AoImageView(context)
            gallery.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            layoutImage(view, image.width, image.height)
            image.urlList?.let { view.loadRemote(it) }
        }
        progress.setChapters(model.images.size)
        // coerceAtLeast(1) keeps a post with no images from dividing by zero; with 4 images,
        // progress 0.25 fills only the first segment, since 0.25 * 4 = 1.
        progress.progress = 1f / model.images.size.coerceAtLeast(1)
        presenter = PhotoFeedPagerPresenter(pageName, item, this)
    }

    override fun onSelected() = onPlayStateChanged(true)

    override fun onUnSelected() = onPlayStateChanged(false)

    override fun onPlayStateChanged(isPlaying: Boolean) {
        if (isPlaying) presenter?.startCountdown(IMAGE_MS) else presenter?.stopCountdown()
    }

    override fun onPlayFinish() {
        gallery.onPlayFinish()
        // Uses the position the gallery has just moved to: with 4 images, going from the last
        // image to the first gives (0 + 1) / 4 = 0.25, so the bar starts over.
        progress.progress = (gallery.currentPosition + 1f) / model.images.size.coerceAtLeast(1)
        presenter?.startCountdown(IMAGE_MS)
    }

    companion object {
        /**
         * Each image shows for 3000 ms, the countdown passed to the presenter on select and again
         * after every image.
         */
        const val IMAGE_MS = 3000L
    }
}
