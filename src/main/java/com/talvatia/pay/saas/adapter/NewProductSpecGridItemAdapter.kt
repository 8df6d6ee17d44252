/*
 * Grid-style spec items, used by the outer adapter for specs that are not repeat-select, laid out
 * with a FlowLayoutManager. All binding is inherited; the base's type check on this class makes
 * the grid show an extra price and allow a tap to decrement a count of 1.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel

/**
 * 商品规格项 网格样式
 */
class NewProductSpecGridItemAdapter constructor(
    infoProductModel: ProductModel,
    productSpecIndex: Int,
    productSpecModel: ProductSpecModel,
    onProductSpecListener: OnProductSpecListener
) :
    NewProductSpecBaseItemAdapter(
        infoProductModel,
        productSpecModel,
        onProductSpecListener,
        productSpecIndex
    ) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_product_info_spec_item_grid
    }

    /**
     * Calls the base bind unchanged.
     */
    override fun convert(holder: VH?, data: SpecItemModel?, position: Int) {
        super.convert(holder, data, position)
    }
}
