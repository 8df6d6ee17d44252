/*
 * Shows the cached temporary products in a dialog, where the user can pick one row and confirm it
 * or delete rows. The dialog and its inner adapter share the caller's mutable list and
 * selectedIndex. The adapter sets or shifts selectedIndex on taps and deletions, and onClick reads
 * it on confirm. Confirm writes the chosen entry to TempProductHistoryStore, hands it to
 * onSelectListener and then closes. Deleting removes the entry from both the store and the list,
 * and the dialog closes once the list is empty.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.TempProductCacheInfo
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.utils.TempProductHistoryStore
import com.talvatia.pay.translate.I18nUtils

class TempProductHistoryDialog(context: Context, private val list: MutableList<TempProductCacheInfo>) : BaseDialog(context), View.OnClickListener {

    var onSelectListener: ((TempProductCacheInfo) -> Unit)? = null
    /**
     * -1 means no row is selected, and confirm refuses to proceed in that state.
     */
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_temp_product_history)
        findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.productRw)
        RecyclerViewUitl.setVertcal(recyclerView)
        recyclerView.adapter = HistoryAdapter()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelBtn -> dismiss()
            R.id.confirmBtn -> {
                // Rejects both "nothing selected" and an index that no longer fits the list, then
                // shows a toast and keeps the dialog open.
                if (selectedIndex < 0 || selectedIndex >= list.size) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze))
                    return
                }
                val tempProductCacheInfo = list[selectedIndex]
                // The store is written before the listener runs and before the dialog closes.
                TempProductHistoryStore.saveHistory(tempProductCacheInfo)
                onSelectListener?.invoke(tempProductCacheInfo)
                dismiss()
            }
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_temp_product_history, parent, false)
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            holder.nameTv.text = item.productName
            val priceText = StringHelp.formatMoneyFen(item.productPrice)
            // With a unitName such as "kg" the text is the formatted price followed by "/kg". A
            // null or empty unitName leaves just the formatted price.
            holder.priceTv.text = if (TextUtils.isEmpty(item.unitName)) priceText else "$priceText/${item.unitName}"
            holder.selectCb.isChecked = position == selectedIndex
            holder.itemView.setOnClickListener {
                // adapterPosition is read at click time because it can be -1 while a layout is
                // pending, so the range check below is needed.
                val index = holder.adapterPosition
                if (index >= 0 && index < list.size) {
                    selectedIndex = index
                    // A full refresh rebinds every row, which unchecks the previous row and checks
                    // the new one.
                    notifyDataSetChanged()
                }
            }
            holder.deleteIv.setOnClickListener {
                val index = holder.adapterPosition
                if (index < 0 || index >= list.size) return@setOnClickListener
                val deleteItem = list[index]
                // The store entry is removed by productName, not by list position.
                TempProductHistoryStore.removeHistory(deleteItem.productName)
                list.removeAt(index)
                // When the last row is removed, the dialog closes without refreshing.
                if (list.isEmpty()) {
                    dismiss()
                    return@setOnClickListener
                }
                // Keeps the same item selected after a row above it is removed. For example, if
                // row 3 is selected and row 1 is deleted, the selection becomes 2. Deleting the
                // selected row itself clears the selection.
                if (selectedIndex == index) {
                    selectedIndex = -1
                } else if (selectedIndex > index) {
                    selectedIndex -= 1
                }
                notifyDataSetChanged()
            }
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameTv: TextView = itemView.findViewById(R.id.nameTv)
            val priceTv: TextView = itemView.findViewById(R.id.priceTv)
            val selectCb: CheckBox = itemView.findViewById(R.id.selectCb)
            val deleteIv: ImageView = itemView.findViewById(R.id.deleteIv)
        }
    }
}
