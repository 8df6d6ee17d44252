package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.params.OrderDetailParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据业务层
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * Fetches details with saveNoCheck set and save cleared; passing queryOrderDis also turns on
     * coupon merging in the request.
     */
    public void getOrderInfoSaveNoCheck(String orderNo, boolean queryOrderDis, OnDataListener<OrderModel> onEventListener){
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.queryOrderModel = null;
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = 2;
        orderDetailParams.save = false;
        orderDetailParams.saveNoCheck = true;
        orderDetailParams.queryOrderDis = queryOrderDis;
        getOrderInfo(orderDetailParams,onEventListener);
    }

    public void getOrderInfo(OrderModel queryOrderModel, String orderNo, boolean save, OnDataListener<OrderModel> onEventListener) {
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.queryOrderModel = queryOrderModel;
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = 2;
        orderDetailParams.save = save;
        orderDetailParams.saveNoCheck = false;
        getOrderInfo(orderDetailParams,onEventListener);
    }

    /**
     * 查询订单详情并保存
     * @param orderNo
     */
    public void getOrderInfo(final String orderNo, final int fromType, OnDataListener<OrderModel> onEventListener) {
        getOrderInfo(orderNo,fromType,true,onEventListener);
    }

    private void getOrderInfo(final String orderNo, final int fromType, final boolean save, OnDataListener<OrderModel> onEventListener) {
        OrderDetailParams orderDetailParams = new OrderDetailParams();
        orderDetailParams.orderNo = orderNo;
        orderDetailParams.fromType = fromType;
        orderDetailParams.save = save;
        orderDetailParams.saveNoCheck = false;

        getOrderInfo(orderDetailParams,onEventListener);

    }

    /**
     * 查询订单详情
     * @param orderDetailParams
     */
    public void getOrderInfo(final OrderDetailParams orderDetailParams, OnDataListener<OrderModel> onEventListener) {
        String orderNo = orderDetailParams.orderNo;
        // When no order number is given the one from queryOrderModel is used instead.
        if (orderDetailParams.queryOrderModel != null && TextUtils.isEmpty(orderNo)){
            orderNo = orderDetailParams.queryOrderModel.getOrderNoStr();
        }
        // Numbers shorter than two characters are rejected locally with status code "0" and no
        // request is sent; without a listener the call silently does nothing.
        if (orderNo == null || orderNo.length() < 2) {
            if (onEventListener != null) {
                HttpStatus httpStatus = new HttpStatus("0", I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai));
                onEventListener.callBack(httpStatus);
            }
            return;
        }

        final int fromType = orderDetailParams.fromType;
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(orderDetailParams.shopId)){
            params.putSignParam("shopId", orderDetailParams.shopId);
        }
        // Creation time and the credit flag are only sent when a model is supplied, so a bare
        // order number query carries neither.
        if (orderDetailParams.queryOrderModel != null){
            params.put("orderCrtTm", orderDetailParams.queryOrderModel.getCrtTmStr());
            if (orderDetailParams.queryOrderModel.isCreditOrder()){
                params.put("accountOrder", "1");
            }
        }
        params.putSignParam("orderNo", orderNo);
        // queryOrderDis is a boxed Boolean; null means the discount fields are omitted entirely
        // rather than sent as false.
        if (orderDetailParams.queryOrderDis != null){
            params.put("queryOrderDis", orderDetailParams.queryOrderDis);
            params.put("mergeCouponFlag", "1");
        }
        params.put("returnMemberInfo", true);//返回会员信息
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, params, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Parsing and saving run in onParseRspData so the listener in onResponse sees the
                // already processed status.
                parseOrderInfo(null,httpStatus,orderDetailParams.saveNoCheck,orderDetailParams.save,fromType);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null){
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Reconciles the local table record with an order's payment state and returns the table that
     * changed or should be shown, or null when nothing applies.
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel lastOrderModel, OrderModel orderModel){
        try {
            DeskInfoModel deskInfoModel = null;
            {
                String deskId = orderModel.getTableTalvatiaId();
                deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskId);
                if (deskInfoModel != null) {
                    // "04" (cleared) table holding a different order number may be taken over by a
                    // payable order; note getOrderNo() is compared as a primitive here, so != is a
                    // value comparison.
                    boolean onlyUpDeskId = "04".equals(deskInfoModel.getTableState()) && deskInfoModel.getOrderNo() != orderModel.getOrderNo();

                    boolean needUpdate = true;
                    if (orderModel.isCanPay() && !orderModel.isCreditOrder()) {
                        //订单是否是可支付的，可支付则为占用  占用时 如果 没订单号 或者 原本订单号相同 直接更新
                        if (deskInfoModel.getOrderNo() == 0 || deskInfoModel.getOrderNo() == orderModel.getOrderNo() || onlyUpDeskId) {
                            deskInfoModel.setOrderNo(orderModel.getOrderNo());
                            deskInfoModel.setCurSeatNum(orderModel.getGuestsCount());
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                            deskInfoModel.setTotalGoodsNum(orderModel.getProductCount());
                            deskInfoModel.setTableState("02");//占用
                            deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                            deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                        } else {
                            //传入订单占用其他单号不更新
                            needUpdate = false;
                        }
                    } else {
                        //订单是否是可支付的，可支付则为占用  不可支付时(包括已支付和挂账) 如果 原本订单号与支付订单号相同
                        if (deskInfoModel.getOrderNo() == orderModel.getOrderNo()) {
                            // With auto-clear enabled the table is reset outright; otherwise a
                            // table already in "04" is left alone and null is returned, and only
                            // "02" moves to "04".
                            if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()){
                                deskInfoModel.reset();//清空桌台
                            }else{
                                if ("04".equals(deskInfoModel.getTableState())) {//if 加入判断为已清台  不做处理
                                    return null;
                                }
                                if ("02".equals(deskInfoModel.getTableState())) {
                                    deskInfoModel.setTableState("04");//清台
                                }
                            }
                        } else {
                            //桌台无订单号 且订单在5分钟内完成支付时 直接返回桌台 不更新
                            if (deskInfoModel.getOrderNo() < 1 && (lastOrderModel == null
                                    || !orderModel.isAntiCheckouted() && lastOrderModel != null
                                            && lastOrderModel.isCanPay()
                                            && orderModel.isDoneOrder()
                            )) {
                                // getPayTm() must match the yyyy-MM-dd HH:mm:ss pattern; a parse
                                // failure or null falls to the catch and the method returns null.
                                Date payTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                                Date currTime = new Date(System.currentTimeMillis());
                                long diffTime = currTime.getTime() - payTime.getTime();
                                // 5 * 60 * 1000 = 300000 ms; a payment exactly five minutes old
                                // still counts. A future pay time gives a negative difference and
                                // also returns the table.
                                if (diffTime <= 5 * 60 * 1000) {//5分钟内返回
                                    return deskInfoModel;
                                }
                            }
                            // Any other mismatch between table and order leaves the stored table
                            // untouched.
                            needUpdate = false;
                        }
                    }

                    // The local database is written before the in-memory desk state is refreshed,
                    // so both end up holding the same model.
                    if (needUpdate) {
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);//刷新桌台

                        return deskInfoModel;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void refreshErrorOrder(OrderModel orderModel, OnDataListener onEventListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadErrorOrderList(OnDataListener<List<OrderModel>> onEventListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ERROR_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<OrderModel> errorOrderList = new ArrayList<>();
                    try {
                        // Each element is parsed twice: once as ErrorOrderModel and once for its
                        // raw "orderInfo" JSON, which is kept on the order model.
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object dataInfo = jsonArray.opt(i);
                            ErrorOrderModel model = ObjectJsonMapper.parseJsonObject(dataInfo.toString(), ErrorOrderModel.class);

                            String orderInfoJson = jsonArray.getJSONObject(i).optString("orderInfo");
                            OrderModel orderModel = model.getOrderInfo();
                            // The embedded order is detached from the error model and then linked
                            // back the other way, so the order owns the error and not the reverse.
                            model.setOrderInfo(null);

                            orderModel.setErrorModel(model);
                            orderModel.setHasPckList(true);
                            orderModel.setJson(orderInfoJson);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            errorOrderList.add(orderModel);
                        }
                        // On a JSON error obj keeps the raw response while success stays true, so
                        // listeners must check the type of obj.
                        httpStatus.obj = errorOrderList;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechargeVipInvoince(SingleRechargeModel model, MemberInfoModel MemberInfoModel, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success){
                   String invoiceJson = status.obj.toString();
                   PrintManager.getInstance().printRechargeInvoice(model,MemberInfoModel,invoiceJson);
                }
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    public void queryRechargeVipInvoinceStatus(SingleRechargeModel model, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success){
                    // On success obj is replaced by the status object itself.
                    status.obj = status;
                }
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    /**
     * ORDER_LIST
     */
    @Override
    public void getOrderList(OrderQueryParams orderQueryParams, OnDataListener<List<OrderModel>> onEventListener) {
        // Without a logged-in user no request is made and the listener gets a failure with a
        // re-login message.
        if (LoginCtrl.getInstance().getUserModel() != null){
            String orderCasiherId = LoginCtrl.getInstance().getUserModel().getCashierId();//结算员id
            // An explicit cashier id in the query overrides the logged-in cashier's id.
            if (!TextUtils.isEmpty(orderQueryParams.orderCasiherId)){
                orderCasiherId = orderQueryParams.orderCasiherId;
            }
            getOrderList(orderQueryParams, orderCasiherId, onEventListener);
        }else{
            HttpStatus httpStatus = new HttpStatus<>();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i);
            if (onEventListener != null){
                onEventListener.callBack(httpStatus);
            }
        }

    }

    /**
     * 查询未完成的订单
     * @param onEventListener
     */
    public void getNoCompleteOrders(OnDataListener<List<OrderModel>> onEventListener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("queryLightMorePayOrder", "1");
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // orders is always assigned to obj, so a failed request yields an empty list;
                // onEventListener must be non-null here since it is called without a check.
                List<OrderModel> orders = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jsonObj = jsonArray.optJSONObject(i);
                            String json = jsonObj.toString();

                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);
                            orderModel.parseWithJSON();

                            orders.add(orderModel);
                        }

                        //保存到本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orders);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                httpStatus.obj = orders;
                onEventListener.callBack(httpStatus);
            }
        });
    }



    /**
     * ORDER_LIST
     */
    public void getOrderList(final OrderQueryParams orderQueryParams, String orderCasiherId, OnDataListener<List<OrderModel>> onEventListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(orderCasiherId, false);
        // queryDateCurr takes precedence; a start/end range is sent only when both ends are
        // non-empty. These string fields must be non-null, as length() is called directly.
        if (orderQueryParams.queryDateCurr.length() > 0) {
            httpParams.put("queryDateCurr", orderQueryParams.queryDateCurr);
        }else if (orderQueryParams.queryDateStart.length() > 0 && orderQueryParams.queryDateEnd.length() > 0){
            httpParams.put("queryDateStart", orderQueryParams.queryDateStart);
            httpParams.put("queryDateEnd", orderQueryParams.queryDateEnd);
        }
        if (orderQueryParams.orderStateCoalition.length() > 0) {
            httpParams.put("orderStateCoalition", orderQueryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(orderQueryParams.queryRefundApply)){
            httpParams.put("queryRefundApply", orderQueryParams.queryRefundApply);
        }
        if (!TextUtils.isEmpty(orderQueryParams.paySsn)){
            httpParams.put("paySsn", orderQueryParams.paySsn);
        }

        // selectChannelType excludes the list form, and the order type filters are only sent
        // together with the channel list.
        if (!TextUtils.isEmpty(orderQueryParams.selectChannelType)){
            httpParams.put("selectChannelType", orderQueryParams.selectChannelType);//支付渠道类型
        }else if (orderQueryParams.selectChannelTypeList != null && !orderQueryParams.selectChannelTypeList.isEmpty()){
            httpParams.put("selectChannelTypeList", orderQueryParams.selectChannelTypeList);//支付类型列表
            if (!TextUtils.isEmpty(orderQueryParams.orderType)){
                httpParams.put("orderType", orderQueryParams.orderType);//C端订单类型
            }else if (!TextUtils.isEmpty(orderQueryParams.selectOrderType)){
                httpParams.put("selectOrderType", orderQueryParams.selectOrderType);//C端订单类型
            }
        }

        if (!TextUtils.isEmpty(orderQueryParams.payType)){
            httpParams.put("payType", orderQueryParams.payType);
        }else if (!TextUtils.isEmpty(orderQueryParams.payTypeCoalition)){
            httpParams.put("payTypeCoalition", orderQueryParams.payTypeCoalition);
        }


        if (!TextUtils.isEmpty(orderQueryParams.orderStatus)){
            httpParams.put("orderState", orderQueryParams.orderStatus);
        }

        if (orderQueryParams.phone.length() > 0) {
            httpParams.put("phone", orderQueryParams.phone);
        }
        if (orderQueryParams.orderNo.length() > 0) {
            httpParams.put("orderNo", orderQueryParams.orderNo);
        }
        if (orderQueryParams.mealCode.length() > 0) {
            httpParams.put("mealCode", orderQueryParams.mealCode);
        }
        if (orderQueryParams.tableTalvatiaId.length() > 0){
            httpParams.put("tableTalvatiaId", orderQueryParams.tableTalvatiaId);
        }

        // Requires a logged-in user; a null user model throws here.
        httpParams.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());

        httpParams.put("unhideAccountType", Boolean.toString(orderQueryParams.unhideAccountType));
        httpParams.put("onlyQueryChargeOffOrder", Boolean.toString(orderQueryParams.onlyQueryChargeOffOrder));

        httpParams.put("accountMemo", orderQueryParams.accountMemo);

        // Page index is 1-based: page 3 with pageSize 20 gives startIndex 40.
        httpParams.put("startIndex", (orderQueryParams.pageIndex - 1) * orderQueryParams.pageSize);
        httpParams.put("pageSize", orderQueryParams.pageSize);

        httpParams.put("queryOrderListType", orderQueryParams.queryOrderListType);//订单列表类型
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OrderModel> orders = new ArrayList<>();
                    try {
                        String rsp = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(rsp);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object jsonObj = jsonArray.optJSONObject(i);
                            String json = jsonObj.toString();

                            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            orderModel.setHasPckList(false);
                            orderModel.setJson(json);

                            // Orders are saved only when the query asks for it and the order is
                            // not heavy; a customer-cancelled order is always saved and also
                            // triggers a refund confirmation message.
                            boolean save = orderQueryParams.save;
                            if (save && !orderModel.isHeavyOrder()) {
                                save = true;
                            } else {
                                save = false;
                            }

                            if (orderModel.isCustomerCancel()) {
                                OrderManager.getInstance().sendRefundConfirmMsg();
                                save = true;
                            }

                            if (save) {//保存最新状态
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            }

                            orders.add(orderModel);
                        }
                    }catch (Exception e) {
                        XLog.e("DataManager 订单列表失败",e);
                        httpStatus.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = orders;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }


    public void getSmsCode(String phone, OnDataListener onEventListener){
        getSmsCode(phone,"normal",onEventListener);
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     * @param sendType 验证码发送类型，普通短信为 normal
     */
    public void getSmsCode(String phone, String sendType, OnDataListener onEventListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("phone", phone);
        httpParams.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onEventListener != null) {
                    onEventListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * mqtt 获取未下发的订单
     */
    public void getMqttNoSendOrder(OnDataListener<List<String>> onEventListener){
        // With MQTT disabled the method returns without ever calling the listener.
        if (!LMAppConfig.MQTT_ENABLE){
            return;
        }
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success){
                    List<String> list = new ArrayList<>();
                    try {
                        String rsp = httpStatus.obj.toString();

                        JSONArray jsonArray = new JSONArray(rsp);
                        // optString yields "" for null entries instead of throwing, so the list
                        // keeps one entry per array element.
                        for (int i = 0,len = jsonArray.length();i < len;i++){
                            list.add(jsonArray.optString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e("DataManager getMqttNoSendOrder 订单详情解析失败" + e.getMessage());
                        httpStatus.success = false;
                    }
                    httpStatus.obj = list;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }

    /**
     * mqtt 订单推送成功
     */
    public void mqttSendSuccess(String orderNo, OnDataListener onEventListener){
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo",orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_SEND_SUCCESS, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                if (onEventListener != null){
                    onEventListener.callBack(status);
                }
            }
        });
    }
}
