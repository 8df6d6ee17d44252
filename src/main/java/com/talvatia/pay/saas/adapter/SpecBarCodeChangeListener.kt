/*
 * Copies a spec row's edited bar code into its model as the user types. It also pre-fills an empty
 * PLU field from the code's last four characters.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils

import com.talvatia.pay.saas.listener.OnTextChangeListener

class SpecBarCodeChangeListener(private val holder: SpecGoodsEditAdapter.SpecGoodsHoder) :
    OnTextChangeListener() {

    override fun onTextChange(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            holder.itemModel?.barCode = text!!
            //如果pluCode为空，取条码后4位
            if (TextUtils.isEmpty(holder?.binding?.pluET?.text.toString()) && text!!.length > 3) {
                // For example, bar code 6901234 with an empty PLU field gives 1234. A code of
                // three characters or fewer leaves the field as it is.
                holder?.binding?.pluET?.setText(text.substring(text.length - 4))
            }
        } else {
            // Null or empty input stores "", not null.
            holder.itemModel?.barCode = ""
        }
    }

}
