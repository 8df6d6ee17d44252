package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.StockPageParams;
import com.talvatia.pay.saas.model.StockPlanModel;
import com.talvatia.pay.saas.model.StockSheetGoods;
import com.talvatia.pay.saas.model.StockSheetModel;
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes","unchecked"})
public class DataManager extends SPData implements DataInterface {


    // Builds a member-recharge print notice, ticketType "10", and sends it to the cashier with
    // toObject "08".
    public void sendVipChargeMsg(RechargePrintModel model, OnDataListener listener) {

        // Recharge notices go to the cashier only in the desk build. In any other build this
        // returns without calling the listener.
        if (!LMAppConfig.isDeskProject()) return;

        HashMap<String, Object> map = new HashMap<>(3);
        // The logged-in user's app serial is preferred. When it is empty, the device's own
        // LMAppConfig.appSn is sent as the bound client.
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("ticketType", "10");                       // 07:点餐打印、08:请买单提醒、09:外卖订单打印、10:会员充值订单、11:会员消费打印、021:加菜打印 退单打印
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("message", I18nUtils.getString(R.string.dian_can_bao_chong_zhi));                          // 信息模板
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号

        map.put("isPrintTicket", true);                   // true:正常打印票据  false:不打印
        // The model is turned into JSON and read back as a plain Map, so printJson travels as a
        // nested object rather than a string. A null model leaves the key out.
        if (model != null) {
            map.put("printJson", new Gson().fromJson(ObjectJsonMapper.toJson(model), Map.class));  // 打印内容
        }
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }


    // Asks the cashier to print the order ticket, ticketType "07", for a fast-pay order identified
    // only by its order number string.
    public void sendFastPayMsg(OrderModel orderModel, OnDataListener listener) {
        HashMap<String, Object> map = new HashMap<>(3);

        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("ticketType", "07");                       // 07:点餐打印、08:请买单提醒、09:外卖订单打印、10:会员充值订单、11:会员消费打印、021:加菜打印 退单打印
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号
        map.put("isPrintTicket", true);                   // true:正常打印票据  false:不打印
        map.put("orderNo", orderModel.getOrderNoStr());
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }

    // Sends a print request to the cashier for the order, or for a single dish when detailNo and
    // thirdDetailNo are set.
    public void sendPrintMsg(OrderModel orderModel, long detailNo, String thirdDetailNo, String oldTableNm, String ticketType, boolean isPrintTicket, OnDataListener listener) {
        HashMap<String, Object> map = new HashMap<>(3);

        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();

        map.put("orderNo", orderModel.getOrderNo());
        map.put("ticketType", ticketType);                     // 07:点餐打印、08:请买单提醒  021:加菜打印 退单打印
        // The outstanding amount is only attached to an order-print ("07") ticket of a multi-pay
        // order. Other ticket types omit waitPayAmt.
        if (orderModel.isPayTypeMultiPay() && "07".equals(ticketType)) {
            map.put("waitPayAmt", orderModel.getWaitPayAmt());
        }
        map.put("type", 1);                                // 0 请求打印  1应答 打印   默认0
        map.put("phoneSn", LMAppConfig.padAppSn);          // 手机端序列号
        map.put("oldTableNm", oldTableNm);
        map.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn); // 客户端序列号
        map.put("detailNo", detailNo);                       // 指定打印某条菜品的主键值
        map.put("isPrintTicket", isPrintTicket);
        map.put("thirdDetailNo", thirdDetailNo);           // 打印指定菜品时的第三方流水号
        // Tells the cashier whether this device is working offline, mirroring the flag used for
        // offline HTTP requests.
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");                         //定向投送类型  "08"：通知收银

        sendMsgToCashier(map, listener);
    }

    // Removes the given dishes from a heavy order without a cancel reason. On success the listener
    // receives the updated OrderModel in httpStatus.obj.
    public void orderDeleteProductListNoVerify(OrderModel orderModel, List<OrderProductModel> orderItems, OnDataListener<OrderModel> listener) {

        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DELETE_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.put("cancelReason", "");// 退单原因 非必传
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getTermName());
        httpParams.put("orderNo", Long.valueOf(orderModel.getOrderNo()));
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        // Sets drop repeated detail numbers, so passing the same dish twice sends one removal
        // entry.
        HashSet detailNoList = new HashSet<>(orderItems.size());
        HashSet thirdDetailNoList = new HashSet<>(orderItems.size());
        for (OrderProductModel orderProductModel : orderItems) {
            detailNoList.add(orderProductModel.getDetailNo());
            thirdDetailNoList.add(orderProductModel.getThirdDetailNo());
        }
        httpParams.put("removeDetailList", detailNoList);
        httpParams.put("removeThirdDetailList", thirdDetailNoList);

        // Lets HttpUtils route this removal through the offline path when offline mode is on.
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
                    try {
                        String orderStr = httpStatus.obj.toString();
                        // The desk is read before the order is replaced, so its stored amount can
                        // be refreshed from the new order below.
                        DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        OrderModel newOrder = ObjectJsonMapper.parseJsonObject(orderStr, OrderModel.class);
                        if (newOrder != null) {
                            newOrder.setJson(orderStr);
                            DeskStateManager.getInstance().updateOrderModel(newOrder);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
                        if (deskInfo != null) {
                            // The desk's displayed amount follows the server's cashier discount
                            // amount after removal.
                            deskInfo.setOrderAmt(newOrder.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
                        }
                        // When parsing throws, obj keeps the raw response and success stays true.
                        // Listeners must cope with both shapes.
                        httpStatus.obj = newOrder;
                    } catch (Exception e) {
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Binds a deposit order to a dine-in order. Orders numbered below 100 are treated as not yet
    // created, and the listener gets a failure status without any request.
    public void orderBindDeposit(long orderNo, long cashPledgeOrderNo, String tableTalvatiaId, OnDataListener listener) {
        if (orderNo < 100) {
            if (listener != null) {
                listener.callBack(new HttpStatus<>(I18nUtils.getString(R.string.ding_dan_xin_xi_bu_cun_zai_dqing_shao_hou_zhong_shi_i)));
            }
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo goes in as a signed parameter, while the deposit order number is a plain
        // parameter.
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("cashPledgeOrderNo", cashPledgeOrderNo + "");

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_BIND_DEPOSIT, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    OrderModel orderModel = null;
                    if (httpStatus.success) {
                        //绑定成功 清理缓存的orderNo
                        CartHelps.resetTableDepositOrderNo(tableTalvatiaId);
                        String json = httpStatus.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        //绑定成功，直接打印订单
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                        DeskStateManager.getInstance().updateOrderModel(orderModel);
                    }else {
                        //120003 已绑定了订单  清理暂存的桌码号
                        if ("120003".equals(httpStatus.code)){
                            CartHelps.resetTableDepositOrderNo(tableTalvatiaId);
                        }
                    }
                    // On every non-exception path obj is replaced, so a failed bind delivers obj
                    // null to the listener.
                    httpStatus.obj = orderModel;
                } catch (Exception e) {
                    // Any parse, save or print exception turns the result into a failure with a
                    // generic deposit-binding message.
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.bang_ding_ya_jin_yi_chang_yi_chang_dqing_shao_hou_zhong_shi);
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Loads the list of order account holders. The last successful response is kept in MMKV under
    // "getNewOrderAccountList".
    public void getNewOrderAccountList(OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_INFO, httpParams, new HttpCallback() {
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
                    MmkvUtil.put("getNewOrderAccountList", json);
                } else {
                    // On request failure the cached copy is parsed instead. Success stays false,
                    // but obj may still carry the cached list. With no cache, json is null.
                    json = MmkvUtil.get("getNewOrderAccountList", null);
                }
                try {
                    List<OrderAccountModel> list = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<OrderAccountModel>>() {
                    });
                    httpStatus.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    // Fetches detail for one account holder and fills the same model from its "shopRelate" object.
    // The model's id must parse as a long.
    public void getOrderAccountDetail(OrderAccountModel model, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("accountId", Long.valueOf(model.getId()));

        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_DETAIL_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                try {
                    // A non-object response body or a null obj throws here and is reported as a
                    // detail-parse failure.
                    JSONObject obj = (JSONObject) httpStatus.obj;
                    JSONObject shopJson = obj.optJSONObject("shopRelate");
                    model.parseWithDetail(shopJson);
                    httpStatus.obj = model;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.gua_zhang_ren_xiang_qing_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Updates whether the order supports a deposit for the given payment serial. "1" means
    // supported and "0" means not.
    public void orderUpdateDeposit(long orderNo, String paySsn, boolean isDepositSupport, OnDataListener<OrderModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("paySsn", paySsn);
        httpParams.put("supportDeposit", isDepositSupport ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {

                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Parses shop membership info on success. A parse error leaves the raw response in obj while
    // still reporting success.
    public void loadShopMemberInfo(OnDataListener<ShopVipInfoModel> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_MEMBER_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        ShopVipInfoModel shopVipInfoModel = ObjectJsonMapper.parseJsonObject(json, ShopVipInfoModel.class);
                        httpStatus.obj = shopVipInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }

        });
    }

    // Loads the payment records of a multi-pay order into the given model, which is then returned
    // as obj. paySsn is only sent when non-empty.
    public void getOrderPayList(boolean needDialog, OrderModel model, String paySsn, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", model.getOrderNoStr());
        if (!TextUtils.isEmpty(paySsn)) {
            httpParams.put("paySsn", paySsn);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_PAY_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (needDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // The response is expected to be a JSONArray. Any other shape fails the
                        // cast and is reported as an error.
                        JSONArray array = (JSONArray) httpStatus.obj;
                        model.parsePayList(array);
                        httpStatus.obj = model;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderPayList 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (needDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    // Loads the formula list, caching the raw JSON under "formulaList" and updating the shared
    // formulaList field and the SQLite cache.
    public synchronized void loadFormulaList(OnDataListener listener) {
        //获取配方数据
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.GET_FORMULA_INFO_LIST, httpParams, new HttpCallback() {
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
                    MmkvUtil.put("formulaList", json);
                } else {
                    // A failed request falls back to the last cached JSON.
                    json = MmkvUtil.get("formulaList", null);
                }
                try {
                    formulaList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<FormulaInfoModel>>() {
                    });
                    // Success is decided by the parsed list, not the request. A cached, non-empty
                    // list reports success even after a network failure, while an empty list
                    // reports failure.
                    if (formulaList != null && !formulaList.isEmpty()) {
                        httpStatus.obj = formulaList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                    }
                    // The SQLite cache is updated even with a null or empty list, so it always
                    // mirrors the field.
                    SqliteProductManager.getInstance().setFormulaListCache(formulaList);
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.pei_fang_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    // Filled either by loadFormulaList or lazily by getFormulaList.
    private List<FormulaInfoModel> formulaList;

    // Returns formulas from memory, else from the MMKV cache, else from the bundled "formula.json"
    // asset. The result may be null when none of these yields JSON.
    public List<FormulaInfoModel> getFormulaList() {
        if (formulaList == null || formulaList.isEmpty()) {
            String formulaJson = MmkvUtil.get("formulaList", "");
            try {
                if (TextUtils.isEmpty(formulaJson)) {
                    formulaJson = StringUtil.getJson(CustomApplicaiton.applicaiton, "formula.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (formulaJson != null && formulaJson.length() > 0) {
                formulaList = ObjectJsonMapper.parseJsonList(formulaJson, new TypeToken<List<FormulaInfoModel>>() {
                });
            }
        }
        return formulaList;

    }

    //创建
    public void createStockPlan(String planNo, String takeStockDate, boolean isLockStock, String remark, final OnDataListener listener) {
        HttpUri httpUri = HttpUri.MT_STOCK_PLAN_CREATE;
        HttpParams httpParams = HttpUtils.getHttpParams();

        // Holders of permission "501125" create plans anyone can operate ("02"). Everyone else
        // creates plans only the creator may operate ("01").
        boolean hasGlobalOperatePermission = AppPermissionHelps.actionCheckPermission("501125");
        httpParams.put("planMode", hasGlobalOperatePermission ? "02" : "01");      //01：开单人只能操作自己的盘点单，02：所有人都可以操作所有盘点单
        httpParams.put("planNo", planNo);
        httpParams.put("takeStockDate", takeStockDate);
        httpParams.put("lockStock", isLockStock ? "1" : "0");      //1锁定 0不锁定
        // Plans are always created over all goods. planTypeValue "0" goes with type "00".
        httpParams.put("planType", "00");       //盘点单计划类型(00:全部商品;01:大类;02:小类;03:品牌)默认全部
        httpParams.put("planTypeName", I18nUtils.getString(R.string.productlist_all_goods));   //全部商品
        httpParams.put("planTypeValue", "0");
        httpParams.put("crtUser", LoginCtrl.getInstance().getUserModel().getCashierId());    //创建人员
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());   //商户名称
        if (!TextUtils.isEmpty(remark)) {
            httpParams.put("remark", remark);   //备注
        }

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    //查询盘点单
    public void getPlanDetailSheets(StockPlanModel stockPlanModel, StockPageParams params, OnDataListener<List<StockSheetModel>> listener) {

        HttpUri httpUri = HttpUri.MT_STOCK_SHEET_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();


        httpParams.put("planNo", stockPlanModel.getPlanNo());   //获取盘点单计划编号
        httpParams.put("pageNum", params.getPageNum());
        httpParams.put("pageSize", params.getPageSize());
        //选择盘点单号
        if (params.getPlanNo() != null && !params.getPlanNo().isEmpty()) {
            httpParams.put("takeStockNo", params.getPlanNo());
        }
        //选择时间检索
        if (!params.getStartTime().isEmpty()) {
            httpParams.put("startTime", params.getStartTime());
            httpParams.put("endTime", params.getEndTime());
        }


        // Paging calls run without the loading dialog.
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {


            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        List<StockSheetModel> areaModelList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<StockSheetModel>>() {
                        });
                        httpStatus.obj = areaModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure keeps success true but delivers obj null, so listeners
                        // must null-check the list.
                        httpStatus.obj = null;
                    }
                }


            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    //查询盘点计划的商品列表
    public void getPlanDetailGoods(StockPlanModel model, StockPageParams params, OnDataListener<List<StockSheetGoods>> listener) {

        HttpUri httpUri = HttpUri.MT_STOCK_PLAN_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("planNo", model.getPlanNo());   //获取盘点单计划编号
        httpParams.put("pageNum", params.getPageNum());
        httpParams.put("pageSize", params.getPageSize());
        httpParams.showDialog = false;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        List<StockSheetGoods> areaModelList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<StockSheetGoods>>() {
                        });
                        httpStatus.obj = areaModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.obj = null;
                    }
                }


            }

            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

}
