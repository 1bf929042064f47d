package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Who hears the minute ticks and day changes that TimeChangeBroadcastReceiver receives.
 */
object TimeChangeNotifier {
    interface Listener {
        fun onTimeTick()
        fun onDateChanged()
    }

    val listeners = CopyOnWriteArrayList<Listener>()
}
