/*
 * Orders two products by comparing the fragment's checkGoodsIsSellOut results for each, using that
 * result type's own compareTo.
 */
package com.talvatia.pay.saas.fragment.zztq

import com.talvatia.pay.saas.model.ProductModel

internal class SellOutCompareFunction(private val fragment: BaseTQTypeFragment)
    : Function2<ProductModel, ProductModel, Int> {

    override fun invoke(o1: ProductModel, o2: ProductModel): Int {
        return fragment.checkGoodsIsSellOut(o1).compareTo(fragment.checkGoodsIsSellOut(o2))
    }

}
