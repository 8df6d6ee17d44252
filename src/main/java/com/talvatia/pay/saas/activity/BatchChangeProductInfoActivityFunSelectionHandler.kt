/*
 * Rebuilds the batch-setting rows of a BatchChangeProductInfoActivity from a list of selected
 * function-type codes. Rows that already exist for a selected code are reused, and the other codes
 * get new rows from BatchSetFunFactory. The activity's funList, itemLists and adapter are then
 * rewritten together, so all three stay in the same order.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.views.batchSetViews.BatchSetFunFactory
import com.talvatia.pay.saas.views.batchSetViews.Items.BaseBatchSetItem

/**
 * 根据选择的批量功能类型重建批量设置列表,19 为批量删除商品
 */
class BatchChangeProductInfoActivityFunSelectionHandler(private val activity: BatchChangeProductInfoActivity) : (MutableList<Int>) -> Unit {
    override fun invoke(it: MutableList<Int>) {
        activity.adapter?.clearItems()
        val exitList: MutableList<Int> = ArrayList()
        val noExitList: MutableList<Int> = ArrayList()

        // Choosing delete shrinks the caller's own list to that single code, since this list is
        // changed in place.
        if (it.contains(DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE)) {
            activity.isBatchDeleteProductModel = true
            //因为批量删除和其他批量功能不能同时使用
            it.clear()
            it.add(DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE)
        } else {
            //取消批量删除标志
            activity.isBatchDeleteProductModel = false
            // Only the first delete row is removed, and the break stops the loop right after the
            // list is changed.
            for (i in activity.itemLists.indices) {
                val item = activity.itemLists[i]
                val funType = item.funType
                if (null != funType && funType == DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE) {
                    activity.itemLists.remove(item)
                    break
                }
            }
        }

        val tempList: MutableList<BaseBatchSetItem> = ArrayList()
        // Example: for selection [3, 5] with an existing row only for 5, exitList is [5] and
        // noExitList is [3], so the final order is [5, 3], reused rows first.
        for (s in it) {
            val tempR = activity.itemLists.firstOrNull {
                val funType = it.funType
                null != funType && funType == s
            }
            if (null != tempR) {
                tempList.add(tempR)
                exitList.add(s)
            } else {
                noExitList.add(s)
            }
        }

        activity.binding.rw.removeAllViews()
        val tempNoExitList: MutableList<BaseBatchSetItem> = ArrayList()
        for (s in noExitList) {
            // A code for which the factory returns null still goes into funList but gets no row.
            BatchSetFunFactory.getBatchItem(activity, s)?.let { temp ->
                tempNoExitList.add(temp)
            }
        }

        activity.funList.clear()
        activity.funList.addAll(exitList)
        activity.funList.addAll(noExitList)


        activity.itemLists.clear()
        activity.itemLists.addAll(tempList)
        activity.itemLists.addAll(tempNoExitList)

        // The adapter is filled from the rebuilt itemLists and then told to redraw.
        activity.adapter?.clearItems()
        activity.adapter?.addItems(activity.itemLists, true)
        activity.adapter?.notifyDataSetChanged()
    }

}
