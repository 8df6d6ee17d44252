/*
 * Bridges an OnDataListener callback into a suspended coroutine. callBack builds the home page's
 * common menus from the server's decoration list and resumes the continuation with them. Each
 * workplace group's menus come from FuncMenuManager.funcMap and are kept only when a decoration
 * has the same menuId. The result is copied into FuncMenuManager.homePageCommonFuns before the
 * more entry is appended, so that shared list never holds the more entry.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DecorationModel
import com.talvatia.pay.saas.model.FuncMenuModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with the workplace menus matched by decoration, sorted, plus the "more" entry at the
 * end.
 */
internal class QueryDecorationDataCallback(private val coroutine: CancellableContinuation<List<FuncMenuModel>?>) : OnDataListener<Any> {

    override fun callBack(status: HttpStatus<Any>) {
        val commonFuncMenus: MutableList<FuncMenuModel> = mutableListOf()
        if (status.success) { // 有值
            if (status.obj != null) {
                val decorationModels: MutableList<DecorationModel> = (status.obj as MutableList<DecorationModel>)
                if (decorationModels.isNotEmpty()) {
                    // 数据不为空
                    MenuId.workPlaceGroupSet.forEach { groupId ->
                        FuncMenuManager.funcMap[groupId.toLong()]?.forEach { funcMenuModel ->
                            decorationModels.forEach { decoration ->
                                if (funcMenuModel.menuId == decoration.menuId) {
                                    // Copies the decoration's sort onto the shared menu model,
                                    // changing it in FuncMenuManager.funcMap as well.
                                    funcMenuModel.sort = decoration.sort
                                    // A menu matched by two decorations with the same menuId is
                                    // added twice and keeps the later decoration's sort.
                                    commonFuncMenus.add(funcMenuModel)
                                }
                            }
                        }
                    }
                    commonFuncMenus.sortWith { p1, p2 -> p1.sort.compareTo(p2.sort) }

                }
            }
        }
        // 记录首页常用菜单
        FuncMenuManager.homePageCommonFuns.clear()
        FuncMenuManager.homePageCommonFuns.addAll(commonFuncMenus)
        //添加更多菜单
        commonFuncMenus.add(FuncMenuManager.moreFuncModel)

        // On failure, a null obj or an empty list, the result holds only the more entry.
        coroutine.resume(commonFuncMenus)

    }
}
