/*
 * Sets up stock transfer-in by handing BaseStockActivity a products fragment and a red-in fragment
 * before the base view setup runs. It reports the SHIFT_PRODUCT cart scene.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;

import com.talvatia.pay.saas.fragment.shiftStock.StockShfitRedInFragment;
import com.talvatia.pay.saas.fragment.shiftStock.StockShiftProductsFragment;
import com.talvatia.pay.saas.constants.AppConst;

/**       
 * 
* @Title: 调拨入库activity
 */
public class StockShiftActivity extends BaseStockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void confirm() {

	}

	@Override
	protected void initViews() {

		productsFragment = new StockShiftProductsFragment();
		redInFragment = new StockShfitRedInFragment();
		super.initViews();
	}

	@Override
	protected boolean onBackAction() {
		// Finishes the activity only when the base back handling returns true, and returns false
		// either way.
		boolean onBackAction = super.onBackAction();
		if (onBackAction) {
			finish();
		}
		return false;
	}

	@Override
	protected int getScenesType() {
		return AppConst.ShopCartScenes.SHIFT_PRODUCT;
	}
}
