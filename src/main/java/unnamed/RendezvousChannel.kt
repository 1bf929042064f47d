package unnamed

import kotlinx.coroutines.channels.AbstractChannel

/**
 * Канал, у которого все проверки состояния буфера возвращают true.
 */
class RendezvousChannel<E>(onUndeliveredElement: Function1<E, Unit>?) : AbstractChannel<E>(onUndeliveredElement) {

    final override fun Tz8q5q(): Boolean = true
    final override fun iZc(): Boolean = true
    final override fun jzwhJ(): Boolean = true
    final override fun ppna(): Boolean = true
}
