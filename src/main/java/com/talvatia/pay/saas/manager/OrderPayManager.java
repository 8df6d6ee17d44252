/*
 * Sends order payments to the SaaS pay endpoint and manages third-party POS pay settings. The
 * public pay entry points each build signed HttpParams holding orderNo and barCode, add member
 * data where relevant, and pass them to saasGoPay. saasGoPay adds the shared fields, posts to
 * PAY_GO, reshapes the response and reports it through OnDataListener. When payChannelType maps to
 * a ThirdPayEnum, payment goes through ThirdOrderPayManager instead; for THIRD_YEAH a server
 * pre-pay carrying a generated commandPayOrderNo runs first, and the SDK payment starts only when
 * that call fails with code 030010. All methods are static and write into the caller's
 * OrderGoPayParams, so fields set early (payWay, commandPayOrderNo, secondOrderNo, notQueryMember)
 * change the later request.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.thirdPay.OnThirdPayListener;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.thirdPay.model.YeahPayConfigModel;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OrderPayManager {

    private static boolean isStartTPay;

    /**
     * Returns stdPayType unchanged when there is no third-party type or the type is in POS_LIST.
     * Otherwise it returns the id of the configured pay type whose name equals tpe.name, or null
     * when none matches.
     */
    public static String getPayTypeWithThird(ThirdPayEnum tpe, String stdPayType) {
        if (tpe == null || ThirdPayEnum.POS_LIST.contains(tpe)) {
            return stdPayType;
        }

        // Iterates over a copy of the shared list, so changes made to DataManager's list during
        // the loop do not affect it.
        for (PayTypeModel ptm: new ArrayList<>(DataManager.getInstance().getPayTypeList())) {
            if (tpe.name.equals(ptm.getPayName())) {
                return ptm.getPayId();
            }
        }
        return null;
    }

    /**
     * Writes payType into the caller's params object before delegating, so the caller sees the
     * change afterwards.
     */
    public static void orderPayWithPayType(String payType, OrderGoPayParams goPayParams,final OnDataListener onDataListener) {
        goPayParams.payType = payType;
        orderPayWithPayType(goPayParams, onDataListener);
    }

    /**
     * Sets only the channel; the delegate uses it to decide between the third-party flow and the
     * plain server pay.
     */
    public static void orderPayWithPayChannel(String payChannelType, OrderGoPayParams goPayParams,final OnDataListener onDataListener) {
        goPayParams.payChannelType = payChannelType;
        orderPayWithPayType(goPayParams, onDataListener);
    }

    /**
     * Dispatches on whether payChannelType resolves to a ThirdPayEnum. Without one, the order's
     * cash received amount is copied in and the plain server pay runs. With one, a ThirdPayParams
     * is built and handed to the third-party SDK, and the dialog shown here is dismissed in the
     * result listener.
     */
    public static void orderPayWithPayType(final OrderGoPayParams goPayParams, final OnDataListener onDataListener) {

        ThirdPayEnum thirdPayEnum = ThirdOrderPayManager.getInstance().getThirdPayEnum(goPayParams.payChannelType);  //获取第三方类型
        final boolean isThirdPay = thirdPayEnum != null;
        if (!isThirdPay) {
            goPayParams.cashReceivedAmt = goPayParams.orderModel.getCashReceivedAmt();
            goPayWithParams(goPayParams, onDataListener);
            return;
        }
        if (goPayParams.showDialog) ActivityManager.getInstance().showDialog();
        // A positive partPayAmt wins over the order total: with partPayAmt 500 the SDK is asked
        // for 500; with 0 it is asked for orderModel.getPayAmt().
        long payAmt = goPayParams.partPayAmt > 0 ? goPayParams.partPayAmt : goPayParams.orderModel.getPayAmt();
        final ThirdPayParams payParams = new ThirdPayParams(thirdPayEnum, payAmt, goPayParams.orderModel);
        payParams.payType = goPayParams.payType;
        // Stored so that the Yeah pre-pay request built by saasGoPay carries payWay.
        goPayParams.payWay = thirdPayEnum.payWay;
        OnThirdPayListener payListener = new OnThirdPayListener() {
            @Override
            public void onPayResult(ThirdPayAction action, ThirdPayEnum thirdPayEnum, HttpStatus status) {
                if (goPayParams.showDialog) ActivityManager.getInstance().dismissDialog();
                if (onDataListener == null) {
                    return;
                }
                onDataListener.callBack(status);
            }
        };

        // Yeah payments first register the payment with the server; the SDK payment happens only
        // inside that callback.
        if (thirdPayEnum == ThirdPayEnum.THIRD_YEAH) {
            preGopay(goPayParams, payParams, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // Code 030010 on a failed pre-pay is the go-ahead for the SDK payment. Any
                    // other outcome, a success included, goes to handleHttpError, and in that
                    // branch onDataListener is not called.
                    if (!status.success && "030010".equals(status.code)) {
                        ThirdOrderPayManager.getInstance().goPay(ActivityManager.getInstance().getCurrentActivity(), payParams, payListener);
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                        ActivityManager.getInstance().dismissDialog();
                    }
                }
            });
        } else {
            ThirdOrderPayManager.getInstance().goPay(ActivityManager.getInstance().getCurrentActivity(), payParams, payListener);
        }
    }

    /**
     * Builds the serial number by appending the current millisecond time to the order number, so
     * order "A100" at time 123 gives "A100123". The same value goes into both the server request
     * and the SDK transactionId, which ties the two records together.
     */
    private static void preGopay(OrderGoPayParams goPayParams, ThirdPayParams payParams,OnDataListener onDataListener) {
        String commandPayOrderNo = goPayParams.orderModel.getOrderNoStr()+System.currentTimeMillis();//正扫支付流水号命名
        goPayParams.commandPayOrderNo = commandPayOrderNo;
        payParams.transactionId = commandPayOrderNo;
        XLog.i(payParams.payEnum+" 支付流水号 ===》》》 "+commandPayOrderNo);
        goPayWithParams(goPayParams, onDataListener)     ;
    }


    /**
     * Face payment: payType is fixed to SMILEPAY and the captured code is sent as barCode. No
     * member data is added.
     */
    public static void saasPayOrderWithSmile(OrderGoPayParams goPayParams,String barCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        httpParams.putSignParam("barCode", barCode);
        httpParams.put("payType", "SMILEPAY");
        saasGoPay(goPayParams, httpParams, onDataListener);
    }

    // 商户/会员扫码
    public static void orderPayWithBarCode(final OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        // payType starts empty and is replaced only when the scanned code is recognised as one of
        // the types in OTHER_SCAN_PAY_LIST; any other code is sent with an empty payType.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        httpParams.putSignParam("barCode", goPayParams.barCode);
        httpParams.put("payType", "");
        // 扫码数据监测
        String otherCodePayType = StringHelp.getPayCodeType(goPayParams.barCode);
        if (otherCodePayType != null && DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(otherCodePayType)) {
            httpParams.put("payType", otherCodePayType);
        }
        // 会员信息
        if (goPayParams.memberInfoModel != null) {
            httpParams.put("openId", goPayParams.memberInfoModel.getOpenId());
            httpParams.put("appId", goPayParams.memberInfoModel.getAppId());
        }

        // 无需再查询会员
        if (goPayParams.memberInfoModel != null
                || goPayParams.orderModel.isHeavyOrder()
                || goPayParams.orderModel.isPayTypeMultiPay()
                || !TextUtils.isEmpty(goPayParams.orderModel.getMemberOpenId())) {

            // Once set, saasGoPay sends notQueryMember "00". packageMemberInfoData runs after this
            // line and sets the flag back to false for DMF orders, so the call order matters.
            goPayParams.notQueryMember = true;
        }
        packageMemberInfoData(httpParams, goPayParams, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, httpParams, onDataListener);
    }

    /**
     * 支付方式 payType 为 YFK
     */
    public static void orderPayWithPeldaRex(final OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        // barCode is cleared first so that the signed barCode parameter is empty for this pay
        // type.
        goPayParams.payType="YFK";
        goPayParams.barCode="";
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        httpParams.putSignParam("barCode", goPayParams.barCode);
        httpParams.put("payType", goPayParams.payType);
        packageMemberInfoData(httpParams, goPayParams, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, httpParams, onDataListener);
    }

    /**
     * Used both for ordinary non-third-party payments and for the Yeah pre-pay. cashReceivedAmt is
     * sent as its decimal text, so 0 becomes "0".
     */
    public static void goPayWithParams(final OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("barCode", "");
        httpParams.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        httpParams.put("payType", goPayParams.payType);
        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            httpParams.put("accountId", goPayParams.orderModel.getAccountId());
        }
        httpParams.put("cashReceivedAmt", goPayParams.cashReceivedAmt + "");
        // 会员信息
        packageMemberInfoData(httpParams, goPayParams, goPayParams.timesCardDisData);
        saasGoPay(goPayParams, httpParams, onDataListener);
    }

    // 会员信息
    private static void packageMemberInfoData(HttpParams httpParams, OrderGoPayParams goPayParams, TimesCardDisData timesCardDisData) {
        // DMF orders send the order's own discount type and member openId, and always re-enable
        // the member query, overriding any earlier notQueryMember setting.
        if (goPayParams.orderModel != null && goPayParams.orderModel.isDmfOrder()) {
            httpParams.put("discountType", goPayParams.orderModel.getDiscountType());
            httpParams.put("openId", goPayParams.orderModel.getMemberOpenId());
            goPayParams.notQueryMember = false;
        }

        MemberInfoModel  memberInfoModel = goPayParams.memberInfoModel;
        if (memberInfoModel == null) {
            return;
        }

        // Put again after the DMF values, so a selected member's openId is also sent when the
        // order already carries one.
        httpParams.put("openId", memberInfoModel.getOpenId());
        httpParams.put("appId", memberInfoModel.getAppId());
        // Times-card fields are added only when a times-card discount applies to a positive goods
        // amount; both discount codes are then fixed to "00".
        if (timesCardDisData != null && timesCardDisData.getTimesCardDisGoodsAmt() > 0) {
            httpParams.put("cardsGoodsJson", CartHelps.getTimeCardJson(memberInfoModel, timesCardDisData));
            httpParams.put("timesCardPay", Boolean.toString(true));
            httpParams.put("discountType", "00");
            httpParams.put("decutTypeExtra", "00");

            httpParams.put("balance", Long.valueOf(memberInfoModel.getBalance()));
            if (!TextUtils.isEmpty(memberInfoModel.getPhone())) {
                httpParams.put("phone", memberInfoModel.getPhone());
            }
            if (!TextUtils.isEmpty(memberInfoModel.getPreCardNo())) {
                httpParams.put("preCardNo", memberInfoModel.getPreCardNo());
            }
        }
    }


    /**
     * Common last step for every pay request: adds the fields shared by all pay types, posts to
     * PAY_GO, and converts the response into what callers and AppActionManager expect.
     */
    private static void saasGoPay(final OrderGoPayParams goPayParams, final HttpParams params, final OnDataListener onDataListener) {
        // A secondOrderNo supplied by the caller takes priority over the order's own one.
        if (goPayParams.orderModel != null && TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            goPayParams.secondOrderNo = goPayParams.orderModel.secondOrderNo;
        }
        params.put("ver", "3");
        params.put("mergeCouponFlag", "1");
        // Every partial payment must carry a sub-order number; if neither the caller nor the order
        // supplied one, a new one comes from ServerUtils and is kept in goPayParams for later
        // calls.
        if (goPayParams.partPayAmt > 0) {
            params.put("partPayAmt", goPayParams.partPayAmt + "");
            if (TextUtils.isEmpty(goPayParams.secondOrderNo)) {
                goPayParams.secondOrderNo = ServerUtils.nextSecondOrderNo("saasGoPay") + "";
            }
        }
        if (!TextUtils.isEmpty(goPayParams.secondOrderNo)) {
            params.put("secondOrderNo", goPayParams.secondOrderNo);
        }
        if (goPayParams.notQueryMember) {
            params.put("notQueryMember", "00");
        }
        if(!TextUtils.isEmpty(goPayParams.commandPayOrderNo)){
            params.put("commandPayOrderNo", goPayParams.commandPayOrderNo);
        }
        if (!TextUtils.isEmpty(goPayParams.payWay)) {
            params.put("payWay", goPayParams.payWay);
        }
        if (!TextUtils.isEmpty(goPayParams.busiJson)) {
            params.put("busiJson", goPayParams.busiJson);
        }
        if (!TextUtils.isEmpty(goPayParams.payChannelType)) {
            params.put("payChannelType", goPayParams.payChannelType);
        }
        if (!TextUtils.isEmpty(goPayParams.selectMerType)) {
            params.put("selectMerType", goPayParams.selectMerType);
        }
        // Passes the dialog choice to the HTTP layer as well as using it in onHttpStart below.
        params.showDialog = goPayParams.showDialog;
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (goPayParams.showDialog) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhi_fu_zhong_2));
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                Object newObj = null;
                // Reshapes a successful response into one of three cases: member info when the
                // server asks for coupon selection, forced success for YMSS, or the payment
                // result.
                if (status.success && status.obj != null && status.rspJSONObject != null) {
                    try {
                        // The server returned member data instead of a payment result; a missing
                        // levelValue defaults to "1" before the data is parsed into
                        // MemberInfoModel.
                        if (status.rspJSONObject.optBoolean("showCouponList")) {  // 返回会员信息
                            String levelInfo = status.obj.toString();
                            JSONObject jsonObject = new JSONObject(levelInfo);
                            if (TextUtils.isEmpty(jsonObject.optString("levelValue"))) {
                                jsonObject.put("levelValue", "1");
                            }
                            newObj = ObjectJsonMapper.parseJsonObject(jsonObject.toString(), MemberInfoModel.class);
                        } else if ("YMSS".equals(params.get("payType"))) {
                            status.success = true;
                        } else {
                            // A successful request counts as a paid order only when payState is
                            // "00"; then the cart is unlocked and orderPayList becomes the result.
                            JSONObject obj = (JSONObject) status.obj;
                            status.success = "00".equals(obj.optString("payState"));
                            if (status.success) {
                                ShopCartManager.getInstance().setLockCart(false);
                                newObj = obj.optJSONArray("orderPayList");
                            }
                        }
                    } catch (Exception e) {
                        XLog.e("goPay 处理数据异常", e);
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.zhi_fu_chu_li_shu_ju_yi_chang);
                    }
                }
                // status.obj is always replaced, so on failure and on the YMSS path callers
                // receive null.
                status.obj = newObj;
                // AppActionManager sees the reshaped status here, before onResponse delivers it to
                // the caller.
                AppActionManager.getInstance().actionOrderPay(params, status, null);
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (goPayParams.dismissDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }

                // 030010 is not announced as a failed transaction, because the Yeah flow treats
                // that code as permission to continue.
                if (!status.success && !"030010".equals(status.code)) {
                    VoiceSpeaker.getInstance().speakTranFailed();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Same request as goPayWithParams but without member or times-card data.
     */
    public static void goPayWithOnlineParams(OrderGoPayParams goPayParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("barCode", "");
        httpParams.putSignParam("orderNo", goPayParams.orderModel.getOrderNoStr());
        httpParams.put("payType", goPayParams.payType);
        if (!TextUtils.isEmpty(goPayParams.orderModel.getAccountId())) {
            httpParams.put("accountId", goPayParams.orderModel.getAccountId());
        }
        httpParams.put("cashReceivedAmt", goPayParams.cashReceivedAmt + "");
        saasGoPay(goPayParams, httpParams, onDataListener);
    }

    /**
     * Queries payment state without a sub-order number.
     */
    public static void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        saasPayStateQuery(orderNo, "", onDataListener);
    }

    /**
     * Sends secondOrderNo only when given, so an empty value asks about the order as a whole.
     */
    public static void saasPayStateQuery(String orderNo, String secondOrderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        if (!TextUtils.isEmpty(secondOrderNo)) {
            httpParams.put("secondOrderNo", secondOrderNo);
        }

        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                boolean isQueryPay = status.success;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Refreshes the Yeah configuration in the background; no listener is notified.
     */
    public static void updateYeahPayParams() {
        getThirdPosPayParams(ThirdPayEnum.THIRD_YEAH, null);
    }

    /**
     * Uses the locally stored setting when present. When it is missing, only THIRD_YEAH gets a new
     * empty setting and is fetched; other types return at once without calling the listener.
     * thirdPayEnum must not be null, since payId is read before any check.
     */
    public static void getThirdPosPayParams(ThirdPayEnum thirdPayEnum, final OnDataListener onDataListener) {
        PosSettingModel localModel = SqliteProductManager.getInstance().getPosSettingWithThird(thirdPayEnum.payId);
        if (localModel == null) {
            if (thirdPayEnum != ThirdPayEnum.THIRD_YEAH) {
                return;
            }
            localModel = new PosSettingModel();
            localModel.thirdPayId = thirdPayEnum.payId;
        }
        getThirdPosPayParams(thirdPayEnum, localModel, onDataListener);
    }

    /**
     * Fetches the pay configuration for one third-party type from the server and, for Yeah, stores
     * it in the local settings.
     */
    public static void getThirdPosPayParams(final ThirdPayEnum thirdPayEnum, final PosSettingModel localModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (thirdPayEnum != null) {
            httpParams.put("thirdPayId", thirdPayEnum.payId);
        }
        HttpUtils.asyncWithUri(HttpUri.GET_THIRD_PAY_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);

                if (!status.success) {
                    return;
                }

                // Only Yeah responses are parsed: the merchant id becomes the account, the raw
                // JSON is kept as otherParams, the setting is saved, and status.obj becomes the
                // saved model. For other types status.obj stays the raw server object.
                if (status.obj != null && localModel != null) {
                    try {
                        String mOtherParams = status.obj.toString();
                        if (ThirdPayEnum.THIRD_YEAH == thirdPayEnum) {
                            JSONObject jsonObject = new JSONObject(mOtherParams);
                            YeahPayConfigModel configModel = new YeahPayConfigModel();
                            configModel.parseWithJSON(jsonObject);
                            localModel.setAccount(configModel.mid);
                            localModel.setOtherParams(mOtherParams);
                            SqliteProductManager.getInstance().savePosSetting(localModel);
                            status.obj = localModel;
                        }
                    } catch (Exception e) {
                        // A Yeah parse error is only logged; status.obj keeps the raw object, so
                        // onResponse still treats the request as successful.
                        XLog.e("getThirdPosPayParams parse error", e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                // A null result means the store has no configuration: the status becomes a failure
                // with a localized message and the cached setting is deleted.
                if (status.obj == null) {
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.gai_men_dian_wei_pei_zhi_zhi_fu_can_shu_dqing_lian_xi_men_dian_guan_li_pei_zhi);
                    if (localModel != null) {
                        SqliteProductManager.getInstance().removePosSetting(localModel);
                    }
                }
                // ThirdOrderPayManager reloads its settings only after a successful fetch, so a
                // failed fetch leaves its current settings unchanged.
                if (status.success) {
                    ThirdOrderPayManager.getInstance().updateSetting(thirdPayEnum);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Registers the terminal with the server, sending the setting's serialPath as terminalSn. The
     * local database is not changed here.
     */
    public static void saveThirdPosPayParams(ThirdPayEnum thirdPayEnum, PosSettingModel posSettingModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("thirdPayId", thirdPayEnum.payId);
        httpParams.put("terminalSn", posSettingModel.serialPath);
        HttpUtils.asyncWithUri(HttpUri.SAVE_TERM_POS_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }
}
