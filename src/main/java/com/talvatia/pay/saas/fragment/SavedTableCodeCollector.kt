/*
 * Marks each emitted table as having a picture when a file named from its table name plus
 * "_code.jpg" exists, then logs that table.
 */
package com.talvatia.pay.saas.fragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.FileUtils
import kotlinx.coroutines.flow.FlowCollector

class SavedTableCodeCollector(private val fragment: BatchDownTableCodeFragment) : FlowCollector<TableInfoModel> {

    override suspend fun emit(value: TableInfoModel) {

        value.picIsExist =
            FileUtils.hasFile(fragment.context, value.tableNm + "_code.jpg")

        XLog.i("  桌台 ： " + value.tableNm + "  下载完成  ")
    }

}
