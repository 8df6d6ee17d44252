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
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Local order data operations: cancelling orders, issuing invoices and anti-checkout, each ending
 * with a callback to the caller's OnDataListener.
 */
public class DataManager extends SPData implements DataInterface {
    /**
     * 订单取消
     *
     * @param type 取消类型
     * @param orderModel 订单实体
     * @param cancelReason 取消原因
     * @param onDataListener 回调监听
     */
    @Override
    public void orderCancel(DataConstants.CancelType type, OrderModel orderModel,
                            String cancelReason, OnDataListener onDataListener) {
        //重餐直接取消
        boolean heavyOrder = DataConstants.CancelType.OrderCancel.equals(type) && orderModel.isHeavyOrder();
        // A heavy order is checked before the null type check, so a null type never reaches this
        // branch. CancelType.OrderCancel.equals(null) is false, so a null type falls through to
        // the early return below.
        if(heavyOrder) {
            getInstance().deskCancel(orderModel, cancelReason, onDataListener);
            return;
        }
        // With a null type the method returns without invoking onDataListener, so the caller gets
        // no callback at all.
        if(type == null){
            return;
        }
        String channelType = orderModel.getChannelType();
        HttpParams httpParam = null;
        HttpUri httpUri = null;
        String baseUrl = null;
        // Channel "01" uses the signed SaaS endpoint, and only OrderCancel is mapped here.
        // CancelAgree or CancelReject leave httpUri null and end in the "not supported" callback.
        if ("01".equals(channelType)) {
            httpParam = HttpUtils.getHttpParams();
            httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
            switch (type) {
                case OrderCancel:
                    httpUri = HttpUri.SAAS_ORDER_CANCEL;
                    break;
            }
        }else if (DataConstants.ChannelType.FyMinApp.contains(channelType) && orderModel.isCustomerCancel()) {
            httpParam = HttpUtils.getHttpParams();
            httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
            httpParam.put("refundSsn", orderModel.getOrderRefundApply().getRefundSsn());
            httpParam.put("refundAmt", orderModel.getOrderRefundApply().getApplyRefundAmt());
            httpUri = HttpUri.REFUND_APPROVAL;
            // OrderCancel and ExpressCancel are not handled in this switch. The URI is already
            // set, so the request still goes out without an approvalState.
            switch (type) {
                case CancelAgree:
                    httpParam.put("approvalState", "1");
                    break;
                case CancelReject:
                    // 0-申请不通过,1-申请通过
                    httpParam.put("refuseReason", cancelReason);
                    httpParam.put("approvalState", "0");
                    break;
            }
        }else{
            // All other channels go to the scan-app base URL with unsigned base params. baseUrl
            // stays null for the two branches above.
            baseUrl = LMAppConfig.getScanAppUrl();
            httpParam = HttpUtils.getScanAppBaseParams();
            httpParam.put("orderNo", "" + orderModel.getOrderNo());
            // The outer switch on a String throws NullPointerException if channelType is null. The
            // two branches above use equals/contains, so they avoid that.
            switch (channelType) {
                case "02":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.ELE_ORDER_CANCEL;
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.ELE_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.ELE_CANCEL_REJECT;
                            break;
                    }
                    break;
                case "03":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.MT_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "17":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.MTSG_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "04":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.JBP_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "05":
                case "06":
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.FM_ORDER_CANCEL;
                            break;
                        case CancelReject:
                            //参数type
                            httpUri = HttpUri.FM_ORDER_CANCEL_REJECT;
                            //拒绝传值2
                            httpParam.put("type", "2");
                            break;
                        case CancelAgree:
                            //参数type
                            httpUri = HttpUri.FM_ORDER_CANCEL_REJECT;
                            //同意传值1
                            httpParam.put("type", "1");
                            break;
                    }
                    break;
                case "09":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.DOUYIN_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.DOUYIN_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.DOUYIN_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.DOUYIN_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                case "14":
                    // reasonId is added for every action on channel 14, not only for OrderCancel,
                    // and before the action is known.
                    httpParam.put("reasonId",6);
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.AM_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.AM_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.AM_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.AM_CANCEL_REJECT;
                            break;
                    }
                    break;
                case "15":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.DOUYIN_HOUR_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.DOUYIN_HOUR_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.DOUYIN_HOUR_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.DOUYIN_HOUR_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                case "16":
                    switch (type) {
                        case OrderCancel:
                            // 订单状态02时走单独的取消接口
                            if("02".equals(orderModel.getOrderState())) {
                                httpUri = HttpUri.JD_ORDER_CANCEL_WITH_02;
                                httpParam.put("reasonCodes", "502");
                            }else{
                                httpUri = HttpUri.JD_ORDER_CANCEL;
                                httpParam.put("reasonCodes","507");
                            }
                            break;
                        case CancelAgree:
                            httpUri = HttpUri.JD_CANCEL_AGREE;
                            break;
                        case CancelReject:
                            httpUri = HttpUri.JD_CANCEL_REJECT;
                            httpParam.put("reasonCodes","103");
                            break;
                    }
                    break;
                default:
                    //扫码点餐
                    switch (type) {
                        case OrderCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_CANCEL;
                            break;
                        case ExpressCancel:
                            httpUri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
                            break;
                    }
                    break;
            }

        }

        // The null reason is normalised to "" only after the switch, so CancelReject on the
        // mini-app branch has already put a possibly null refuseReason.
        if (cancelReason == null) {
            cancelReason = "";
        }
        // An unsupported channel/action pair is reported as a failed HttpStatus with a localized
        // message and no request is sent.
        if (httpUri == null) {
            HttpStatus<OrderModel> httpStatus = new HttpStatus<>();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        // 原因
        httpParam.put("cancelReason", cancelReason);
        // The lambda-style anonymous class needs an effectively final copy, because cancelReason
        // was reassigned above.
        String finalCancelReason = cancelReason;
        HttpUtils.asyncWithUri(baseUrl, httpUri, httpParam, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The loading dialog is dismissed before any parsing, so an exception below cannot
                // leave it showing.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        // orderState is set from the response unconditionally, and optString
                        // yields "" if the key is missing. The other fields are only overwritten
                        // when present.
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        if (jsonObject.has("expressState")) {
                            orderModel.setExpressState(jsonObject.optString("expressState"));
                        }
                        if (jsonObject.has("recUpdTm")) {
                            orderModel.setRecUpdTm(jsonObject.optString("recUpdTm"));
                        }
                        // A reason returned by the server wins over the locally supplied one. The
                        // local reason is used only when non-empty.
                        if (jsonObject.has("orderCancelReason")) {
                            orderModel.setOrderCancelReason(jsonObject.optString("orderCancelReason"));
                        } else if (!TextUtils.isEmpty(finalCancelReason)) {
                            // 设置取消原因
                            orderModel.setOrderCancelReason(finalCancelReason);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        // On a parse failure success is cleared, but the order detail refresh
                        // below still runs. Its callback replaces this status with its own.
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" orderCancel 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    // After a successful cancel the full order is refetched. The caller only
                    // receives that fetch's status, not the cancel response.
                    getInstance().getOrderInfo(orderModel, "" + orderModel.getOrderNo(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            if (httpStatus.success) {
                                OrderModel model = httpStatus.obj;
                                orderModel.setJson(model.getJson());
                                orderModel.setRecUpdTm(model.getRecUpdTm());
                                // The express state here is taken from the fetched model's order
                                // state, not from its express state.
                                orderModel.setExpressState(model.getOrderState());
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            }
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    });
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    /**
     * 获取发票列表
     */
    public void getInvoinceTypeList(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_INVOICE_TYPE_LIST;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        // On success obj is replaced with the parsed list. On failure obj is
                        // passed through unchanged.
                        if (httpStatus.success) {
                            List<InvoinceTypeModel> invoinceTypes = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<InvoinceTypeModel>>() {
                            });
                            httpStatus.obj = invoinceTypes;
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }

    /**
     * 查询并开发票
     */
    public void queryDrawInvoinceAndDraw(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.QUERY_INVOICE;
        HttpParams httpParam = HttpUtils.getHttpParams();
        // A null order returns silently without calling onDataListener. The params object created
        // above is discarded.
        if (orderModel == null) {
            return;
        }
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            String invoinceState = httpStatus.obj.toString();
                            // "0" means invoice details must be filled in by hand, "1" means
                            // already invoiced, and any other state issues an invoice directly
                            // using the last saved details.
                            switch (invoinceState) {
                                case "0": //弹框填写后开票
                                    // Returning here skips the failure handling below. The dialog
                                    // result drives getDrawInvoice, and onDataListener is only
                                    // called from there. If the dialog is dismissed, the caller
                                    // never gets a callback.
                                    ActivityManager.getInstance().dismissDialog();
                                    DialogUtils.showDrawInvoice(ActivityManager.getInstance().getCurrentActivity(), orderModel, new OrderInvoiceDialog.OnInvoiceDialogListener() {
                                        @Override
                                        public void onInvoiceConfirm(long invoiceAmt, OrderInvoiceParams params) {
                                            // These values are remembered in MMKV so that later
                                            // orders in the default branch can be invoiced without
                                            // the dialog.
                                            MmkvUtil.put("invoice_cashier", params.cashier);
                                            MmkvUtil.put("invoice_checker", params.checker);
                                            MmkvUtil.put("invoice_drawer", params.drawer);

                                            MmkvUtil.put("invoice_FySpbm", params.invoiceFySpbm);
                                            MmkvUtil.put("invoice_rate", params.invoiceRate);

                                            getDrawInvoice(orderModel,params, onDataListener);
                                        }
                                    });
                                    return;
                                case "1": //当前订单已开票
                                    // "Already invoiced" is reported as a failure so the shared
                                    // block below dismisses the dialog and notifies the caller.
                                    // The local order is still updated to state "1".
                                    httpStatus.success = false;
                                    httpStatus.msg = I18nUtils.getString(R.string.dang_qian_ding_dan_yi_kai_piao);
                                    orderModel.setInvoiceState(invoinceState);
                                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                                    break;
                                default:
                                    String invoice_cashier = MmkvUtil.get("invoice_cashier", "");
                                    String invoice_checker = MmkvUtil.get("invoice_checker", "");
                                    String invoice_drawer = MmkvUtil.get("invoice_drawer", "");
                                    String invoice_FySpbm = MmkvUtil.get("invoice_FySpbm", "");
                                    String invoice_FyRate = MmkvUtil.get("invoice_rate", "");
                                    OrderInvoiceParams params = new OrderInvoiceParams();
                                    // The invoice amount is the displayed paid amount minus
                                    // refunds. For example, 5000 paid with 1200 refunded gives
                                    // 3800.
                                    params.invoiceAmt = orderModel.displayPayAmt() - orderModel.getRefundAmt();
                                    params.cashier = invoice_cashier;
                                    params.checker = invoice_checker;
                                    params.drawer = invoice_drawer;
                                    params.invoiceFySpbm = invoice_FySpbm;
                                    params.invoiceRate = invoice_FyRate;
                                    //直接开票
                                    getDrawInvoice(orderModel,params, onDataListener);
                                    break;
                            }
                        }
                        // The default branch leaves success true, so the dialog and the callback
                        // are handled by getDrawInvoice. Only failures are finished here.
                        if (!httpStatus.success) {
                            ActivityManager.getInstance().dismissDialog();
                            if (onDataListener != null) {
                                onDataListener.callBack(httpStatus);
                            }
                        }
                    }

                }
        );
    }

    /**
     * 反结账
     */
    public void antiCheckout(OrderModel orderModel, OnDataListener onDataListener) {
        // Anti-checkout needs the OrderAntiCheckOut menu permission first. Without it the caller
        // receives code "-2" with the verify password string as message.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean havePermission, String verifyPwd, VerifyMenuModel verifyMenuModel) {
                if(havePermission) {
                    antiCheckoutNoVerify(orderModel,onDataListener);
                }else {
                    // Unlike the other paths, onDataListener is not null-checked here.
                    onDataListener.callBack(new HttpStatus<>("-2", verifyPwd));
                }
            }
        });
    }

    /**
     * 后台反结账
     * 改为桌态进行中，更新桌台实体并保存订单
     */
    public void antiCheckoutNoVerify(OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParam.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        // The desk update and the order save are in separate try blocks, so a
                        // failure updating the desk does not stop the order from being saved.
                        if (httpStatus.success) {
                            try {
                                DeskInfoModel oldDesk = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                                if (oldDesk != null) {
                                    oldDesk.setOrderNo(orderModel.getOrderNo());
                                    oldDesk.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    // "02" marks the table as in progress again, carrying the
                                    // reopened order number and its cashier discount amount.
                                    oldDesk.setTableState("02");
                                    oldDesk.setEatingModel(orderModel.getOrderModel());
                                    oldDesk.setOrderAmt(orderModel.getCashierDisAmt());
                                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(oldDesk);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String json = httpStatus.obj.toString();
                                OrderModel reqOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                                reqOrder.setJson(json);
                                // These three setters write the order's own values back to itself.
                                // The server's version is stored through reqOrder, not orderModel.
                                orderModel.setOrderState(orderModel.getOrderState());
                                orderModel.setRecUpdTm(orderModel.getRecUpdTm());
                                orderModel.setJson(orderModel.getJson());
                                // allTicketPrint is set on orderModel, which is the object passed
                                // to OrderDisManager below, not on the saved reqOrder.
                                orderModel.allTicketPrint = true;
                                SqliteProductManager.getInstance().saveOrUpdateOrder(reqOrder);
                            } catch (Exception e) {

                            }
                            OrderDisManager.getInstance().addWork(orderModel);
                            // The stored print state for this order is cleared so that its tickets
                            // can be printed again after reopening.
                            SqliteProductManager.getInstance().deletePrintState(orderModel.getOrderNo(), 0);
                            // Other screens listen for BooleanMessage with code 20 to refresh
                            // after an anti-checkout.
                            EventBus.getDefault().post(new BooleanMessage(20, true));
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }

    /**
     * 直接开票
     */
    public void getDrawInvoice(OrderModel orderModel, OrderInvoiceParams params, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_DRAW_INVOICE;
        HttpParams httpParam = HttpUtils.getHttpParams();
        httpParam.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParam.put("invoiceAmt", params.invoiceAmt);
        // The goods code and tax rate are optional and are only sent when non-empty. The cashier,
        // checker and drawer are always sent, even when empty.
        if(!TextUtils.isEmpty(params.invoiceFySpbm)){
            httpParam.put("invoiceFySpbm", params.invoiceFySpbm);
        }
        if(!TextUtils.isEmpty(params.invoiceRate)) {
            httpParam.put("invoiceRate", params.invoiceRate);
        }

        httpParam.put("cashier", params.cashier);
        httpParam.put("checker", params.checker);
        httpParam.put("drawer", params.drawer);

        HttpUtils.asyncWithUri(httpUri, httpParam, new HttpCallback() {

                    @Override
                    public void onHttpStart() {
                        super.onHttpStart();
                        ActivityManager.getInstance().showDialog();
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        if(httpStatus.success){
                            try {
                                String invoiceJson = httpStatus.obj.toString();
                                // A non-positive amount leaves the order's stored invoice amount
                                // unchanged, but the state is still marked "8".
                                if(params.invoiceAmt > 0){
                                    orderModel.setInvoiceAmt(params.invoiceAmt);
                                }
                                orderModel.setInvoiceState("8");
                                // The invoice is printed before the order is saved. If printing
                                // throws, the exception is swallowed and the "8" state is not
                                // persisted, although the caller still sees success.
                                PrintManager.getInstance().printOrderInvoice(orderModel, invoiceJson);
                                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            } catch (Exception e) {

                            }
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(httpStatus);
                        }
                    }

                }
        );
    }

}
