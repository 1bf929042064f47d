package com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.ElementPayloads
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.ShoppingCardEvent
import com.bytedance.awemeopen.ShoppingCardModel
import com.bytedance.awemeopen.SlideConfig
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel

/** The product card of a video that sells one; no feed item carries a product yet, so it stays hidden. */
class ShoppingCardElement(activity: FragmentActivity, val vm: FeedPagerListViewModel) :
    BaseElement<ShoppingCardEvent, ShoppingCardModel, SlideConfig, FeedItemData>(activity) {
    override val priority = ElementPayloads.SHOPPING_CARD

    override fun bindData(data: FeedItemData) = hide()

    override fun onStart() {}

    override fun onRelease() {}

    override fun createEvent() = ShoppingCardEvent()

    override fun createModel() = ShoppingCardModel()

    override fun createView() = ShoppingCardElementView(context, event, model)
}
