/*
 * Shows each TimeItem as a selectable text chip. The current choice is kept in the fragment's
 * selectItem, not in the adapter. Disabled items are greyed out. Tapping an enabled fixed item
 * selects it at once. A define item first opens InputDeskChargeTimeDialog and is selected only on
 * confirm, which then recomputes the amount and rebinds every row.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.dialog.InputDeskChargeTimeDialog
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.TimeItem
import com.talvatia.pay.translate.I18nUtils

class ChargeTimeRuleAdapter(private val fragment: OpenTableSelectRuleFragment, list: List<TimeItem>) :
    QuickAdapter<TimeItem>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycler_remark_item
    }

    override fun convert(holder: VH, data: TimeItem, position: Int) {
        val remarkTv = holder.itemView as TextView
        remarkTv.text = data.showTxt
        if (data.isEnable) {
            remarkTv.isEnabled = true
            // Compares with equals, so an equal item that is a different object still shows as
            // selected.
            if (data == fragment.selectItem) {
                remarkTv.setBackgroundResource(R.drawable.bg_product_info_item_selected)
                remarkTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.product_info_selected_text
                    )
                )
            } else {
                remarkTv.setBackgroundResource(R.drawable.bg_product_info_item_normal)
                remarkTv.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.product_info_normal_text
                    )
                )
            }
        } else {
            // A disabled view does not deliver taps, so the click listener below does not fire for
            // this chip.
            remarkTv.isEnabled = false
            remarkTv.setBackgroundResource(R.drawable.bg_home_data_item)
            remarkTv.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.color_c11
                )
            )
        }
        // A define item with no text yet shows the define label in place of an empty chip.
        if (data.isDefine && TextUtils.isEmpty(data.showTxt)) {
            remarkTv.text = I18nUtils.getString(R.string.define)
        }
        // Keeps the adapter in a variable, because inside the anonymous listener `this` refers to
        // the listener.
        val o = this;
        remarkTv.setOnClickListener {
            if (data.isDefine) {
                InputDeskChargeTimeDialog(data,object :OnKeyboardListener(){
                    override fun onKeyboardConfirmObject(any: Any) {
                        // The selection changes only after confirm; cancelling the dialog keeps
                        // the previous choice.
                        fragment.selectItem = data
                        fragment.caleAmt()
                        o.notifyDataSetChanged()
                    }
                }).show()
            } else {
                fragment.selectItem = data
                // Called after selectItem is set so the amount uses the new choice, and the full
                // refresh removes the old highlight.
                fragment.caleAmt()
                o.notifyDataSetChanged()
            }
        }
    }
}
