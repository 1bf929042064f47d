/*
 * Channel whose four buffer-state checks are all fixed to true, so the buffer reads as both always
 * empty and always full; createChannel in CommonUtils builds it for zero capacity with SUSPEND
 * overflow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlinx.coroutines.channels.AbstractChannel

/**
 * Канал, у которого все проверки состояния буфера возвращают true.
 */
class RendezvousChannel<E>(onUndeliveredElement: Function1<E, Unit>?) : AbstractChannel<E>(onUndeliveredElement) {

    protected final override val isBufferAlwaysEmpty: Boolean get() = true
    protected final override val isBufferEmpty: Boolean get() = true
    protected final override val isBufferAlwaysFull: Boolean get() = true
    protected final override val isBufferFull: Boolean get() = true
}
