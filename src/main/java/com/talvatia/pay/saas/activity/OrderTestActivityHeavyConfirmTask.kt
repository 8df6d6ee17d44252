/*
 * Runs the order test's batch pass as a suspend function. It goes through free tables first, then
 * tables waiting for an order, then dining tables. For each table it logs, calls the matching
 * activity handler and pauses OPERATION_DELAY_MS, and it ends with a summary log.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 重确认处理，每处理一个桌台后延时。
 */
internal class OrderTestActivityHeavyConfirmTask(
    private val normalTables: List<DeskInfoModel>,
    private val activity: OrderTestActivity,
    private val products: List<ProductModel>,
    private val workOrderTables: List<DeskInfoModel>,
    private val workEatTables: List<DeskInfoModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Counts tables across all three lists; for example, 2 free, 1 waiting and 0 dining tables
        // give 3.
        var handledCount = 0

        normalTables.forEach { table ->
            activity.appendLog(">>> 处理空闲桌台: ${table.tableNm} -> 开台并下单")
            activity.handleNormalTableAsync(table, products)
            handledCount++
            delay(activity.OPERATION_DELAY_MS)
        }

        workOrderTables.forEach { table ->
            activity.appendLog(">>> 处理待下单桌台: ${table.tableNm} -> 下单")
            activity.handleWorkOrderTableAsync(table, products)
            handledCount++
            delay(activity.OPERATION_DELAY_MS)
        }

        workEatTables.forEach { table ->
            activity.appendLog(">>> 处理就餐中桌台: ${table.tableNm} -> 加菜")
            activity.handleWorkEatTableAsync(table, products)
            handledCount++
            delay(activity.OPERATION_DELAY_MS)
        }

        // Zero occurs only when all three lists are empty.
        if (handledCount == 0) {
            activity.appendLog("没有可处理的桌台")
        } else {
            activity.appendLog("共处理 $handledCount 个桌台")
        }
    }
}
