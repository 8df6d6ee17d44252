/*
 * Keeps a most-recent-first history of at most 20 temporary products in MMKV, with one entry per
 * productName. Every read goes through getHistoryList. When the stored list is empty, that read
 * first moves any single entry left under the older cache key into the list, so saveHistory and
 * removeHistory also work on the moved data. Each write replaces the whole stored array.
 */
package com.talvatia.pay.saas.utils

import com.talvatia.pay.saas.model.TempProductCacheInfo
import com.tencent.mmkv.MMKV

object TempProductHistoryStore {

    private const val HISTORY_KEY = "temp_product_history_key"
    private const val OLD_CACHE_KEY = "temp_product_cache_key"
    private const val MAX_SIZE = 20

    fun getHistoryList(): MutableList<TempProductCacheInfo> {
        val list = MmkvUtil.getArray(HISTORY_KEY, TempProductCacheInfo::class.java)
        if (list.isEmpty()) {
            migrateOldCache(list)
        }
        return list
    }

    fun saveHistory(info: TempProductCacheInfo) {
        val list = getHistoryList()
        // Dropping same-name entries before inserting at index 0 moves a product that is saved
        // again to the front instead of storing it twice. If a 21st new name comes in, the loop
        // trims the oldest entry from the tail.
        list.removeAll { it.productName == info.productName }
        list.add(0, info)
        while (list.size > MAX_SIZE) {
            list.removeAt(list.size - 1)
        }
        MmkvUtil.setArray(list, HISTORY_KEY)
    }

    fun removeHistory(productName: String) {
        val list = getHistoryList()
        // The array is written back only when something matched, so an unknown name causes no
        // write.
        val removed = list.removeAll { it.productName == productName }
        if (removed) {
            MmkvUtil.setArray(list, HISTORY_KEY)
        }
    }

    private fun migrateOldCache(list: MutableList<TempProductCacheInfo>) {
        val oldCache = MmkvUtil.getObject(OLD_CACHE_KEY)
        if (oldCache is TempProductCacheInfo && oldCache.productName.isNotEmpty()) {
            list.add(0, oldCache)
            MmkvUtil.setArray(list, HISTORY_KEY)
        }
        // The old key is deleted whether or not its value was usable, including blank product
        // names.
        MMKV.defaultMMKV().remove(OLD_CACHE_KEY)
    }
}
