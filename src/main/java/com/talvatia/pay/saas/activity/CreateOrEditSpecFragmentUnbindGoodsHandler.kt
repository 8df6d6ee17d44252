/*
 * Removes unbound goods from every spec item of the fragment and then refreshes the adapter once.
 * For each removed product, every spec item has its tmChannels rebuilt from channcelTypes and
 * loses that product from specGoodsInfoList. An empty input list leaves both the channels and the
 * goods untouched.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.ShopSpecItemModel

internal class CreateOrEditSpecFragmentUnbindGoodsHandler(
    private val fragment: CreateOrEditSpecFragment,
    private val channcelTypes: ArrayList<String>,
) : (List<ShopSpecItemModel.SpecBindProduct>) -> Unit {
    override fun invoke(delectGoods: List<ShopSpecItemModel.SpecBindProduct>) {
        for (spm in delectGoods) {
            for (spi in fragment.detailSpecList) {
                // An empty or two-entry channcelTypes gives ["01","00"]. Otherwise the result is
                // ["00"] if it contains "01", else ["01"]; for example, ["01"] gives ["00"].
                if (channcelTypes.isNullOrEmpty()||channcelTypes.size==2) {
                    spi.tmChannels.clear()
                    spi.tmChannels.add("01")
                    spi.tmChannels.add("00")
                } else {
                    if (channcelTypes.contains("01")) {
                        spi.tmChannels.clear()
                        spi.tmChannels.add("00")
                    } else {
                        spi.tmChannels.clear()
                        spi.tmChannels.add("01")
                    }
                }

                // Removal matches by equals; items that never held the product are unchanged.
                spi.specGoodsInfoList.remove(spm)
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
