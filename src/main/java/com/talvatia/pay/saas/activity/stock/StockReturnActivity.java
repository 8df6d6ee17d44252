/*
 * Screen for returning stock. It decides the return direction from the "_index" extra before base
 * creation runs. It also supplies return-specific product and red-in fragments to the base
 * activity.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.talvatia.pay.saas.fragment.StockReturnProduct.StockReturnProductsFragment;
import com.talvatia.pay.saas.fragment.StockReturnProduct.StockReturnRedInFragment;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * @Description: 库存退货
 */
public class StockReturnActivity  extends BaseStockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing or empty extra gives false. The text "true" gives false, and any other value,
        // such as "false", gives true.
        String isReturn = this.getIntent().getStringExtra("_index");

        if (TextUtils.isEmpty(isReturn)) {
            isReturnStockToSupplier = false;
        } else {
            isReturnStockToSupplier = !Boolean.valueOf(isReturn);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        productsFragment = new StockReturnProductsFragment();
        redInFragment = new StockReturnRedInFragment();
        super.initViews();
    }

    @Override
    protected void confirm() {

    }

    @Override
    protected int getScenesType() {
        return AppConst.ShopCartScenes.RETURN_PRODUCT;
    }

    @Override
    protected boolean onBackAction() {
        // The screen finishes only when the base back handling returns true; false is always
        // returned.
        if (super.onBackAction()) {
            finish();
        }
        return false;
    }

}
