/*
 * Binds each string item to the tv_hide_formula text view of the item_maths_son layout and holds
 * no other state or behaviour.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

/**
 *@className MathFormulaAdapter.kt
 *@description 描述 公式隐藏Adapter
 */
class MathFormulaAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_maths_son) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_hide_formula, item)
    }
}
