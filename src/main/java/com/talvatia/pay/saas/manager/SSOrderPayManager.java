/*
 * Builds the signed pay requests for an order, sends them to the server's pay endpoint and reports
 * the outcome, with a separate pay state query. Each entry point fills an HttpParams with its own
 * order number, barcode and payType, and all of them end in saasGoPay. saasGoPay adds the shared
 * fields, locks scanner input and posts to PAY_GO. Its callbacks decide success, update the order
 * model, dispatch the result to AppActionManager, then call the listener and stop
 * SSPayQueryManager's timing. A third-party payType first charges through ThirdOrderPayManager,
 * and only its successful result triggers the server call. The caller's OrderGoPayParams is
 * mutated along the way (payType, secondOrderNo, notQueryMember).
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * saas 订单支付
 */
public final class SSOrderPayManager {

    /**
     * 支付类型
     */
    public static String getPayTypeWithThird(ThirdPayEnum thirdPayEnum, String defaultValue) {
        // A null enum or a POS-list channel gives back the caller's default unchanged; any other
        // enum is looked up by its name among the configured pay types.
        if (thirdPayEnum == null || ThirdPayEnum.POS_LIST.contains(thirdPayEnum)) {
            return defaultValue;
        }
        // Iterates a copy, so the loop sees the pay type list as DataManager returned it at this
        // moment.
        List<PayTypeModel> dataList = new ArrayList<>(DataManager.getInstance().getPayTypeList());
        for (PayTypeModel model : dataList) {
            if (thirdPayEnum.name.equals(model.getPayName())) {
                return model.getPayId();
            }
        }
        return null;
    }

    /**
     * 指定支付类型
     *
     * @param payType 支付类型
     */
    public static void orderPayWithPayType(String payType, OrderGoPayParams params, OnDataListener onDataListener) {
        // Writes into the caller's params object, which the rest of the flow reads and mutates
        // further.
        params.payType = payType;
        orderPayWithPayType(params, onDataListener);
    }

    /**
     * 指定支付类型
     *
     * @param goPayParams 支付参数
     */
    public static void orderPayWithPayType(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // 第三方支付
        ThirdPayEnum thirdPayEnum = ThirdOrderPayManager.getInstance().getThirdPayEnum(goPayParams.payType);
        if (thirdPayEnum != null) {

            if (goPayParams.showDialog) {
                ActivityManager.getInstance().showDialog();
            }

            boolean isFacePay = thirdPayEnum.payId.equals(ThirdPayEnum.THIRD_CHASE_FACE.payId);

            // A positive partial amount takes priority. For example, partPayAmt 500 with an order
            // payAmt of 2000 charges 500, while partPayAmt 0 charges the full 2000.
            long payAmt = goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.orderModel.getPayAmt();

            ThirdPayParams payParams = new ThirdPayParams(thirdPayEnum, payAmt, goPayParams.orderModel);

            ThirdOrderPayManager.getInstance().goPay(ActivityManager.getInstance().getCurrentActivity(),
                    payParams,
                    new OnThirdPayListener() {
                        @Override
                        public void onPayResult(ThirdPayAction action, ThirdPayEnum pay, HttpStatus status) {
                            if (goPayParams.showDialog) {
                                ActivityManager.getInstance().dismissDialog();
                            }

                            // With no listener, the third-party result is dropped and no server
                            // pay call follows, even when the charge succeeded.
                            if (onDataListener == null) {
                                return;
                            }

                            // A failed device charge is passed straight to the listener, and the
                            // server is never asked to record it.
                            if (!status.success) {
                                onDataListener.callBack(status);
                                return;
                            }

                            // Turns the channel back into the server's pay id. POS channels keep
                            // the original payType, and an unmatched name yields null.
                            goPayParams.payType = getPayTypeWithThird(thirdPayEnum, goPayParams.payType);
                            // The device-side pay parameters are attached before the server
                            // request is built.
                            goPayParams.setPayParams(payParams);
                            // Uses the private overload, so the server request starts from fresh
                            // HttpParams.
                            goPayWithParams(goPayParams, onDataListener);

                        }
                    });
            return;
        }

        // Only this non-third-party path copies the order's cash received amount, which
        // goPayWithParams sends as cashReceivedAmt.
        goPayParams.cashReceivedAmt = goPayParams.orderModel.getCashReceivedAmt();
        goPayWithParams(goPayParams, onDataListener);
    }

    /**
     * SmilePay 支付
     */
    public static void saasPayOrderWithSmile(OrderModel orderModel, long partPayAmt, String barCode, OnDataListener onDataListener) {
        OrderGoPayParams goPayParams = new OrderGoPayParams();
        goPayParams.orderModel = orderModel;
        goPayParams.partPayAmt = partPayAmt;
        // Copying the order's secondOrderNo means a partial payment here reuses that number
        // instead of saasGoPay generating a new one.
        goPayParams.secondOrderNo = orderModel.secondOrderNo;
        saasPayOrderWithSmile(goPayParams, barCode, onDataListener);
    }

    /**
     * SmilePay 支付
     */
    public static void saasPayOrderWithSmile(OrderGoPayParams goPayParams, String barCode, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // orderNo and barCode are signed params, while the fixed SMILEPAY payType is added
        // unsigned.
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.putSignParam("barCode", barCode);
        params.put("payType", "SMILEPAY");
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * 使用付款码支付
     *
     * @param goPayParams    支付参数
     * @param onDataListener 回调
     */
    public static void orderPayWithBarCode(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.putSignParam("barCode", goPayParams.barCode);

        // payType starts empty and is replaced only when the type derived from the barcode is in
        // OTHER_SCAN_PAY_LIST.
        params.put("payType", "");
        String payType = StringHelp.getPayCodeType(goPayParams.barCode);
        // 赋值第三方扫码支付
        if (payType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payType)) {
            params.put("payType", payType);
        }

        // 设置会员信息
        if (goPayParams.memberInfoModel != null) {
            params.put("openId", goPayParams.memberInfoModel.getOpenId());
            params.put("appId", goPayParams.memberInfoModel.getAppId());
        }

        // 有会员支付
        if (goPayParams.memberInfoModel != null
                || goPayParams.orderModel.isPayTypeMultiPay()
                || !TextUtils.isEmpty(goPayParams.orderModel.getMemberOpenId())) {
            // packageMemberInfoData resets this flag to false at its end when it reaches the
            // discount data. So it stays true only with no member model, with a times-card
            // payment, or with no rspData.
            goPayParams.notQueryMember = true;
        }

        packageMemberInfoData(params, goPayParams);
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * 富友支付
     */
    public static void orderPayWithPeldaRex(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // Forces payType YFK with an empty barcode, and signs that empty barcode into the request.
        goPayParams.payType = "YFK";
        goPayParams.barCode = "";// 付款码为空
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.putSignParam("barCode", goPayParams.barCode);
        params.put("payType", goPayParams.payType);
        packageMemberInfoData(params, goPayParams);
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * 使用新建的请求参数支付
     */
    private static void goPayWithParams(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // Fresh HttpParams are used here, so nothing from an earlier request carries over into the
        // third-party follow-up call.
        goPayWithParams(goPayParams, HttpUtils.getHttpParams(), onDataListener);
    }

    /**
     * 按支付参数发起支付，支持离线支付
     */
    public static void goPayWithParams(OrderGoPayParams goPayParams, HttpParams params, OnDataListener onDataListener) {

        // Offline requests identify the order by thirdOrderNo, sign orderNo as "0" and set
        // offlineRequest. Online requests sign an empty barCode and the real order number.
        if (goPayParams.supportOfflinePay) {
            params.put("thirdOrderNo", goPayParams.orderModel.getThirdOrderNo());
            params.putSignParam("orderNo", "0");
            params.offlineRequest = true;
        } else {
            params.putSignParam("barCode", "");
            params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        }

        // Sent as is. After the third-party path this can be null when no pay type matched.
        params.put("payType", goPayParams.payType);

        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            params.put("accountId", goPayParams.orderModel.getAccountId());
        }
        // The long is sent as its decimal string.
        params.put("cashReceivedAmt", "" + goPayParams.cashReceivedAmt);

        // 会员信息
        packageMemberInfoData(params, goPayParams);
        saasGoPay(goPayParams, params, onDataListener);

    }

    /**
     * 添加会员信息
     *
     * @param params 参数
     */
    private static void packageMemberInfoData(HttpParams params, OrderGoPayParams goPayParams) {

        // Without a member model, nothing is added and notQueryMember is left as the caller set
        // it.
        MemberInfoModel memberInfoModel = goPayParams.memberInfoModel;
        if (memberInfoModel == null) {
            return;
        }

        params.put("openId", memberInfoModel.getOpenId());
        params.put("appId", memberInfoModel.getAppId());

        // isCaclBalGoods "1" is sent only when the member's balance pay is not marked
        // unrestricted.
        if (!memberInfoModel.isBalancePayNoStint()) {
            params.put("isCaclBalGoods", "1");
        }

        // 可用余额
        params.put("balance", memberInfoModel.getBalance());

        // 会员优惠档位
        params.put("vipPriceLevel", LMAppConfig.isMoreMemberPrice() ? memberInfoModel.getVipPriceLevel() : memberInfoModel.getLevelValue());

        if (!TextUtils.isEmpty(memberInfoModel.getPhone())) {
            params.put("phone", memberInfoModel.getPhone());
        }

        if (!TextUtils.isEmpty(memberInfoModel.getPreCardNo())) {
            params.put("preCardNo", memberInfoModel.getPreCardNo());
        }

        // 次卡商品支付
        TimesCardDisData timesCardDisData = goPayParams.timesCardDisData;
        // A times-card discount with a positive goods amount wins. It sends the card goods JSON
        // and discount types "00", then returns before the member and integral discounts and
        // before notQueryMember is reset.
        if (timesCardDisData != null && timesCardDisData.getTimesCardDisGoodsAmt() > 0) {
            params.put("cardsGoodsJson", CartHelps.getTimeCardJson(memberInfoModel, timesCardDisData));
            params.put("timesCardPay", Boolean.toString(true));
            params.put("discountType", "00");
            params.put("decutTypeExtra", "00");
            return;
        }

        // With no response data to read discounts from, only the member fields above are sent and
        // notQueryMember keeps its value.
        if (goPayParams.rspData == null) {
            return;
        }

        MemberDisData memberDisData = goPayParams.rspData.getMemberDisData();

        // 会员优惠
        if (memberDisData != null
                && !TextUtils.isEmpty(memberDisData.getMemberDisType())
                && !"00".equals(memberDisData.getMemberDisType())) {

            long disAmt = 0;
            // 有会员优惠
            switch (memberDisData.getMemberDisType()) {
                case "03":
                    disAmt = memberDisData.getMemberLevelDisAmt();
                    break;
                case "04":
                    disAmt = memberDisData.getMemberPriceDisAmt();
                    break;
                case "05":
                    disAmt = memberDisData.getMemberDayDisAmt();
                    break;
            }

            if (disAmt > 0) {
                params.put("discountType", memberDisData.getMemberDisType());
                params.put("couponAmt", disAmt);
            }
        }

        IntegralDisData integralDisData = goPayParams.rspData.getIntegralDisData();
        // 积分优惠
        if (integralDisData != null && integralDisData.getIntegralDisAmt() > 0) {

            if (integralDisData.getIntegralDisAmt() > 0) {
                params.put("decutTypeExtra", "01");
            } else {
                params.put("couponAmt", integralDisData.getIntegralDisAmt());
                params.put("discountType", "01");
            }

            // 抵扣积分
            params.put("decutPoint", integralDisData.getIntegralDisItg());
        }

        // Reached only after discount data was packaged, so saasGoPay will not send
        // notQueryMember.
        goPayParams.notQueryMember = false;
    }

    /**
     * 商家支付
     *
     * @param goPayParams 支付参数
     * @param params      支付请求参数
     */
    private static void saasGoPay(OrderGoPayParams goPayParams, HttpParams params, OnDataListener onDataListener) {

        // Falls back to the order's own second number when the params carry none.
        if (goPayParams.orderModel != null && TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            goPayParams.secondOrderNo = goPayParams.orderModel.secondOrderNo;
        }

        params.put("ver", "3");
        params.put("mergeCouponFlag", "1");

        // For a partial payment still without a second number, one is generated and stored back on
        // goPayParams. A later call with the same params then sends the same number.
        if (goPayParams.partPayAmt > 0) {
            params.put("partPayAmt", goPayParams.partPayAmt + "");
            // 没有第二订单号时才生成
            if (TextUtils.isEmpty(goPayParams.secondOrderNo)) {
                goPayParams.secondOrderNo = ServerUtils.nextSecondOrderNo("saasGoPay") + "";
            }
        }

        // Sent whenever present, including full payments whose number came from the order.
        if (!TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            params.put("secondOrderNo", goPayParams.secondOrderNo);
        }

        // 口令主动支付
        if (!TextUtils.isEmpty(goPayParams.commandPayOrderNo)) {
            params.put("commandPayOrderNo", goPayParams.commandPayOrderNo);
        }

        // 支付的方式
        if (!TextUtils.isEmpty(goPayParams.payWay)) {
            params.put("payWay", goPayParams.payWay);
        }

        // 自定义业务数据
        if (!TextUtils.isEmpty(goPayParams.busiJson)) {
            params.put("busiJson", goPayParams.busiJson);
        }

        // 支付渠道类型
        if (!TextUtils.isEmpty(goPayParams.payChannelType)) {
            params.put("payChannelType", goPayParams.payChannelType);
        }

        if (!TextUtils.isEmpty(goPayParams.specialOrderType)) {
            params.put("specialOrderType", goPayParams.specialOrderType);
        }

        if (!TextUtils.isEmpty(goPayParams.thirdMchntId)) {
            params.put("thirdMchntId", goPayParams.thirdMchntId);
        }

        // 不查询会员
        if (goPayParams.notQueryMember) {
            // The "00" marker is added only while the flag is true; otherwise the key is absent.
            params.put("notQueryMember", "00");
        }

        // 显示dialog
        params.showDialog = goPayParams.showDialog;

        // 锁定输入
        InputScannerManager.getInstance().setLock(true);

        // Scanner input was locked just before this and is unlocked only in onResponse, so input
        // stays blocked for the whole request.
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The localized paying text replaces the dialog. startGoPay begins the timeout
                // timing that stopGoPay ends in onResponse.
                if (goPayParams.showDialog) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhi_fu_zhong_2));
                }

                //支付超时检测,开始计时

                SSPayQueryManager.getInstance().startGoPay();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                JSONArray orderPayList = null;
                MemberInfoModel memberInfoModel = null;

                if (httpStatus.success && httpStatus.obj != null && httpStatus.rspJSONObject != null) {
                    try {
                        // 需展示优惠券列表时查询会员信息
                        if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {

                            String openId = ((JSONObject) httpStatus.obj).optString("openId");
                            httpStatus.obj = null;

                            HttpStatus status = DataManager.getInstance().queryMemberInfo(goPayParams.orderModel.getOrderNo(), openId, null);
                            if (status.success) {
                                memberInfoModel = (MemberInfoModel) status.obj;
                            } else {
                                httpStatus.success = false;
                                httpStatus.msg = status.msg;
                            }
                        } // 针对pos，只要返回成功即可
                        else if (goPayParams.isPos) {
                            httpStatus.success = true;
                        } else {
                            JSONObject jsonObject = (JSONObject) httpStatus.obj;
                            // Otherwise success requires payState "00", whatever the HTTP status
                            // said.
                            httpStatus.success = "00".equals(jsonObject.optString("payState"));

                            // 支付成功
                            if (httpStatus.success) {
                                // The cart lock is released only on a confirmed payment.
                                ShopCartManager.getInstance().setLockCart(false);

                                orderPayList = jsonObject.optJSONArray("orderPayList");
                                String orderState = jsonObject.optString("orderState");

                                if (goPayParams.orderModel != null) {
                                    goPayParams.orderModel.parsePayList(orderPayList);

                                    // The pay list is always parsed on success, but the order
                                    // state is only overwritten for states listed in
                                    // updateMealCodeStates.
                                    if (DataConstants.OrderStatus.updateMealCodeStates.contains(orderState)) {
                                        goPayParams.orderModel.setOrderState(orderState);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception here, such as obj not being a JSONObject, turns the result
                        // into a failure with a localized message.
                        XLog.e("goPay \u5904\u7406\u6570\u636e\u5f02\u5e38", e);
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.zhi_fu_chu_li_shu_ju_yi_chang);
                    }
                }

                // obj ends as the member model when the coupon branch fetched one, otherwise as
                // the pay list. The pay list is null except after a non-POS success. Dispatch
                // happens here, before onResponse.
                httpStatus.obj = memberInfoModel != null ? memberInfoModel : orderPayList;
                //动作分发
                AppActionManager.getInstance().actionOrderPay(params, httpStatus, memberInfoModel);
            }

            @Override
            public void onResponse(HttpStatus status) {
                // 释放
                InputScannerManager.getInstance().setLock(false);

                // Controlled by dismissDialog, not showDialog. A dialog shown in onHttpStart stays
                // up when dismissDialog is false.
                if (goPayParams.dismissDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }

                // 支付中
                boolean isPaying = "030010".equals(status.code);
                // 交易失败
                if (!status.success && !isPaying) {
                    VoiceSpeaker.getInstance().speakTranFailed();
                }

                // 支付中，且为pos支付
                if (isPaying && goPayParams.isPos) {
                    status.success = true;
                }

                // 回调
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }

                // The paying flag is recorded, and timing stops, only after the listener has been
                // called.
                SSPayQueryManager.getInstance().setPaying(isPaying);
                SSPayQueryManager.getInstance().stopGoPay();
            }
        });
    }

    /**
     * 线上聚合支付
     */
    public static void goPayWithOnlineParams(OrderGoPayParams goPayParams, OnDataListener onDataListener) {
        // Builds the same online fields as goPayWithParams but skips packageMemberInfoData, so no
        // member or discount fields are sent.
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("barCode", "");
        params.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        params.put("payType", goPayParams.payType);
        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            params.put("accountId", goPayParams.orderModel.getAccountId());
        }
        params.put("cashReceivedAmt", "" + goPayParams.cashReceivedAmt);
        saasGoPay(goPayParams, params, onDataListener);
    }

    /**
     * 支付结果查询
     *
     * @param orderNoStr     商户订单号
     * @param onDataListener 回调
     */
    public static void saasPayStateQuery(String orderNoStr, OnDataListener onDataListener) {
        // Passes no order model, so no local state is updated, and no second order number is sent.
        saasPayStateQuery(null, orderNoStr, "", onDataListener);
    }

    /**
     * 支付结果查询
     *
     * @param orderNoStr      商户订单号
     * @param secondOrderNoStr 第二订单号
     * @param onDataListener  回调
     */
    public static void saasPayStateQuery(OrderModel orderModel, String orderNoStr, String secondOrderNoStr, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderNoStr);

        // Sent only when non-empty, so the query covers the whole order otherwise.
        if (!TextUtils.isEmpty(secondOrderNoStr)) {
            params.put("secondOrderNo", secondOrderNoStr);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // 更新订单状态
                if (httpStatus.success) {
                    // A null or non-JSONObject obj is caught and printed, and the listener is
                    // still called below.
                    try {
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        String orderState = jsonObject.optString("orderState");
                        // The state is written only when an order model was given and the returned
                        // state is in updateMealCodeStates.
                        if (orderModel != null && DataConstants.OrderStatus.updateMealCodeStates.contains(orderState)) {
                            orderModel.setOrderState(orderState);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The listener gets the raw status, so success here means the query call
                // succeeded, not that the order is paid.
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public static void orderTPayStart(OrderModel orderModel, int payWay, long payAmt) {
    }

    public static void orderTPayStop(String orderNo, int code) {
    }

    private static boolean isStartTPay = false;


}
