/*
 * Opens the stock-in (入库) screen, supplying the stock-in fragments to BaseStockActivity.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;

import com.talvatia.pay.saas.fragment.stock.StockInProductsFragment;
import com.talvatia.pay.saas.fragment.stock.StockInRedInFragment;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 入库Activity
 */

public class StockInActivity extends BaseStockActivity{

    @Override
    protected int getScenesType() {
        return AppConst.ShopCartScenes.STOCK_SCENES;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "_index" extra is read into inStockSupplier before super.onCreate, which sets up the
        // views.
        inStockSupplier= getActivity().getIntent().getStringExtra("_index");
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化fragment
     */
    @Override
    protected void initViews() {
        productsFragment=new StockInProductsFragment();
        redInFragment=new StockInRedInFragment();
        super.initViews();
    }

    /**
     * Left empty, so this screen adds nothing of its own on confirm.
     */
    @Override
    protected void confirm() {
    }

    @Override
    protected boolean onBackAction(){
        // Finishes the screen when the base handler returns true; this method itself always
        // returns false.
        if(super.onBackAction()){
            finish();
        }
        return false;
    }


}
