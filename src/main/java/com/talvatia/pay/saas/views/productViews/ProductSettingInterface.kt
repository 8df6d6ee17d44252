/*
 * Defines what a product-setting view must provide: loading from nullable product data and the
 * add-product binding, a reset, and enabling or disabling.
 */
package com.talvatia.pay.saas.views.productViews

import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.model.AddProductData

interface ProductSettingInterface {
    fun initData(
        productData: AddProductData?,
        acticityBinding: ActivityAddNewProductBinding?
    )

    fun reset()
    fun setEnabled(enabled: Boolean)

}
