package com.bytedance.awemeopen

import androidx.lifecycle.Observer
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.group.BaseGroup

/** What an element's group is told of. */
interface GroupEvent

/** The group's own state. */
interface GroupModel : GroupEvent

/** An element's events, which its view sends. */
open class ElementState

/** An element's state, which its view shows. */
open class ElementModel : GroupModel

/** What a group knows of the page it shows. */
interface SlideConfig

/** Whether descriptions show their hashtags and mentions as links. */
interface SettingsProvider : SlideConfig {
    fun isDescSpanEnabled(): Boolean
}

/**
 * Where an element goes and how it competes. Elements share a [position]; the one with the
 * lowest [priorityInPosition] shows. An element that hides others ([excludes]) while it shows also
 * has a priority among those ([priorityInExclude]); -1 is unset.
 */
class ElementPayload(
    val position: Int,
    val priorityInPosition: Int = -1,
    val priorityInExclude: Int = -1,
    val excludes: Collection<ElementPayload>? = null,
)

/** Where the feed's elements go. */
object ElementPayloads {
    @JvmField val FEED_INFO = ElementPayload(1)
    @JvmField val DESC = ElementPayload(2)
    @JvmField val CONTENT = ElementPayload(3)
    @JvmField val FOOTER = ElementPayload(4)
    @JvmField val SHOPPING_CARD = ElementPayload(5, 2)
    /** An ad takes the shopping card's place and hides the footer. */
    @JvmField val AD = ElementPayload(5, 1, 1, listOf(FOOTER))
    @JvmField val COLLECT = ElementPayload(10)
    @JvmField val SHARE = ElementPayload(11)
}

object DescElementStyle {
    @JvmField val DESC = ElementPayloads.DESC
}

/** Lays the group out again whenever one of its elements is shown or hidden. */
class ElementVisibilityObserver(private val group: BaseGroup<*, *, *, *>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = group.updateViews()
}

/** A one-off event an element's view sends, such as a click. */
class ElementSignal<T> {
    private val observers = ArrayList<Observer<T>>()

    fun observe(observer: Observer<T>) {
        observers.add(observer)
    }

    fun post(value: T) = observers.toList().forEach { it.onChanged(value) }

    fun send(value: T) = post(value)
}

/** The share button's click. */
class ShareElementEvent : ElementState() {
    @JvmField
    val shareClickEvent = ElementSignal<Unit>()
}

/** The share count the share button shows. */
class ShareElementModel : ElementModel() {
    @JvmField
    val shareCount = ObservableValue<Long>()
}

/** The description's events; it sends none of its own. */
class DescElementState : ElementState()

/** The description to show, the signals that stop and release it, and where it expands to. */
class DescElementModel : ElementModel() {
    class DescInfo(val desc: CharSequence, val textExtras: List<TextExtraStruct?>?)

    @JvmField
    val descInfo = ObservableValue<DescInfo>()

    @JvmField
    val stopSignal = ObservableValue<Unit>()

    @JvmField
    val releaseSignal = ObservableValue<Unit>()

    var expandTopY: (() -> Int)? = null
}

/** The collection bar's click. */
class MixBarElementEvent : ElementState() {
    val clickEvent = ElementSignal<Unit>()
}

/** The collection's name the bar shows. */
class MixBarElementModel : ElementModel() {
    val textInfoProvider = ObservableValue<String>()
}

/** The product card's click. */
class ShoppingCardEvent : ElementState() {
    val cardClick = ElementSignal<Unit>()
}

/** The product card's image, and its tag and title. */
class ShoppingCardModel : ElementModel() {
    val imageOptions = ObservableValue<com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions>()
    val tipAndTitle = ObservableValue<Pair<String?, String?>>()
}

/** The end of the avatar's follow animation. */
class AvatarElementEvent : ElementState() {
    @JvmField
    val animationEndEvent = ElementSignal<Unit>()
}
