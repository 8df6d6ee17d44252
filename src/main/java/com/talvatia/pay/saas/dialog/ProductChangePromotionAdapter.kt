/*
 * Binds GoodsPromotionData rows as a single-choice list: each row shows promotionMemo, and only
 * the row at mSelectIndex gets the selected background while the others get the plain bordered
 * one.
 */
package com.talvatia.pay.saas.dialog

import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.saas.order.client.data.GoodsPromotionData

class ProductChangePromotionAdapter(data: List<GoodsPromotionData>, layoutID: Int) : BaseAdapter<GoodsPromotionData>(data,layoutID) {


    var mSelectIndex: Int = 0
        set(value) {
            // Both the old and the new position are rebound so the previous row loses its
            // highlight; for example, moving from 2 to 5 refreshes only rows 2 and 5.
            val last = field
            field = value
            notifyItemChanged(last)
            notifyItemChanged(value)
        }

    override fun bindItemView(position: Int, holder: BaseHolder<GoodsPromotionData>?, data: GoodsPromotionData?) {
        holder ?: return
        data ?: return
        val promotionNameTv = holder.getView(R.id.tv_item) as TextView
        promotionNameTv.text = data.promotionMemo
        promotionNameTv.setBackgroundResource(if (position == mSelectIndex) R.drawable.style_view_selected else R.drawable.round_all_whilte_gray_line_bg)
    }
}
