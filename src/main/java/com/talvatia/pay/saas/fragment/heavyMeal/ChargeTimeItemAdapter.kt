/*
 * Renders each TimeItem as a selectable TextView and shares the current choice with the owning
 * fragment through its selectItem field. Tapping an ordinary item makes it the fragment's
 * selection, calls caleAmt, and redraws every row. Tapping a custom item opens an input dialog
 * instead, passing it a listener that holds the fragment, the item and this adapter.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.dialog.InputDeskChargeTimeDialog
import com.talvatia.pay.saas.model.TimeItem
import com.talvatia.pay.translate.I18nUtils

class ChargeTimeItemAdapter(
    private val fragment: OpenTableSelectRuleFragment, list: MutableList<TimeItem>
) : QuickAdapter<TimeItem>(list) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycler_remark_item
    }

    override fun convert(holder: VH?, data: TimeItem, position: Int) {
        // The row layout's root view must be a TextView, because the item view is cast to one
        // directly.
        val textView = holder?.itemView as TextView
        textView.text = data.showTxt
        if (data.isEnable) {
            textView.isEnabled = true
            // Only the item equal to the fragment's selectItem gets the selected background and
            // text color.
            if (data == fragment.selectItem) {
                textView.setBackgroundResource(R.drawable.bg_product_info_item_selected)
                textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.product_info_selected_text
                    )
                )
            } else {
                textView.setBackgroundResource(R.drawable.bg_product_info_item_normal)
                textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context, R.color.product_info_normal_text
                    )
                )
            }
        } else {
            // A disabled TextView does not deliver clicks, so the listener set below never fires
            // for these items.
            textView.isEnabled = false
            textView.setBackgroundResource(R.drawable.bg_home_data_item)
            textView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context, R.color.color_c11
                )
            )
        }

        // This runs after the text is assigned, so a custom item with empty text shows the
        // localized label instead.
        if (data.isDefine && TextUtils.isEmpty(data.showTxt)) {
            textView.text = I18nUtils.getString(R.string.define)
        }
        textView.setOnClickListener {
            if (data.isDefine) {
                InputDeskChargeTimeDialog(
                    data, CustomTimeConfirmListener(fragment, data, this)
                ).show()
            } else {
                fragment.selectItem = data
                fragment.caleAmt()
                // Every row is refreshed because the previously selected row must also return to
                // its normal style.
                notifyDataSetChanged()
            }
        }
    }
}
