/*
 * Wraps the fragment's suspending pick call as a coroutine block; the scope argument is unused and
 * the fragment does all the work.
 */
package com.talvatia.pay.saas.activity.areaManage

import kotlinx.coroutines.CoroutineScope

/**
 * 必点菜品点击：加载门店必点商品并打开选择框（见 [pickBiDianProduct]）。
 */
internal class PickBiDianProductBlock(
    private val fragment: CreateOrEditAreaFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pickBiDianProduct()
    }
}
