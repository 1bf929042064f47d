package unnamed

import com.jallenia.videoduoduo.bean.PointInfoBean

/**
 * The user's points and money as last heard from the server, shared by every screen.
 */
object PointInfoHolder {
    var pointInfo = PointInfoBean()
    var continuityDays = 0

    /** How many times sign-in has changed the balance. */
    var updateCount = 0
}
