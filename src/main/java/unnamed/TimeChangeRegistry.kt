package unnamed

import com.jallenia.videoduoduo.receiver.TimeChangeBroadcastReceiver

/**
 * The one time receiver that App registers, kept so that it is created once.
 */
object TimeChangeRegistry {
    var receiver: TimeChangeBroadcastReceiver? = null
}
