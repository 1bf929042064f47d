package unnamed

import com.jallenia.videoduoduo.bean.PointInfoBean

/**
 * The user's points and money as last heard from the server, shared by every screen.
 */
object PointInfoHolder {
    var pointInfo = PointInfoBean()
    var continuityDays = 0
}
