package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.UserModel;

/**
 * Names printed on tickets.
 */
public class PrinterUtil {

    /**
     * The cashier's name (or the guide's), the id itself when unknown, "" for no id.
     */
    public static String getCashierName(String cashierId) {
        return DeskActionWorkManager.getInstance().getDishCashierName(cashierId);
    }

    /**
     * Who ordered the dish: the order's cashier when printing by order (or when the dish names
     * nobody), otherwise the dish's own cashier.
     */
    public static String getOrderProductCashier(boolean cashierByOrder, OrderModel orderModel, OrderProductModel productModel) {
        String cashierId = null;
        if (!cashierByOrder && productModel != null) {
            cashierId = productModel.getDishCashierId();
        }
        if (TextUtils.isEmpty(cashierId) && orderModel != null) {
            cashierId = orderModel.getCashierId();
        }
        if (TextUtils.isEmpty(cashierId)) {
            UserModel user = LoginCtrl.getInstance().getUserModel();
            cashierId = user == null ? "" : user.getCashierId();
        }
        return getCashierName(cashierId);
    }
}
