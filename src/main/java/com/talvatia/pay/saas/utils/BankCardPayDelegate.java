package com.talvatia.pay.saas.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cardpay.TransType;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.json.JSONObject;

/**
 * Bank card payment through the card app (富掌柜, com.talvatia.pay.fzgpos), shared by the tills:
 * <ol>
 * <li>getFzgMerchantId asks the card app for its merchant number (transaction 5);</li>
 * <li>with the number the terminal key is fetched and the caller is told
 * (termKeySuccessCallBack), which then creates its order;</li>
 * <li>goPayByBankCard tells the server about the card payment and, when the server's merchant
 * matches the card app's, starts the card sale (transaction 21);</li>
 * <li>a good result tells the caller (paySuccess), which then queries the order state; a timeout
 * asks the server a few times whether the payment went through.</li>
 * </ol>
 */
public class BankCardPayDelegate {

    public interface BankCardCallBack {
        /** The terminal key is ready: the order can be created. */
        void termKeySuccessCallBack();

        /** The card app reported the sale as done. */
        void paySuccess();
    }

    private static final String CARD_APP_PACKAGE = "com.talvatia.pay.fzgpos";
    private static final String CARD_APP_ACTIVITY = "com.talvatia.pay.fzgpos.support.PosSupportActivity";
    private static final int REQUEST_MERCHANT_ID = 5;
    private static final int REQUEST_CARD_SALE = 21;
    private static final int MAX_QUERY = 3;

    private Activity activity;
    private BankCardCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The card app's merchant number ("merchantld" in its answer). */
    private String callMerchantId;
    private String payOrderNo;
    private int queryCount = 0;

    public BankCardPayDelegate(Activity activity, BankCardCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /** Asks the card app for its merchant number; the answer comes to onActivityResult. */
    public void getFzgMerchantId() {
        if (activity == null) {
            return;
        }
        if (!AppUtils.isAppInstalled(activity, CARD_APP_PACKAGE)) {
            AppInfoUtils.toast("请至应用市场下载安装富友富掌柜");
            return;
        }
        callMerchantId = "";
        ActivityManager.getInstance().showDialog();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(CARD_APP_PACKAGE, CARD_APP_ACTIVITY));
        intent.putExtra("transType", REQUEST_MERCHANT_ID);
        intent.putExtra("transName", TransType.Utils.GetName(REQUEST_MERCHANT_ID));
        intent.putExtra("version", "1.2.0");
        activity.startActivityForResult(intent, REQUEST_MERCHANT_ID);
    }

    /**
     * Pays the order's cashier amount (or the amount still to pay from the calculation) by card.
     */
    public void goPayByBankCard(OrderModel orderModel, OrderDisCalcRspData disCalcRspData) {
        if (orderModel == null || activity == null) {
            return;
        }
        final long amount = disCalcRspData != null && disCalcRspData.getNeedPayAmt() > 0
                ? disCalcRspData.getNeedPayAmt() : orderModel.getCashierDisAmt();
        String serial = android.os.Build.SERIAL;
        String rnd = TextUtils.isEmpty(serial) ? LMAppConfig.appSn : serial;
        // "SAAS" and 26 hex characters of MD5(now + device serial): 30 characters.
        final String newPayOrderNo = "SAAS" + Convert.MD5EncodeToHex(System.currentTimeMillis() + rnd).substring(0, 26);
        ActivityManager.getInstance().syncCallPayOrder(orderModel.getOrderNo() + "", newPayOrderNo, amount + "", activity,
                new Callback<HttpStatus>() {
                    @Override
                    public void onCallback(boolean success, String msg, HttpStatus data) {
                        ActivityManager.getInstance().dismissDialog();
                        if (!success) {
                            ActivityManager.getInstance().handleHttpError(data);
                            return;
                        }
                        JSONObject object = data.obj instanceof JSONObject ? (JSONObject) data.obj : null;
                        if (object != null && !TextUtils.isEmpty(callMerchantId)
                                && callMerchantId.equals(object.optString("cupassMchntCd"))) {
                            payOrderNo = newPayOrderNo;
                            startCardSale(newPayOrderNo, amount);
                        } else {
                            AppInfoUtils.toast("收银商户号与富掌柜商户号不一致");
                        }
                    }
                });
    }

    private void startCardSale(String orderNo, long amount) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(CARD_APP_PACKAGE, CARD_APP_ACTIVITY));
        intent.putExtra("transType", REQUEST_CARD_SALE);
        intent.putExtra("transName", TransType.Utils.GetName(REQUEST_CARD_SALE));
        intent.putExtra("amount", "" + amount);
        intent.putExtra("orderNumber", orderNo.toUpperCase());
        intent.putExtra("version", "1.2.0");
        activity.startActivityForResult(intent, REQUEST_CARD_SALE);
    }

    public void onActivityResult(OrderModel orderModel, int requestCode, int resultCode, Intent data) {
        onActivityResult(orderModel, null, requestCode, resultCode, data);
    }

    /**
     * Handles the card app's answers (merchant number, card sale); other requests are ignored.
     */
    public void onActivityResult(OrderModel orderModel, OrderDisCalcRspData disCalcRspData, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MERCHANT_ID && requestCode != REQUEST_CARD_SALE) {
            return;
        }
        ActivityManager.getInstance().dismissDialog();
        if (data == null) {
            return;
        }
        String reason = data.getStringExtra("reason");
        XLog.d("BankCardPayDelegate onActivityResult request=" + requestCode + " result=" + resultCode + " reason=" + reason);
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CARD_SALE && reason != null && reason.contains("超时")) {
                // A timed-out sale may still have gone through: ask the server.
                queryCount = 0;
                queryPay(orderModel);
            } else {
                AppInfoUtils.toast(reason);
            }
            return;
        }
        if (requestCode == REQUEST_MERCHANT_ID) {
            Object merchant = data.getExtras() == null ? null : data.getExtras().get("merchantld");
            callMerchantId = merchant == null ? "" : merchant.toString();
            if (TextUtils.isEmpty(callMerchantId)) {
                AppInfoUtils.toast("获取商户号为空，请重试");
                return;
            }
            ActivityManager.getInstance().showDialog();
            UserLoginManager.INSTANCE.getKeyNoCheck(new OnDataListener<Object>() {
                @Override
                public void callBack(HttpStatus<Object> rsp) {
                    ActivityManager.getInstance().dismissDialog();
                    if (rsp.success) {
                        if (callBack != null) callBack.termKeySuccessCallBack();
                    } else {
                        AppInfoUtils.toast("获取秘钥失败");
                    }
                }
            });
        } else {
            if (callBack != null) callBack.paySuccess();
        }
    }

    private void queryPay(OrderModel orderModel) {
        String orderNo = orderModel != null ? orderModel.getOrderNo() + "" : payOrderNo;
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        ActivityManager.getInstance().showDialog();
        ActivityManager.getInstance().queryCallPayOrder(orderNo, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean success, String msg, HttpStatus data) {
                if (success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (callBack != null) callBack.paySuccess();
                    return;
                }
                queryCount++;
                if (queryCount < MAX_QUERY) {
                    handler.postDelayed(() -> queryPay(orderModel), 2000);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast("支付失败，请重新支付");
                }
            }
        });
    }

    /** Releases the screen; nothing is reported after this. */
    public void eixt() {
        handler.removeCallbacksAndMessages(null);
        callBack = null;
        activity = null;
    }
}
