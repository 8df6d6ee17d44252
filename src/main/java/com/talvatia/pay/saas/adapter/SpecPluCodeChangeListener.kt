/*
 * Copies each change of the PLU code input into the item's goodsPluCode, storing an empty string
 * for null or empty text.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils

import com.talvatia.pay.saas.listener.OnTextChangeListener

class SpecPluCodeChangeListener(private val holder: SpecGoodsEditAdapter.SpecGoodsHoder) :
    OnTextChangeListener() {

    override fun onTextChange(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            holder.itemModel?.goodsPluCode = text!!
        } else {
            holder.itemModel?.goodsPluCode = ""
        }
    }

}
