/*
 * Wraps the server endpoints for group-buy coupons in one eagerly created singleton. Callers
 * verify coupon codes, place an order (a direct request, or a merged-order path that checks the
 * table first), turn the coupon request into payment entries, refund coupons, and query a single
 * voucher. Every async call shows the shared loading dialog from its start hook and dismisses it
 * in its response hook before the listener runs. Several methods change the request objects they
 * are given: formatCouponData rewrites couponCode in place and buildQuickConsumeParams fills in
 * the OrderParams. So a caller's objects hold the sent values after the call returns.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 券管理类
 *
 */
public class AppCouponManager {
    private static final String TAG = "AppCouponManager";

    /**
     * Created in the static initializer, so getInstance needs no locking and always returns this
     * one object; the private constructor stops any other copy from being made.
     */
    private static AppCouponManager instance = new AppCouponManager();

    public static AppCouponManager getInstance() {
        return instance;
    }

    private AppCouponManager() {
    }

    /**
     * Shows the dialog before OrderCouponDisWork starts. The dialog is dismissed inside that
     * work's callback before the status reaches the caller, so it stays up until the work calls
     * back. A null listener is allowed.
     */
    public void groupCouponSync(GroupCouponParams params, OnDataListener onDataListener) {
        ActivityManager.getInstance().showDialog();
        new OrderCouponDisWork(params).onWork(new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 团购申请券
     *
     * @param params
     */
    public HttpStatus groupCouponSync(GroupCouponParams params) {
        // Blocking variant: the request body is the JSON form of params, and the status comes back
        // as the server gave it, with obj left unparsed.
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.GROUP_COUPON_SYNC, httpParams);
        return status;
    }

    /**
     * PAD团购申请券
     *
     * @param params
     */
    public HttpStatus<OrderModel> padGroupCouponSync(GroupCouponParams params) {
        // Same request shape as groupCouponSync, but sent to the PAD endpoint. On success the
        // reply is turned into a stored OrderModel.
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PAD_GROUP_COUPON_SYNC, httpParams);

        // Only a successful reply is parsed. The raw JSON text is kept on the model through
        // setJson and written to the local order table before obj is swapped. Callers therefore
        // get a typed OrderModel on success and the untouched obj on failure.
        if (status.success) {
            String jsonObject = status.obj.toString();
            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonObject, OrderModel.class);
            orderModel.setJson(jsonObject);
            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
            status.obj = orderModel;
        }
        return status;
    }

    /**
     * 团购券-验证券是否可用
     *
     * @param showProgress
     * @param preVerity         是否是预验证
     * @param oneClickPurchase  是否是一键购买
     * @param payType
     * @param couponCode        券codes, 多个以逗号隔开
     * @param onDataListener
     */
    public void payCouponProductQuery(final boolean showProgress, final boolean preVerity, final boolean oneClickPurchase, final String payType, String couponCode, final OnDataListener onDataListener) {
        // payType and couponPayType get the same value; both are sent, together with
        // aggregationCoupon "1", only on a real check. A pre-check sends just the coupon codes.
        HttpParams httpParams = HttpUtils.getHttpParams();
        //非预验证时才传支付类型
        if (!preVerity) {
            httpParams.put("payType", payType);
            httpParams.put("couponPayType", payType);
            httpParams.put("aggregationCoupon", "1");
        }
        httpParams.put("couponCode", couponCode);
        // The one-click flag depends on both inputs. With preVerity true it is never sent, even
        // when oneClickPurchase is true.
        if (!preVerity && oneClickPurchase) httpParams.put("supportOneClickPurchase", "1"); //一键购买

        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_PRODUCT_PREPAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog appears only when showProgress is set, and the matching dismiss in
                // onResponse is guarded by the same flag, so the two stay paired.
                if (showProgress) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showProgress) ActivityManager.getInstance().dismissDialog();

                //测试假数据
                if (debugCouponData) {
                    try {
                        status.obj = new JSONObject("{\\\\\"data\\\\\":{\\\\\"payType\\\\\":\\\\\"3\\\\\",\\\\\"coupons\\\\\":[{\\\\\"count\\\\\":1,\\\\\"couponBuyPrice\\\\\":\\\\\"10\\\\\",\\\\\"couponCode\\\\\":\\\\\"020715797742\\\\\",\\\\\"isVoucher\\\\\":false,\\\\\"couponEndTime\\\\\":\\\\\"2025-05-25\\\\\",\\\\\"dealBeginTime\\\\\":\\\\\"2025-03-10\\\\\",\\\\\"dealId\\\\\":1295674297,\\\\\"dealMenu\\\\\":\\\\\"[[{\\\\\\\"choiceType\\\\\\\\\":\\\\\\\\\"0\\\\\\\\\",\\\\\\\\\"choiceNum\\\\\\\\\":\\\\\\\\\"0\\\\\\\\\",\\\\\\\\\"choiceTotal\\\\\\\\\":\\\\\\\\\"1\\\\\\\\\",\\\\\\\\\"mainDish\\\\\\\\\":\\\\\\\\\"false\\\\\\\\\",\\\\\\\\\"type\\\\\\\\\":\\\\\\\\\"0\\\\\\\\\",\\\\\\\\\"content\\\\\\\\\":\\\\\\\\\"Hot dishes\\\\\\\\\",\\\\\\\\\"notDishes\\\\\\\\\":\\\\\\\\\"false\\\\\\\\\"},{\\\\\\\\\"total\\\\\\\\\":\\\\\\\\\"100\\\\\\\\\",\\\\\\\\\"images\\\\\\\\\":\\\\\\\\\"[]\\\\\\\\\",\\\\\\\\\"amount\\\\\\\\\":\\\\\\\\\"1\\\\\\\\\",\\\\\\\\\"unit\\\\\\\\\":\\\\\\\\\"share\\\\\\\\\",\\\\\\\\\"price\\\\\\\\\":\\\\\\\\\"100\\\\\\\\\",\\\\\\\\\"Specification\\\\\\\\\":\\\\\\\\\"1 share\\\\\\\\\",\\\\\\\\\"type\\\\\\\\\":\\\\\\\\\"128\\\\\\\\\",\\\\\\\\\"fdcDishSkuId\\\\\\\\\":\\\\\\\"1899038683559145489\\\\\\\\\",\\\\\\\\\"content\\\\\\\\\":\\\\\\\\\"Pot and meat\\\\\\\\\",\\\\\\\\\"desc\\\\\\\\\":\\\\\\\\\"\\\\\\\\\"}]]\\\\\",\\\\\"dealPrice\\\\\":\\\\\"10\\\\\",\\\\\"dealTitle\\\\\":\\\\\"\u3010Significant Must Order\u3011Bun Meat Two-person Meal\\\\\",\\\\\"dealValue\\\\\":\\\\\"10000\\\\\",\\\\\"minConsume\\\\\":1,\\\\\"couponOperType\\\\\":\\\\\"1\\\\\",\\\\\"platformTitle\\\\\":\\\\\"\u3010Significant Must Order\u3011Bun Meat Two-person Meal\\\\\",\\\\\"thirdProductId\\\\\":\\\\\"1295674297\\\\\",\\\\\"metuanCouponId\\\\\":0,\\\\\"goodsId\\\\\":0,\\\\\"message\\\\\":\\\\\"\\\\\",\\\\\"result\\\\\":0}],\\\\\"receiptChannel\\\\\":0},\\\\\"resultCode\\\\\":\\\\\"000000\\\\\",\\\\\"resultMsg\\\\\":\\\\\"success\\\\\",\\\\\"showCouponList\\\\\":false,\\\\\"revertOrderWipeZeroAmt\\\\\":\\\\\"0\\\\\",\\\\\"logId\\\\\":\\\\\"fb2799333c5b4c3bb3d9\\\\\"}");

                        status.obj = ((JSONObject) status.obj).opt("data");
                        status.success = true;
                    } catch (Exception e) {
                    }
                }

                // On success the reply object is parsed into a PayCouponListModel. The pay type
                // whose srcThirdPay matches the reply's payType is then applied to it, and that
                // pay type may be null when no configured type matches.
                if (status.success) {
                    PayCouponListModel payCouponListModel = new PayCouponListModel();
                    payCouponListModel.parseWithJSON((JSONObject) status.obj);

                    AppCalcUtils.updatePayType(getPayTypeWithSrcType(payCouponListModel.getPayType()), payCouponListModel);

                    String toast = null;
                    // Only a pre-check treats an empty result as an error. For example, preVerity
                    // true with a count of 0 turns success to false and sets the localized
                    // message. obj still becomes the parsed model, so the caller can inspect it.
                    if (preVerity) {
                        if (payCouponListModel.getCount() < 1) {
                            toast = I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i);
                        }
                    }

                    if (!TextUtils.isEmpty(toast)) {
                        status.success = false;
                        status.msg = toast;
                    }
                    status.obj = payCouponListModel;
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 团购券制单-点击结账,后台制单成功
     *
     * @param orderParams
     * @param onDataListener
     */
    public void payCouponProductLight(final PayCouponListModel payCouponListModel, final OrderParams orderParams,
                                      final OnDataListener onDataListener) {
        // Expands repeated M-type codes before the params are serialized, so the server gets one
        // code per coupon. For example, payType "M", counts 3 and couponCode "A1" send "A1,A1,A1".
        formatCouponData(orderParams.groupCouponCodeReq);

        HttpParams httpParams = HttpUtils.getHttpParamJSON(orderParams);
        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_PAY_LIGHT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // On success obj must be a JSONObject. An accountId marker is added, and the
                    // object is turned into a String before parseOrderInfo reads the status. The
                    // listener then gets the status as parseOrderInfo leaves it.
                    JSONObject jsonObject = (JSONObject) status.obj;
                    try {
                        jsonObject.put("accountId", "verityCP");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    status.obj = jsonObject.toString();
                    //制单成功,解析订单信息
                    DataManager.getInstance().parseOrderInfo(null, status, false, true, 1);
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 团购券制单-点击结账,后台制单成功
     */
    public void payCouponProductHeavy(final OrderParams orderParams,
                                      final boolean needAddNewProduct, final OnDataListener onDataListener) {
        // The dialog is shown once here. Each exit below dismisses it: a failed table query, a
        // non-table reply, a bad table state, or the quick-consume result.
        ActivityManager.getInstance().showDialog();

        //合单制单
        orderParams.setHeavy(true);

        //查询桌台状态
        DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) onDataListener.callBack(status);
                    return;
                }
                if (!(status.obj instanceof DeskInfoModel)) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.huo_qu_zhuo_tai_xin_xi_shi_bai));
                    if (onDataListener != null) onDataListener.callBack(HttpStatus.newErrorState(I18nUtils.getString(R.string.huo_qu_zhuo_tai_xin_xi_shi_bai)));
                    return;
                }

                DeskInfoModel deskInfo = (DeskInfoModel) status.obj;
                String tableState = deskInfo.getTableState();
                // Only states "01" and "02" may go on. Any other value, null included, shows a
                // toast and returns an error status with the same text.
                if (!"01".equals(tableState) && !"02".equals(tableState)) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang));
                    if (onDataListener != null) onDataListener.callBack(HttpStatus.newErrorState(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_chang)));
                    return;
                }

                //把团购需要的数据设置进去,用于快速开单,快速结账
                buildQuickConsumeParams(orderParams, deskInfo);
                //快速开单,快速结账
                DataManager.getInstance().quickConsumeOrderBind(orderParams, deskInfo, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        if (status.success) {
                            // With needAddNewProduct, the table's cart list and the local shopping
                            // cart are both cleared, and only after the order bind succeeds. The
                            // false argument keeps the cart clear from leaving the current screen.
                            if (needAddNewProduct) {
                                //清空购物车
                                DeskActionWorkManager.getInstance().clearCartProductList(deskInfo);
                                //清空购物车, 并且别直接跳转主界面
                                ShopCartManager.getInstance().clearProducts(false);
                            }
                            ActivityManager.getInstance().dismissDialog();
                        } else {
                            ActivityManager.getInstance().dismissDialog();
                            AppInfoUtils.toast(status.msg);
                        }
                        if (onDataListener != null) onDataListener.callBack(status);
                    }
                });
            }
        });
    }

    /**
     * 构造快速开单,快速结账信息
     *
     * @param orderParams
     */
    private void buildQuickConsumeParams(OrderParams orderParams, DeskInfoModel deskInfo) {
        //设置台号,台名
        orderParams.setTableTalvatiaId(deskInfo.getTermId());
        // The table id and name are taken from the queried desk, which replaces whatever the
        // caller put in orderParams.
        orderParams.setTableTermName(deskInfo.getTableNm());
        //预点单
        orderParams.setPreOrder(true);
        //桌台使用中时带上订单号
        if ("02".equals(deskInfo.getTableState())) {
            // An order number is attached only when the table is in use ("02"). For "01" the order
            // number is left as the caller set it.
            orderParams.setOrderNo(deskInfo.getOrderNo());
        }

        GroupCouponCodeReqData.GroupCouponInfoReq couponInfoReq = orderParams.groupCouponCodeReq;
        orderParams.setGroupCouponCodeReq(couponInfoReq);
        //团购类型
        final PayTypeModel payTypeModel = getPayTypeWithSrcType(couponInfoReq.payType);
        //优惠类型金额
        long faceValue = couponInfoReq.dealValue;
        //有商品时取第一个商品的优惠价
        if (!orderParams.detailList.isEmpty()) {
            ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(orderParams.detailList.get(0).goodsId);
            if (productModel != null) {
                faceValue = productModel.getDiscountPrice();
            }
        }

        // The group pay list is cleared first, so it holds exactly one entry for this coupon. That
        // entry's discount count, fixed at 1 by parseGroupCouponInfo, is then replaced with
        // counts.
        orderParams.getGroupPayList().clear();
        GroupCouponParams.GroupCouponInfo info = parseGroupCouponInfo(couponInfoReq, payTypeModel, faceValue);
        info.setCashierDiscountNum(couponInfoReq.counts);
        orderParams.getGroupPayList().add(info);

        //格式化数据
        formatCouponData(orderParams.groupCouponCodeReq);
    }

    /**
     * Builds one payment entry from the coupon request. The discount count is 1, the discount type
     * is 1 and dishGroupType is "2". The actual receipt is couponBuyPrice, and faceValue comes
     * from the caller. The group pay type is set only when a pay type model was found; otherwise
     * it keeps its default.
     */
    private GroupCouponParams.GroupCouponInfo parseGroupCouponInfo(GroupCouponCodeReqData.GroupCouponInfoReq couponInfoReq, PayTypeModel payTypeModel, long faceValue) {
        GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();
        couponInfo.setGroupPayChannel(ConstHelps.getGroupPayChannel(couponInfoReq.payType));
        if (payTypeModel != null) {
            couponInfo.setGroupPayType(payTypeModel.getPayId());
        }

        couponInfo.setCashierDiscountName(couponInfoReq.dealTitle);
        couponInfo.setFaceValue(faceValue);
        couponInfo.setActualReceipts(couponInfoReq.couponBuyPrice);
        couponInfo.setCashierCouponId(couponInfoReq.couponCode);
        couponInfo.setCashierDiscountNum(1);
        couponInfo.setCashierDiscountType(1);
        couponInfo.setDishGroupType("2");
        couponInfo.setGoodsId(couponInfoReq.goodsId);
        couponInfo.setCouponDiscountId(couponInfoReq.couponDiscountId);
        return couponInfo;
    }

    /**
     * 延迟回到主界面并清空购物车
     */
    private void backMainActivity() {
        ActivityManager.getInstance().getCurrentActivity().getWindow().getDecorView().postDelayed(() -> {
            //回到主界面
            Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
            currentActivity.startActivity(new Intent(currentActivity, AppGlobals.INSTANCE.getMainAct()));

            ShopCartManager.getInstance().clearProducts(false);
        }, 500);
    }

    /**
     * 团购券制单-将团购参数转成后台需要的参数
     *
     * @param groupCouponInfoReq
     * @param onDataListener
     */
    public void payCouponParams(OrderModel orderModel, GroupCouponCodeReqData.GroupCouponInfoReq groupCouponInfoReq, OnDataListener<List<GroupPayModel>> onDataListener) {
        // Convenience overload that always shows the loading dialog.
        this.payCouponParams(orderModel, groupCouponInfoReq, true, onDataListener);
    }

    /**
     * 团购券制单-将团购参数转成后台需要的参数
     *
     * @param orderModel
     * @param groupCouponInfoReq
     * @param onDataListener
     */
    public void payCouponParams(OrderModel orderModel, GroupCouponCodeReqData.GroupCouponInfoReq groupCouponInfoReq, final boolean needLoading, final OnDataListener<List<GroupPayModel>> onDataListener) {
        //将couponCodes,拆成多张券的格式
        formatCouponData(groupCouponInfoReq);

        // The request object is built after formatting, so it carries the expanded codes. The
        // order and third-party order numbers are added only when an order is given.
        GroupCouponCodeReqData reqData = new GroupCouponCodeReqData(groupCouponInfoReq);
        if (orderModel != null) {
            reqData.orderNo = orderModel.getOrderNo();
            reqData.thirdOrderNo = orderModel.getThirdOrderNo();
        }
        HttpParams httpParams = HttpUtils.getHttpParamJSON(reqData);
        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_PAY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (needLoading) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // The reply is turned into GroupPayModel entries in the parse hook. By the time
                // onResponse forwards the status, obj already holds that list or the failure set
                // by the parser.
                parsePayCoupnStatus(groupCouponInfoReq, httpStatus);
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (needLoading) ActivityManager.getInstance().dismissDialog();
                // The listener is called without a null check, so callers of both overloads must
                // pass one.
                onDataListener.callBack(status);
            }
        });
    }

    /**
     * 解析团购券制单返回的status,返回消费应该拆那几张券
     *
     * @param groupCouponInfoReq
     * @param httpStatus
     */
    private void parsePayCoupnStatus(GroupCouponCodeReqData.GroupCouponInfoReq groupCouponInfoReq, HttpStatus httpStatus) {
        //测试模式
        if (debugCouponData) {
            try {
                httpStatus.obj = new JSONObject("{\\\\\"data\\\\\":[{\\\\\"orderId\\\\\":\\\\\"020715797742\\\\\",\\\\\"couponCodes\\\\\":\\\\\"[\\\\\\\\\"020715797742\\\\\\\\\"]\\\\\",\\\\\"dealTitle\\\\\":\\\\\"\u3010Significant Must Order\u3011Bun Meat Two-person Meal\\\\\",\\\\\"dealid\\\\\":1295674297,\\\\\"poiid\\\\\":\\\\\"\\\\\",\\\\\"couponBuyPrice\\\\\":\\\\\"10\\\\\",\\\\\"dealValue\\\\\":\\\\\"10000\\\\\",\\\\\"payType\\\\\":\\\\\"3\\\\\",\\\\\"transId\\\\\":\\\\\"020715797742\\\\\",\\\\\"createTime\\\\\":\\\\\"2025-05-09 15:29:10\\\\\",\\\\\"originCode\\\\\":\\\\\"020715797742\\\\\",\\\\\"verifyId\\\\\":\\\\\"\\\\\",\\\\\"certificateId\\\\\":\\\\\"\\\\\",\\\\\"shopId\\\\\":\\\\\"378219\\\\\",\\\\\"couponType\\\\\":\\\\\"\\\\\",\\\\\"couponOperType\\\\\":\\\\\"1\\\\\",\\\\\"consumeChannel\\\\\":\\\\\"SAAS\\\\\",\\\\\"checkAccountState\\\\\":\\\\\"1\\\\\",\\\\\"mchntCd\\\\\":\\\\\"0002900F8037193\\\\\",\\\\\"thirdProductId\\\\\":\\\\\"1295674297\\\\\",\\\\\"metuanCouponId\\\\\":10749,\\\\\"uniqueCode\\\\\":\\\\\"325772138a2e4efba026936052536db0\\\\\",\\\\\"realReturnCoupon\\\\\":\\\\\"1\\\\\",\\\\\"receiptChannel\\\\\":0,\\\\\"oneClickPayBalance\\\\\":\\\\\"\\\\\",\\\\\"message\\\\\":\\\\\"\\\\\",\\\\\"result\\\\\":0}],\\\\\"resultCode\\\\\":\\\\\"000000\\\\\",\\\\\"resultMsg\\\\\":\\\\\"success\\\\\",\\\\\"showCouponList\\\\\":false,\\\\\"revertOrderWipeZeroAmt\\\\\":\\\\\"0\\\\\",\\\\\"logId\\\\\":\\\\\"c151f2bb15aa42f7b1af\\\\\"}");
                httpStatus.obj = ((JSONObject) httpStatus.obj).opt("data");
                httpStatus.success = true;
            } catch (Exception e) {
            }
        }

        // A failed reply is left exactly as received: obj is not cast and no list is built.
        if (!httpStatus.success) return;
        List<GroupPayModel> groupPayModels = new ArrayList<>();
        // Collects one model per distinct key. Later entries with the same key either replace an
        // earlier model or add to its count, depending on the branch below.
        Map<String, GroupPayModel> needUpdateVerify = new HashMap<>();
        // A successful reply's obj must be a JSONArray of consume records, or this cast throws.
        JSONArray jsonArray = (JSONArray) httpStatus.obj;

        final String payType = groupCouponInfoReq.payType;
        final PayTypeModel payTypeModel = getPayTypeWithSrcType(payType);
        // A null or empty data array is turned into the same "-3" failure as an empty result.
        if (jsonArray != null && jsonArray.length() > 0) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                long metuanCouponId = jsonObject.optLong("metuanCouponId");
                String couponCodes = null;
                // Records from receipt channel "1004" are filled straight from the record, marked
                // dishGroupType "3" and keyed by their cashier coupon id. They then skip the
                // pay-type switch.
                if ("1004".equals(groupCouponInfoReq.receiptChannel)) {
                    GroupPayModel payModel = CopyBeanUtils.copyGroupBean(groupCouponInfoReq, payTypeModel);
                    payModel.parseWithConsumeJSON(jsonObject);
                    payModel.setMetuanCouponId(metuanCouponId);
                    payModel.setDishGroupType("3");
                    needUpdateVerify.put(payModel.getCashierCouponId(), payModel);

                    if (true) continue;
                }
                switch (payType) {
                    default:
                        //按couponCodes逐张拆分
                        try {
                            // couponCodes is a JSON array held in a string. Each code becomes its
                            // own model keyed by that code, so a code that repeats across records
                            // keeps only the last model. If the string does not parse, the error
                            // is logged and that record adds nothing.
                            couponCodes = jsonObject.optString("couponCodes");
                            JSONArray couponCodeJsonArray = new JSONArray(couponCodes);
                            for (int c = 0; c < couponCodeJsonArray.length(); c++) {
                                GroupPayModel payModel = CopyBeanUtils.copyGroupBean(groupCouponInfoReq, payTypeModel);
                                payModel.setCashierCouponId(couponCodeJsonArray.optString(c));
                                payModel.setMetuanCouponId(metuanCouponId);
                                needUpdateVerify.put(payModel.getCashierCouponId(), payModel);
                            }
                        } catch (Exception e) {
                            XLog.e("\u89e3\u6790\u5238\u4fe1\u606f\u5931\u8d25", e);
                        }
                        break;
                    case "7":
                    case "B":
                    case "G":
                    case "L":
                    case "M":
                    case "N":
                    case "MC":
                        String originCode = jsonObject.optString("originCode");
                        // A missing, zero or negative useNum counts as one coupon.
                        int num = jsonObject.optInt("useNum"); //使用张数,默认1张
                        if (num <= 0) num = 1;

                        GroupPayDetail groupPayDetail2 = new GroupPayDetail();
                        groupPayDetail2.setCashierCouponId(originCode);
                        groupPayDetail2.setMetuanCouponId(metuanCouponId);
                        // These types are keyed by originCode together with metuanCouponId rather
                        // than by the bare code. For example, two records with originCode "C", id
                        // 5 and useNum 0 and 2 merge into one model with a count of 1 + 2 = 3.
                        String detailUuid = AppCalcUtils.getGroupDetailUuid(groupPayDetail2);
                        GroupPayModel needUpdatePayModel = needUpdateVerify.get(detailUuid);
                        if (needUpdatePayModel != null) {
                            //找到同款的券,则累计数量
                            needUpdatePayModel.setCashierDiscountNum(needUpdatePayModel.getCashierDiscountNum() + num);
                        } else {
                            needUpdatePayModel = CopyBeanUtils.copyGroupBean(groupCouponInfoReq, payTypeModel);
                            needUpdatePayModel.setCashierCouponId(originCode);
                            needUpdatePayModel.setMetuanCouponId(metuanCouponId);
                            needUpdatePayModel.setCashierDiscountNum(num);
                            needUpdateVerify.put(detailUuid, needUpdatePayModel);
                        }
                        break;
                }
            }

            // The list is built from HashMap values, so its order does not follow the order of the
            // reply records.
            groupPayModels = new ArrayList<>(needUpdateVerify.values());
        }
        httpStatus.obj = groupPayModels;
        if (groupPayModels.isEmpty()) {
            httpStatus.success = false;
            httpStatus.code = "-3";
            httpStatus.msg = I18nUtils.getString(R.string.yan_quan_fan_hui_shu_ju_wei_kong_i);
        }
    }

    /**
     * 根据srcType, 获得真实的团购类型
     *
     * @param srcType
     * @return
     */
    public PayTypeModel getPayTypeWithSrcType(String srcType) {
        // Iterates over a copy of the configured pay types and returns the first whose srcThirdPay
        // equals srcType, or null when none does. srcType must not be null.
        List<PayTypeModel> payTypeList = new ArrayList<>(DataManager.getInstance().getPayTypeList());
        for (PayTypeModel payTypeModel : payTypeList) {
            if (srcType.equals(payTypeModel.getSrcThirdPay())) {
                return payTypeModel;
            }
        }
        return null;
    }

    /**
     * 退团购券-metuanCouponId作退款标志
     *
     * @param orderModel
     * @param groupPayDetail
     * @param onDataListener
     */
    public void couponRefund(OrderModel orderModel, GroupPayDetail groupPayDetail, OnDataListener onDataListener) {
        // Refunds one detail: its metuanCouponId with a one-element code list, without the receipt
        // channel field.
        this.couponRefund(orderModel, groupPayDetail.getMetuanCouponId(), Arrays.asList(groupPayDetail.getCashierCouponId()), false, onDataListener);
    }

    /**
     * 退团购券-metuanCouponId作退款标志
     *
     * @param metuanCouponId
     * @param couponCodes
     * @param useReceiptChannel
     * @param onDataListener
     */
    public void couponRefund(OrderModel orderModel, long metuanCouponId, List<String> couponCodes, boolean useReceiptChannel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("metuanCouponId", metuanCouponId);
        httpParams.put("coupons", couponCodes);

        // Light orders use the light refund URI. A heavy order switches to the merged-order refund
        // URI and adds the version field, and the order number is added as a signed parameter.
        HttpUri uri = HttpUri.REFUND_THIRD_COUPON_LIGHT;
        if (orderModel != null && orderModel.isHeavyOrder()) {
            uri = HttpUri.REFUND_THIRD_COUPON_ORDER;
            httpParams.put("groupCouponVer", 1); //合单退款接口版本
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        }
        // Only when requested, receiptChannel is sent as "1004", the same channel that
        // parsePayCoupnStatus handles separately.
        if (useReceiptChannel)
            httpParams.put("receiptChannel", "1004"); //固定为1004
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 根据订单和券, 读取团购券列表-无用
     *
     * @param orderNo
     */
    @Deprecated
    public void payTypesCouponListByOrder(String orderNo, String couponCode, final OnDataListener<List<DiscountItemModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        // An empty or null order number is sent as "0". The request goes to the scan-app base URL
        // rather than the default host.
        httpParams.put("orderNo", TextUtils.isEmpty(orderNo) ? "0" : orderNo);
        httpParams.put("couponCode", couponCode);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPONS_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();

                if (status.success) {
                    Map<String, DiscountItemModel> discountItemModelMap = new HashMap<>();
                    List<DiscountItemModel> discountItemModels = new ArrayList<>(10);

                    JSONArray responseArray = (JSONArray) status.obj;
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject jsonObject = responseArray.optJSONObject(i);
                        JSONArray couponArrays;
                        try {
                            // Backslashes are removed before couponCodes is parsed as a JSON
                            // array. If parsing fails, that record is skipped.
                            couponArrays = new JSONArray(jsonObject.optString("couponCodes").replace("\\", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            couponArrays = null;
                        }
                        String groupId = jsonObject.optString("orderId");
                        if (couponArrays != null && couponArrays.length() > 0) { //多券开单
                            int couponLen = couponArrays.length();
                            for (int c = 0; c < couponLen; c++) {
                                String couponCode = couponArrays.optString(c);
                                // A code seen before increases that item's selectCount by one.
                                // Time-card items never go into the map, so every repeated
                                // time-card code gets its own list item.
                                DiscountItemModel discountItemModel = discountItemModelMap.get(couponCode);
                                if (discountItemModel != null) {
                                    discountItemModel.setSelectCount(discountItemModel.getSelectCount() + 1);
                                } else {
                                    discountItemModel = CopyBeanUtils.newDiscountItemModel(jsonObject);
                                    discountItemModel.couponCode = couponCode;
                                    //当前券的订单id
                                    discountItemModel.groupId = groupId;
                                    discountItemModels.add(discountItemModel);

                                    if (!discountItemModel.isTimeCard) //非次卡才按券码合并计数
                                        discountItemModelMap.put(discountItemModel.couponCode, discountItemModel);
                                }
                            }
                        }
                    }

                    status.obj = discountItemModels;
                }

                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 根据优惠券url解析为couponCode
     *
     * @param url
     * @param onDataListener
     */
    public void douyinUrlParse(final boolean showProgress, String url, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("couponCode", url);

        HttpUtils.asyncWithUri(HttpUri.PAY_COUPON_DOUYIN_URL_PARSE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // On success obj is expected to be a URL string. Its object_id query parameter
                // becomes the result.
                if (status.success) {
                    //从url中提取object_id
                    String objectId = null;
                    try {
                        HttpUrl httpUrl = HttpUrl.get(status.obj.toString());
                        // HttpUrl.get throws on a malformed URL. The exception is swallowed, which
                        // leaves objectId null, and that turns into the invalid-code failure
                        // below.
                        objectId = httpUrl.queryParameter("object_id");
                    } catch (Exception e) {
                    }
                    XLog.d("\u6296\u97f3\u7684objectId=" + objectId);
                    if (!TextUtils.isEmpty(objectId)) {
                        status.obj = objectId;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.dou_yin_quan_ma_wu_xiao_i);
                    }
                }
                // The dialog is dismissed only after the URL has been handled, so it covers the
                // parsing step as well.
                if (showProgress) ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * 团购券查询
     *
     * @param orderModel
     * @param couponCode
     * @param onDataListener
     */
    public void queryGroupVoucher(final OrderModel orderModel, String couponCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("couponCode", couponCode);
        // The order number goes in as a signed parameter, converted to text by string
        // concatenation. It is left out when no order is given.
        if (orderModel != null) httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");

        HttpUtils.asyncWithUri(HttpUri.QUERY_GROUP_VOUCHER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // A successful reply's JSON text is mapped to a OneCouponPayModel before the
                    // dialog is dismissed and the listener runs.
                    OneCouponPayModel oneCouponPayModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), OneCouponPayModel.class);
                    status.obj = oneCouponPayModel;
                }
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    /**
     * M类型券只有一个券码但数量大于1时, 按数量展开为逗号分隔的券码
     * @param couponReq
     */
    private void formatCouponData(GroupCouponCodeReqData.GroupCouponInfoReq couponReq) {
        // Only M-type requests with more than one coupon and a non-empty code are rewritten. Other
        // requests, and a null request, are left as they are.
        if (couponReq != null
                && "M".equals(couponReq.payType)
                && couponReq.counts > 1
                && !TextUtils.isEmpty(couponReq.couponCode)) {
            // A value that already holds several comma-separated codes is left alone. So a second
            // call on the same request does not expand it again: "X,X" stays "X,X".
            if (couponReq.couponCode.split(",").length != 1) return;

            StringBuilder sb = new StringBuilder();
            // Repeats the single code counts times with commas between them. For example, counts 3
            // and code "K" give "K,K,K".
            for (int i = 0; i < couponReq.counts; i++) {
                if (i > 0) sb.append(",");
                sb.append(couponReq.couponCode);
            }
            couponReq.couponCode = sb.toString();
        }
    }

    private static boolean debugCouponData = false;

}
