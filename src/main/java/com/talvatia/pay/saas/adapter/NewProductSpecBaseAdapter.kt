/*
 * Base adapter for the items of one spec group, keeping selection state in
 * infoProductModel.selectSpecItems: a map from specId to a list of selected SpecItemModel entries.
 * getSelectCount reads that list, and addCount and decCount change an item's count. updateCount
 * clamps the count, adds newly selected items to the list, recomputes through
 * ProductUtils.specItemCountUpdate, informs the listener and then redraws every item.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.utils.ProductUtils

open abstract class NewProductSpecBaseAdapter(
    protected val infoProductModel: ProductModel,
    protected val productSpecModel: ProductSpecModel,
    protected val onProductSpecListener: OnProductSpecListener,
    specItems: List<SpecItemModel>
) : QuickAdapter<SpecItemModel>(specItems) {

    /**
     * Sums the counts of every selected entry with this specDetailId. For example, entries with
     * counts 1.0 and 2.0 give 3.0. A missing list gives 0.0.
     */
    protected fun getSelectCount(specDetailId: Long): Double {
        val selectItemList: MutableList<SpecItemModel>? =
            infoProductModel.selectSpecItems[productSpecModel.specId]
        var count = 0.0
        if (selectItemList != null) {
            selectItemList.filter { it.specDetailId == specDetailId }.forEach {
                count += it.count
            }
        }
        return count
    }

    protected fun decCount(holder: VH, specItemModel: SpecItemModel, position: Int) {
        // For an item with isCanSelect, the decrement goes to the last matching entry in the
        // selected list, not to the bound item. If nothing matches, it returns without updating.
        if (specItemModel.isCanSelect) {
            val selectItemList: MutableList<SpecItemModel>? =
                infoProductModel.selectSpecItems[productSpecModel.specId]
            if (selectItemList != null) {
                val selectList = selectItemList.filter { it.specDetailId == specItemModel.specDetailId }
                if (selectList.isEmpty()) return
                val endSpecItem = selectList.get(selectList.size - 1)
                endSpecItem.count--
                updateCount(
                    endSpecItem,
                    position,
                    false
                )
            }
        } else {
            specItemModel.count--
            updateCount(
                specItemModel,
                position,
                false
            )
        }
    }


    protected fun addCount(holder: QuickAdapter.VH, specItemModel: SpecItemModel, position: Int) {
        // isSelected is true only when the increment brings the count to 1 (0 to 1). Going from 1
        // to 2 passes false. toInt truncates, so a count of 0.5 that rises to 1.5 also passes
        // true.
        specItemModel.count++
        updateCount(
            specItemModel,
            position,
            specItemModel.count.toInt() == 1
        )
    }

    protected fun updateCount(specItemModel: SpecItemModel, position: Int, isSelected: Boolean) {
        // The count is clamped to the range 0 to maxCount. For example, with maxCount 3, a count
        // of 4 becomes 3.0 and a count of -1 becomes 0.0.
        if(specItemModel.count <= 0.0) {
            specItemModel.count = 0.0
        }
        if (specItemModel.count >= productSpecModel.maxCount) {
            specItemModel.count = productSpecModel.maxCount.toDouble();
        }

        if (specItemModel.productModel != null) {
            specItemModel.productModel.refreshUUID(0)
        }

        var selectSpecItem: MutableList<SpecItemModel>? =
            infoProductModel.selectSpecItems[productSpecModel.specId]
        // The selected list for this spec is created the first time an item of the spec is
        // updated.
        if (selectSpecItem == null) {
            selectSpecItem = ArrayList<SpecItemModel>()
            infoProductModel.selectSpecItems.put(productSpecModel.specId, selectSpecItem)
        }

        // A newly selected item goes to the front of the list, and contains uses equals, so it is
        // added only once.
        if (isSelected && !selectSpecItem.contains(specItemModel)) {
            selectSpecItem.add(0, specItemModel)
        }

        // Runs after the list is created and the item inserted, so the recount sees the current
        // entry.
        ProductUtils.specItemCountUpdate(productSpecModel, selectSpecItem, specItemModel)
        onProductSpecListener.onSpecCountChange(
            infoProductModel,
            productSpecModel,
            specItemModel,
            isSelected
        )

        // For an optional spec of a package, the new count is copied to the first entry in
        // specItemList that equals the updated item.
        if (infoProductModel.isPackage && (!productSpecModel.isSpecMust)) {//自选项 规格内部数据同步
            val items = productSpecModel.specItemList
            val itc: SpecItemModel? = items?.firstOrNull {
                it == specItemModel
            }
            itc?.count = specItemModel.count
        }
        // Every item is rebound, not just the changed one. Each bind reads its selected count
        // fresh, and a change can affect other items' counts too.
        notifyItemRangeChanged(0, itemCount)
    }

}
