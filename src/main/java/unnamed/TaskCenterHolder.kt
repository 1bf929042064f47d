package unnamed

import com.jallenia.videoduoduo.bean.TaskCenterData

/**
 * The earn-points centre as last heard from the server, shared by every screen.
 */
object TaskCenterHolder {
    var taskCenterData = TaskCenterData()
}
