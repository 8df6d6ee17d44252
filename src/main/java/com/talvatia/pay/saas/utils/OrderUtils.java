/*
 * Compares two snapshots of an order to detect changes and runs the coupon discount task. It also
 * classifies payment serial numbers, stores group payment lists in an order's JSON, copies product
 * fields into order lines, and decides whether a standard-meal order is paid enough to print.
 * isOrderConfirmChange checks fewer fields than isOrderChange, and both treat a null snapshot as a
 * change.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderUtils {
    /**
     * Fields are compared in a fixed order, and the first difference ends the check: its name and
     * both values are appended to log text that already holds both models. Creation time string,
     * total amount, the three detail list sizes and the offline version are compared. lastModel's
     * creation time is dereferenced, so it must be non-null.
     */
    public static boolean isOrderConfirmChange(OrderModel lastModel, OrderModel newModel) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(I18nUtils.getString(R.string.isorderchange_bi_jiao_dui_xiang_xin_xi_nlastmodel) + lastModel)
                .append("\nnewModel=" + newModel);
        if (lastModel == null || newModel == null) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.ndui_xiang_xin_xi_bu_yi_zhi)));
            return true;
        }
        if (!lastModel.getCrtTmStr().equals(newModel.getCrtTmStr())) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_crttmstr_bu_yi_zhi_d) + lastModel.getCrtTmStr() + " " + newModel.getCrtTmStr()));
            return true;
        }
        if (lastModel.getMultiTotalPayAmt() != newModel.getMultiTotalPayAmt()) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_totalpayamt_bu_yi_zhi_d) + lastModel.getMultiTotalPayAmt() + " " + newModel.getMultiTotalPayAmt()));
            return true;
        }

        if (lastModel.getDetailList().size() != newModel.getDetailList().size()) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_detaillistsize_bu_yi_zhi_d) + lastModel.getDetailList().size() + " " + newModel.getDetailList().size()));
            return true;
        }
        if (lastModel.getWxAppNotPayDetailList().size() != newModel.getWxAppNotPayDetailList().size()) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_wxappnotpaydetaillistsize_bu_yi_zhi_d) + lastModel.getWxAppNotPayDetailList().size() + " " + newModel.getWxAppNotPayDetailList().size()));
            return true;
        }
        if (lastModel.getNoConfirmDetailList().size() != newModel.getNoConfirmDetailList().size()) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_noconfirmdetaillistsize_bu_yi_zhi_d) + lastModel.getNoConfirmDetailList().size() + " " + newModel.getNoConfirmDetailList().size()));
            return true;
        }
        if (lastModel.getOfflineOrderVersion() != newModel.getOfflineOrderVersion()) {
            XLog.d(stringBuffer.append(I18nUtils.getString(R.string.n_offlineorderversion_bu_yi_zhi_d) + lastModel.getOfflineOrderVersion() + " " + newModel.getOfflineOrderVersion()));
            return true;
        }
        return false;
    }

    /**
     * Adds update time, order version, pay record count, group payment map size and total, and the
     * earlier-unpaid detail count to the fields isOrderConfirmChange checks. Update time uses
     * equals, amounts and versions use !=, and lists are compared only by size, so an edited line
     * that keeps the list size is not detected.
     */
    public static boolean isOrderChange(OrderModel lastModel, OrderModel newModel) {
        if (lastModel == null || newModel == null
                || !lastModel.getRecUpdTm().equals(newModel.getRecUpdTm()) ||
                lastModel.getMultiTotalPayAmt() != newModel.getMultiTotalPayAmt()
                || lastModel.getOrderVersion() != newModel.getOrderVersion()
                || lastModel.getPayRecordList().size() != newModel.getPayRecordList().size()
                || lastModel.getGroupUuidPayMap().size() != newModel.getGroupUuidPayMap().size()
                || lastModel.getGroupPayTotalAmt() != newModel.getGroupPayTotalAmt()
                || lastModel.getDetailList().size() != newModel.getDetailList().size()
                || lastModel.getWxAppNotPayDetailList().size() != newModel.getWxAppNotPayDetailList().size()
                || lastModel.getNoConfirmDetailList().size() != newModel.getNoConfirmDetailList().size()
                || lastModel.getBefourNoPayDetailList().size() != newModel.getBefourNoPayDetailList().size()
                || lastModel.getOfflineOrderVersion() != newModel.getOfflineOrderVersion()) {
            return true;
        }

        return false;
    }

    public static void orderCouponDisWork(boolean isAuto, OrderModel orderModel, OnDataListener onDataListener) {
        // The dialog is shown before the work starts, and nothing in this method hides it.
        ActivityManager.getInstance().showDialog();
        new OrderCouponDisWork(orderModel, isAuto).onWork(onDataListener);
    }

    public static boolean isPaySsn(String ssn) {
        if (TextUtils.isEmpty(ssn)) {
            return false;
        }
        // Case is ignored by upper-casing first: "sct123" becomes "SCT123" and counts as a payment
        // serial number. Null or empty input returns false.
        String ssnTmp = ssn.toUpperCase();
        if (ssnTmp.startsWith("SAAS") || ssnTmp.startsWith("SCT")) {
            return true;
        }
        return false;
    }

    public static void updateOrderGroupList(boolean isSave, OrderModel orderModel, JSONArray groupArray) {
        if (orderModel == null) {
            return;
        }
        // The parsed group list on the model and the "groupPayList" entry in its JSON are both
        // updated, and storage in the SQLite manager happens only when isSave is true. If JSON
        // handling throws, the parsed list has already been applied, but the JSON and storage are
        // not updated.
        orderModel.parseGroupPayList(groupArray);
        try {
            JSONObject jsonObject = new JSONObject(orderModel.getJson());
            jsonObject.put("groupPayList", groupArray);
            orderModel.setJsonNoParse(jsonObject.toString());
            if (isSave) {
                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static OrderProductModel productToOrderProductModel(OrderProductModel orderProductModel, ProductModel productModel) {
        // Reuses the given order line or creates one when it is null. productModel must be
        // non-null. The base price comes from getPrice, the order price from getDiscountPrice, and
        // the stock unit is stored as the goods unit.
        if (orderProductModel == null) {
            orderProductModel = new OrderProductModel();
        }
        orderProductModel.setGoodsId(productModel.getGoodsId());
        orderProductModel.setGoodsName(productModel.getGoodsName());
        orderProductModel.setGoodsUnit(productModel.getStockUnit());
        orderProductModel.setStockZhUnit(productModel.getStockZhUnit());
        orderProductModel.setMarkPrint(productModel.getMarkPrint());
        orderProductModel.setIsFixedPriceGoods(productModel.getFixedPriceGoods());
        orderProductModel.setGoodsBasePrice(productModel.getPrice());
        orderProductModel.setGoodsPrice(productModel.getDiscountPrice());
        return orderProductModel;
    }

    //是否是 餐标结账
    public static boolean isPayLevelProduct(OrderModel orderModel) {
        // Only payable orders that have a standard model are checked, and only while the local
        // level-product print switch is on.
        if (orderModel == null || !orderModel.isCanPay() || orderModel.standardModel == null) {
            return false;
        }

        if (!SSAppConfig.getLocalConfig().isLevelProductPayTicket()) {
            XLog.d("餐标结账单，不打印，未开启开关 orderModel=" + orderModel);
            return false;
        }
        // The target is the discounted amount minus member and full-order discounts. For example,
        // 1000 - 100 - 50 gives 850. If group payments are 300 and the records hold 400 plus a 200
        // deposit that is skipped, the total is 700, below 850, so the result is false. If that
        // deposit counted, the total would be 900 and the result true.
        long orderAmt = orderModel.getOrderDisAmt() - orderModel.getTotalMemberDiscountAmt() - orderModel.getFullOrderDisAmt();
        long payAmt = orderModel.getGroupPayTotalAmt();
        for (OrderPayModel payModel : orderModel.getPayRecordList()) {
            //发行预存款 计算到 累计已付款，不计算预存款支付金额
            if (payModel.isDeposit() && payModel.isDepositDisPayAmt() == false) {
                continue;
            }
            payAmt += payModel.getRealPayAmt();
        }
        boolean isPrint = payAmt >= orderAmt;
        XLog.d("餐标结账单，是否打印=" + isPrint + " payAmt(支付+券)=" + payAmt + " orderDisAmt（会员+折扣）=" + orderAmt + " orderModel=" + orderModel);
        return isPrint;
    }
}
