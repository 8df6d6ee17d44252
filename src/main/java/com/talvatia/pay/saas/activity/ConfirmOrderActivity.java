package com.talvatia.pay.saas.activity;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.ShopCartManager;

/**
 * 结账界面
 * <p>
 * The screen itself (layout, amounts, pay types, member and discount handling) lives in
 * BaseConfirmOrderActivity; this class reads the launch extras and decides how an unchanged
 * order is submitted and where the screen goes when it is done.
 */
public class ConfirmOrderActivity extends BaseConfirmOrderActivity {

    /**
     * Runs from initViews, before the first updateUi. The remark becomes the order memo; a pay
     * code scanned on the product list is handled as if scanned here, once the amounts are shown.
     */
    @Override
    void initOrderParam() {
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        String remark = getIntent().getStringExtra(INTENT_KEY_REMARK);
        if (!TextUtils.isEmpty(remark)) {
            orderParams.setUserMemo(remark);
        }
        final String payCode = getIntent().getStringExtra(INTENT_PAY_CODE);
        if (!TextUtils.isEmpty(payCode)) {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    onScannerResult(payCode);
                }
            });
        }
    }

    /**
     * Called once the server confirmed the order is unchanged, with the progress dialog still
     * shown. A heavy order whose discounts are not yet confirmed is confirmed first; its callback
     * then opens the member query, pays with the scanned code or with the selected pay type.
     */
    @Override
    void handlerOrder(boolean isSumbitMember) {
        if (delegate.orderModel.isHeavyOrder() && !delegate.isHeavyConfirmedOrder()) {
            confirmAddHeavyMealOrder(delegate.orderModel, isSumbitMember);
            return;
        }
        if (isSumbitMember) {
            ActivityManager.getInstance().dismissDialog();
            QueryMemberActivity.toThere(this, delegate.orderModel, binding.selectMemberTv.getTag() != null ? (String) binding.selectMemberTv.getTag() : "");
        } else if (!TextUtils.isEmpty(gotoPayCode)) {
            ActivityManager.getInstance().dismissDialog();
            PayQueryManager.getInstance().startQuery();
            PayQueryManager.getInstance().onScannerResult(gotoPayCode);
            gotoPayCode = "";
        } else if (!TextUtils.isEmpty(delegate.getSelectPayType())) {
            goPayOrder();
        } else {
            ActivityManager.getInstance().dismissDialog();
        }
        binding.confirmPayTv.setEnabled(true);
    }

    /**
     * hasSuc: the order was paid (the base has already cleared the cart and the scan screens).
     * Otherwise the order changed on the server, so the cart is dropped and the main screen opened.
     */
    @Override
    void backMainActivity(boolean hasSuc) {
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        if (!hasSuc) {
            ShopCartManager.getInstance().clearProducts(false);
            startActivity(AppGlobals.INSTANCE.getMainAct());
        }
        finish();
    }
}
