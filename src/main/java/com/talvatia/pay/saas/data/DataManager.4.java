package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeleteTypeModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private final Set<String> zztqStopChargingRefundKeys = new HashSet<>();

    private HashMap<String, List<String>> remarkMap = new HashMap<>();

    /**
     * Builds the persistence key for one stop-charging refund. The detail part prefers the numeric
     * detail number when it is positive, then the third-party detail number when it is non-empty,
     * then the goods id. For example, order 123, detail 5, memo "m", reason "r" gives
     * "zztq_stop_charging_refund_123_detail_5_m_r". Changing this format makes earlier marks
     * unreachable, so refunds already handled would be handled again.
     */
    private String buildZztqStopChargingRefundKey(OrderModel orderModel, OrderProductModel op, String reson) {
        String detailId = op.getDetailNo() > 0 ? "detail_" + op.getDetailNo()
                : !TextUtils.isEmpty(op.getThirdDetailNo()) ? "third_" + op.getThirdDetailNo() : "goods_" + op.getGoodsId();
        return "zztq_stop_charging_refund_" + orderModel.getOrderNo() + "_" + detailId + "_" + op.getChargingMemo() + "_" + reson;
    }

    /**
     * Marks a refund key as handled at most once. It returns true only for the first caller with a
     * given key. The check runs against both the in-memory set and MMKV, so the once-only rule
     * holds across app restarts. It is synchronized so that two threads cannot both see the key as
     * unmarked.
     */
    private synchronized boolean tryMarkHandledZztqStopChargingRefund(String key) {
        // An empty key is never marked and always returns false, so a caller with no usable key
        // never proceeds.
        if (TextUtils.isEmpty(key) || zztqStopChargingRefundKeys.contains(key) || MmkvUtil.get(key,false)) {
            return false;
        }
        // The key is added to memory and then written to MMKV. Both writes happen under the lock,
        // before true is returned.
        zztqStopChargingRefundKeys.add(key);
        MmkvUtil.put(key,true);
        return true;
    }

    /**
     * 卡卡查询油卡信息
     *
     * @param timesCardId
     * @param openId
     * @param onDataListener
     */
    public void queryGasCardInfo(String timesCardId, String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("timesCardId", timesCardId);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // On a parse failure the stack trace is printed and obj keeps the raw
                        // response while success stays true. Listeners should therefore check the
                        // type of obj.
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), GasTimeCardInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 卡卡累计数据
     *
     * @param listener
     */
    public void queryOrderTotal(final OnDataListener<OilMainInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The query window is today from 00:00:00 to 23:59:59 in device local time. The variable
        // named tomorrow holds the end of today, not a date on the next day.
        Calendar calendar = Calendar.getInstance();
        String today = DateFormatCacher.getSDF10().format(calendar.getTime());
        String tomorrow = today + " 23:59:59";
        today += " 00:00:00";
        httpParams.put("queryDateStart", today);
        httpParams.put("queryDateEnd", tomorrow);
        httpParams.put("queryOrderListType", "01");
        HttpUtils.asyncWithUri(HttpUri.QUERY_ORDER_TOTAL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Unlike queryGasCardInfo, a parse failure here leaves obj null while success
                    // stays true.
                    OilMainInfoModel mainInfoModel = null;
                    try {
                        mainInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OilMainInfoModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = mainInfoModel;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 添加会员
     *
     * @param phone
     * @param smsCode
     * @param listener
     */
    public void verifySmsCode(final String phone, String smsCode, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("smsCode", smsCode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 通过精简手机号查询会员信息
     *
     * @param shortPhone
     * @param listener
     */
    public void queryByShortPhone(final String shortPhone, final OnDataListener listener) {
        queryByShortPhone(shortPhone, "01", listener);
    }

    /**
     * 通过精简手机号查询会员信息
     *
     * @param shortPhone
     * @param queryByPayType 查询方式, 为 name 时按名称查询
     * @param onDataListener
     */
    public void queryByShortPhone(final String shortPhone, String queryByPayType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("shortPhone", shortPhone);
        // A null query type falls back to "01", because switch on a null String would throw
        // NullPointerException.
        if (queryByPayType == null) queryByPayType = "01";
        switch (queryByPayType) {
            case "name": {
                httpParams.put("queryByName", "1");
                httpParams.putSignParam("shortPhone", shortPhone);
                break;
            }
            default: {
                httpParams.putSignParam("shortPhone", shortPhone);
                break;
            }
        }
        httpParams.put("morePhoneVer", "1");
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed here even though this method never shows it. A caller is
                // expected to have shown it.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // This parse is not wrapped in try/catch. A malformed body throws inside the
                    // callback, and then the listener is never called.
                    List<QueryShortPhoneVipInfoModel> infoModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                            }
                    );
                    httpStatus.obj = infoModels;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取推广员列表
     *
     * @param listener
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PromoterModel> promoterModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PromoterModel>>() {
                    });
                    // Each promoter's name and number are copied into its key/value pair, which
                    // display code reads. This loop assumes parseJsonList returned a non-null
                    // list.
                    for (PromoterModel promoterModel : promoterModels) {
                        promoterModel.setKeyAndValue(promoterModel.promoterName, promoterModel.promoterNo);
                    }
                    httpStatus.obj = promoterModels;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 确定核销
     *
     * @param orderModel
     * @param chargeOffDisAmt
     * @param onDataListener
     */
    public void orderCreditConfirm(OrderModel orderModel, long chargeOffDisAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        httpParams.put("chargeOffDisAmt", chargeOffDisAmt);
        HttpUtils.asyncWithUri(HttpUri.ORDER_CREDIT_CONFIRM, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 批量核销
     *
     * @param orderNos
     * @param disAmt          改单实收金额
     * @param chargeOffDisAmt 核销实收金额
     * @param onDataListener
     */
    public void orderCreditConfirm(List<String> orderNos, long disAmt, long chargeOffDisAmt, final OnDataListener onDataListener) {
        // Batch write-off is sent as a new order with one line. That line is the local temporary
        // product, renamed and priced at disAmt. Without a temporary product the call fails at
        // once with code 600002 and no request is made.
        ProductModel productModel = SqliteProductManager.getInstance().findTempProduct();
        if (productModel == null) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus("600002", I18nUtils.getString(R.string.bu_zhi_chi_pi_liang_xiao_zhang_lin_shi_shang_pin_bu_cun_zai_i)));
            }
            return;
        }
        productModel.setGoodsName(I18nUtils.getString(R.string.pi_liang_xiao_zhang));
        productModel.setDiscountPrice(disAmt);
        // A discount of 100.0 on both the line and the order means disAmt is charged unchanged.
        // For example, disAmt 5000 gives a cashier amount, order amount and cash received of 5000
        // each.
        productModel.setCashierDiscount(100.0);
        // The UUID is refreshed so that the reused temporary product gets a new line identity for
        // this order.
        productModel.refreshUUID(0);
        List<CartProductModel> cartProductModels = new ArrayList<>(1);
        cartProductModels.add(new CartProductModel(1.0, productModel));
        OrderParams orderParams = new OrderParams();
        CartHelps.orderProductToParams(cartProductModels, orderParams);
        orderParams.setCashierDisAmt(disAmt);
        orderParams.setOrderDisAmt(disAmt);
        orderParams.setCashierDiscount(100.0);
        orderParams.setCashReceivedAmt(orderParams.getCashierDisAmt());
        // An empty pay type with mustOnline set keeps this order from being treated as a local or
        // offline payment. The order numbers being written off travel in orderNos.
        orderParams.setPayType("");
        orderParams.orderNos = orderNos;
        orderParams.mustOnline = true;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("chargeOffDisAmt", chargeOffDisAmt);
        httpParams.put("subOrderType", "00");
        HttpUtils.getHttpParamJSON(httpParams, orderParams);
        HttpUtils.asyncWithUri(HttpUri.SAAS_CREATE_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    try {
                        String json = rsp.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        // The raw JSON is kept on the model before it is saved locally, so later
                        // reads can get the full server payload.
                        orderModel.setJson(json);
                        rsp.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A response that succeeds but cannot be parsed is turned into a failure
                        // with a localized message. The listener therefore never receives success
                        // with an unparsed obj.
                        rsp.success = false;
                        rsp.msg = I18nUtils.getString(R.string.pi_liang_he_xiao_shu_ju_jie_xi_shi_bai_i);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 根据openId多支付查询会员信息[支付订单 主扫支付]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param onDataListener
     */
    public void queryCustomerMultiPayWithOpenId(boolean isPayOrder, long orderNo, String openId, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true, isPayOrder, orderNo, "", openId, onDataListener);
    }

    /**
     * 根据手机号多支付查询会员信息[支付订单 主扫支付]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param onDataListener
     */
    public void queryCustomerMultiPayWithPhone(boolean isPayOrder,long orderNo, String phone, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true,isPayOrder,orderNo, phone, "", onDataListener);
    }

    /**
     * 根据openId多支付查询会员信息[非支付订单【只查询会员信息】]
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param openId       openId 会员openId,有值时优先按openId查询
     * @param phone        phone  手机号:openId为空时按手机号查询
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(long orderNo, String openId, String phone) {
        // This call is synchronous and must not run on the main thread. With neither openId nor
        // phone it returns a failure without a request.
        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(phone)) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.can_shu_you_wu);
            return httpStatus;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // openId takes priority. The other field is sent as an empty string rather than left out,
        // so both signed keys are always present.
        if (!TextUtils.isEmpty(openId)) {
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", "");
        } else {
            httpParams.putSignParam("openId", "");
            httpParams.putSignParam("phone", phone);
        }
        httpParams.put("orderNo", orderNo);
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("morePhoneVer", "1");
       HttpStatus httpStatus= HttpUtils.syncWithUri(HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY, httpParams);
        // If the request failed and obj is null, toString throws. The catch then turns the result
        // into a "processing failed" status, replacing the server's message.
        try {
            List<MemberInfoModel> modelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
            });
            httpStatus.obj=modelList;
            if (modelList != null && modelList.size() > 0) {
                TableCacheManager.getInstance().saveMemberInfo(modelList.get(0),  orderNo, null);
                // obj ends as the first member only. The full list is stored only for a moment,
                // and an empty list becomes a failure.
                httpStatus.obj=modelList.get(0);
            } else {
                httpStatus.success=false ;
                httpStatus.msg= I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi);

            }
        } catch (Exception e) {
            httpStatus.success=false ;
            httpStatus.msg= I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);

            e.printStackTrace();
        }
        return httpStatus;
    }

    /**
     * 根据openId多支付查询会员信息
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param onDataListener
     */
    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(showProgress,isPayOrder,orderNo,phone,openId,null,onDataListener);
    }

    /**
     * 根据openId多支付查询会员信息
     *
     * @param orderNo      orderNo 当前支付订单号[为收银主动查询时传值,其他传 0]
     * @param phone        phone  手机号:收银主动查询时填,有手机号时不传openId
     * @param openId       openId 会员openId[为收银主动查询时传值,其他传空字符串]
     * @param qryUserType  查询用户类型
     * @param onDataListener
     */
    public void queryCustomerMultiPay(boolean showProgress, final boolean isPayOrder, long orderNo, String phone, String openId, String qryUserType, OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY;
        //如果是非支付，手机号查询远程主动查询，直接走普通手机号查询
        if (!isPayOrder && orderNo <= 1 && !TextUtils.isEmpty(phone)) {
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            httpParams.put("ver", "3");
            httpParams.putSignParam("phone", phone);
        } else {
            if (orderNo > 0) {
                httpParams.put("orderNo", orderNo);
            }
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", phone);
        }
        // qryUserType is sent only when it is non-empty and the phone value is not a yfk code.
        if(!StringHelp.isYfkCode(phone)&&!TextUtils.isEmpty(qryUserType)){
            httpParams.put("qryUserType",qryUserType);
        }
        httpParams.put("morePhoneVer", "1");
        httpParams.put("mergeCouponFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.cha_xun_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        List<MemberInfoModel> modelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        httpStatus.obj = modelList;
                        if (modelList != null && modelList.size() > 0 && isPayOrder) {
                            TableCacheManager.getInstance().saveMemberInfo(modelList.get(0), orderNo, null);
                        }
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed only when it was shown, so the shared dialog stays
                // balanced.
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 多支付退出会员据openId多支付查询会员信息
     *
     * @param orderModel
     * @param memberOpenId memberOpenId 会员openid
     * @param onDataListener
     */
    public void customerExit(boolean showProgress, OrderModel orderModel, String memberOpenId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", memberOpenId);
        httpParams.put("memberOpenIdChange", "1");
        if (orderModel != null)
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        HttpUtils.asyncWithUri(HttpUri.ORDER_EXIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog("");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Here the parse is unguarded. A malformed order body throws before the order is
                // saved to SQLite or pushed to the desk state.
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String json = httpStatus.obj.toString();
                    OrderModel oTemp = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                    oTemp.setJson(json);
                    // The returned order is written both to local storage and to the desk state,
                    // so both reflect the member who has left.
                    SqliteProductManager.getInstance().saveOrUpdateOrder(oTemp);
                    DeskStateManager.getInstance().updateOrderModel(oTemp);
                    httpStatus.obj = oTemp;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 多支付记录会员openId
     *
     * @param orderNo      当前订单
     * @param memberOpenId 用户openId
     * @param onDataListener
     */
    public void customerRecord(long orderNo, String memberOpenId, final OnDataListener onDataListener) {
        // Order numbers below 100 are ignored without any callback, so a listener is never called
        // for them.
        if (orderNo < 100) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", memberOpenId);
        httpParams.putSignParam("orderNo", orderNo + "");
        HttpUtils.asyncWithUri(HttpUri.ORDER_CUSTOMER_RECORD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询会员余额等信息
     *
     * @param memberInfoModel
     * @param onDataListener
     */
    public void queryCustomerBalance(final boolean showProgress, final MemberInfoModel memberInfoModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // memberInfoModel must not be null. It is read here and changed in place when the response
        // arrives.
        httpParams.put("openId", memberInfoModel.getOpenId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // The cast assumes obj is a JSONObject. Missing fields become 0 or ""
                        // through the opt* getters and overwrite the model's values.
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        memberInfoModel.setBalance(jsonObject.optLong("userBalance"));
                        memberInfoModel.setLevelValue(jsonObject.optInt("memberLevel"));
                        memberInfoModel.setNickName(jsonObject.optString("memberName"));
                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 删除分类
     *
     * @param deleteTypeModel
     * @param onDataListener
     */
    public void deleteGoodsType(final DeleteTypeModel deleteTypeModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        Gson gson = new Gson();
        // The model goes through JSON into a Gson Map, so it is sent as a nested object rather
        // than a string.
        Map map = gson.fromJson(ObjectJsonMapper.toJson(deleteTypeModel), Map.class);
        httpParams.put("goodsTypeData", map);
        HttpUtils.asyncWithUri(HttpUri.DELETE_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The local goods type is deleted only after the server confirms, which keeps
                    // local data from running ahead of the server.
                    SqliteProductManager.getInstance().deleteProductType(deleteTypeModel.typeId);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取备注信息, 已缓存时直接返回缓存
     *
     * @param remarkType
     * @param onDataListener
     */
    public void getCommonRemarkList(final String remarkType, final OnDataListener onDataListener) {
        // The cache is per remarkType and lives as long as this instance. Only non-empty results
        // are cached, so an empty list is fetched again on each call. The cached list is returned
        // directly, so callers share the same instance.
        final List<String> stringList = remarkMap.get(remarkType);
        if (stringList != null) {
            if (onDataListener != null) {
                HttpStatus httpStatus = new HttpStatus();
                httpStatus.success = true;
                httpStatus.obj = stringList;
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener always receives a list, never null, even when the request fails.
                // Descriptions are kept in first-seen order with empties and duplicates removed.
                final List<String> remarkList = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        StockRemarkModel stockRemarkModel;
                        Set<String> stringSet = new HashSet<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            stockRemarkModel = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), StockRemarkModel.class);
                            if (stockRemarkModel != null && !TextUtils.isEmpty(stockRemarkModel.remarkDesc) && stringSet.add(stockRemarkModel.remarkDesc)) {
                                remarkList.add(stockRemarkModel.remarkDesc);
                            }
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                if (remarkList.size() > 0) {
                    remarkMap.put(remarkType, remarkList);
                }
                httpStatus.obj = remarkList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
                // The dialog is dismissed after the listener runs, so a dialog the listener opens
                // may be closed here.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 扫描打开人脸支付接口转换
     *
     * @param qrData
     * @param onDataListener
     */
    public void getWxAuthInfo(String qrData, String payCategory, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", qrData);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                boolean b = rsp.success;
                // onDataListener must not be null here, unlike the other methods, which check it.
                // payCategory is not sent.
                onDataListener.callBack(rsp);
            }
        });
    }

}
