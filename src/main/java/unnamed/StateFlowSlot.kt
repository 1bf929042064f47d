@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.flow.StateFlowImpl

class StateFlowSlot : AbstractSharedFlowSlot() {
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

    override fun O9hCbt(o: Any?): Boolean {
        o as StateFlowImpl<*>
        if (_state != null) return false // not free
        _state = StateFlowSymbols.NONE // become taken
        return true
    }

}
