/*
 * Keeps a spec row's name in step with its input: each text change is stored as the item's
 * specName, with null stored as empty, and shown as the row's title.
 */
package com.talvatia.pay.saas.adapter

import android.text.TextUtils

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.translate.I18nUtils

class SpecNameChangeListener(private val holder: SpecGoodsEditAdapter.SpecGoodsHoder) :
    OnTextChangeListener() {

    override fun onTextChange(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            holder.itemModel?.specName = text!!
        } else {
            holder.itemModel?.specName=""
        }
        // This checks the stored name, so a missing item also shows the default label.
        if (TextUtils.isEmpty(holder.itemModel?.specName)) {
            holder.binding?.let {
                it.specContentTv.text = I18nUtils.getString(R.string.gui_ge_yi)
            }
        } else {
            holder.binding?.specContentTv?.text = holder.itemModel?.specName
        }
    }
}
