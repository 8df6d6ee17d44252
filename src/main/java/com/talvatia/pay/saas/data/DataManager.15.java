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
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.GoodsTypeData;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class DataManager extends SPData implements DataInterface {

    // 换桌
    public void changeTable(final DeskInfoModel oldTableModel, final DeskInfoModel newTableModel, final boolean needPrint,
                            final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (newTableModel != null && oldTableModel != null) {
            httpParams.put("newTableTalvatiaId", newTableModel.getTermId());
            httpParams.put("newTableTermName", newTableModel.getTableNm());
            httpParams.put("tableTalvatiaId", oldTableModel.getTermId());
            httpParams.put("tableTermName", oldTableModel.getTableNm());
            httpParams.put("orderNo", oldTableModel.getOrderNo());
            httpParams.put("thirdOrderNo", oldTableModel.getThirdOrderNo());
        }
        if (LMAppConfig.isDeskProject()) {
            // Dereferences both tables without a null check, so on a desk project a null old or
            // new table throws here, before any request is sent, even though the parameter block
            // above tolerates nulls.
            String message = DataManager.getInstance().getdPrintChangeTableMsg(oldTableModel.getActionId(), oldTableModel.getTableNm(), needPrint, oldTableModel.getTermId(), newTableModel);
            httpParams.put("message", message);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {

                    // 更新桌台信息到本地
                    try {
                        // The new table takes over the old table's state, order numbers, amount,
                        // seat count and eating model before the old one is reset, so the order
                        // must stay copy first and reset second.
                        newTableModel.setTableState(oldTableModel.getTableState());
                        newTableModel.setOrderNo(oldTableModel.getOrderNo());
                        newTableModel.setThirdOrderNo(oldTableModel.getThirdOrderNo());
                        newTableModel.setOrderAmt(oldTableModel.getOrderAmt());
                        newTableModel.setCurSeatNum(oldTableModel.getCurSeatNum());
                        newTableModel.setEatingModel(oldTableModel.getEatingModel());
                        // The open time is taken from the device clock when the response arrives,
                        // not from the server.
                        newTableModel.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));

                        oldTableModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(oldTableModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(newTableModel);
                        DeskStateManager.getInstance().updateDeskModel(newTableModel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // A failure while saving the tables marks the whole call as failed, but
                        // the order parsing and the screen updates below still run.
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }

                    // 保存本地订单数据，按需打印换桌单
                    try {
                        // Any parse or save failure here is swallowed, so the callback can still
                        // report success while httpStatus.obj remains the raw response instead of
                        // an OrderModel.
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        httpStatus.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        if (needPrint) {
                            PrintManager.getInstance().printChangeDeskTicket(oldTableModel.getTableNm(), orderModel);
                        }

                    } catch (Exception ex) {

                    }

                    // 更新桌台界面数据
                    DeskStateManager.getInstance().updateDeskModel(oldTableModel, false);
                    DeskStateManager.getInstance().updateDeskModel(newTableModel);
                } else {
                    // The null tables only reach this branch on non-desk projects; they are sent
                    // as a request with no table parameters, and the server's failure is reported
                    // as a changed table state.
                    if (oldTableModel == null || newTableModel == null) {
                        // 可能和点餐中的桌台状态冲突了
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台
     */
    public void mergeOrder(final OrderModel orderModel, final DeskInfoModel tagertModel,
                           final List<DeskInfoModel> deskInfoModels, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verify, String message, VerifyMenuModel verifyMenuModel) {

                if (verify) {
                    mergeOrderNoVerify(orderModel, tagertModel, deskInfoModels, onDataListener);
                } else {
                    // 没有权限，直接返回数据
                    onDataListener.callBack(new HttpStatus<OrderModel>("-2", message));
                }
            }
        });
    }

    /**
     * 新增或更新商品分类
     *
     * @param update :是否为更新商品分类
     */
    public void updateAndUpdateGoodsType(boolean update, GoodsTypeData goodsTypeData, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Serializes the data with ObjectJsonMapper and reads it back with Gson as a Map, so the
        // request carries a plain JSON object rather than the model instance.
        httpParams.put("goodsTypeData", new Gson().fromJson(ObjectJsonMapper.toJson(goodsTypeData), Map.class));
        HttpUtils.asyncWithUri(update ? HttpUri.UPDATE_GOODS_TYPE : HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // Runs while the response is being parsed, before onResponse; on success obj is
                // always replaced with a list, which stays empty or partial if parsing throws.
                if (httpStatus.success) {
                    List<ProductTypeModel> productTypeModels = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel typeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            typeModel.setJson(json);
                            productTypeModels.add(typeModel);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = productTypeModels;
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Dismisses a dialog this request never shows, since onHttpStart is not
                // overridden.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台（不做权限验证）
     */
    public void mergeOrderNoVerify(final OrderModel orderModel, final DeskInfoModel tagertModel,
                                   final List<DeskInfoModel> mergedTables, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        final List<String> mergedTableIds = new ArrayList<>();
        final List<Long> mergedOrderNos = new ArrayList<>();

        if (tagertModel != null) {
            httpParams.put("tableTalvatiaId", tagertModel.getTermId());
            httpParams.put("tableTermName", tagertModel.getTableNm());
            httpParams.put("orderNo", tagertModel.getOrderNo());
            httpParams.put("thirdOrderNo", tagertModel.getThirdOrderNo());

            List<String> thirdOrders = new ArrayList<>();
            // Removes the target table from the caller's list in place, so the caller's list no
            // longer contains it after this call, and the merged id, order and third-order lists
            // are built from what remains.
            mergedTables.remove(tagertModel);
            for (DeskInfoModel mergedTableModel : mergedTables) {
                mergedOrderNos.add(mergedTableModel.getOrderNo());
                thirdOrders.add(mergedTableModel.getThirdOrderNo());
                mergedTableIds.add(mergedTableModel.getTermId());
            }
            httpParams.put("mergedOrderList", mergedOrderNos);
            httpParams.put("mergedTableList", mergedTableIds);
            httpParams.put("mergedThirdOrderList", thirdOrders);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    if (LMAppConfig.isDeskProject()) {
                        // The merge message goes out before the local data is updated, and it is
                        // sent even if the local update later fails.
                        DataManager.getInstance().sendMergeOrderMsg(mergedTableIds, mergedOrderNos, tagertModel, null);
                    }
                    try {
                        List<OrderModel> orderModelList = new ArrayList<>(mergedTableIds.size());
                        // These totals are read but never used; the target's amount and seat count
                        // are set from the server's order further down.
                        int seatCount = tagertModel.getCurSeatNum();
                        long amt = tagertModel.getOrderAmt();
                        // 处理本地订单数据
                        for (DeskInfoModel mergedTableModel : mergedTables) {
                            // Compares the two ids with != rather than equals, so a merged table
                            // is skipped only when both ids are the same reference or equal
                            // primitives; the target itself was already removed from the list
                            // before the request.
                            if (mergedTableModel.getTermId() != tagertModel.getTermId()) {
                                // "00" is written both as the merged table's state and as its
                                // order's state, before the table is reset.
                                mergedTableModel.setTableState("00");

                                OrderModel mergedOrderModel = SqliteProductManager.getInstance().findOrder(mergedTableModel.getActionId());
                                if (mergedOrderModel != null) {
                                    mergedOrderModel.setOrderState("00");
                                    orderModelList.add(mergedOrderModel);
                                }

                                mergedTableModel.reset();

                                CartHelps.clearPeedingHeavyProducts(mergedTableModel);
                                DeskStateManager.getInstance().updateDeskModel(mergedTableModel, false);
                            }
                        }
                        // Orders and tables are saved in batches after the loop, so an exception
                        // inside the loop saves neither.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedTables);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }

                    // json --> orderModel
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true); // 保存最新订单数据

                        httpStatus.obj = orderModel;

                        // The target table's amount comes from the order's cashier discount
                        // amount, and its seat count from the guest count.
                        tagertModel.setOrderAmt(orderModel.getCashierDisAmt());
                        tagertModel.setCurSeatNum(orderModel.getGuestsCount());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);

                        DeskStateManager.getInstance().updateOrderModel(orderModel);
                    } catch (Exception ex) {
                        // This replaces any message set by the first block's failure, so only the
                        // last failure's text reaches the caller.
                        httpStatus.msg = I18nUtils.getString(R.string.he_dan_yi_chang);
                        httpStatus.success = false;
                    }
                } else {
                    // A null target means no table parameters were sent, so the failure is
                    // reported as a changed table state.
                    if (tagertModel == null) {// 可能和点餐中的桌台状态冲突了
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 点单接口（确认下单）
     */
    public void orderDishConfirm(OrderModel orderModel, List<Long> excuteDetailList, List<Long> cancelDetailList, final OnDataListener onDataListener) {

        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        final HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is added as a signed parameter and sent as a string; the ""
        // concatenation also turns a null Long into "null".
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());
        if (cancelDetailList != null) {
            httpParams.put("cancelDetailList", cancelDetailList);
        }
        if (excuteDetailList != null) {
            httpParams.put("confirmDetailList", excuteDetailList);
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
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
                        OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);

                        // Printing happens before the order is saved; if printing throws, the
                        // order is not saved and the cart event is not posted, with no error
                        // reported.
                        PrintManager.getInstance().printHeavyOrder(orderModel1);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1, true);

                        // 更新购物车
                        EventBus.getDefault().post(new BooleanMessage(20, true));
                    } catch (Exception e) {

                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 桌台点餐订单打印状态更新
     *
     * @param orderNo        订单
     * @param printDetailIds 明细id
     */
    public void orderUpdatePrintState(long orderNo, List<Long> printDetailIds, final OnDataListener h5Listener) {
        HttpUri httpUri = HttpUri.ORDER_UPDATE_DISH_PRINT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("detailList", printDetailIds);
        httpParams.putSignParam("orderNo", orderNo + "");

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {

                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1, true);
                    } catch (Exception e) {

                    }
                }

                if (h5Listener != null) {
                    h5Listener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderCourierLog(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderModel.getOrderNo() + "");

        String channelType = orderModel.getChannelType();

        // 按订单渠道选择查询接口
        HttpUri httpUri;
        // A switch on a String throws NullPointerException when the channel type is null.
        switch (channelType) {
            // Channels "03", "04" and "17" share one courier log endpoint, "05" and "06" another,
            // and "02" a third; every other channel uses the default query.
            case "03":
            case "04":
            case "17": {
                httpUri = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            }
            case "05":
            case "06": {
                httpUri = HttpUri.FM_ORDER_COURIER_LOG;
                break;
            }
            case "02": {
                httpUri = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            }
            default: {
                //默认查询
                httpUri = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
            }
        }

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), httpUri, httpParams, new HttpCallback() {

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
                        List<CellStatusModel> cellStatusList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CellStatusModel>>() {
                        });
                        // The courier log is attached to the caller's order object; httpStatus.obj
                        // stays as the raw response.
                        orderModel.setCellStatusList(cellStatusList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void orderCourierLocation(String orderNum, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNum);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        OrderCourierModel courierModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderCourierModel.class);
                        httpStatus.obj = courierModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadSystemConfig(String version, final OnDataListener<NetConfigModel> onDataListener) {
        // Returns without calling the listener, so callers get no callback when nobody is logged
        // in or the user has no shop id.
        if (!LoginCtrl.getInstance().isLogin()) {
            // 没有登录的情况下，不能去获取设置信息
            return;
        }

        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty version or "0" is sent as "01".
        if (TextUtils.isEmpty(version) || "0".equals(version)) {
            version = "01";
        }
        httpParams.put("configVersion", version);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    NetConfigModel configModel = null;
                    try {
                        String json = httpStatus.obj.toString();
                        configModel = ObjectJsonMapper.parseJsonObject(json, NetConfigModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_yi_chang);
                        XLog.i(HttpUri.GET_SETTING_CONFIG + " 异常：  " + e.getMessage() + " " + httpStatus.obj.toString());
                        e.printStackTrace();
                    }
                    // obj is set to null when parsing fails, so the listener gets success false
                    // with a null obj.
                    httpStatus.obj = configModel;
                    if (configModel != null && configModel.getCashierDis() != null) {
                        CashierDisConfig cashierDis = configModel.getCashierDis();
                        // Only a non-null cashier discount section overwrites the shared cashier
                        // discount config.
                        SSAppConfig.getCashierDisConfig().setData(cashierDis);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    // 上传系统设置到服务器
    @Override
    public void uploadSystemConfig(NetConfigModel netConfigModel, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        NetConfigModel configModel = ObjectJsonMapper.parseJsonObject(json, NetConfigModel.class);
                        httpStatus.obj = configModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    /**
     * @param queryType 查询类型
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @Override
    public void cashierShiftInfo(String queryType, String startTime, String endTime, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        // Reads the user model without a null check, unlike loadSystemConfig.
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());

        if (!TextUtils.isEmpty(startTime)) {
            httpParams.put("startTimeStr", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            httpParams.put("endTimeStr", endTime);
        }

        // 油站业务的附加查询参数
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");
        }

        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, httpParams, new HttpCallback() {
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
                        CashierShiftStatisticsModel cashierShiftInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" cashierShiftInfo 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void logout(final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        // Delegates to a three-argument logout that takes a local-query shift type and "2".
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }

}
