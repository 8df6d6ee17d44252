package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.model.ProductModel

/**
 * Compares two products by the fragment's checkGoodsIsSellOut results. If these are Boolean, false
 * sorts first, so sold-out products come last.
 */
internal class SellOutLastCompareFunction(private val fragment: BaseProductTypeFragment) :
    Function2<ProductModel, ProductModel, Int> {
    override fun invoke(p1: ProductModel, p2: ProductModel): Int {
        val p1IsSell = fragment.checkGoodsIsSellOut(p1)
        val p2IsSell = fragment.checkGoodsIsSellOut(p2)
        return p1IsSell.compareTo(p2IsSell)
    }
}
