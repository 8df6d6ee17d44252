/*
 * Applies the shop sync dialog's choices to the product data and then hands the data to the
 * activity to sync it to the web. Selected shop IDs replace both the target and existing shop
 * lists, and the cover flags are copied over. The feeding and attribute switches become the codes
 * "01" or "00".
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ShopInfoModel

/**
 * 商品同步到门店
 */
class SelectSyncShopListener(
    private val data: AddProductData,
    private val activity: AddNewProductActivity,
    private val newNext: Boolean
) : SelectProductSyncShopFragment.OnComfirmListener {

    override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
        val exiList = ArrayList<Long>()
        if (params.models.isNotEmpty()) {
            params.models.forEach {
                if (it is ShopInfoModel) {
                    exiList.add(it.shopId)
                }
            }
        }
        data.apply {
            // With no shops chosen, syncing is turned off and the target list falls back to the
            // previously existing shop IDs.
            if (params.models.isEmpty()) {
                isSyncShop = false
                data.shopIdList = data.existShopList
            } else {
                val selList = ArrayList<Long>()
                // Only ShopInfoModel entries contribute and other selected models are skipped, so
                // the list can be empty even when the selection is not.
                params.models.forEach { stall ->
                    if (stall is ShopInfoModel) {
                        selList.add(stall.shopId)
                    }
                }
                isSyncShop = true
                shopIdList = selList
                existShopList = selList
            }
            isCoverSalePrice = params.isCoverSalePrice
            isCoverGoodsCnt = params.isCoverGoodsCnt
            isCoverDefGoods = params.isCoverDefGoods
            isCoverGoodsPic = params.isCoverGoodsPic
            isCoverCostPrice = params.isCoverCostPrice
            isCoverSn = params.isCoverSn
            feedingSyncType = if (params.isSyncFeeding) {
                "01"
            } else {
                "00"
            }
            attrSyncType = if (params.isSyncAttribute) {
                "01"
            } else {
                "00"
            }
        }
        activity.syncProductToWeb(data, newNext)
    }
}
