/*
 * Shows the received text in the spec label and stores it as the item's formulaSpec.
 */
package com.talvatia.pay.saas.adapter

class FormulaSpecTextHandler(
    private val holder: SpecGoodsEditAdapter.SpecGoodsHoder
) : (String) -> Unit {

    override fun invoke(txt: String) {
        holder.binding?.specParamsTv?.text = txt
        holder?.itemModel?.formulaSpec = txt
    }
}
