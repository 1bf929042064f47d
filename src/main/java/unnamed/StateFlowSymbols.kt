@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.internal.Symbol

/**
 * The marker of a taken StateFlowSlot; kotlinx keeps its own NONE private to StateFlow.kt.
 */
object StateFlowSymbols {
    @JvmField
    val NONE: Any = Symbol("NONE")
}
