/*
 * Suspends to fetch the printer list, then opens a product picker preloaded with the activity's
 * current bindings. When the user confirms, it replaces those bindings with the picked products.
 * The activity's mList is both the picker's starting selection and the destination of the result,
 * and updateUi runs after each change.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import kotlinx.coroutines.CoroutineScope

/**
 * 显示选择商品对话框
 */
internal class PrinterDeviceBindProductActivitySelectProductsTask(
    private val activity: PrinterDeviceBindProductActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null load result gives a null printer list. Only printers flagged isGoodsBindPrinter
        // are passed to the picker.
        val bindPrinters: MutableList<PrintDeviceModel>? = activity.loadPrinterList()?.filter {
            it.isGoodsBindPrinter
        }?.toMutableList()
        val fragment = SelectSpShopProductFragment.newInstance()
        fragment.showSpecProduct = true
        fragment.inActivity = false
        fragment.bindPrinter = true
        fragment.mPrinterList = bindPrinters
        fragment.selectGoodsMap.clear()
        activity.mList.forEach {
            // Preselection is keyed by id, so two entries with the same id keep only the later
            // name.
            fragment.selectGoodsMap[it.id] = it.name
        }
        fragment.show(activity.supportFragmentManager, "select_product")
        fragment.selectListener = object : SelectProductOrTypeListener {
            override fun selectedCallback(
                list: MutableList<Long>, map: MutableMap<Long, String>, isGoodsId: Boolean
            ) {
                // Only the id-to-name map is used to rebuild the list. Its iteration order becomes
                // the new order of mList. An empty map clears all bindings before the picker is
                // dismissed.
                if (map.isNotEmpty()) {
                    val models: ArrayList<CloudPrinterInfoModel.BindDetialModel> =
                        ArrayList()
                    for ((key, value) in map) {
                        val m: CloudPrinterInfoModel.BindDetialModel =
                            CloudPrinterInfoModel.BindDetialModel().apply {
                                this.id = key
                                this.name = value
                            }
                        models.add(m)
                    }
                    activity.mList.clear()
                    activity.mList.addAll(models)
                } else {
                    activity.mList.clear()
                }
                activity.updateUi()
                fragment.dismiss()
            }
        }
    }
}
