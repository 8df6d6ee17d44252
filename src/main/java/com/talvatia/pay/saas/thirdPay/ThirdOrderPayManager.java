/*
 * Routes third-party payment, refund, activity-result and release calls to a per-type
 * BaseThirdPayWork handler. One eagerly created instance caches handlers in payMap and keeps the
 * most recently selected one in payWork, so onActivityResult and release act on whatever goPay or
 * goRefund last chose. Each pay or refund first reloads the handler's setting model, and goPay
 * also copies the configured method and environment into the params. Other methods resolve pay ids
 * and push channel or setting updates.
 */
package com.talvatia.pay.saas.thirdPay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.thirdPay.work.BaseThirdPayWork;
import com.talvatia.pay.saas.thirdPay.work.YeahPayWork;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class ThirdOrderPayManager {
    //境外第三方支付
    public static final Collection<ThirdPayEnum> THIRD_PAY_ENUM_OVERSEAS_LIST = Arrays.asList(
            ThirdPayEnum.THIRD_NONE,ThirdPayEnum.THIRD_ADYEN, ThirdPayEnum.THIRD_STRIPE, ThirdPayEnum.THIRD_OCTOPUS, ThirdPayEnum.THIRD_YEDPAY, ThirdPayEnum.THIRD_BBMSL);
    //境内第三方支付
    public static final Collection<ThirdPayEnum> THIRD_PAY_ENUM_MAINLAND_LIST = Arrays.asList(
            ThirdPayEnum.THIRD_NONE,ThirdPayEnum.THIRD_OCTOPUS, ThirdPayEnum.THIRD_YEDPAY, ThirdPayEnum.THIRD_BBMSL, ThirdPayEnum.THIRD_YQSH);

    private Context context;
    private static final ThirdOrderPayManager instance = new ThirdOrderPayManager();

    public static ThirdOrderPayManager getInstance() {
        return instance;
    }

    private ThirdOrderPayManager() {

    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Cache of created handlers, keyed by each handler's own getType(); checkUSB reaches every
     * entry.
     */
    HashMap<ThirdPayEnum, BaseThirdPayWork> payMap = new HashMap<>(6);
    /**
     * Handler chosen by the last goPay or goRefund; a failed lookup sets it to null, after which
     * onActivityResult and release do nothing.
     */
    BaseThirdPayWork payWork = null;

    private BaseThirdPayWork getPayWork(ThirdPayEnum payEnum) {
        if (payEnum == null) {
            return null;
        }
        BaseThirdPayWork payWork = payMap.get(payEnum);
        if (payWork != null) {
            return payWork;
        }
        // Only THIRD_YEAH has a handler here; every other type, for example THIRD_ADYEN, falls
        // through and returns null without being cached.
        switch (payEnum) {
            case THIRD_YEAH:
                payWork = new YeahPayWork();
                break;
            default:
                break;
        }
        if (payWork != null) {
            payMap.put(payWork.getType(), payWork);
        }
        return payWork;
    }

    private BaseThirdPayWork getPayWork(ThirdPayEnum payEnum, OnThirdPayListener listener) {
        payWork = getPayWork(payEnum);
        if (payWork == null) {
            // Unsupported types are reported with action ORDER_PAY, a null pay type and status
            // code "-1", for refunds as well as payments.
            listener.onPayResult(ThirdPayAction.ORDER_PAY, null, new HttpStatus<>("-1", I18nUtils.getString(R.string.zhi_fu_fang_shi_zan_bu_zhi_chi)));
            return null;
        }
        // The setting model is reloaded before each pay or refund, cached handlers included.
        payWork.loadSettingModel();
        return payWork;
    }

    private void packageParams(BaseThirdPayWork payWork, ThirdPayParams params) {
        if (payWork == null || payWork.getPosSettingModel() == null || params == null) {
            return;
        }
        // Maps the stored integer method to a ThirdPayMethod, e.g. 2 becomes INTERNET; an unknown
        // code leaves payMethod null.
        params.payMethod = ThirdPayMethod.getMethod(payWork.getPosSettingModel().getPayMethod());
        params.envType = payWork.getPosSettingModel().getEnvType();
    }


    /**
     * 测试接口
     * @param activity
     * @param payEnum
     * @param listener
     */
    public void testPay(final Activity activity, ThirdPayEnum payEnum, final OnThirdPayListener listener) {
        ThirdPayParams params = new ThirdPayParams();
        PosSettingModel model = SqliteProductManager.getInstance().getPosSettingWithThird(payEnum.payId);
        // Falls back to 100 when no setting exists for this pay id; otherwise the configured test
        // amount replaces it.
        params.payAmt = 100;
        if (model != null) {
            params.payAmt = model.getTestAmt();
        }
        params.payEnum = payEnum;
        // "TestPay" plus the current milliseconds gives each test order its own number unless two
        // start within the same millisecond.
        params.orderNo = "TestPay" + System.currentTimeMillis();
        goPay(activity,params,listener);
    }

    /**
     * 第三方支付
     * @param activity
     * @param params
     * @param listener
     */
    public void goPay(final Activity activity, ThirdPayParams params, final OnThirdPayListener listener) {
        payWork = getPayWork(params.payEnum, listener);
        if (payWork == null) {
            return;
        }
        packageParams(payWork, params);
        payWork.goPay(activity, params,listener);
    }
    public void goRefund(final Activity activity, ThirdPayParams params, final OnThirdPayListener listener) {
        payWork = getPayWork(params.payEnum, listener);
        if (payWork == null) {
            return;
        }
        // Unlike goPay, refunds skip packageParams, so payMethod and envType stay as the caller
        // set them.
        payWork.goRefund(activity, params,listener);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payWork == null) {
            return;
        }
        // Forwards to the handler of the last pay or refund, so results arrive only if one of
        // those ran first.
        payWork.onActivityResult(requestCode, resultCode, data);
    }
    public ThirdPayEnum getThirdPayEnum(String payId) {
        ThirdPayEnum payEnum = ThirdPayEnum.getThirdPayEnum(payId);
        // Not a built-in id, so it is treated as a custom id and its POS setting's thirdPayId is
        // resolved instead; a custom id whose setting holds "yeah" gives THIRD_YEAH, and no
        // setting yields null.
        if (payEnum == null) {
            //自定义id
            PosSettingModel model = SqliteProductManager.getInstance().getPosSetting(payId);
            if (model != null) {
                payEnum = ThirdPayEnum.getThirdPayEnum(model.thirdPayId);
            }
        }
        return payEnum;
    }

    public boolean isThirdPayWork(String payId) {
        ThirdPayEnum payEnum = getThirdPayEnum(payId);
        // True for any resolvable type, even one getPayWork has no handler for.
        return payEnum != null;
    }


    public boolean isSettingPayList() {
        return SqliteProductManager.getInstance().getPosSettingListSize() > 0;
    }

    /**
     * Leaves payWork unchanged, so onActivityResult and release are unaffected.
     */
    public BaseThirdPayWork getPayWorkInstance(ThirdPayEnum payEnum) {
        return getPayWork(payEnum);
    }

    /**
     * 检查usb
     *
     * @param b
     * @param object
     */
    public void checkUSB(boolean b, UsbDevice object) {
        // Only handlers already created and cached receive the USB event.
        if (payMap.isEmpty()) {
            return;
        }
        for (BaseThirdPayWork payWork : payMap.values()) {
            payWork.checkUSB(b, object);
        }
    }

    /**
     * 退出
     */
    public void release() {
        if (payWork == null) {
            return;
        }
        payWork.release();
    }

    public boolean hasThirdPayType(ThirdPayEnum thirdPayEnum) {
        // Only Adyen and QFPay count; every other type, including null, gives false.
        if (thirdPayEnum == ThirdPayEnum.THIRD_ADYEN || thirdPayEnum == ThirdPayEnum.THIRD_QFPAY) {
            return true;
        }
        return false;
    }

    public void updatePayConfig() {
        // Only the YeahPay setting is read; with no setting the channel map is left untouched.
        PosSettingModel model = SqliteProductManager.getInstance().getPosSettingWithThird(ThirdPayEnum.THIRD_YEAH.payId);
        if(model != null) {
            updatePayChannel(ThirdPayEnum.THIRD_YEAH,model);
        }
    }

    private void updatePayChannel(ThirdPayEnum thirdPayEnum, PosSettingModel model) {
        try {
            JSONObject object = new JSONObject(model.otherParams);
            // optString gives an empty string when payChannel is absent; if parsing throws, the
            // exception is printed and the map stays unchanged.
            SettingConst.payChannelMap.put(thirdPayEnum.payId, object.optString("payChannel"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新配置信息
     *
     * @param payEnum
     */
    public void updateSetting(ThirdPayEnum payEnum) {
        // Uses a local handler, so the payWork selected by the last pay or refund is kept.
        BaseThirdPayWork payWork = getPayWork(payEnum);
        if (payWork == null) {
            return;
        }
        payWork.updateSetting();
    }
}
