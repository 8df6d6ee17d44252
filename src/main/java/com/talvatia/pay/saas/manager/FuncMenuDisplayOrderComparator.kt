/*
 * Orders function menu items by ascending displayOrder, with the difference truncated to Int.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.model.FuncMenuModel

internal object FuncMenuDisplayOrderComparator :
    (FuncMenuModel, FuncMenuModel) -> Int {
    override fun invoke(it2: FuncMenuModel, it1: FuncMenuModel): Int =
        (it2.displayOrder - it1.displayOrder).toInt()
}
