package com.talvatia.pay.saas.data;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.HurryDishParam;
import com.talvatia.pay.saas.model.UpgradeAppVersionModel;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.OrderChangeStandardParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    public void updateDishFinishState(final OrderModel orderModel, ArrayList<Long> finishDetailIds, ArrayList<Long> finishPackageDetailIds, List<String> finishThirdDetailNoList,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_DISH_FINISH_STATE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        // orderNo is added as a signed parameter, and the +"" turns it into the string form the
        // signature needs.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo()+"");
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        httpParams.put("finishDetailList", finishDetailIds);
        httpParams.put("finishThirdDetailList", finishThirdDetailNoList);
        httpParams.put("finishPackageDetailList", finishPackageDetailIds);
        httpParams.put("thirdOrderNo",orderModel.getThirdOrderNo());
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is closed before the result is checked, so it also closes on failure.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // A response that fails to parse is ignored. The listener still receives the
                    // original successful status, and the local order stays at its old version.
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void splitDish(OrderModel orderModel, OrderProductModel productModel, double dishNumber,
                          final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        httpParams.put("detailNo", productModel.getDetailNo());
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("thirdDetailNo", productModel.getThirdDetailNo());
        // A new third detail number is sent only for multi-pay users, so the split-off part gets
        // its own third-party identity.
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
            httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.action_cai_dish)));
        }
        httpParams.put("dishNumber", dishNumber);
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        // The extra true flag is passed only by the split and table-change paths.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order, true);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void dishChangeTable(DeskInfoModel deskInfoModel, DeskInfoModel deskInfoModel2, List<OrderProductModel> selectedProducts, boolean cancelSrcTable, double dishNumber,  boolean isHasSubProduct,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        GoodChangeDeskParams params = new GoodChangeDeskParams();
        params.tableTalvatiaId = deskInfoModel.getTermId();
        params.newTableTalvatiaId = deskInfoModel2.getTermId();
        params.orderNo = deskInfoModel.getOrderNo();
        params.thirdOrderNo = deskInfoModel.getThirdOrderNo();
        // Both lists are filled in the same loop, so index i of one always matches index i of the
        // other.
        List<Long> detailNo=new ArrayList<>(selectedProducts.size());
        List<String> ThirdDetailNo=new ArrayList<>(selectedProducts.size());
        for (OrderProductModel model:selectedProducts) {
            detailNo.add(model.getDetailNo());
            ThirdDetailNo.add(model.getThirdDetailNo());
        }
        // A single plain dish is sent as one detail number. Several dishes, or any dish with
        // sub-products, are sent as sets, and identical numbers collapse into one entry.
        if (!isHasSubProduct&&detailNo.size()==1){
            params.srcDetailNo=detailNo.get(0);
            params.srcThirdDetailNo=ThirdDetailNo.get(0);
        }else {
            params.srcDetailSet = new HashSet<>(detailNo);
            params.srcThirdDetailSet = new HashSet<>(ThirdDetailNo);
        }
        params.isChangePart = cancelSrcTable;
        params.dishNumber = dishNumber;
        // An order request is attached only when the target desk's state equals "01"; for any
        // other state the server receives no OrderReq. A null table state throws here before any
        // request is sent.
        if (deskInfoModel2.getTableState().equals("01")) {//空台的情况
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsPrintSettleList("1");
            orderReq.setHeavy(true);
            orderReq.setTableTermName(deskInfoModel2.getTableNm());
            orderReq.setTableTalvatiaId(deskInfoModel2.getTermId());
            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(deskInfoModel2.getCurSeatNum());
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                // For multi-pay users the third order number is copied from the parent order
                // number of this freshly created request.
                orderReq.setThirdOrderNo(orderReq.getParentOrderNo());
            }
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            params.orderReq = orderReq;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The print message is built from params before the params are serialized into httpParams,
        // so it sees exactly the fields that will be sent.
        httpParams.put("message", getPrintTranferDishMsg(params, deskInfoModel.getTableNm(), isHasSubProduct));
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            // The local order and desk rows are written here, during response parsing, so they are
            // already stored before onResponse reaches the listener; onResponse only closes the
            // dialog and reports.
            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    JSONObject jsonObject = (JSONObject) status.obj;
                    // The source and target orders are parsed in separate try blocks, so a missing
                    // or malformed "srcOrderData" still lets "destOrderData" be saved, and the
                    // reverse.
                    try {
                        String json = jsonObject.optString("srcOrderData");
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order, true);
                        // The source desk keeps its order after some dishes move, so its amount is
                        // refreshed from the remaining order.
                        deskInfoModel.setOrderAmt(order.getCashierDisAmt());//菜肴转台后 原桌台仍有订单的处理
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json2 = jsonObject.optString("destOrderData");
                        OrderModel order2 = ObjectJsonMapper.parseJsonObject(json2, OrderModel.class);
                        order2.setJson(json2);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order2, true);
                        // The target desk is marked "02" only after its order has parsed and been
                        // stored; if parsing throws, the desk model keeps its previous state.
                        deskInfoModel2.setTableState("02");
                        deskInfoModel2.setOrderAmt(order2.getCashierDisAmt());//菜肴转台若目标桌台存在订单则处理
                        deskInfoModel2.setEatingModel(order2.getOrderModel());
                        deskInfoModel2.setOrderNo(order2.getOrderNo());
                        deskInfoModel2.setThirdOrderNo(order2.getThirdOrderNo());
                        DeskStateManager.getInstance().updateOrderModel(order2, true);
                        //转台空台的处理
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void deskLock(DeskInfoModel deskInfoModel, boolean isLock, OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, isLock ? "1" : "0", null,onDataListener);
    }

    public void deskPrintSettle(DeskInfoModel deskInfoModel, boolean isPrintSettle, OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, null, isPrintSettle ? "1" : "0",onDataListener);
    }

    public void modifyOrderGuestsCount(DeskInfoModel deskInfoModel, long guestsCount,final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, onDataListener);
    }

    /**
     * Desk lock, print-settle and guest-count changes all go through this one request. A null flag
     * leaves that field out of the request. guestsCount is always sent, and the lock and
     * print-settle wrappers send 0.
     */
    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount, final String isOrderLocked, final String isPrintSettleList,final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        httpParams.put("guestsCount", guestsCount);
        if (isOrderLocked != null) {
            httpParams.put("isOrderLocked", isOrderLocked);
        }
        if (isPrintSettleList != null) {
            httpParams.put("isPrintSettleList", isPrintSettleList);
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // The desk row is saved and pushed to DeskStateManager on every success, even when
                // the order body fails to parse. In that case only the flags copied from the order
                // are skipped.
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                        //更新deskInfoModel状态
                        deskInfoModel.setIsOrderLocked(order.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(order.getIsPrintSettleList());

                    } catch (Exception e) {
                    }
                    // Only a positive count overwrites the seat number, so the 0 sent by the lock
                    // and print-settle wrappers keeps the current value.
                    if (guestsCount > 0) {
                        //更新
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void replaceOrderStandard(final DeskInfoModel deskInfoModel, OrderChangeStandardParams changeStandardParams, final OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both standard-change requests force online mode no matter what ENABLE_OFFLINE is set to.
        httpParams.offlineRequest = false;
        httpParams.putSignParam("orderNo", changeStandardParams.orderNo + "");
        HttpUtils.getHttpParamJSON(httpParams, changeStandardParams);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // This handler has no dialog and no null check, so the caller must always supply a
                // listener.
                saveStandardChangeResponse(status,deskInfoModel);
                listener.callBack(status);
            }
        });
    }

    public void updateOrderStandardTime(final DeskInfoModel deskInfoModel, OrderModel order, String limitStart, String limitEnd, String limitFlag, final OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = false;
        httpParams.put("tableTalvatiaId",deskInfoModel.getTermId());
        httpParams.putSignParam("orderNo", order.getOrderNoStr());
        httpParams.put("openCashierId", order.getOpenCashierId());
        httpParams.put("buffetStartTimeLimit", limitStart);
        httpParams.put("buffetEndTimeLimit", limitEnd);
        httpParams.put("hasNormalStandard", limitFlag);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MODIFY_CASHIER_ID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                saveStandardChangeResponse(status,deskInfoModel);
                listener.callBack(status);
            }
        });
    }

    /**
     * Shared result handler for the standard-change calls. On success, status.obj is replaced by
     * the parsed OrderModel so listeners typed OnDataListener<OrderModel> receive a model instead
     * of raw JSON. If parsing or saving throws, the call is turned into a failure with a localized
     * message.
     */
    private void saveStandardChangeResponse(HttpStatus status, DeskInfoModel deskInfoModel) {
        // On failure the desk model and local storage stay untouched, and status is passed on
        // unchanged.
        if (!status.success){
            return;
        }
        try {
            String json = status.obj.toString();
            OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            order.setJson(json);
            SqliteProductManager.getInstance().saveOrUpdateOrder(order);
            //更新deskInfoModel状态
            deskInfoModel.setOrderAmt(order.getCashierDisAmt());
            // The flag and the end time both come from the server's order, so the desk model
            // matches what was stored.
            deskInfoModel.hasNormalStandard=order.getHasNormalStandard();
            deskInfoModel.setEatEndTime(order.getEndTimeLimit());
            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
            DeskStateManager.getInstance().updateOrderModel(order, true);
            status.obj=order;
        } catch (Exception e) {
            e.printStackTrace();
            status.success=false;
            status.msg= I18nUtils.getString(R.string.yi_chang_cuo_wu);
        }
    }


    public void updateCashierID(DeskInfoModel mDeskInfoModel, String cashierId,final OnDataListener onDataListener) {
        // -1 means "leave guest count unchanged"; it leaves guestsCount out of the request and
        // skips the seat update.
        updateCashierID(mDeskInfoModel,cashierId,-1,onDataListener);

    }

    public void updateCashierID(final DeskInfoModel deskInfoModel, String cashierId, long guestsCount,final OnDataListener onDataListener) {
        // With no desk there is nothing to send, so the listener is never called.
        if (deskInfoModel == null) return;
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_CASHIER_ID;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.putSignParam("orderNo", deskInfoModel.getOrderNo()+"");
        httpParams.put("openCashierId", cashierId);
        // -1 is the only value that leaves guestsCount out of the request; 0 is still sent.
        if (guestsCount != -1) {
            httpParams.put("guestsCount", guestsCount);
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                    }
                    // The desk row is saved only when the guest count changes; a cashier-only
                    // change updates just the stored order.
                    if (guestsCount > 0) {
                        //更新
                        deskInfoModel.setCurSeatNum(guestsCount);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                    }


                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 版本更新检查请求
     * @param responseListener
     */
    public void checkVersion(final OnDataListener<UpgradeAppVersionModel> responseListener) {
        HttpParams params=new HttpParams();
        String appSn= AppInfoUtils.getAppSN();;
        String time=System.currentTimeMillis()+"";
        // The signature is the MD5 hex of "appSn=<sn>&randomStr=<millis>" followed by a fixed
        // suffix. randomStr is the same millisecond string, so the server can rebuild the
        // signature from the sent fields.
        String sign="appSn="+appSn+"&randomStr="+time+"YOUR_SIGN_SALT";
        sign= Convert.MD5EncodeToHex(sign);
        params.put("appSn",appSn);
        params.put("randomStr",time);
        params.put("sign",sign);
        params.put("version", LMAppConfig.appVersion);
        params.put("systemType","Android");
        // The first matching app flavor wins, in this order: OEM, then Qsb, then retail, then the
        // default.
        params.put("versionType",LMAppConfig.isOEMKMApp()?"27":LMAppConfig.isQsbApp()?"12":LMAppConfig.isRetailApp()?"14":"01");
        params.put("appType",LMAppConfig.appTypeParam);
        HttpUtils.asyncWithUri(HttpUri.VERSION_CHECK,params,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
             if(status.success){
                 // A successful reply with no body is reported as a failure carrying the "already
                 // latest version" message, so callers only ever treat success as "an update
                 // exists".
                 if(null!=status.obj) {
                     UpgradeAppVersionModel model = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UpgradeAppVersionModel.class);
                     status.obj = model;
                 }else{
                     status.success=false;
                     status.msg= I18nUtils.getString(R.string.dang_qian_shi_zui_xin_ban_ben);
                 }
             }
             if (responseListener!=null){
                 responseListener.callBack(status);
             }
            }
        });


    }

    /**
     * 催菜/叫起
     */
    public void hurryOrCallDish(final HurryDishParam hurryDishParam, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH;
        // The same parameters serve both actions; only the endpoint and the print message type
        // differ.
        if (!hurryDishParam.isHurriyDish){
            httpUri = HttpUri.SAAS_HEAVY_ORDER_CALL_DISH;
        }
        OrderModel orderModel = hurryDishParam.orderModel;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        httpParams.put("hurryDetailList", hurryDishParam.detailNos);
        httpParams.put("hurryThirdDetailList", hurryDishParam.thirdDetailNos);
        // The package sub-dish list is optional; it is left out of the request when null.
        if (hurryDishParam.packageSubProductDetailNos != null) {
            httpParams.put("hurryPackageDetailList", hurryDishParam.packageSubProductDetailNos);
        }
        // The print message is attached only when the builder returns a map; with null, the
        // request goes out without "message".
        HashMap<String, Object> map = sendPrintHurryOrQIJIAOMsg(orderModel, hurryDishParam.detailNos, hurryDishParam.thirdDetailNos, hurryDishParam.packageSubProductDetailNos, hurryDishParam.isHurriyDish ? "06" : "102");
        if (map != null) {
            httpParams.put("message", ObjectJsonMapper.toJson(map));
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel order = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        order.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(order);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

}
