/*
 * Serves two H5 entry points for reserved tables through one eager instance and reports each
 * outcome to an H5ResultCallBack. completeReserveDesk fetches today's reservation and checks that
 * the desk record is free. If the reservation has an order, it loads that order. It then sends
 * reservation state "03" to the server, checks the desk again and opens it through
 * DeskActionWorkManager. createReserveOrder parses a JSON body into OrderParams and fills missing
 * totals from the line items; on phone-POS builds it first runs a terminal binding check that may
 * show dialogs and retry before the order is submitted. Many failures also toast the message.
 */
package com.talvatia.pay.saas.cordova;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.BindTermHitDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预定台位收单相关 Cordova H5 供桌台行业页面调用；各入口的微终端组合校验由 {@code LMAppConfig.isPhonePosProject()} 分支。
 */
public class ReserveOrderCordovaHandler {
    private static final String TAG = "ReserveOrderHandler";
    private final Logger Log = XLog.tag(TAG).build();
    /**
     * Created at class load; the handler has no mutable fields, so one instance is shared by all
     * callers.
     */
    private static final ReserveOrderCordovaHandler HANDLER=new ReserveOrderCordovaHandler();

    public static ReserveOrderCordovaHandler getInstance() {
        return HANDLER;
    }

    private  ReserveOrderCordovaHandler() {}

    /**
     * 订座结单
     * 地址：cordova.completeReserveDesk(String tableId, String callBack)
     * 参数说明：
     * tableId:当前预定台位ID  String 必填
     * callBack: 请求回调 String 必填
     * 状态返回：boolean(true：成功;false:失败)
     * res:返回说明
     */
    public void  completeReserveDesk(Activity at, String tableId, H5ResultCallBack callBack){
        // Checked first, so a closing page gets an immediate false result with no request and no
        // toast.
        if (at == null || at.isFinishing()) {
            callBack.notifyResult(false, I18nUtils.getString(R.string.can_shu_you_wu), null);
            return;
        }
        if (TextUtils.isEmpty(tableId)) {
            callBack.notifyResult(false, I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai), null);
            AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai));
            return;
        }
        // 查询预订台位信息
        DataManager.getInstance().getTodayReserveList(tableId, new OnDataListener<DeskReserveModel>() {
            @Override
            public void callBack(HttpStatus<DeskReserveModel> status) {
                // A failed query passes the server message straight to H5 and also shows it as a
                // toast.
                if (!status.success) {
                    callBack.notifyResult(false, status.msg, null);
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                DeskReserveModel reserveModel = status.obj;
                // A reservation without a table id counts as missing; from here on the desk is
                // found by the id in the reservation, not by the tableId argument.
                if (reserveModel == null || TextUtils.isEmpty(reserveModel.getTableId())) {
                    callBack.notifyResult(false, I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai), null);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_zhuo_tai_xin_xi_bu_cun_zai));
                    return;
                }
                // 检查台位是否存在
                DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(reserveModel.getTableId());
                if (deskInfoModel == null) {
                    callBack.notifyResult(false, I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai), null);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai));
                    return;
                }
                // 只有空闲状态才能开台
                if (!deskInfoModel.isFreeStatus()) {
                    callBack.notifyResult(false, I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong), null);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong));
                    return;
                }
                // The free check here only decides whether to start; doReserveDesk checks the desk
                // again after the server update.
                loadReserveOrder(reserveModel, callBack);
            }
        });
    }
    /**
     * A reserveOrderNo of 0 or less means there is no prior order, so it goes straight to
     * doReserveDesk. Otherwise it fetches that order under a progress dialog, and it stops on
     * failure or an empty result.
     */
    private void loadReserveOrder(DeskReserveModel reserveModel, H5ResultCallBack callBack) {
        if (reserveModel.getReserveOrderNo() <= 0) {
            doReserveDesk(reserveModel, callBack);
            return;
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfoSaveNoCheck(String.valueOf(reserveModel.getReserveOrderNo()), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                // Dismissed before any branch, so the progress dialog does not stay up on failure.
                ActivityManager.getInstance().dismissDialog();
                if (!status.success || status.obj == null) {
                    callBack.notifyResult(false, status.msg, null);
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // The order travels on the reservation model so that doReserveDesk can copy it
                // onto the server's refreshed model.
                reserveModel.setOrderModel(status.obj);
                doReserveDesk(reserveModel, callBack);
            }
        });
    }
    /**
     * Sends state "03" for this reserveNo and tableId. It then checks the desk again and opens it
     * with the freshest reservation data.
     */
    private void doReserveDesk(DeskReserveModel reserveModel, H5ResultCallBack callBack) {
        DeskReserveStatusParams params = new DeskReserveStatusParams();
        params.setReserveNo(reserveModel.getReserveNo());
        params.setTableId(reserveModel.getTableId());
        params.setReserveState("03");
        DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener<List<DeskReserveModel>>() {
            @Override
            public void callBack(HttpStatus<List<DeskReserveModel>> status) {
                if (!status.success) {
                    callBack.notifyResult(false, status.msg, null);
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // Keeps the local reservation when the server returns no list or a null first
                // item. When the first item is present, that item replaces the model and the order
                // from loadReserveOrder is copied onto it.
                DeskReserveModel deskReserveModelNew = reserveModel;
                if (status.obj != null && !status.obj.isEmpty() && status.obj.get(0) != null) {
                    deskReserveModelNew = status.obj.get(0);
                    deskReserveModelNew.setOrderModel(reserveModel.getOrderModel());
                }
                final DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskReserveModelNew.getTableId());
                if (deskInfoModel == null) {
                    callBack.notifyResult(false, I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai), null);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_bu_cun_zai));
                    return;
                }
                // Checked again after the status request, so a desk taken while the requests ran
                // is not opened.
                if (!deskInfoModel.isFreeStatus()) {
                    callBack.notifyResult(false, I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong), null);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_yi_bei_zhan_yong));
                    return;
                }
                // The desk is opened before the success callback; H5 gets only the localized
                // success text and no data object.
                DeskActionWorkManager.getInstance().deskRevserOpen(deskInfoModel, deskReserveModelNew);
                callBack.notifyResult(true, I18nUtils.getString(R.string.success), null);
            }
        });
    }

    /**
     * 地址：cordova.createReserveOrder(String paramsJson, String callBack)
     *
     * @param at         上下文
     * @param paramsJson 预点单参数(JSON)=>[JsonObject]
     * @param back       请求回调
     *                   <p>
     *                   {
     *                     // 大于 0 时直接使用，否则按商品原价合计
     *                     "orderDisAmt": 0,
     *                     // 大于 0 时直接使用，否则按商品实付合计
     *                     "cashierDisAmt": 0,
     *                     // 商品明细，必填
     *                     "detailListJson": [商品明细]
     *                   }
     */
    public void createReserveOrder(Activity at, String paramsJson, H5ResultCallBack back){
        OrderParams params;
        // Malformed JSON text throws JSONException and is reported as a parameter error; empty
        // input or input with no goods comes back as null instead.
        try {
            params = parseReserveOrderParams(paramsJson);
        } catch (JSONException e) {
            Log.e("createReserveOrder 参数解析失败：" + e.getMessage());
            back.notifyResult(false, I18nUtils.getString(R.string.can_shu_you_wu), null);
            return;
        }
        // Null params covers empty input, a missing or blank detailListJson, and a list that maps
        // to nothing. All of these get the "choose goods" message.
        if (params == null || params.detailList == null || params.detailList.isEmpty()) {
            Log.e("createReserveOrder detailList 为空：" + paramsJson);
            back.notifyResult(false, I18nUtils.getString(R.string.qing_xuan_ze_shang_pin), null);
            return;
        }
        // The activity is checked only after parsing, so a bad body is reported even when the page
        // is closing.
        if (at == null || at.isFinishing()) {
            back.notifyResult(false, I18nUtils.getString(R.string.can_shu_you_wu), null);
            return;
        }
        // 仅微终端做商户/门店绑定校验，其余直接下单
        if (LMAppConfig.isPhonePosProject()) {
            // Both the last-shop and last-merchant flags start as true. The order is sent only
            // from onSuccess, which a retry dialog may call much later.
            checkTermBinding(at, true, true, () -> doCreateReserveOrder(params, back), back);
        } else {
            doCreateReserveOrder(params, back);
        }
    }

    /**
     * Throws only for malformed JSON. detailListJson may be a real JSON array or a string holding
     * one; optJsonArrayText turns either into text for ObjectJsonMapper.
     */
    private OrderParams parseReserveOrderParams(String paramsJson) throws JSONException {
        if (TextUtils.isEmpty(paramsJson)) {
            return null;
        }
        JSONObject json = new JSONObject(paramsJson);
        String detailListJson = optJsonArrayText(json.opt("detailListJson"));
        if (TextUtils.isEmpty(detailListJson)) {
            return null;
        }
        List<OrderParams.ProductParam> detailList = ObjectJsonMapper.parseJsonList(detailListJson, new TypeToken<List<OrderParams.ProductParam>>() {});
        if (detailList == null || detailList.isEmpty()) {
            return null;
        }

        OrderParams orderParams = new OrderParams();
        orderParams.detailList = detailList;
        orderParams.setUserMemo(I18nUtils.getString(R.string.hwuyu_ding_xia_dan));
        // A total that is zero, negative, missing or non-numeric is replaced by the sum from the
        // items. Example: orderDisAmt 0 and one item priced 500 with cashierDisPrice 450, number 2
        // and no pre-calculated amount give cashierDisAmt 900 and orderDisAmt 1000.
        long cashierDisAmt = json.optLong("cashierDisAmt", 0);
        orderParams.setCashierDisAmt(cashierDisAmt <= 0 ? sumDetailPayAmt(detailList) : cashierDisAmt);
        long orderDisAmt = json.optLong("orderDisAmt", 0);
        orderParams.setOrderDisAmt(orderDisAmt <= 0 ? sumDetailOriginAmt(detailList) : orderDisAmt);
        return orderParams;
    }

    /**
     * JSON null and a missing key become "", which the caller treats as no goods. Other values are
     * trimmed, so text holding only whitespace also counts as empty.
     */
    private String optJsonArrayText(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return "";
        }
        if (value instanceof JSONArray) {
            return value.toString();
        }
        return value.toString().trim();
    }

    /**
     * For each item, a positive pre-calculated pay amount wins. Otherwise the cashier price is
     * used if positive, else goodsPrice, times goodsNumber and rounded. Null items are skipped.
     * Example: {pre 300} plus {price 200, cashier 0, number 3} gives 300 + 600 = 900.
     */
    private long sumDetailPayAmt(List<OrderParams.ProductParam> detailList) {
        long sum = 0;
        for (OrderParams.ProductParam product : detailList) {
            if (product == null) {
                continue;
            }
            long preCalculatedAmt = product.getPreCalculatedGoodsPayAmt();
            if (preCalculatedAmt > 0) {
                sum += preCalculatedAmt;
                continue;
            }
            long discPrice = product.cashierDisPrice > 0 ? product.cashierDisPrice : product.goodsPrice;
            sum += Math.round(discPrice * product.goodsNumber);
        }
        return sum;
    }

    /**
     * Uses goodsPrice for every non-null item and ignores cashier and pre-calculated amounts,
     * which gives the undiscounted total.
     */
    private long sumDetailOriginAmt(List<OrderParams.ProductParam> detailList) {
        long sum = 0;
        for (OrderParams.ProductParam product : detailList) {
            if (product == null) {
                continue;
            }
            sum += Math.round(product.goodsPrice * product.goodsNumber);
        }
        return sum;
    }

    /**
     * On success H5 receives a map whose single key, orderNo, holds the order number as text; a
     * missing order object counts as failure.
     */
    private void doCreateReserveOrder(OrderParams params, H5ResultCallBack callBack) {
        DataManager.getInstance().createReserveOrder(params, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (!status.success || status.obj == null) {
                    callBack.notifyResult(false, status.msg, null);
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                OrderModel orderModel = status.obj;
                HashMap<String, String> data = new HashMap<>();
                data.put("orderNo", orderModel.getOrderNoStr());
                callBack.notifyResult(true, I18nUtils.getString(R.string.success), data);
            }
        });
    }

    /**
     * Runs onSuccess when the server accepts the binding. Otherwise it picks a recovery path: a
     * BindTermIndoModel payload opens the bind dialog, SAAS100002 offers a retry with lastShop
     * false and lastMer true, and SAAS100001 offers one with lastShop true and lastMer false.
     * Anything else fails with a toast.
     */
    private void checkTermBinding(Activity at, boolean lastShop, boolean lastMer, Runnable onSuccess, H5ResultCallBack callBack) {
        DataManager.getInstance().checkTermBinding(lastShop, lastMer, true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    onSuccess.run();
                    return;
                }
                // The payload type is tested before the codes, so a BindTermIndoModel result opens
                // the bind dialog whatever its code is.
                if (status.obj instanceof BindTermIndoModel) {
                    showBindTermDialog(at, (BindTermIndoModel) status.obj, onSuccess, callBack);
                } else if ("SAAS100002".equals(status.code)) {
                    showBindRetryDialog(at, status.msg, false, true, onSuccess, callBack);
                } else if ("SAAS100001".equals(status.code)) {
                    showBindRetryDialog(at, status.msg, true, false, onSuccess, callBack);
                } else {
                    callBack.notifyResult(false, status.msg, null);
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    private void showBindRetryDialog(Activity at, String msg, boolean lastShop, boolean lastMer, Runnable onSuccess, H5ResultCallBack callBack) {
        // The negative button reports cancel. The positive button runs checkTermBinding again with
        // the caller's flags, so the loop repeats until success, cancel or an unhandled code.
        AlertDialog dialog = DialogUtils.showWarnDialog(at, BaseLanguage.tips, msg, (dialog1, which) -> callBack.notifyResult(false, I18nUtils.getString(R.string.cancel), null), (dialog1, which) -> checkTermBinding(at, lastShop, lastMer, onSuccess, callBack));
        // Cancelling the dialog is reported as well, so H5 is not left waiting; this step is
        // skipped if no dialog was returned.
        if (dialog != null) {
            dialog.setOnCancelListener(dialog1 -> callBack.notifyResult(false, I18nUtils.getString(R.string.cancel), null));
        }
    }

    private void showBindTermDialog(Activity at, BindTermIndoModel bindTerm, Runnable onSuccess, H5ResultCallBack callBack) {
        // A one-element array lets the anonymous callback set a flag that the dismiss listener
        // reads, which separates a continue from a plain close.
        final boolean[] continueBind = {false};
        BindTermHitDialog dialog = new BindTermHitDialog(at, bindTerm, new BindTermHitDialog.BindTermCallBack() {
            @Override
            public void continueBind(BaseDialog dialog, boolean lastShop, boolean lastMer) {
                continueBind[0] = true;
                checkTermBinding(at, lastMer, lastShop, onSuccess, callBack);
            }
        });
        // If the dialog is dismissed after continueBind, the flag stops a cancel result from being
        // sent while the new check runs.
        dialog.setOnDismissListener(dialog1 -> {
            if (!continueBind[0]) {
                callBack.notifyResult(false, I18nUtils.getString(R.string.cancel), null);
            }
        });
        dialog.show();
    }

    /**
     * res carries a localized or server message; obj is null in every call except the orderNo map
     * from createReserveOrder.
     */
    public interface H5ResultCallBack{
        void notifyResult(boolean isSuccess, String res, Object obj);
    }

}
