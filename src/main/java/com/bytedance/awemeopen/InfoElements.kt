/*
 * Info-column elements that each show one line of text taken from a feed item. TextInfoElement's
 * bindData asks a subclass for the text, pushes it into the model's observable, and then shows or
 * hides the element. TextElementView observes that value and writes it into a white TextView. The
 * subclasses differ only in their payload and in where the text comes from.
 */
package com.bytedance.awemeopen

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement
import com.bytedance.awemeopen.apps.framework.framework.viewpager.AosPagerListFragment
import com.bytedance.awemeopen.apps.framework.framework.viewpager.FeedPagerListViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme

/** The line a text element shows. */
class TextElementModel : ElementModel() {
    val text = ObservableValue<CharSequence>()
}

/** A line of white text. */
class TextElementView(context: Context, event: ElementState, model: TextElementModel) :
    ElementView<ElementState, TextElementModel>(context, event, model) {
    /**
     * 0xFFFFFFFF is opaque white; toInt keeps the bit pattern as a negative Int.
     */
    override fun createView(parentView: ViewGroup): View = TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }

    /**
     * Replaces the base bind chain. getView stores the TextView before calling bindView, so view
     * here returns that TextView rather than making another.
     */
    override fun bindView() = model.text.observe(Observer { (view as TextView).text = it })
}

/** An element of the info column that shows one line from its item, and hides when the item has none. */
abstract class TextInfoElement(context: Context) : BaseElement<ElementState, TextElementModel, SlideConfig, FeedItemData>(context) {
    abstract fun textOf(aweme: Aweme): CharSequence?

    override fun bindData(data: FeedItemData) {
        val text = textOf(data.aweme)
        // Null is stored as empty text, so the view never receives null; with no author, for
        // example, the text is "" and the element hides.
        model.text.setValue(text ?: "")
        if (text.isNullOrEmpty()) hide() else show()
    }

    override fun onStart() {}

    override fun onRelease() {}

    override fun createEvent() = ElementState()

    override fun createModel() = TextElementModel()

    override fun createView() = TextElementView(context, event, model)
}

/** The author's name. */
class FeedInfoElement(
    activity: FragmentActivity,
    val fragment: AosPagerListFragment<*, *>,
    val vm: FeedPagerListViewModel,
) : TextInfoElement(activity) {
    override val priority = ElementPayloads.FEED_INFO

    override fun textOf(aweme: Aweme) = aweme.author?.nickName?.let { "@$it" }
}

/** The collection a video belongs to. */
class ContentElement(context: Context) : TextInfoElement(context) {
    override val priority = ElementPayloads.CONTENT

    override fun textOf(aweme: Aweme) = aweme.mixInfo?.let { context.getString(R.string.aos_mix_feed) }
}

/** A story's mark. */
class FooterElement(context: Context) : TextInfoElement(context) {
    /**
     * The footer sits at position 4, and AD lists FOOTER in its excludes, so a showing ad hides
     * it.
     */
    override val priority = ElementPayloads.FOOTER

    override fun textOf(aweme: Aweme) = if (aweme.isStory) context.getString(R.string.aos_story) else null
}
