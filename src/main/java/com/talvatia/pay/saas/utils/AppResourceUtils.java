package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;

/**
 * Icons of the app's things (the pay types of the till).
 */
public class AppResourceUtils {

    /**
     * The icon of a pay type: cash, scan, bank card, member balance, other.
     */
    public static int getPayTypeIcon(PayTypeModel model) {
        if (model == null) {
            return R.mipmap.icon_fast_other_pay;
        }
        if (model.isCashPay()) {
            return R.mipmap.icon_fast_cashier_money;
        }
        if (model.isScanPay() || model.isMainScanPay() || model.isScanOther()) {
            return R.mipmap.icon_fast_cashier_scan;
        }
        if (model.isBankCardPay() || model.isPosPay()) {
            return R.mipmap.icon_fast_cashier_bank;
        }
        if (model.isBalance()) {
            return R.mipmap.icon_vip_pay_oil;
        }
        return R.mipmap.icon_fast_other_pay;
    }
}
