package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {
    /**
     * 收银员列表
     */
    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    /**
     * 技师列表
     */
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);

    public void deskCancel(OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {
        // A null reason skips the permission check and cancels at once. Any non-null reason, even
        // an empty one, goes through the OrderDeskCancel verification first.
        if (cancelReason == null) {
            deskCancelNoVerify(orderModel, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isClick, String verifyStr, VerifyMenuModel verifyMenuModel) {
                    if (isClick) {
                        deskCancelNoVerify(orderModel, cancelReason, onDataListener);
                    } else {
                        // A refused verification never reaches the server. The listener gets
                        // status "-2" with the verifier's text, so onDataListener must not be null
                        // on this path.
                        HttpStatus httpStatus = new HttpStatus<>("-2", verifyStr);
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }

    public void orderUpdateAccountMemo(String orderNo, String accountMemo, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo goes into the signature, but accountMemo is sent unsigned.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.put("accountMemo", accountMemo);
        HttpUri uri = HttpUri.SAAS_ORDER_UPDATE_ACCOUNT_MEMO;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog opened here is closed in onResponse, so both must stay paired.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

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
     * 获取收银员信息
     *
     * @return
     */
    public List<CashierInfoModel> getCashierInfoList() {
        List<CashierInfoModel> cashierInfoModels = new ArrayList<>(cashierInfoMap.values());
        return cashierInfoModels;
    }

    /**
     * 获取技师
     *
     * @return
     */
    public List<MechanicModel> getMechanicList() {
        // This copies the map the same way: insertion order, never null, and safe for the caller
        // to change.
        List<MechanicModel> mechanicModels = new ArrayList<>(mechanicMap.values());
        return mechanicModels;
    }

    /**
     * 获取技师或收银员姓名
     *
     * @param id
     * @return
     */
    public String getShowName(String id) {
        // Cashiers are checked first. If an id exists both as a cashier and as a mechanic, the
        // cashier name wins. Null means neither map has the id, or the id is empty.
        String name = null;
        CashierInfoModel cashierInfoModel = getCashierInfoById(id);
        if (cashierInfoModel != null) {
            name = cashierInfoModel.getCashierName();
        } else {
            MechanicModel mechanicModel = getMechanicModelById(id);
            if (mechanicModel != null) {
                name = mechanicModel.getUserName();
            }
        }
        return name;
    }

    /**
     * 根据收银员编号获取收银员信息
     *
     * @param cashierId
     * @return
     */
    public CashierInfoModel getCashierInfoById(String cashierId) {
        // An empty or null id returns null without touching the map.
        if (TextUtils.isEmpty(cashierId)) {
            return null;
        }
        try {
            if (cashierInfoMap.isEmpty()) {
                return null;
            }
            return cashierInfoMap.get(cashierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据技师编号获取技师信息
     *
     * @param mechanicId
     * @return
     */
    public MechanicModel getMechanicModelById(String mechanicId) {
        if (TextUtils.isEmpty(mechanicId)) {
            return null;
        }
        try {
            if (mechanicMap.isEmpty()) {
                return null;
            }
            return mechanicMap.get(mechanicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取收银员信息
     *
     * @param showLoad
     * @param onDataListener
     */
    public void shopCashierList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                // If the request fails, the last saved cashier JSON is used instead. When that
                // cache parses, success is set back to true, so callers cannot tell offline data
                // from fresh data.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("shopCashierJson", json);
                } else {
                    json = MmkvUtil.get("shopCashierJson", null);
                }
                try {
                    // The map is cleared before parsing. A parse failure or an empty list leaves
                    // no cashiers in memory, not the previous set.
                    cashierInfoMap.clear();
                    List<CashierInfoModel> infoModels = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<CashierInfoModel>>() {
                    });
                    // An empty list counts as a failure even when the request itself succeeded.
                    if (infoModels == null || infoModels.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_wei_kong);
                    } else {
                        httpStatus.obj = infoModels;
                        httpStatus.success = true;
                        for (CashierInfoModel infoModel : infoModels) {
                            // Entries are keyed by cashier id. A repeated id keeps its first
                            // position, but its value is replaced by the later entry.
                            cashierInfoMap.put(infoModel.getCashierId(), infoModel);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取团购券列表
     *
     * @param showLoad
     * @param onDataListener
     */
    public void shopGroupCouponData(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri uri = HttpUri.SHOP_GROUP_COUPON_DATA;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // This only runs on success; there is no cache fallback here. A null parse
                        // result makes list.size throw, and that is reported as a parse failure.
                        List<PayTypeModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<PayTypeModel>>() {
                        });
                        // The pay types are only stored when a user is logged in. clearPayTypes
                        // must run before getPayTypeList so the list is rebuilt from the saved
                        // user info.
                        if (LoginCtrl.getInstance().isLogin()) {
                            LoginCtrl.getInstance().getUserModel().setPayTypeList(list);
                            LoginCtrl.getInstance().saveUserInfo();
                            clearPayTypes();
                            getPayTypeList();
                        }
                        XLog.d("更新支付方式信息，list.size=" + list.size());
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.tuan_gou_quan_lie_biao_shu_ju_jie_xi_shi_bai);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取技师列表
     *
     * @param showLoad
     * @param employeeType
     * @param onDataListener
     */
    public void shopMechanicList(final boolean showLoad, final String employeeType, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // employeeType is sent as given. Unlike the cashier list, a mechanic query depends on this
        // filter.
        httpParams.put("queryShopEmployeeType", employeeType);
        HttpUri uri = HttpUri.SHOP_MECHANIC_LIST;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                // This uses the same cache key and offline fallback as the cashier list. Here too,
                // a cached result parsing correctly turns a failed request back into success.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("shopMechanicJson", json);
                } else {
                    json = MmkvUtil.get("shopMechanicJson", null);
                }
                try {
                    // Cleared before parsing, so a failure leaves mechanicMap empty.
                    mechanicMap.clear();
                    List<MechanicModel> dataList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<MechanicModel>>() {
                    });
                    if (dataList == null || dataList.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = LanguageUtils
                                .getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = dataList;
                        httpStatus.success = true;
                        for (MechanicModel model : dataList) {
                            mechanicMap.put(model.getMechanicId(), model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = LanguageUtils
                            .getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 根据技师类型筛选技师
     *
     * @param showLoad
     * @param employeeType
     * @param goodsId 为 -1 时不按商品筛选
     * @param onDataListener
     */
    public void queryMechanicListByType(final boolean showLoad, final String employeeType, final long goodsId, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("queryShopEmployeeType", employeeType);
        // -1 is the marker for "no product filter"; any other value, including 0, is sent as
        // goodsId.
        if (goodsId != -1) {
            httpParams.put("goodsId", goodsId);
        }
        HttpUri uri = HttpUri.SHOP_MECHANIC_LIST;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    // The filtered result is saved under the same key as the full list and
                    // replaces mechanicMap. After a call filtered by goodsId, getMechanicModelById
                    // and the offline fallback only see that subset.
                    MmkvUtil.put("shopMechanicJson", json);
                } else {
                    json = MmkvUtil.get("shopMechanicJson", null);
                }
                try {
                    mechanicMap.clear();
                    List<MechanicModel> dataList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<MechanicModel>>() {
                    });
                    if (dataList == null || dataList.isEmpty()) {
                        httpStatus.success = false;
                        httpStatus.msg = LanguageUtils
                                .getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = dataList;
                        httpStatus.success = true;
                        for (MechanicModel model : dataList) {
                            mechanicMap.put(model.getMechanicId(), model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = LanguageUtils
                            .getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取挂账人员列表
     *
     * @param onDataListener
     */
    public void getOrderAccountList(final OnDataListener<List<OrderAccountModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        //查询类型 04 挂账模板
        httpParams.put("templateType", "04");
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_PRINT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    // The raw response is cached as a whole, and on failure it is read back. The
                    // cast assumes only a String was ever saved under this key.
                    FyStorage.INSTANCE.saveCache("cache_shop_print_config", json);
                } else {
                    json = (String) FyStorage.INSTANCE.getCache("cache_shop_print_config");
                }
                try {
                    List<OrderAccountModel> accountList = null;
                    if (json != null) {
                        JSONArray jsonArray = new JSONArray(json);
                        if (jsonArray.length() > 0) {
                            //取04 挂账
                            JSONArray templateList = null;
                            // Only the first entry with templateType 04 is used; later 04 entries
                            // are ignored.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                if (!"04".equals(jsonObject.optString("templateType"))) {
                                    continue;
                                }
                                templateList = jsonObject.optJSONArray("templateList");
                                break;
                            }
                            if (templateList != null && templateList.length() > 0) {
                                accountList = new ArrayList<>(templateList.length());
                                for (int i = 0; i < templateList.length(); i++) {
                                    //配置信息列表
                                    JSONArray configList = templateList.optJSONObject(i).optJSONArray("configList");
                                    long templateId = templateList.optJSONObject(i).optLong("templateId");
                                    OrderAccountModel accountModel = new OrderAccountModel();
                                    accountModel.setId(templateId);
                                    for (int j = 0; j < configList.length(); j++) {
                                        JSONObject optJSONObject = configList.optJSONObject(j);
                                        //chargeName 挂账人名称 chargePhone 电话 chargeInfo 备注
                                        String fieldId = optJSONObject.optString("fieldId");
                                        String defaultValue = optJSONObject.optString("defaultValue");
                                        // Unknown fieldIds are ignored. If a field appears twice,
                                        // the last value wins.
                                        switch (fieldId) {
                                            case "chargeName":
                                                accountModel.setAccountName(defaultValue);
                                                break;
                                            case "chargePhone":
                                                accountModel.setAccountPhone(defaultValue);
                                                break;
                                            case "chargeInfo":
                                                accountModel.setRemark(defaultValue);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    accountList.add(accountModel);
                                }
                            }
                        }
                    }
                    // obj stays null when there is no cache, no 04 entry or no templates. success
                    // is not cleared in that case, so callers must handle a successful null.
                    httpStatus.obj = accountList;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deskCancelNoVerify(final OrderModel orderModel, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());
        // isNotPrintOrder 为 true 时取消后不打印
        httpParams.put("isNotPrintOrder", !SSAppConfig.getTicketConfig().isCancelPrintReceipt());

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The desk is found through the order number. If no local desk matches,
                        // only the order record is updated.
                        DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(orderModel.getOrderNo());
                        if (model != null) {
                            // The desk is reset to state "00" with no order, seats or seating
                            // number. Both the database and DeskStateManager are updated so they
                            // stay in step.
                            model.setTableState("00");
                            model.setOrderNo(0L);
                            model.setCurSeatNum(0L);
                            model.setSeatingNo("");
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                            DeskStateManager.getInstance().updateDeskModel(model);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A local desk failure marks the call as failed even though the server
                        // already cancelled. The order update below still runs.
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    // Failures here are swallowed. The listener still gets the server's status,
                    // and the local order may be left unchanged.
                    try {
                        String string = httpStatus.obj.toString();
                        OrderModel resultOrder = ObjectJsonMapper.parseJsonObject(string, OrderModel.class);
                        resultOrder.setJson(string);
                        // The stored ticket for the returned actionId is deleted before the order
                        // is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(resultOrder.getActionId());
                        //更新本地订单model
                        orderModel.setOrderState(resultOrder.getOrderState());
                        orderModel.setRecUpdTm(resultOrder.getRecUpdTm());
                        orderModel.setJson(resultOrder.getJson());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(resultOrder);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void deskCancel(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
        } else {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isClick, String verifyStr, VerifyMenuModel verifyMenuModel) {
                    if (isClick) {
                        deskCancelNoVerify(model, cancelReason, onDataListener);
                    } else {
                        HttpStatus httpStatus = new HttpStatus<>("-2", verifyStr);
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }

    /**
     * This is the desk-based version. The desk's own termId and name are sent, not order fields,
     * and the caller's DeskInfoModel is changed directly.
     */
    public void deskCancelNoVerify(final DeskInfoModel model, String cancelReason, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_CANCEL;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        // isNotPrintOrder 为 true 时取消后不打印
        httpParams.put("isNotPrintOrder", !SSAppConfig.getTicketConfig().isCancelPrintReceipt());

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is closed before any local work, so it closes on both success and
                // failure.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        model.setTableState("00");
                        model.setOrderNo(0L);
                        model.setCurSeatNum(0L);
                        model.setSeatingNo("");
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" deskCancelNoVerify 异常错误" + e.getMessage());
                        httpStatus.success = false;
                    }
                    try {
                        String string = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(string, OrderModel.class);
                        orderModel.setJson(string);
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModel.getActionId());
                        // The returned order is printed before it is saved. A print exception
                        // skips the save, because this block swallows errors.
                        PrintManager.getInstance().printHeavyOrder(orderModel);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void updateOneDishFinishState(final OrderModel orderModel, OrderProductModel productModel, final OnDataListener onDataListener) {
        ArrayList<Long> listDetailNo = new ArrayList<>();
        // The product's detailNo is sent as a one-element list, and the second list is empty.
        listDetailNo.add(productModel.getDetailNo());
        // Arrays.asList with a single String gives a fixed-size list of one element, even when
        // that element is null.
        List<String> listThirdDetailNo = Arrays.asList(productModel.getThirdDetailNo());
        updateDishFinishState(orderModel, listDetailNo, new ArrayList<>(), listThirdDetailNo, onDataListener);
    }
}
