package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.bean.MedalBean

/**
 * One list of the medal hall (type 1 today's challenges, 2 accumulated days, 3 new user): each
 * medal with its state; a tap on the state asks to receive it. isDoubleSigned is today's double
 * sign-in, which the new-user list is handed.
 */
class MedalAdapter(val type: Int, list: MutableList<MedalBean>, val isDoubleSigned: Boolean) :
    BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.medal_item_layout, list) {

    init {
        addChildClickViewIds(R.id.tv_medal_state)
    }

    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        holder.setText(R.id.tv_medal_name, item.name)
        holder.setText(R.id.tv_medal_state, if (item.receiveStatus == 1) "已领取" else if (item.finished == 1) "领取" else "未达成")
    }

    /** Drops the medals, once the screen closes. */
    fun release() {
        data.clear()
    }
}
