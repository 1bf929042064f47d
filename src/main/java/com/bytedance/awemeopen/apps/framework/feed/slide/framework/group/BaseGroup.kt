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

    var notifyDetached = false

    val shownElements = ArrayList<BaseElement<*, *, *, DATA>>()
    val elements = ArrayList<BaseElement<*, *, *, DATA>>()
    val excludedElements = ArrayList<BaseElement<*, *, *, DATA>>()

    abstract fun createRootView(context: Context): LAYOUT

    fun initElements() {
        val list = createElements()
        for (element in list) {
            val priorityInExclude = element.priority.a()
            // elements that exclude others must declare their own exclude priority
            if (!(priorityInExclude == null || priorityInExclude.isEmpty())) {
                // An element with a non-empty priority.a() but priority.c() of -1 makes
                // initElements throw, so a bad set fails at init.
                if (element.priority.c() == -1) {
                    throw RuntimeException("${element.javaClass.name} 没有设置 priorityInExclude")
                }
                excludedElements.add(element)
            }
            element.visible.observe(ElementVisibilityObserver(this))
        }
        elements.addAll(list)
        // This order fixes child order: resolveElements walks elements in it and updateViews
        // inserts views in it. PositionComparator throws on a clash, so a bad set fails here too.
        Collections.sort(elements, PositionComparator)
        Collections.sort(excludedElements, ExcludeComparator)
        onCreate()
    }

    /** Runs once the elements are in place. */
    open fun onCreate() {}

    fun updateViews() {
        val resolveElements = resolveElements()

        var lastIndex = -1
        // Existing children keep their index. A missing view goes right after the last placed one,
        // so children follow the sorted order. For example, with children [A, C] and resolved A,
        // B, C, B is added at index 1.
        for(resolveElement in resolveElements) {
            var resolveIndex = rootView.indexOfChild(resolveElement.view.a())
            if (resolveIndex >= 0) {
                lastIndex = resolveIndex
            } else {
                lastIndex++
                rootView.addView(resolveElement.view.a(), lastIndex)
            }
            resolveElement.view.a().visibility = View.VISIBLE
        }

        val hideElements = ArrayList<BaseElement<*, *, *, DATA>>()
        for (shownElement in shownElements) {
            if (!resolveElements.contains(shownElement)) {
                hideElements.add(shownElement)
            }
        }
        // Dropped views are set GONE rather than removed, so they keep their index when shown
        // again.
        hideElements.forEach { it.view.a().visibility = View.GONE }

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
            // A null value counts as hidden.
            if (it.visible.value == true) {
                visibleElements.add(it)
            }
        }
        // mutableMapOf keeps insertion order, so selected stays in PositionComparator order.
        val map = mutableMapOf<Int, MutableList<BaseElement<*, *, *, DATA>>>()
        for (e in visibleElements) {
            val p1 = e.priority.b()
            if (!map.containsKey(p1)) {
                map[p1] = ArrayList()
            }
            map[p1]!!.add(e)
        }
        // per position keep only the element with the lowest priorityInPosition
        val selected = ArrayList<BaseElement<*, *, *, DATA>>(map.size)
        val entries = map.entries.iterator()
        while (entries.hasNext()) {
            val v = entries.next().value
            selected.add(v.minBy { it.priority.d() } as BaseElement<*, *, *, DATA>)
        }
        val resolved = ArrayList(selected)
        // Exclusions run in ascending priority.c() order. An element already removed by an earlier
        // one fails the contains check and removes nothing.
        for (excludedElement in excludedElements) {
            if (resolved.contains(excludedElement)) {
                val removeList = ArrayList<BaseElement<*, *, *, DATA>>()
                for (e in resolved) {
                    if (excludedElement.priority.a()!!.contains(e.priority)) {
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

    object PositionComparator : Comparator<BaseElement<*, *, *, *>> {
        override fun compare(
            first: BaseElement<*, *, *, *>,
            second: BaseElement<*, *, *, *>
        ): Int {
            if (first === second) {
                return 0
            }
            val p1 = first.priority.b()
            val pip1 = first.priority.d()
            val p2 = second.priority.b()
            val pip2 = second.priority.d()
            if (p1 == p2) {
                if (pip1 == -1) {
                    throw RuntimeException("${first.javaClass.name} 没有设置 priorityInPosition")
                }
                if (pip2 == -1) {
                    throw RuntimeException("${second.javaClass.name} 没有设置 priorityInPosition")
                }
                if (pip1 == pip2) {
                    throw RuntimeException("${first.javaClass.name} 和 ${second.javaClass.name} priorityInPosition 相同")
                }
            }
            // For example, b() of 3 and d() of 2 give 30002, and a d() of -1 counts as 0. Equal
            // keys throw instead of returning 0, so no two elements ever tie.
            val pr1 = p1 * 10000 + max(0, pip1)
            val pr2 = p2 * 10000 + max(0, pip2)
            if (pr1 == pr2) {
                throw RuntimeException("${first.javaClass.name} 和 ${second.javaClass.name} 优先级相同")
            }
            return pr1 - pr2
        }
    }

    object ExcludeComparator : Comparator<BaseElement<*, *, *, *>> {
        override fun compare(
            first: BaseElement<*, *, *, *>,
            second: BaseElement<*, *, *, *>
        ): Int {
            // Sorts ascending by priority.c().
            return first.priority.c() - second.priority.c()
        }
    }

}
