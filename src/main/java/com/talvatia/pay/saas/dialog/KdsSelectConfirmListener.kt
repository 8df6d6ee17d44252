/*
 * Turns the items picked in a SelectFragment into two strings on the given TempProductDialog. Keys
 * are joined for display in selectKdsTv, and values are joined into selectKdsStr. Both use the
 * dialog's SPLITTE separator, and an empty pick clears both.
 */
package com.talvatia.pay.saas.dialog

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class KdsSelectConfirmListener(private val dialog: TempProductDialog): SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isEmpty()){
            dialog.selectKdsTv?.text = ""
            dialog.selectKdsStr = ""
            return
        }
        val sb = StringBuilder()
        val sbShort = StringBuilder()
        // Each builder gets a separator only once it is non-empty, so for keys A, B with values 1,
        // 2 the results are "A" + SPLITTE + "B" and "1" + SPLITTE + "2".
        for (kv in models as MutableList<KeyValueModel>) {
            if (sb.toString().isNotEmpty()) {
                sb.append(dialog. SPLITTE)
            }
            if (sbShort.toString().isNotEmpty()) {
                sbShort.append(dialog. SPLITTE)
            }
            sbShort.append(kv.value)
            sb.append(kv.key)
        }
        dialog.selectKdsTv?.text = sb.toString()
        dialog.selectKdsStr = sbShort.toString()
    }
}
