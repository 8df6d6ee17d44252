package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {
    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS, HttpUtils.getHttpParamJSON(discountParams), new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            //重设下orderAmt
                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        httpStatus.obj = model;
                    } catch (Exception ignored) {
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasPayOrderWithCustomerCard(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        long cashReceivedAmt = 0;
        String secondOrderNo = "";
        saasPayOrderWithCustomerCard(orderModel, payType, cashReceivedAmt, secondOrderNo, onDataListener);
    }

    public void saasPayOrderWithCustomerCard(OrderModel orderModel, String payType, long cashReceivedAmt, String secondOrderNo, OnDataListener onDataListener) {
        saasPayOrder(orderModel, payType, "YFK", 0, cashReceivedAmt, secondOrderNo, onDataListener);
    }

    public void saasCreditPay(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        saasCashPay(true, orderModel, payType, 0, 0, null, onDataListener);
    }

    public void saasCashPay(OrderModel orderModel, String payType, long cashReceivedAmt, long partPayAmt, OnDataListener onDataListener) {
        saasCashPay(true, orderModel, payType, cashReceivedAmt, partPayAmt, null, onDataListener);
    }

    public void saasCashPay(boolean isCash, OrderModel orderModel, String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("barCode", "");
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        params.put("payType", payType);
        params.put("cashReceivedAmt", cashReceivedAmt + "");
        saasGoPay(params, partPayAmt, secondOrderNo, onDataListener);
    }

    private void saasGoPay(HttpParams params, long partPayAmt, String secondOrderNo, final OnDataListener onDataListener) {
        final String orderNo;
        params.put("mergeCouponFlag", "1"); //合并优惠
        params.put("ver", "3");
        if (partPayAmt > 0) {
            params.put("partPayAmt", partPayAmt + "");
            if (TextUtils.isEmpty(secondOrderNo)) {
                secondOrderNo = ServerUtils.nextSecondOrderNo("saasGoPay");
            }
        }
        if (!TextUtils.isEmpty(secondOrderNo)) {
            params.put("secondOrderNo", secondOrderNo);
        }
        orderNo = (String) params.getSignHashMap().get("orderNo");
        posDeviceSpecialparams(params);
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (params.showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success && httpStatus.obj != null && httpStatus.rspJSONObject != null) {
                    try {
                        JSONArray orderPayList = null;
                        if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                                if (TextUtils.isEmpty(jsonObject.optString("levelValue"))) {
                                    jsonObject.put("levelValue", "1");
                                }
                                MemberInfoModel m = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), MemberInfoModel.class);
                                httpStatus.obj = m;
                            } catch (Exception e) {
                                XLog.i("  被扫识别会员报错  " + e.getMessage());
                                e.printStackTrace();
                                httpStatus.obj = null;
                            }
                        } else {
                            if ("BRUSHCARD".equals(params.get("payType"))) {// POS刷卡,比较特殊
                                orderPayList = null;
                                httpStatus.success = true;
                            } else {
                                JSONObject payObj = (JSONObject) httpStatus.obj;
                                httpStatus.success = "00".equals(payObj.optString("payState"));
                                if (httpStatus.success) {
                                    ShopCartManager.getInstance().setLockCart(false);
                                    orderPayList = payObj.optJSONArray("orderPayList");
                                }
                            }
                            httpStatus.obj = orderPayList;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MmkvUtil.put("dcb_print_order", orderNo); //记录下订单
                AppActionManager.getInstance().actionOrderPay(params, httpStatus, null);
                if (!httpStatus.success && !"030010".equals(httpStatus.code)) {
                    VoiceSpeaker.getInstance().speakTranFailed();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    private void posDeviceSpecialparams(HttpParams params) {
        if (CustomApplicaiton.isPosDevice && LMAppConfig.IS_CONNECT_POS_SERVICE) {
            final String barCode = (String) params.getSignHashMap().get("barCode");
            if (!TextUtils.isEmpty(barCode)) {
                final String encryptRandNum = StringUtils.getFactorFromC2BCode(barCode);
                Pair<String, String> stringStringPair = DeviceManager.getInstance().getScan259(encryptRandNum);
                if (stringStringPair != null) {
                    params.put("encryptRandNum", encryptRandNum);
                    params.put("secretText", stringStringPair.second);
                    params.put("serialNum", stringStringPair.first);
                    params.put("appVersion", LMAppConfig.appVersion + "    ");
                }
            }
        }
    }

    private void saasGoPay(HttpParams params, OnDataListener onDataListener) {
        saasGoPay(params, 0, "", onDataListener);
    }

    @Override
    public void saasPayStateQuery(String mchntOrderNo, OnDataListener onDataListener) {
        saasPayStateQuery(mchntOrderNo, "", onDataListener);
    }

    public void saasPayStateQuery(String mchntOrderNo, String secondOrderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", mchntOrderNo);
        if (!TextUtils.isEmpty(secondOrderNo)) {
            params.put("secondOrderNo", secondOrderNo);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasSyncCallPayOrderInfo(String mchntOrderNo, String orderNo, String tranAmt, final OnDataListener onDataListener) {
        HttpParams params = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("appId", "");
        params.putSignParam("openId", "");
        params.putSignParam("termId", userModel.getTermId());
        params.putSignParam("orderNo", mchntOrderNo);
        params.putSignParam("mchntOrderNo", orderNo.toUpperCase());// 大写订单
        params.putSignParam("orderType", "BRUSHCARD");
        params.putSignParam("tradeAmt", tranAmt);
        params.putSignParam("payState", "01");
        params.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));

        params.calcMd5SignForSynoOrder("YOUR_SYNC_SIGN_KEY");
        params.enableSign = false;
        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasPayOrderWithScan(OrderModel orderModel, String payType, MemberInfoModel infoModel, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        if (infoModel != null) {
            HttpParams params = HttpUtils.getHttpParams();
            params.putSignParam("orderNo", orderModel.getOrderNoStr());
            params.put("payType", "");
            params.put("openId", infoModel.getOpenId());
            params.put("appId", infoModel.getAppId());
            params.put("discountType", "00");
            params.putSignParam("barCode", payType);
            String payCodeType = StringHelp.getPayCodeType(payType);// 其他支付方式
            if (payCodeType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {// 非聚合码支付识别出 微信|支付宝
                params.put("payType", payCodeType);
            }
            params.put("notQueryMember", "00");
            saasGoPay(params, onDataListener);
        } else {
            saasPayOrderWithScan(orderModel, payType, partPayAmt, secondOrderNo, onDataListener);
        }
    }

    public void saasPayOrderWithScan(OrderModel orderModel, String payType, long partPayAmt, String secondOrderNo, OnDataListener onDataListener) {
        saasPayOrder(orderModel, payType, "scte", partPayAmt, 0, secondOrderNo, onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long partPayAmt, long cashReceivedAmt, String secondOrderNo, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (barCode == null) {
            barCode = "";
        }
        if (!TextUtils.isEmpty(orderModel.getOpenid())) {
            params.put("openId", orderModel.getOpenid());
        }
        params.putSignParam("barCode", barCode);
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        if ("scte".equals(payType)) {// 扫码标识取条码识别
            String payCodeType = StringHelp.getPayCodeType(barCode);// 其他支付方式
            if (orderModel.isCreditPayWait() || orderModel.isHeavyOrder()
                    || !TextUtils.isEmpty(orderModel.getMemberOpenId())
                    || orderModel.isPayTypeMultiPay()) {
                params.put("notQueryMember", "00");// 挂单支付不走被扫识别会员
            }
            if (payCodeType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {// 非聚合码支付识别出 微信|支付宝
                params.put("payType", payCodeType);
            }
        } else {
            params.put("payType", payType);
            params.put("cashReceivedAmt", cashReceivedAmt + "");
            if ("YFK".equals(payType)) {
                params.put("openId", barCode);
                params.putSignParam("barCode", "");
            }
        }
        if (orderModel.isDmfOrder()) {
            params.put("discountType", orderModel.getDiscountType());
            //dmf 不查会员
            params.remove("notQueryMember");
        }
        saasGoPay(params, partPayAmt, secondOrderNo, onDataListener);
    }

    public void saasPayCustomer(VipPayParams vipPayParams, OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", vipPayParams.getOrderNo());
        params.put("payType", vipPayParams.getPayType());
        if ("CASH".equalsIgnoreCase(vipPayParams.getPayType())) {
            params.put("cashReceivedAmt", vipPayParams.getCashReceivedAmt());
        }
        params.put("openId", vipPayParams.getOpenId());
        params.put("appId", vipPayParams.getAppId());
        params.put("discountType", vipPayParams.getDiscountType());
        params.put("thirdCouponId", vipPayParams.getThirdCouponId());
        params.put("decutTypeExtra", vipPayParams.getDecutTypeExtra());
        params.put("decutTypeExtraAmt", vipPayParams.getDecutTypeExtraAmt());
        if (!TextUtils.isEmpty(vipPayParams.getUserPw())) {//本地校验密码
            params.put("userPw", vipPayParams.getUserPw());
        }
        if (!TextUtils.isEmpty(vipPayParams.getVerifyType())) {
            params.put("verifyType", vipPayParams.getVerifyType());
        }
        if (!TextUtils.isEmpty(vipPayParams.getPhone())) {
            params.put("phone", vipPayParams.getPhone());
        }
        if (!TextUtils.isEmpty(vipPayParams.getPreCardNo())) {
            params.put("preCardNo", vipPayParams.getPreCardNo());
        }
        params.put("balance", vipPayParams.getBalance());// 支付减项优惠之后
        params.put("mixRechargePay", Boolean.toString(vipPayParams.isMixRechargePay()));// 充值支付是否是混合支付标识
        params.put("decutPoint", vipPayParams.getDecutPoint()); // 抵扣积分
        params.put("cardsGoodsJson", vipPayParams.getCardsGoodsJson()); // 待消耗的项目数组json串
        params.put("timesCardPay", Boolean.toString(vipPayParams.isTimesCardPay()));//次卡支付标志
        if (!TextUtils.isEmpty(vipPayParams.getManyCouponJSON())) {//多张优惠券
            params.put("manyCouponJSON", vipPayParams.getManyCouponJSON());
        } else {
            params.put("couponId", vipPayParams.getCouponId());
        }
        params.put("couponAmt", vipPayParams.getCouponAmt());
        if (!TextUtils.isEmpty(vipPayParams.getGoodsDetailJSON())) {
            params.put("goodsDetailJSON", vipPayParams.getGoodsDetailJSON()); // 订单商品明细
        }
        if (vipPayParams.getPayType().equals("YFK")) {// 预付卡支付
            params.putSignParam("barCode", "");
        } else {
            params.putSignParam("barCode", vipPayParams.getBarCode());
        }
        saasGoPay(params, onDataListener);
    }


    /* 购买次卡接口 */
    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams model, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(model.payType)) {
            params.put("payType", model.payType);
        }
        if (!TextUtils.isEmpty(model.barCode)) {
            params.put("barCode", model.barCode);
        }
        if (model.cardAmt > 0) {
            params.put("cardAmt", model.cardAmt);
        }
        params.putSignParam("mchntOrderNo", model.mchntOrderNo);
        params.putSignParam("openId", model.openId);
        params.putSignParam("timesCardId", model.timesCardId + "");// 次卡id
        params.put("userCardId", model.userCardId);// 用户会员卡id
        params.put("chargeRuleId", model.chargeRuleId);
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 次卡购买结果查询
     */
    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams vipParams, final OnDataListener onDataListener) {
        if (vipParams == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("mchntOrderNo", vipParams.isUseMainScan ? vipParams.mainScanOrderNo : vipParams.mchntOrderNo);
        params.putSignParam("openId", vipParams.openId);
        params.putSignParam("timesCardId", vipParams.timesCardId + "");
        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /* 生成主扫网址 */
    public void createUrlForMainScan(final CreateUrlForMainScanRechargeParams model, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams(true);
        params.put("balance", model.balance); //待支付余额
        if (model.orderAmt > 0) {
            params.put("orderAmt", model.orderAmt);//订单金额
        }
        params.put("openId", model.openId);
        params.put("orderNo", model.orderNo);
        if (!TextUtils.isEmpty(model.promoterNo)) {
            params.put("promoterNo", model.promoterNo);
        }
        if (!TextUtils.isEmpty(model.freePoint)) {
            params.put("freePoint", model.freePoint);
        }
        if (!TextUtils.isEmpty(model.timesCardId)) {
            params.put("timesCardId", model.timesCardId);
        }
        if (!TextUtils.isEmpty(model.userCardId)) {
            params.put("userCardId", model.userCardId);
        }
        if (!TextUtils.isEmpty(model.free)) {
            params.put("free", model.free);
        }
        if (!TextUtils.isEmpty(model.levelValue)) {
            params.put("levelValue", model.levelValue);
        }
        if (!TextUtils.isEmpty(model.ruleId)) {
            params.put("ruleId", model.ruleId);
        }
        params.put("type", model.type);//续费类型
        params.put("shopName", model.shopName);
        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                String url = "";
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                        if (jsonObject.has("url")) {
                            url = jsonObject.optString("url");
                            try {
                                url = URLDecoder.decode(url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtils.isEmpty(url)) {
                    httpStatus.success = false;
                }
                httpStatus.obj = url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public HttpStatus<OrderDisModel> queryOrderDis(long modifyOrderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mergeCouponFlag", "1"); //合并优惠
        params.putSignParam("orderNo", modifyOrderNo + "");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_ORDER_DIS, params);
        if (httpStatus.success) {
            OrderDisModel model = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderDisModel.class);
            httpStatus.obj = model;
        }
        return httpStatus;
    }


    public HttpStatus<OrderModel> getOrderInfo(String mchntOrderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", mchntOrderNo);
        params.put("returnMemberInfo", true);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.SAAS_ORDER_INFO, params);
        if (httpStatus.success) {
            String json = httpStatus.obj.toString();
            OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            model.setJson(json);
            httpStatus.obj = model;
        }
        return httpStatus;
    }

    public void getOrderInfoSaveNoCheck(final String mchntOrderNo, OnDataListener<OrderModel> onDataListener) {
        getOrderInfoSaveNoCheck(mchntOrderNo, false, onDataListener);
    }

}
