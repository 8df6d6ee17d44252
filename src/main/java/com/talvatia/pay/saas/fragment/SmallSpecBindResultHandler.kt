/*
 * Updates an EditSmallSpecFragment after a spec item is chosen: the model is kept on the fragment,
 * and bindProductCountTv shows either the bound goods count or a not-bound text.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.translate.I18nUtils

/**
 * Stores the chosen spec item and shows how many goods are bound to it.
 */
internal class SmallSpecBindResultHandler(private val fragment: EditSmallSpecFragment) : Function1<ShopSpecItemModel, Unit> {
    override fun invoke(model: ShopSpecItemModel) {
        fragment.mShopSpecItemModel = model
        // relateGoodsCount is asserted non-null; zero or a negative count shows the not-bound
        // text.
        if (fragment.mShopSpecItemModel?.relateGoodsCount!! > 0) {
            fragment.binding.bindProductCountTv.text =
                I18nUtils.getString(R.string.yisge_shang_pin, fragment.mShopSpecItemModel?.relateGoodsCount)
        } else {
            fragment.binding.bindProductCountTv.text = I18nUtils.getString(R.string.wei_guan_lian_shang_pin)
        }
    }
}
