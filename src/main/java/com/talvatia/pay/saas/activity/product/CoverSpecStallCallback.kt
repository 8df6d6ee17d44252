/*
 * Handles the three-button hint dialog shown before a product is saved. Index 1 saves as is, and
 * index 2 first copies the product's stall IDs and bound terminals onto every spec goods entry and
 * then saves. Any other index only closes the dialog, which is dismissed in every case.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.model.AddProductData
import java.util.concurrent.atomic.AtomicReference

class CoverSpecStallCallback(
    private val activity: AddNewProductActivity,
    private val newNext: Boolean,
    private val checkVipPrice: Boolean,
    private val data: AddProductData,
    private val termList: AtomicReference<List<String>?>
) : HintDialog.HintThreeBtnCallBack {

    override fun callback(dialog: HintDialog, index: Int) {
        when (index) {
            1 -> activity.saveProductInfo(newNext, checkVipPrice, false)
            // Each spec entry's lists are cleared before copying, so they end up equal to the
            // product's lists instead of merged with old values.
            2 -> {
                activity.priceShowView?.specGoodsList?.forEach {
                    it.stallIdList.clear()
                    it.stallIdList.addAll(data.stallIdList)
                    it.bindTermList.clear()
                    it.bindTermList.addAll(
                        termList.get()!!
                    )
                }
                activity.saveProductInfo(newNext, checkVipPrice, false)
            }
        }
        dialog.dismiss()
    }
}
