package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class DataManager extends SPData implements DataInterface {

    private List<Long> stockOrderList = new ArrayList<>();

    public void makeProuct(MakeProductParams makeProductParams, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), makeProductParams);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void getGoodsPurchaseList(PageParams pageParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // Page index 1 or lower is a fresh query, so the shared order-number list is
                    // reset; later pages append to it.
                    if (pageParams.pageIndex <= 1) {
                        stockOrderList.clear();
                    }
                    List<LogisticsManageOrderModel> list = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        LogisticsManageOrderModel orderModel;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            orderModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            list.add(orderModel);
                            // Only orders with state "02" or "15", or that pass either shift
                            // check, are recorded; Long.valueOf throws on a non-numeric orderNo,
                            // which the catch below absorbs and which stops the rest of the page.
                            if ("02".equals(orderModel.orderState)
                                    || orderModel.isSelfShopCheckShift()
                                    || orderModel.isTransShopCheckShift()
                                    || "15".equals(orderModel.orderState)) {
                                stockOrderList.add(Long.valueOf(orderModel.orderNo));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // status.obj becomes the list even when parsing fails partway, so callers may
                    // get a partial or empty list with success still true.
                    status.obj = list;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void dealGoodsPurchase(final DealGoodsPurchaseParams params, double curCount, boolean isModify, final OnDataListener onDataListener) {
        if (isModify) {
            // Modifying a count needs a menu verification first; on refusal the listener gets code
            // "-2" with the verify message and no request is sent.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean verifyStatus, String msg, VerifyMenuModel verifyMenuModel) {
                    if (verifyStatus) {
                        // curCount is passed along but the request is built from params alone.
                        dealGoodsPurchaseNoVerify(params, curCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus<Object>("-2", msg));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(params, curCount, onDataListener);
        }
    }

    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams params, double curCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // No dialog is shown on start here, so this dismiss only closes one opened
                // elsewhere.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ManufacturerModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            // Manufacturers are keyed by name and valued by id so the list can
                            // feed key/value pickers.
                            model.setKeyAndValue(model.mftName, model.id);
                            list.add(model);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getRepositoryGoodsList(long transShopId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", transShopId);
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        BookModel bookModel = new BookModel();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SimpleGoodInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SimpleGoodInfoModel.class);
                            ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                            // Goods missing from the local product table or marked temporary are
                            // skipped, so the result can hold fewer entries than the response.
                            if (productModel != null && !productModel.isTempGood()) {
                                productModel.setTmpStockCount(model.getTransGoodsCount());
                                bookModel.map.put(productModel.getGoodsId(), model.getTransGoodsCount());
                                // The over-order flag ends up as the value of the last accepted
                                // item, not a combination of all items.
                                bookModel.isOverOrdering = model.isOverOrder();
                            }
                        }
                        status.obj = bookModel;
                        // The listener is only called on success with valid JSON; on a failed
                        // request or parse error it is never called.
                        if (onDataListener != null)
                            onDataListener.callBack(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(boolean showAllShop, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // showAllShop and shopType are exclusive: either every shop or only shops of type "03" are
        // requested.
        if (showAllShop) {
            httpParams.put("showAllShop", true);
        } else {
            httpParams.put("shopType", "03");
        }
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {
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
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel userModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            userModel.setKeyAndValue(userModel.getShopName(), userModel.getShopId());
                            list.add(userModel);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, String openId, OnDataListener onDataListener) {
        // An order number of -1 selects the by-phone member query with no order coupons, and a
        // missing page is replaced by a default one.
        queryCustomerInfos(null == pageParams ? new PageParams() : pageParams, -1, phone, openId, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, final String phone, String openId, OnDataListener onDataListener) {
        queryCustomerInfos(null, orderNo, phone, openId, null, onDataListener);
    }

    public void queryCustomerInfos(long orderNo, String phone, String openId, String phoneQryType, OnDataListener onDataListener) {
        queryCustomerInfos(null, orderNo, phone, openId, phoneQryType, onDataListener);
    }

    public void queryCustomerInfos(PageParams pageParams, long orderNo, final String phone, String openId, OnDataListener onDataListener) {
        queryCustomerInfos(pageParams, orderNo, phone, openId, null, onDataListener);
    }

    /**
     * @param orderNo -1: query members by phone without order coupons
     */
    public void queryCustomerInfos(PageParams pageParams, final long orderNo, final String phone, String openId, String phoneQryType, final OnDataListener onDataListener) {
        HttpUri uri;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An openId takes priority; the phone is sent only when openId is empty, and is placed
        // among the signed parameters.
        if (!TextUtils.isEmpty(openId)) {
            httpParams.put("openId", openId);
        } else {
            httpParams.putSignParam("phone", phone);
            // The query type is skipped for phone values that StringHelp.isYfkCode accepts.
            if (!StringHelp.isYfkCode(phone) && !TextUtils.isEmpty(phoneQryType)) {
                httpParams.put("qryUserType", phoneQryType);
            }

        }
        // Paging is only sent for the phone query; any other order number asks for coupons merged
        // for that order instead.
        if (orderNo == -1) {
            uri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            if (null != pageParams) {
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }
        } else {
            uri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("mergeCouponFlag", "1");
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("morePhoneVer", "1");
        httpParams.put("ver", "3");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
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
                        List<MemberInfoModel> list = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null != onDataListener)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getGoodsBatchList(long goodsId, OnDataListener onDataListener) {
        ArrayList<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        getGoodsBatchList(goodsIdList, onDataListener);
    }

    public void getGoodsBatchList(final ArrayList<Long> goodsIdList, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_GOODS_BATCH_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // Maps goods id to its batch list; a duplicate goods id in the response keeps
                    // the last list.
                    Map map = new HashMap<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // opt(i).toString() throws NullPointerException on an out-of-range
                            // slot; this catch only handles JSONException.
                            BatchModel batchModel = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), BatchModel.class);
                            map.put(batchModel.getGoodsId(), batchModel.getList());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = map;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void queryShopListInfos(QueryShopProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel userModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            userModel.setKeyAndValue(userModel.getShopName(), userModel.getShopId());
                            list.add(userModel);
                        }
                        status.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same flow as getShopList, but no dialog is shown on start.
                OnDataListener onDataListener1 = onDataListener;
                if (onDataListener1 != null)
                    onDataListener1.callBack(status);
            }
        });
    }

    public void syncShopInfo(boolean syncOtherAll, final OnDataListener onDataListener) {
        // Equivalent to a full sync: both shopFirstConfig and simpleSyncShop are fixed, and only
        // syncOtherAll varies.
        syncShopInfo(true, false, syncOtherAll, onDataListener);
    }

    public void syncShopInfo(boolean simpleSyncShop, boolean syncOtherAll, final OnDataListener onDataListener) {
        syncShopInfo(true, simpleSyncShop, syncOtherAll, onDataListener);
    }

    /**
     * Synchronized only covers building and sending the request; the callbacks run later, so two
     * syncs can still overlap in their responses.
     */
    public synchronized void syncShopInfo(boolean shopFirstConfig, final boolean simpleSyncShop, final boolean syncOtherAll, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> configList = new ArrayList<>();
        configList.add("showNewCoupon");
        httpParams.put("queryMarkList", configList);
        if (LMAppConfig.isYeahPayDevice) {
            httpParams.put("payLink", "01");
        }
        HttpUtils.asyncWithUri(HttpUri.SHOP_SYNC_DATA, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                ShopDataModel shopModel;
                String shopJson = "";
                // on failure fall back to the cached shop data
                if (status.success) {
                    // A success response overwrites the cached shop data, and that cache is only
                    // read back here when a later sync fails.
                    shopJson = status.obj.toString();
                    if (shopJson != null) {
                        FyStorage.INSTANCE.saveCache("cache_shop_data", shopJson);
                    }
                } else {
                    shopJson = (String) FyStorage.INSTANCE.getCache("cache_shop_data");
                }

                if (!TextUtils.isEmpty(shopJson)) {
                    // From here on the model can come from either the fresh response or the cache,
                    // so every later check must go by status.success and not assume fresh data.
                    shopModel = ObjectJsonMapper.parseJsonObject(shopJson, ShopDataModel.class);
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (null != userModel) {
                        if (!status.success) {
                            // On failure, if the cached shop matches the logged-in shop, the
                            // "shopJson" value is blanked and the method returns before
                            // status.success is set, so onResponse takes the failure branch.
                            if (TextUtils.equals(shopModel.getShopId(), userModel.getShopId())) {
                                MmkvUtil.put("shopJson", "");
                                return;
                            }
                        }
                        userModel.setShopDataModel(shopModel);
                        if (LMAppConfig.isYeahPayDevice) {
                            OrderPayManager.updateYeahPayParams();
                            ThirdOrderPayManager.getInstance().updatePayConfig();
                        }
                        LoginCtrl.getInstance().saveUserInfo();
                        // These global flags are rebuilt from the user model on every sync;
                        // country codes other than "ID" and "VN" leave both flags false.
                        SettingConst.isCountryID = "ID".equals(userModel.getCountry());
                        SettingConst.isCountryVN = "VN".equals(userModel.getCountry());
                        SettingConst.isNewGasBusi = userModel.isBusiNewGas();
                        SettingConst.isGasBusi = userModel.isBusiGas();
                        SettingConst.isBarBusi = userModel.isBarBusi();
                        SettingConst.isHeavyBusi = userModel.isHeavyBusi();
                        if (userModel.isBusiNewGas()) {
                            DataManager.this.loadGasTermList(null);
                        }
                        PrintManager.getInstance().loadTicketQrcode();
                        DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                        // Called through getInstance() and not DataManager.this, unlike the calls
                        // around it; this only matters if the two can be different instances.
                        DataManager.getInstance().productCustomProcticeInfos();
                    }
                    if (LoginCtrl.getInstance().isLogin()) {
                        // Payment types are cleared before reloading so stale entries from the
                        // previous shop data do not survive; this runs only while logged in.
                        DataManager.this.clearPayTypes();
                        DataManager.this.getPayTypeList();
                    }
                    // Forcing success means a failed request whose cached shop differs from the
                    // user's shop (or with no user logged in) still reaches the full reload chain
                    // in onResponse.
                    status.success = true;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // A simple sync reports straight back; a full sync hands the listener to
                    // loadProductUnitList instead of calling it here.
                    if (simpleSyncShop) {
                        if (onDataListener != null)
                            onDataListener.callBack(status);
                    } else {
                        SqliteProductManager.getInstance().refreshSpecData();
                        DataManager.this.getGoodsExpireList(false, null);
                        DataManager.this.getGoodsPromotionList(false, null);
                        // This is the only reload in the chain that gets the caller's listener, so
                        // the caller hears back when product units finish, not when the other
                        // loads do.
                        DataManager.this.loadProductUnitList(true, syncOtherAll, onDataListener);
                        DataManager.this.loadNetPrintAndPdTypes(null);
                        DataManager.this.queryPrintTemplate(false, null, null);
                        DataManager.this.shopCashierList(false, null);
                        DataManager.this.shopMechanicList(false, "01", null);
                        DataManager.this.loadSystemConfig(SettingSharedPrefenceUtil.getInstance(AppGlobals.INSTANCE.get()).getVersionId(), null);
                        DataManager.this.loadFormulaList(null);
                    }
                } else {
                    // On failure the open-time and eat-in fields are cleared and saved, so stale
                    // hours are not kept after a sync that could not confirm them.
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        userModel.setEatInOpenTime("");
                        userModel.setTakeOutOpenTime("");
                        userModel.setEatInDays("");
                        LoginCtrl.getInstance().setUserModel(userModel);
                        LoginCtrl.getInstance().saveUserInfo();
                    }
                    if (onDataListener != null)
                        onDataListener.callBack(status);
                }

                // This event is posted on every response, success or failure, after the listener
                // or reload chain has been started.
                EventBus.getDefault().post(new BaseMessage(28));
            }
        });
    }

}
