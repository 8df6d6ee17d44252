/*
 * Shows a list of preset remarks as toggleable items and turns the chosen ones back into one
 * string. The constructor seeds the selection from an existing memo split on the full-width comma.
 * Each click toggles that item in the shared selection and redraws its row. getRemark joins the
 * selection with the same separator.
 */
package com.talvatia.pay.saas.views

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter

class QuickRemarkAdapter constructor(
    data: MutableList<String>,
    dishCashierMemo: String
): QuickAdapter<String>(data) {
    private val selectData = mutableListOf<String>()

    init {
        // Empty pieces and pieces absent from the list are dropped, so memo "a，，x" with data [a,
        // b] seeds only a.
        selectData.addAll(dishCashierMemo.split("，").filter { it.isNotEmpty() && data.contains(it) })
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.recycler_remark_item

    override fun convert(holder: VH?, data: String?, position: Int) {
        holder ?: return
        data ?: return
        val mItemBg: TextView = holder.itemView as? TextView ?: return

        with(mItemBg) {
            setBackgroundResource(
                if (selectData.contains(data)) {
                    R.drawable.bg_product_info_item_selected
                } else {
                    R.drawable.bg_product_info_item_normal
                }
            )

            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectData.contains(data)) {
                        R.color.product_info_selected_text
                    } else {
                        R.color.product_info_normal_text
                    }
                )
            )

            text = data
            setOnClickListener {
                if (selectData.contains(data)) {
                    selectData.remove(data)
                } else selectData.add(data)
                // Only this row is redrawn, using the position captured when the row was bound.
                notifyItemChanged(position)
            }
        }
    }
    /**
     * Result order follows the seeded memo and then click order, not list order, because new picks
     * are appended.
     */
    fun getRemark(): String {
        return selectData.joinToString("，") { it }
    }

}
