/*
 * Passes a cart product, its ProductAmtCale, a double parameter named sucess and an amount string
 * to the implementer.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.model.CartProductModel;

public interface OnProductDiscountListener {
    /**
     * 商品优惠回调
     */
    public void onProductDisCount(CartProductModel productModel, ProductAmtCale ProductAmtCale, double sucess, String amt);

}
