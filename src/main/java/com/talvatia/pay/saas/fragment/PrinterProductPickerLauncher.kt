/*
 * Runs as a suspend block that loads printers, keeps those able to bind goods, and opens a product
 * picker seeded with the fragment's current bindings. On confirm, the picked goods replace mList,
 * the fragment refreshes, and only then is the picker dismissed.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import kotlinx.coroutines.CoroutineScope

internal class PrinterProductPickerLauncher(
        private val frgament: PrinterDeviceBindProductFrgament,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // only printers that can be bound to goods
        val printerList = frgament.loadPrinterList()?.filter {
            it.isGoodsBindPrinter
        }?.toMutableList()
        val selectSpShopProductFragment =
            SelectSpShopProductFragment.newInstance().apply {
                inActivity = false
                bindPrinter = true
                mPrinterList = printerList
                // Clears any earlier selection before seeding it from mList, so the picker opens
                // with exactly the current bindings keyed by id.
                selectGoodsMap.clear()
                frgament.mList.forEach { bindModel: CloudPrinterInfoModel.BindDetialModel ->
                    selectGoodsMap[bindModel.id] = bindModel.name
                }
            }
        selectSpShopProductFragment.show(
            frgament.childFragmentManager, "select_product"
        )
        //处理事件
        selectSpShopProductFragment.selectListener = object : SelectProductOrTypeListener {
            override fun selectedCallback(list: MutableList<Long>, map: MutableMap<Long, String>, isGoodsId: Boolean) {
                // Bindings are rebuilt from the map's id-to-name entries, and an empty map clears
                // all bindings.
                if (map.isNotEmpty()) {
                    val bindList: ArrayList<CloudPrinterInfoModel.BindDetialModel> = ArrayList()
                    for (entry in map.entries) {
                        val model = CloudPrinterInfoModel.BindDetialModel()
                        model.id = entry.key
                        model.name = entry.value
                        bindList.add(model)
                    }
                    frgament.mList.clear()
                    frgament.mList.addAll(bindList)
                } else {
                    frgament.mList.clear()
                }
                frgament.updateUi()
                // Dismissing comes after updateUi, so the fragment already shows the new bindings
                // when the picker closes.
                selectSpShopProductFragment.dismiss()
            }
        }
    }
}
