/*
 * Logs the message of a flow error inside a fixed text. It neither uses the collector nor rethrows
 * the error.
 */
package com.talvatia.pay.saas.fragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.model.TableInfoModel
import kotlinx.coroutines.flow.FlowCollector

internal class TableCodeSaveErrorLogger :
    suspend (FlowCollector<in TableInfoModel>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in TableInfoModel>, e: Throwable) {
        XLog.i("  桌台 ： " + e.message + "  图片保存失败  ")
    }
}
