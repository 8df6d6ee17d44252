/*
 * Turns the shop choice from the sync-shop picker into a delete request for one product, passing
 * the chosen shop ids with the product's id, name and index to the activity's delete routine.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.model.ShopInfoModel

/**
 * 选择要删除商品的门店
 */
class SelectSyncShopForDeleteListener(
    private val activity: AddNewProductActivity,
    private val goodsId: Long,
    private val goodsName: String,
    private val idx: Int
) : SelectProductSyncShopFragment.OnComfirmListener {

    /**
     * An empty or non-shop selection still calls delete, with an empty id list.
     */
    override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
        val selList = ArrayList<Long>()
        params.models.forEach { stall ->
            if (stall is ShopInfoModel) {
                selList.add(stall.shopId)
            }
        }
        // goodsId, goodsName and idx are fixed at construction, so each listener instance serves
        // only one product.
        activity.doDeleteGoods(goodsId, goodsName, idx, selList)
    }

}
