/*
 * Binds each scanned code into an item_table_code_scan row, whose root must be a TextView, as the
 * localized yi_sao_byis string with the code as its argument.
 */
package com.talvatia.pay.saas.activity

import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.translate.I18nUtils

class ScanTableCodeActivityCodeAdapter internal constructor(list: MutableList<String>) :
    QuickAdapter<String>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_table_code_scan
    }

    override fun convert(holder: VH?, data: String, position: Int) {
        holder!!.itemView
            .run { (this as TextView).setText(I18nUtils.getString(R.string.yi_sao_byis, data)) }
    }
}
