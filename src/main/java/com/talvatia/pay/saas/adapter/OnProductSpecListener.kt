/*
 * Callback reporting a spec count change on a product, with the tapped spec, an optional item and
 * a selection-type flag.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductSpecModel
import com.talvatia.pay.saas.model.SpecItemModel

interface OnProductSpecListener {
    fun onSpecCountChange(
        productModel: ProductModel,
        productSpecModel: ProductSpecModel, /*点击的规格*/
        itemModel: SpecItemModel?,
        isSelectType: Boolean
    );
}
