/*
 * Binds a SolarTermModel to a row showing the term name and date, and paints the row background by
 * selection: isSelect gives #EEEEEE, otherwise #FFFFFF. The colour is set on every bind, so a
 * recycled row does not keep the previous item's grey.
 */
package unnamed

import android.graphics.Color
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.SolarTermModel

/**
 *@className SolarTermAdapter.kt
 *@description 描述 节气
 */
class SolarTermAdapter : BaseQuickAdapter<SolarTermModel, BaseViewHolder>(R.layout.item_solar_term) {

    override fun convert(holder: BaseViewHolder, item: SolarTermModel) {
        val tvSolarTerm = holder.getView<TextView>(R.id.tv_solar_term)
        val  tvDate = holder.getView<TextView>(R.id.tv_date)
        val llContent = holder.getView<ShapeLinearLayout>(R.id.ll_content)
        tvSolarTerm.text = item.solarTerm
        tvDate.text = item.date

        // When the shape builder is null no colour is applied, and the row keeps whatever
        // background it had.
        llContent.shapeBuilder?.apply {
            shapeSolidColor=if (item.isSelect) {
                Color.parseColor("#EEEEEE")
            }else{
                Color.parseColor("#FFFFFF")
            }
            into(llContent)
        }

    }
}
