/*
 * Decides which of a set of elements have their views shown in one root layout. initElements must
 * run first: it creates the elements, subscribes to each one's visibility, sorts them by position
 * and sorts the excluders. updateViews then takes the visible elements, keeps one per position and
 * drops those excluded. It inserts the missing views in order, marks the result VISIBLE and marks
 * views shown last time but not now GONE. shownElements carries the previous result between calls,
 * and updateViews only adds views and toggles visibility, removing none.
 */
package com.bytedance.awemeopen.apps.framework.feed.slide.framework.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.awemeopen.ElementVisibilityObserver
import com.bytedance.awemeopen.GroupEvent
import com.bytedance.awemeopen.SlideConfig
import com.bytedance.awemeopen.apps.framework.feed.slide.framework.element.BaseElement
import java.util.Collections
import kotlin.math.max

abstract class BaseGroup<E : GroupEvent, LAYOUT : ViewGroup, C: SlideConfig, DATA>
    (val context: Context) {

    val event: E by lazy(LazyThreadSafetyMode.NONE) {
        createEvent()
    }

    val rootView: LAYOUT by lazy(LazyThreadSafetyMode.NONE) {
        createRootView(context)
    }

    lateinit var config: C

    var started = false

    /**
     * When true, updateViews calls onDetach on each element that drops out of the shown set.
     */
    var notifyDetached = false

    /**
     * The resolved list from the last updateViews, compared against the next result to find views
     * to hide.
     */
    val shownElements = ArrayList<BaseElement<*, *, *, DATA>>()
    val elements = ArrayList<BaseElement<*, *, *, DATA>>()
    /**
     * The subset of elements with non-empty excludes, sorted ascending by priorityInExclude in
     * initElements.
     */
    val excludedElements = ArrayList<BaseElement<*, *, *, DATA>>()

    abstract fun createRootView(context: Context): LAYOUT

    fun initElements() {
        val list = createElements()
        for (element in list) {
            val excludes = element.priority.excludes
            // elements that exclude others must declare their own exclude priority
            if (!(excludes == null || excludes.isEmpty())) {
                // An element with non-empty excludes but a priorityInExclude of -1 makes
                // initElements throw, so a bad set fails at init.
                if (element.priority.priorityInExclude == -1) {
                    throw RuntimeException("${element.javaClass.name} 没有设置 priorityInExclude")
                }
                excludedElements.add(element)
            }
            // Every created element, excluder or not, has its visibility changes reported to an
            // observer built with this group.
            element.visible.observe(ElementVisibilityObserver(this))
        }
        elements.addAll(list)
        // PositionComparator throws on a missing or duplicate priorityInPosition within one
        // position, so such conflicts fail here at init.
        Collections.sort(elements, PositionComparator)
        Collections.sort(excludedElements, ExcludeComparator)
        onCreate()
    }

    /** Runs once the elements are in place. */
    open fun onCreate() {}

    fun updateViews() {
        val resolveElements = resolveElements()

        // lastIndex is the child index of the last placed view. Found views reset it, and missing
        // ones go right after it. For example, with A at index 0, B absent and C at 1, B is
        // inserted at 1, and C is then found at 2.
        var lastIndex = -1
        for(resolveElement in resolveElements) {
            var resolveIndex = rootView.indexOfChild(resolveElement.view.view)
            if (resolveIndex >= 0) {
                lastIndex = resolveIndex
            } else {
                lastIndex++
                rootView.addView(resolveElement.view.view, lastIndex)
            }
            resolveElement.view.view.visibility = View.VISIBLE
        }

        // Hidden views stay in rootView, so a later updateViews finds them by indexOfChild instead
        // of adding them again.
        val hideElements = ArrayList<BaseElement<*, *, *, DATA>>()
        for (shownElement in shownElements) {
            if (!resolveElements.contains(shownElement)) {
                hideElements.add(shownElement)
            }
        }
        hideElements.forEach { it.view.view.visibility = View.GONE }

        if (notifyDetached) {
            val detachedElements = ArrayList<BaseElement<*, *, *, DATA>>()
            for (shownElement in shownElements) {
                if (!resolveElements.contains(shownElement)) {
                    detachedElements.add(shownElement)
                }
            }
            detachedElements.forEach { it.onDetach() }
        }

        shownElements.clear()
        shownElements.addAll(resolveElements)
    }

    fun resolveElements(): ArrayList<BaseElement<*, *, *, DATA>> {
        val visibleElements = ArrayList<BaseElement<*, *, *, DATA>>()
        elements.forEach {
            // Comparing with == true skips elements whose value is false or null.
            if (it.visible.value == true) {
                visibleElements.add(it)
            }
        }
        // mutableMapOf keeps insertion order, and elements are sorted by position, so entries come
        // out in ascending position. That is the order updateViews uses to place views.
        val map = mutableMapOf<Int, MutableList<BaseElement<*, *, *, DATA>>>()
        for (e in visibleElements) {
            val position = e.priority.position
            if (!map.containsKey(position)) {
                map[position] = ArrayList()
            }
            map[position]!!.add(e)
        }
        // per position keep only the element with the lowest priorityInPosition
        val selected = ArrayList<BaseElement<*, *, *, DATA>>(map.size)
        val entries = map.entries.iterator()
        while (entries.hasNext()) {
            val v = entries.next().value
            // For example, visible elements at position 2 with priorityInPosition 1 and 3 leave
            // only the one with 1.
            selected.add(v.minBy { it.priority.priorityInPosition })
        }
        val resolved = ArrayList(selected)
        // Exclusions run in ascending priorityInExclude order. An element already removed by an
        // earlier one fails the contains check and removes nothing.
        for (excludedElement in excludedElements) {
            if (resolved.contains(excludedElement)) {
                val removeList = ArrayList<BaseElement<*, *, *, DATA>>()
                for (e in resolved) {
                    // The match is done on ElementPayload values through the list's contains, so
                    // an element is removed when its priority appears in the excluder's list.
                    if (excludedElement.priority.excludes!!.contains(e.priority)) {
                        removeList.add(e)
                    }
                }
                removeList.forEach { resolved.remove(it) }
            }
        }
        return resolved
    }

    abstract fun bindData(data: DATA)

    abstract fun createEvent(): E

    abstract fun createElements(): ArrayList<BaseElement<*, *, *, DATA>>

    abstract fun onEnter()

    abstract fun onExit()

    /**
     * Orders elements by position, then by priorityInPosition.
     */
    object PositionComparator : Comparator<BaseElement<*, *, *, *>> {
        override fun compare(
            first: BaseElement<*, *, *, *>,
            second: BaseElement<*, *, *, *>
        ): Int {
            if (first === second) {
                return 0
            }
            val firstPosition = first.priority.position
            val firstInPosition = first.priority.priorityInPosition
            val secondPosition = second.priority.position
            val secondInPosition = second.priority.priorityInPosition
            if (firstPosition == secondPosition) {
                if (firstInPosition == -1) {
                    throw RuntimeException("${first.javaClass.name} 没有设置 priorityInPosition")
                }
                if (secondInPosition == -1) {
                    throw RuntimeException("${second.javaClass.name} 没有设置 priorityInPosition")
                }
                if (firstInPosition == secondInPosition) {
                    throw RuntimeException("${first.javaClass.name} 和 ${second.javaClass.name} priorityInPosition 相同")
                }
            }
            // For example, position 3 and priority in position 2 give 30002, and -1 counts as 0. Equal
            // keys throw instead of returning 0, so no two elements ever tie.
            val firstKey = firstPosition * 10000 + max(0, firstInPosition)
            val secondKey = secondPosition * 10000 + max(0, secondInPosition)
            if (firstKey == secondKey) {
                throw RuntimeException("${first.javaClass.name} 和 ${second.javaClass.name} 优先级相同")
            }
            // The key orders by position first only while priorityInPosition stays below 10000.
            return firstKey - secondKey
        }
    }

    /**
     * Equal priorityInExclude values return 0, and Collections.sort is stable, so such excluders
     * keep their createElements order.
     */
    object ExcludeComparator : Comparator<BaseElement<*, *, *, *>> {
        override fun compare(
            first: BaseElement<*, *, *, *>,
            second: BaseElement<*, *, *, *>
        ): Int {
            // Sorts ascending by priorityInExclude.
            return first.priority.priorityInExclude - second.priority.priorityInExclude
        }
    }

}
