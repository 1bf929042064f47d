@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

// The slot's flow is a StateFlowImpl, which kotlinx keeps private, so it is taken as its public base.
private typealias StateFlowBase = kotlinx.coroutines.flow.internal.AbstractSharedFlow<*>

class StateFlowSlot : AbstractSharedFlowSlot<StateFlowBase>() {
    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot::class.java, Any::class.java, "_state")
    }

    /**
     * Состояния StateFlowSlot:
     *  null - свободен
     *  StateFlowSymbols.NONE - занят
     */
    @JvmField
    @Volatile
    var _state: Any? = null

    override fun allocateLocked(flow: StateFlowBase): Boolean {
        if (_state != null) return false // not free
        _state = StateFlowSymbols.NONE // become taken
        return true
    }

    override fun freeLocked(flow: StateFlowBase): Array<Continuation<Unit>?> {
        _state = null // free again
        return emptyArray()
    }
}
