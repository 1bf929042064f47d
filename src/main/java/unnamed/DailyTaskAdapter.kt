package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.bean.TaskCenterData

/**
 * The wallet's daily tasks, a row each: what the task is, how far it has got, and its action
 * button (tv_action), whose clicks the wallet handles. style 1 is the wallet's list, the only one.
 */
class DailyTaskAdapter(list: MutableList<TaskCenterData.PointDailyTask>, style: Int) :
    BaseQuickAdapter<TaskCenterData.PointDailyTask, BaseViewHolder>(R.layout.task_item_layout, list) {

    override fun convert(holder: BaseViewHolder, item: TaskCenterData.PointDailyTask) {
        holder.setText(R.id.tv_task_name, TASK_NAMES[item.type].orEmpty())
        holder.setText(R.id.tv_task_progress, "${item.completeNumber}/${item.total}")
        val action = when {
            item.completeNumber < item.total -> "去完成"
            item.type == 3 && !item.isReceived -> "领取"
            else -> "已完成"
        }
        holder.setText(R.id.tv_action, action)
    }

    companion object {
        private val TASK_NAMES = mapOf(1 to "签到领勋章", 2 to "看视频领金币", 3 to "刮刮卡", 4 to "看新闻", 5 to "看小说")
    }
}
