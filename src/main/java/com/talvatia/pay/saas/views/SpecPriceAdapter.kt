/*
 * Binds each spec goods entry to a row that shows its spec name and display price.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.SpecGoodsInfo

class SpecPriceAdapter constructor(list: MutableList<SpecGoodsInfo>) :
    QuickAdapter<SpecGoodsInfo>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_spec_info
    }

    override fun convert(holder: VH?, data: SpecGoodsInfo?, position: Int) {
        // A null holder skips binding, while null data passes null text to both views.
        holder?.setText(R.id.spec_name_tv, data?.specName)
        holder?.setText(R.id.spec_price_tv, data?.showPriceInView())
    }
}
