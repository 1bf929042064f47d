package com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card

import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.ElementPayloads
import com.bytedance.awemeopen.TextInfoElement
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/** The product card of a video that sells one; no feed item carries a product yet, so it stays hidden. */
class ShoppingCardElement(activity: FragmentActivity, val vm: FeedPagerListViewModel) : TextInfoElement(activity) {
    override val priority = ElementPayloads.SHOPPING_CARD

    override fun textOf(aweme: Aweme): CharSequence? = null
}
