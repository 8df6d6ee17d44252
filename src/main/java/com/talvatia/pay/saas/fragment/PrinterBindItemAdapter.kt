/*
 * Shows each item bound to a printer in PrinterDeviceBindProductFrgament as a name with a delete
 * button. Deleting asks for confirmation, then removes the entry from the fragment's mList,
 * notifies the adapter and asks the fragment to refresh its UI.
 */
package com.talvatia.pay.saas.fragment

import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.ClickUtils

class PrinterBindItemAdapter(
        private val frgament: PrinterDeviceBindProductFrgament,
        list: MutableList<CloudPrinterInfoModel.BindDetialModel>,
) : QuickAdapter<CloudPrinterInfoModel.BindDetialModel>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_text
    }

    override fun convert(holder: QuickAdapter.VH?, data: CloudPrinterInfoModel.BindDetialModel?, position: Int) {
        val tvName = holder?.getView<TextView>(R.id.nameTv)
        tvName?.text = data?.name
        val deleteBtn = holder?.getView<ImageView>(R.id.deleteBtn)
        deleteBtn?.setOnClickListener {
            // Fast repeated taps are ignored, so only one confirmation dialog opens.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val commomDialog = CommomDialog(
                frgament.activity, "确认删除吗？"
            )
            commomDialog.setPositiveButton("确认").setNegativeButton("取消")
            commomDialog.setListener { dialog, statu ->
                if (statu) {
                    // Uses the position captured when this row was bound, then notifies the
                    // removal so the list animates without a full rebind.
                    frgament.mList.removeAt(position)
                    notifyItemRemoved(position)
                    frgament.updateUi()
                }
                // The dialog is dismissed whether the user confirmed or cancelled.
                dialog.dismiss()
            }
            commomDialog.show()
        }
    }
}
