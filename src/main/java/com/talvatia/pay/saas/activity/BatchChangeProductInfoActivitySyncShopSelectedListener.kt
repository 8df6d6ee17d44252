/*
 * Handles confirmation from the sync-shop picker. It collects the chosen shop ids into the
 * activity and then either deletes goods, when delete mode is on, or adds the ids to the shared
 * parameter map and sends the batch update.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.model.ShopInfoModel

import java.util.concurrent.atomic.AtomicReference

class BatchChangeProductInfoActivitySyncShopSelectedListener(private val activity: BatchChangeProductInfoActivity, private val map: AtomicReference<MutableMap<String, Any?>?>) :
    SelectProductSyncShopFragment.OnComfirmListener {
    override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
        // A fresh list is made on each confirm, so ids from an earlier pick are dropped.
        activity.selectSyncShopIdList = ArrayList()
        if (params.models.isNotEmpty()) {
            for (shopInfoModel in params.models) {
                // Entries that are not ShopInfoModel are skipped.
                if (shopInfoModel is ShopInfoModel) {
                    activity.selectSyncShopIdList?.add(shopInfoModel.shopId)
                }
            }
        }

        if (activity.isBatchDeleteProductModel) {
            activity.deleteGoods()
        } else {
            // The map must be set before this callback runs, because !! throws when the reference
            // holds null.
            map.get()!!["syncShopIdList"] = activity.selectSyncShopIdList
            activity.batchSyncUpdateGoodsFiled(map.get()!!)
        }
    }

}
