/*
 * Stacks the ad, feed info, description, content, footer and shopping card elements in a vertical
 * LinearLayout anchored just above the feed's bottom bar inside a ConstraintLayout. The group's
 * event is an IntHolderModel, and onCreate gives the description a lambda that reads its expanded
 * top position from that holder on demand. The enter, exit and data-binding hooks do no work here.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.information

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.awemeopen.ContentElement
import com.bytedance.awemeopen.DescElement
import com.bytedance.awemeopen.DescElementModel
import com.bytedance.awemeopen.FeedInfoElement
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FooterElement
import com.bytedance.awemeopen.GroupModel
import com.bytedance.awemeopen.IntHolderModel
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.SlideConfig
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.group.BaseGroup
import com.bytedance.awemeopen.apps.framework.feed.ui.information.ad.AdElement
import com.bytedance.awemeopen.apps.framework.feed.ui.information.shopping.card.ShoppingCardElement
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosPagerListFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import kotlin.math.roundToInt

class InformationGroup(
    val activity: FragmentActivity,
    val fragment: AosPagerListFragment<*, *>,
    val vm: FeedPagerListViewModel
) : BaseGroup<GroupModel, LinearLayout, SlideConfig, FeedItemData>(activity) {

    /**
     * Among the child elements, only the ad, shopping card and feed info elements get the activity
     * or view model; the rest take just the context.
     */
    val adElement: AdElement = AdElement(activity)

    val shoppingCardElement: ShoppingCardElement = ShoppingCardElement(activity, vm)

    val feedElement =
        FeedInfoElement(
            activity, fragment, vm
        )
    val titleElement = DescElement(context)


    val contentElement = ContentElement(context)


    val footerElement = FooterElement(context)


    /**
     * onCreate casts event to IntHolderModel, so changing this type breaks that cast.
     */
    override fun createEvent(): GroupModel = IntHolderModel()

    /**
     * The lambda reads valueHolder each time it is called, not once here, so later changes to the
     * holder are seen; a null holder gives 0.
     */
    override fun onCreate() {
        // the description reads its expanded top position from the group model
        (titleElement.model as DescElementModel).expandTopY = {
            (event as IntHolderModel).valueHolder?.invoke() ?: 0
        }
    }

    /**
     * A width of 0 with both left and right tied to the parent stretches the root between the
     * parent's edges, minus 12dp on the left and 103dp on the right.
     */
    override fun createRootView(context: Context): LinearLayout = ConstraintLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).roundToInt(),
            0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 103f, Resources.getSystem().displayMetrics).roundToInt(),
            0
        )
        // Puts the root's bottom on the top of the bottom bar, so the stack grows upward from it
        // as content is added.
        bottomToTop = R.id.aos_feed_bottom_bar
        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    }.let {
        LinearLayout(context).apply {
            layoutParams = it
            orientation = LinearLayout.VERTICAL
        }
    }

    override fun onEnter() {
        // DO NOTHING
    }

    override fun onExit() {}

    /**
     * The description element is cast to the shared FeedItemData element type so it fits in the
     * list; the cast is unchecked.
     */
    override fun createElements(): ArrayList<BaseElement<*, *, *, FeedItemData>> =
        arrayListOf(
            adElement,
            feedElement,
            @Suppress("UNCHECKED_CAST") (titleElement as BaseElement<*, *, *, FeedItemData>),
            contentElement,
            footerElement,
            shoppingCardElement
        )

    /**
     * The group keeps no per-item state, so nothing is stored here.
     */
    override fun bindData(data: FeedItemData) {

    }
}
