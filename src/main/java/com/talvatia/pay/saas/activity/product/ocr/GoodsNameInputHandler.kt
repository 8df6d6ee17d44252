/*
 * Takes newly entered goods name text, shows it in the held TextView, stores it on thisWith's
 * product model and asks ShopCartManager to refresh data at index 0.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.widget.TextView
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.model.CartProductModel
import java.util.concurrent.atomic.AtomicReference

internal class GoodsNameInputHandler(
    private val nameTv: AtomicReference<TextView?>,
    private val thisWith: CartProductModel,
    private val data: CartProductModel
) : Function1<String, Unit> {

    override fun invoke(txt: String) {
        // Throws if the AtomicReference has been cleared to null.
        nameTv.get()!!.text = txt
        thisWith.productModel.goodsName = txt
        ShopCartManager.getInstance().refreshProduct(0, data)
    }
}
