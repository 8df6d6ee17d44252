/*
 * Lists the bound items by name and lets the user delete one after confirming in a dialog. The
 * adapter writes to the host activity's mList and calls its updateUi after each removal, so the
 * activity owns that list and refreshes whatever depends on it.
 */
package com.talvatia.pay.saas.activity

import android.widget.ImageView
import android.widget.TextView
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 绑定的产品、产品类型、产品做法、档口
 */
internal class PrinterDeviceBindProductActivityBindDetailAdapter(
    private val activity: PrinterDeviceBindProductActivity,
    list: MutableList<CloudPrinterInfoModel.BindDetialModel>?
) : QuickAdapter<CloudPrinterInfoModel.BindDetialModel>(list) {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_text

    override fun convert(
        holder: VH?, data: CloudPrinterInfoModel.BindDetialModel?, position: Int
    ) {
        val nameTv = holder?.getView<TextView>(R.id.nameTv)

        nameTv?.text = data?.name

        val deleteBtn = holder?.getView<ImageView>(R.id.deleteBtn)

        deleteBtn?.setOnClickListener {
            // Returns early on a fast repeated tap, so a double tap does not open two confirmation
            // dialogs.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val dialog = CommomDialog(
                activity.activity, I18nUtils.getString(R.string.que_ren_shan_chu_ma_j)
            )
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                .setNegativeButton(I18nUtils.getString(R.string.cancel))
            dialog.setListener { shownDialog, confirm ->
                if (confirm) {
                    // The entry leaves the activity's list before notifyItemRemoved, since
                    // RecyclerView expects the data to have changed already when it is notified.
                    // updateUi then lets the activity refresh its other views.
                    activity.mList.removeAt(position)
                    notifyItemRemoved(position)
                    activity.updateUi()
                }
                // Runs for both buttons, so cancel also closes the dialog and leaves the list
                // untouched.
                shownDialog.dismiss()
            }
            dialog.show()
        }

    }

}
