/*
 * Base for payment flows that reach a terminal at a configured address, built on BaseThirdPayWork.
 * Subclasses call checkInit to validate the loaded settings and request data before work. They
 * call showPosWaitDialog while a terminal operation runs, and notifyHttpStatus to turn a result
 * into a listener callback. Every report goes through the overridden notify methods: the base
 * class reports and releases first, then the query flag is cleared and any wait dialog is closed.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.pay.PayPosWaitDialog;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 基础http支付实现的抽象类
 */
public abstract class AbstractHttpPayWork extends BaseThirdPayWork {


    protected PayPosWaitDialog payPosWaitDialog;


    protected boolean checkInit() {
        return checkInit(true);
    }

    /**
     * Checks run in order and stop at the first failure: no settings, then an empty ip, then, for
     * detail and refund only, an empty transactionId. With isNeedNotify false the same checks fail
     * silently, so the caller gets false with no listener callback.
     */
    protected boolean checkInit(boolean isNeedNotify) {

        if (posSettingModel == null) {
            if (isNeedNotify) {
                notifyError(null, getType().name + I18nUtils.getString(R.string.wei_pei_zhi_zhi_fu_can_shu));
            }
            return false;
        } else if (TextUtils.isEmpty(posSettingModel.ip)) {

            if (isNeedNotify) {
                notifyError(null, getType().name + I18nUtils.getString(R.string.pei_zhi_bu_zheng_que));
            }
            return false;

        } else if (payAction == ThirdPayAction.ORDER_DETAIL || payAction == ThirdPayAction.ORDER_REFUND) {
            //详情或退款需要流水号
            if (TextUtils.isEmpty(payParams.transactionId)) {
                if (isNeedNotify) {
                    notifyError(null, I18nUtils.getString(R.string.zhi_fu_liu_shui_hao_bu_neng_wei_kong_i));
                }

                return false;
            }
        }
        return true;
    }


    protected void showPosWaitDialog() {
        showPosWaitDialog(null);
    }

    protected void showPosWaitDialog(String msg) {
        // A new dialog is built on each call and replaces the field, so dismissPosWaitDialog only
        // closes the latest one; cancelling it stops the payment through onStopPay.
        payPosWaitDialog = new PayPosWaitDialog(payAction, payParams);
        if (msg != null && !msg.isEmpty()) {
            payPosWaitDialog.setCustomPrompt(msg);
        }
        payPosWaitDialog.setOnPayPosWaitListener(new PayPosWaitDialog.OnPayPosWaitListener() {
            @Override
            public void onPayPosCancel() {
                //断开连接
                onStopPay();
            }
        });
        // A failure to show the dialog is printed and swallowed, so the payment flow still goes
        // on.
        try {
            payPosWaitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissPosWaitDialog() {
        if (payPosWaitDialog == null) {
            return;
        }
        try {
            payPosWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void checkHttpState(HttpStatus error) {
    }


    protected void notifyHttpStatus(HttpStatus status) {
        // On success the listener receives status.msg as its result object, not the HttpStatus
        // itself.
        if (status.success) {
            notifySuccess(status.msg);
        } else {
            notifyError(status.code, status.msg);
        }
    }

    @Override
    protected void notifyError(String code, String msg) {
        super.notifyError(code, msg);
        autoDismiss();
    }

    @Override
    protected void notifySuccess(Object obj) {
        super.notifySuccess(obj);
        autoDismiss();
    }

    private void autoDismiss() {
        isStartQuery = false;
        //退出可能存在的交易中loading
        ActivityManager.getInstance().dismissDialog();
        // Only pay and refund close the terminal wait dialog; detail, health and other actions
        // leave it as it is.
        switch (payAction) {
            case ORDER_PAY:
            case ORDER_REFUND:
                //通知
                dismissPosWaitDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Both getters return an empty string rather than null when no settings were loaded.
     */
    protected String getIpAddress() {
        if (posSettingModel != null) {
            return posSettingModel.getIp();
        }
        return "";
    }

    protected String getApiKey() {
        if (posSettingModel != null) {
            return posSettingModel.getApiKey();
        }
        return "";
    }
}
