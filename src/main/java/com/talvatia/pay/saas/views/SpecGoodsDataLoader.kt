/*
 * Runs as a suspending step that fills spec goods data into the spec-and-price view and then has
 * the view redraw. Without product data it only redraws. When the product has an id and spec
 * goods, two property maps keyed by goods id are fetched one after the other, and each spec gets
 * its two lists from them.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.saas.model.AddProductData
import kotlinx.coroutines.CoroutineScope

internal class SpecGoodsDataLoader(
    private val addProductData: AddProductData?,
    private val view: ProductSpecAndPriceShowView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (addProductData == null) {
            view.handleSpecGoodView()
            return
        }
        addProductData.also {
            if (it.goodsId != null) {
                if (!it.specGoodsInfoVOList.isNullOrEmpty()) {
                    val specs = view.loadSpecGoodsProertiesInfo(it.goodsId!!)
                    it.specGoodsInfoVOList?.forEach { spec ->
                        spec.specInfoList = specs?.get(spec.goodsId)
                    }
                    //做法属性
                    val practiceSpecMap = view.loadSpecGoodsProertiesInfo(it.goodsId!!, "02")
                    it.specGoodsInfoVOList?.forEach { spec ->
                        spec.practiceSpecInfoList = practiceSpecMap?.get(spec.goodsId)
                    }

                }
            }

            // The view's list is replaced only when the link list is non-null; a null link list
            // keeps the old entries.
            it.getLinkSpecGoodsInfoVOList()?.let { links ->
                view.specGoodsList.clear()
                view.specGoodsList.addAll(links)
            }

            view.handleSpecGoodView()
        }
    }
}
