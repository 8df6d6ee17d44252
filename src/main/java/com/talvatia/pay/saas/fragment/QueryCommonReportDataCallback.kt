/*
 * Builds the list of common report menus for a suspended coroutine: response entries with a
 * non-empty menuUrl are replaced by the matching entries of the cached permission menus, then
 * sorted by sort. Failure, a non-list payload or no usable entries resume with an empty list
 * rather than null.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.FuncMenuModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class QueryCommonReportDataCallback(private val coroutine: CancellableContinuation<List<FuncMenuModel>?>) : OnDataListener<Any> {

    override fun callBack(status: HttpStatus<Any>) {
        val commonReports: ArrayList<FuncMenuModel> = ArrayList()
        val menu2: MutableList<FuncMenuModel>? = status.obj as? MutableList<FuncMenuModel>
        val menu3 = menu2?.filter { it.menuUrl.isNotEmpty() }

        if (menu3.isNullOrEmpty()) {
            // 失败或者为空，直接返回
            coroutine.resume(commonReports)
            return
        }

        // 以权限缓存中的菜单为准
        val allMenus = FyStorage.getCache("cache_manage_permission")
                as List<FuncMenuModel>?

        allMenus?.apply {
            // Items without a cached match are dropped, and a missing cache leaves the result
            // empty.
            menu3?.forEach { item ->
                allMenus.firstOrNull { item.menuId == it.menuId }?.run {
                    commonReports.add(this)
                }
            }
        }

        commonReports.sortWith { p1, p2 -> p1.sort.compareTo(p2.sort) }

        coroutine.resume(commonReports)
    }

}
