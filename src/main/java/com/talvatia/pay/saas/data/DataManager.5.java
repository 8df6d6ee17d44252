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
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductLangInfo;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecLangInfo;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeLangInfo;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private static DataManager instance;

    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * The listener is ignored and the request always goes out as a non-back ticket.
     */
    public void advanceOrderCouldPrint(OrderModel orderModel, OnDataListener onStatusLinstener) {
        orderCouldPrint(orderModel, false);
    }

    /**
     * Runs on a single-thread executor because the heavy-order path makes a blocking pay-code
     * request before the print request.
     */
    public void orderCouldPrint(OrderModel orderModel, boolean isBackTicket) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getHttpParams();
                httpParams.put("orderNo", orderModel.getOrderNoStr());

                String printTicketTypeStr;
                // Print type: refund orders use 2 for a back ticket and 99 otherwise; normal
                // orders use 0 for a back ticket, 6 for a payable heavy order and 7 for the rest.
                if (orderModel.isRefundOrder()) {
                    printTicketTypeStr = isBackTicket ? "2" : "99";
                } else {
                    if (isBackTicket) {
                        printTicketTypeStr = "0";
                    } else {
                        if (orderModel.isCanPay() && orderModel.isHeavyOrder()) {
                            // If the pay code request fails, type 6 is still sent, just without
                            // payByCardUrl.
                            HttpStatus<String> httpStatus = getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), false);
                            if (httpStatus.success) {
                                httpParams.put("payByCardUrl", httpStatus.obj);
                            }
                            printTicketTypeStr = "6";
                        } else {
                            printTicketTypeStr = "7";
                        }
                    }
                }
                httpParams.put("printType", printTicketTypeStr);

                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, httpParams, new HttpCallback(){
                    @Override
                    public void onResponse(HttpStatus httpStatus) {

                    }
                });

            }
        });
    }

    public void loadGasTermList(OnDataListener onStatusLinstener) {
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, HttpUtils.getHttpParams(), new HttpCallback(){
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success the listener is not called; the parsed list is only written to the
                // database.
                if (httpStatus.success) {
                    List<GasTermModel> list = null;
                    try {
                        list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(list);

                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (onStatusLinstener != null) {
                    onStatusLinstener.callBack(httpStatus);
                }
            }
        });
    }

    private HttpParams xmfPayParams(String qrTp, String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        // For this merchant type a DIGICCY payment is sent as the isDcPay flag with an empty
        // payType.
        if ("DIGICCY".equals(qrTp) && LoginCtrl.getInstance().getUserModel().isMerTypeHzg()) {
            // 合作馆数字货币支付
            httpParams.put("isDcPay", "01");
            qrTp = "";
        }

        httpParams.put("payType", qrTp);
        return httpParams;
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     */
    public HttpStatus xmfPayScancode(String qrTp, String orderNo) {
        HttpParams httpParams = xmfPayParams(qrTp, orderNo);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams);
        parsePaycode(orderNo, httpStatus);
        // Returns null on any failure, including a payUrl that could not be decoded.
        return httpStatus.success ? httpStatus : null;
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     * @param onStatusLinstener 回调
     */
    public void xmfPayScancode(String qrTp, String orderNo, OnDataListener onStatusLinstener) {
        xmfPayScancode(false, qrTp, orderNo, onStatusLinstener);
    }

    /**
     * 生成支付二维码
     *
     * @param qrTp 支付类型
     * @param orderNo 订单号
     * @param onStatusLinstener 回调
     */
    public void xmfPayScancode(boolean isShowProgress, String qrTp, String orderNo, OnDataListener onStatusLinstener) {
        HttpParams httpParams = xmfPayParams(qrTp, orderNo);

        HttpUtils.asyncWithUri(HttpUri.XMF_PAY_SCANCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isShowProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isShowProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                parsePaycode(orderNo, httpStatus);
                if (onStatusLinstener != null) {
                    onStatusLinstener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * On success obj changes from the response JSONObject to the decoded payUrl string; a decode
     * failure turns the status into a failure with a data-error message.
     */
    private HttpStatus parsePaycode(String orderNo, HttpStatus httpStatus) {
        if (httpStatus.success) {
            try {
                String decode = URLDecoder.decode(((JSONObject) httpStatus.obj).optString("payUrl"), "utf-8");
                httpStatus.obj = decode;
                XLog.d("生成支付二维码 orderNo=" + orderNo + " url=" + decode);
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.toast_data_error);
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }

    public void mqttConfig(boolean showProgress, OnDataListener onDataListener) {
        // When MQTT is disabled, neither the request nor the listener callback happens.
        if (!LMAppConfig.MQTT_ENABLE) return;

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, httpParams, new HttpCallback(){
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    String mqttConfigInfo = httpStatus.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(mqttConfigInfo);
                } else {
                    MQTTManager.getInstance().requestConnect();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
    /**
     * 商品分类信息
     */
    public HttpStatus<List<ProductTypeModel>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductTypeModel> list = new ArrayList<ProductTypeModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductTypeModel productType = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                    productType.setJson(json);
                    list.add(productType);

                    // Only types that carry language entries write a type-1 language row keyed by
                    // type id.
                    parseGoodsTypeLangInfo(productType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    private void parseGoodsTypeLangInfo(ProductTypeModel productType) {
        if (productType.getGoodsTypeLangList() == null || productType.getGoodsTypeLangList().isEmpty()) {
            return;
        }
        LanguageInfoModel languageInfo = new LanguageInfoModel();
        languageInfo.setType(1);
        languageInfo.setRelateId(productType.getTypeId());
        for (ProductTypeLangInfo typeLangInfo : productType.getGoodsTypeLangList()) {
            languageInfo.setLanguage(typeLangInfo.getLang(), typeLangInfo.getTypeName());
        }
        SqliteProductManager.getInstance().saveLanguageInfo(languageInfo);
    }

    /**
     * 拉取商品多语言数据并保存到本地
     *
     * @param lastUpdTime 上次拉取时间，空则拉取所有
     */
    public void getGoodsLangInfo(String lastUpdTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTime)) {
            httpParams.put("lastUpdTimeStr", lastUpdTime);
        }

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> allMap = new HashMap<>();
        parseGoodsLangInfo(httpStatus, allMap);

        saveLanguageData(allMap);
    }

    /**
     * {@linkplain com.talvatia.pay.saas.model.ProductLangInfo}
     *
     * @param httpStatus
     * @param allMap     {key: 商品id, value: {key:语言类型 value:LanguageInfoModel} }
     */
    private void parseGoodsLangInfo(HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        // On failure nothing is added and the caller still saves the empty map.
        if (!httpStatus.success) return;

        // Any parse error stops the loop, but entries gathered before it are kept and saved.
        try {
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.opt(i).toString();
                ProductLangInfo productLangInfo = ObjectJsonMapper.parseJsonObject(json, ProductLangInfo.class);

                // 按关联id查找本地商品
                ProductModel relateProduct = SqliteProductManager.getInstance().findProductByRelateId(productLangInfo.getGoodsId());
                long relateId;
                long relateParentId;
                if (relateProduct != null) {
                    relateId = relateProduct.getGoodsId();
                    relateParentId = productLangInfo.getGoodsId();
                } else {
                    relateId = productLangInfo.getGoodsId();
                    relateParentId = 0;
                }

                Map<Integer, LanguageInfoModel> langInfoModelMap;
                if (allMap.containsKey(relateId)) {
                    langInfoModelMap = allMap.get(relateId);
                } else {
                    langInfoModelMap = new HashMap<>();
                    allMap.put(relateId, langInfoModelMap);
                }

                // Types 2, 3 and 5 hold the goods name, spec name and stock unit; entries for one
                // goods id and type merge all languages into one LanguageInfoModel.
                handleProductLanguage(langInfoModelMap, 2, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getGoodsName());
                handleProductLanguage(langInfoModelMap, 3, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getSpecName());
                handleProductLanguage(langInfoModelMap, 5, relateId, relateParentId, productLangInfo.getLang(), productLangInfo.getStockUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the model for this type if one exists so several languages land in one row; empty
     * values are skipped, so a type with no text in any language produces no row.
     */
    private static void handleProductLanguage(Map<Integer, LanguageInfoModel> langInfoModelMap, int type, long relateId, long relateParentId, String lang, String languageValue) {
        if (TextUtils.isEmpty(languageValue)) return;

        LanguageInfoModel languageInfoModel;
        if (langInfoModelMap.containsKey(type)) {
            languageInfoModel = langInfoModelMap.get(type);
        } else {
            languageInfoModel = new LanguageInfoModel();
            languageInfoModel.setType(type);
            languageInfoModel.setRelateId(relateId);
            languageInfoModel.setRelateParentId(relateParentId);
            langInfoModelMap.put(type, languageInfoModel);
        }

        // A later record with the same language replaces the earlier value.
        languageInfoModel.setLanguage(lang, languageValue);
    }

    /**
     * Flattens every per-type model of every id into one list for a single batch save.
     */
    private static void saveLanguageData(Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        List<LanguageInfoModel> list = new ArrayList<>();
        for (Map<Integer, LanguageInfoModel> map : allMap.values()) {
            list.addAll(map.values());
        }
        SqliteProductManager.getInstance().saveLanguageInfos(list);
    }

    public void getGoodsSpecDetailLangInfo(List<ProductSpecModel> list, String lastUpdTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTime)) {
            httpParams.put("lastUpdTimeStr", lastUpdTime);
        }

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_SPEC_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> allMap = new HashMap<>();
        List<ProductSpecModel> productSpecModels = null;
        // The local spec list is only loaded when the caller passes null, to avoid a database read
        // when specs are already in hand.
        if (list == null) {
            productSpecModels = SqliteProductManager.getInstance().findAllProductSpec();
        }
        parseGoodsSpecDetailLangInfo(list != null ? list : productSpecModels, httpStatus, allMap);

        saveLanguageData(allMap);
    }

    /**
     * {@linkplain com.talvatia.pay.saas.model.ProductSpecLangInfo}
     *
     * @param productSpecModels
     * @param httpStatus
     * @param allMap {key: 规格值id, value: {key:语言类型 value:LanguageInfoModel} }
     */
    private void parseGoodsSpecDetailLangInfo(List<ProductSpecModel> productSpecModels, HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> allMap) {
        if (!httpStatus.success) return;

        try {
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                String json = jsonArray.opt(i).toString();
                ProductSpecLangInfo productSpecLangInfo = ObjectJsonMapper.parseJsonObject(json, ProductSpecLangInfo.class);

                long relateId = productSpecLangInfo.getDetailTempId();
                long relateParentId = 0;
                if (productSpecModels != null) {
                    boolean isFind = false;
                    for (ProductSpecModel model : productSpecModels) {
                        // Spec items are filled from the model's stored JSON on first use; this
                        // mutates the list passed in or loaded from the database.
                        if (model.getSpecItemList() == null || model.getSpecItemList().isEmpty()) {
                            model.parseWithJSON();
                        }

                        // 先找规格，再找规格值
                        if (model.getSpecId() == productSpecLangInfo.getSpecTempId()) {
                            isFind = true;
                        } else {
                            // Every item of the model is scanned even after a match, so when
                            // several items share the same relate detail id the last one wins.
                            for (SpecItemModel specItemModel : model.getSpecItemList()) {
                                if (specItemModel.getRelateDetailTempId() == productSpecLangInfo.getDetailTempId()) {
                                    isFind = true;
                                    relateId = specItemModel.getDetailTempId();
                                    relateParentId = specItemModel.getRelateDetailTempId();
                                }
                            }
                        }
                        if (isFind) break;
                    }
                }

                Map<Integer, LanguageInfoModel> langInfoModelMap;
                if (allMap.containsKey(relateId)) {
                    langInfoModelMap = allMap.get(relateId);
                } else {
                    langInfoModelMap = new HashMap<>();
                    allMap.put(relateId, langInfoModelMap);
                }

                // Types 6 and 7 hold the spec name and spec detail name.
                handleProductLanguage(langInfoModelMap, 6, relateId, relateParentId, productSpecLangInfo.getLang(), productSpecLangInfo.getSpecName());
                handleProductLanguage(langInfoModelMap, 7, relateId, relateParentId, productSpecLangInfo.getLang(), productSpecLangInfo.getDetailName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel<ProductModel> page = new PageObjectModel<ProductModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                // list2 holds only products with spec relations, a subset of list.
                page.list = new ArrayList<ProductModel>(jsonArray.length());
                page.list2 = new ArrayList<ProductModel>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel product = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    product.setJson(json);
                    page.list.add(product);
                    if (product.isHasSpecRelate()) {
                        page.list2.add(product);
                    }
                }

                page.pageNum = pageNum;
                page.pageSize = pageSize;
                // Total pages and count come from the top-level response, not from obj.
                page.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                page.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_huo_qu_shi_bai);
            }
            System.gc();
            httpStatus.obj = page;
        }
        return httpStatus;
    }

    /**
     * 商品信息ZIP包下载
     */
    public HttpStatus<JSONObject> productListWithZip(boolean forceReZip) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("forceReZip", forceReZip);
        // Page size and number are fixed at 1; only the zip response is used.
        httpParams.put("pageSize", 1);
        httpParams.put("pageNum", 1);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus<JSONObject> httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_ZIP, httpParams);
        return httpStatus;
    }

    /**
     * 查询商品库存
     *
     * @param params
     * @return
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams params) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    // Missing fields fall back to optLong and optDouble defaults of 0 and NaN.
                    list.add(new ChangeProductCountParams.CountProduct(jsonObject.optLong("goodsId"), jsonObject.optDouble("goodsCount")));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    /**
     * 拉取所有规格详情信息
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        return getAllProductSpecList("", true);
    }

    /**
     * 拉取所有规格详情信息
     */
    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList(String fouSpecType, boolean isSaveDb) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_SPEC_SELL_OUT, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> list = new ArrayList<ShopSpecModel>();
            List<ShopSpecModel> list2 = new ArrayList<ShopSpecModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    shopSpecModel.setJson(json);

                    // With a type filter, every spec is still parsed and saved, but only matching
                    // ones are returned; an empty filter returns all.
                    if (!TextUtils.isEmpty(fouSpecType) && fouSpecType.equals(shopSpecModel.getSpecType())) {
                        list2.add(shopSpecModel);
                    }

                    list.add(shopSpecModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty result is never saved, so a failed parse leaves the stored specs as they
            // were.
            if (isSaveDb && !list.isEmpty()) {
                SqliteProductManager.getInstance().saveOrUpdateShopSpecs(list);
            }
            if (!TextUtils.isEmpty(fouSpecType)) {
                httpStatus.obj = list2;
            } else {
                httpStatus.obj = list;
            }
        }
        return httpStatus;
    }

    /**
     * 检查终端绑定状态
     *
     * @param query2 绑定到门店
     * @param isMchntQry 绑定到商户
     * @param isQrOrderRleate 扫码点单相关
     * @param onDataListener 回调
     */
    public void checkTermBinding(boolean query2, boolean isMchntQry, boolean isQrOrderRleate, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams(true);
        httpParams.put("bindToMer", isMchntQry);
        httpParams.put("bindToShop", query2);
        if (isQrOrderRleate) {
            // orderReq is 0 for scan-order checks and 1 otherwise.
            httpParams.put("orderReq", "0");
        } else {
            httpParams.put("orderReq", "1");
        }
        HttpUtils.asyncWithUri(HttpUri.CHECK_TERM_BINDNG, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                switch (httpStatus.code) {
                    case "000000":
                        UserModel user = LoginCtrl.getInstance().getUserModel();
                        if (user != null) {
                            // On a POS build not logged in on mobile, a shift record is stored
                            // when binding to shop or merchant, or when the cashier has not
                            // shifted in.
                            if (LMAppConfig.isPosProjectForMoblie() && !user.isMoblieLogin()) {
                                if (query2 || isMchntQry || !LoginCtrl.getInstance().getUserModel().getCashierShiftIn()) {
                                    spCashierShift();
                                }
                            }
                        }
                        break;
                    case "SAAS100003":
                    // These two codes carry bind details; obj becomes a BindTermIndoModel with the
                    // code attached.
                    case "SAAS100006":
                        BindTermIndoModel bindTermIndoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),BindTermIndoModel.class);
                        bindTermIndoModel.setErrorCode(httpStatus.code);
                        httpStatus.obj = bindTermIndoModel;
                        break;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 상점에 바인드된 KDS 디스플레이 리스트
     * @param onDataListener
     */
    public void kdsGetKdsInfoList(OnDataListener<List<KeyValueModel>> onDataListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.KDS_GET_BIND_KDS_INFO_LIST, httpParams, new HttpCallback() {


            @Override
            public void onParseRspData(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    List<KeyValueModel> list =new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                           PrintDeviceModel printDeviceModel = ObjectJsonMapper.parseJsonObject(json, PrintDeviceModel.class);
                            // Each entry maps the device's Chinese name to its serial number.
                            KeyValueModel keyValueModel = new KeyValueModel(printDeviceModel.getTmNameCn(),printDeviceModel.getTmSerialNo());
                            list.add(keyValueModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj =list;
                }
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
