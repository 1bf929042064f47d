/*
 * Defines the element contract: the event, model and view are each built on first access by their
 * create methods, using lazy delegates without thread locking, so they should be reached from one
 * thread. show and hide set an observable visibility flag that the owning group watches, and
 * priority supplies the position, in-position order and exclusions that the group resolves.
 */
package com.bytedance.awemeopen.apps.framework.feed.slide.framework.element

import android.content.Context
import com.bytedance.awemeopen.ElementModel
import com.bytedance.awemeopen.ElementPayload
import com.bytedance.awemeopen.ElementState
import com.bytedance.awemeopen.ElementView
import com.bytedance.awemeopen.ObservableValue
import com.bytedance.awemeopen.SlideConfig

abstract class BaseElement<E : ElementState, M : ElementModel, C: SlideConfig, DATA>(@JvmField val context: Context) {

    val event: E by lazy(LazyThreadSafetyMode.NONE) {
        createEvent()
    }

    /**
     * lateinit, so reading config before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: C

    open fun onAttach() {}

    abstract val priority: ElementPayload

    abstract fun onStart()

    open fun onStop() {}

    open fun onDetach() {}

    abstract fun onRelease()

    abstract fun createEvent(): E

    abstract fun createModel(): M

    abstract fun createView(): ElementView<E, M>

    abstract fun bindData(data: DATA)

    val model: M by lazy(LazyThreadSafetyMode.NONE) {
        createModel()
    }

    internal val view: ElementView<E, M> by lazy(LazyThreadSafetyMode.NONE) {
        createView()
    }

    val visible = ObservableValue<Boolean>()

    fun hide() {
        visible.setValue(false)
    }

    fun show() {
        visible.setValue(true)
    }
}
