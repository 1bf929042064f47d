/*
 * Binds a video's product to the card element: for an item with a product it pushes the image URLs
 * and a tip and title pair into the card model and shows the element, and for any other item it
 * hides the element.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.ElementPayloads
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.ShoppingCardEvent
import com.bytedance.awemeopen.ShoppingCardModel
import com.bytedance.awemeopen.SlideConfig
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions

/** The product card of a video that sells one: its image, tip and title; hidden on the others. */
class ShoppingCardElement(activity: FragmentActivity, val vm: FeedPagerListViewModel) :
    BaseElement<ShoppingCardEvent, ShoppingCardModel, SlideConfig, FeedItemData>(activity) {
    override val priority = ElementPayloads.SHOPPING_CARD

    override fun bindData(data: FeedItemData) {
        // An item without a product returns right after hide, so the model keeps the previous
        // product's values while hidden.
        val product = data.aweme.product ?: return hide()
        // A product without an image gets an empty URL list.
        model.imageOptions.setValue(AoLoadImageOptions(product.image?.urlList.orEmpty()))
        model.tipAndTitle.setValue(product.tip to product.title)
        show()
    }

    /**
     * Start and release do nothing; the card only changes on bind.
     */
    override fun onStart() {}

    override fun onRelease() {}

    override fun createEvent() = ShoppingCardEvent()

    override fun createModel() = ShoppingCardModel()

    override fun createView() = ShoppingCardElementView(context, event, model)
}
