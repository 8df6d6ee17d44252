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
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.CasherDeviceModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GoodsMenuModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.QueryGoodsParams;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.SpecTempParams;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton holding cached data and the network-backed data operations for members, cards,
 * devices, specs, goods and menus.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * Lazily created by getInstance(); the constructor is private, so this is the only instance.
     */
    private static DataManager instance = null;
    private static final String TAG = "DataManager";
    private static final String ZZTQ_STOP_CHARGING_REFUND_KEY_PREFIX = "zztq_stop_charging_refund_";
    private List<FormulaInfoModel> formulaList;//配方列表
    private List<UnitModel> unitList;//单位列表
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private List<PayTypeModel> payTypeList;

    private final Set<String> zztqStopChargingRefundKeys = new HashSet<>();
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCloudBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    /**
     * LinkedHashMap keeps cashiers in the order they were added, so iterating gives insertion
     * order. The initial capacity of 8 is only a sizing hint.
     */
    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private HashMap<String, List<String>> remarkMap = new HashMap<>();
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    private HashMap<String, String> unitHash = new HashMap<>();
    private List<Long> stockOrderList = new ArrayList<>();

    private DataManager() {
    }

    /**
     * Synchronized so two threads calling this at the same time cannot each create their own
     * instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }


    //允许上传日志
    private boolean isUploadLog = false;
    private boolean isUploadHttpStatistical = false;


    public void queryMemLevelInfoList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.QUERT_MEMLEVEL_INFO_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // If parsing fails, status.obj keeps the raw response. The listener is still
                // called, so callers must not assume obj is a List even when success is true.
                if (status.success) {
                    try {
                        status.obj.toString();
                        List<MemberLevelInfo> memberLevelInfos = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberLevelInfo>>() {
                        });
                        status.obj = memberLevelInfos;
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

    public void getMoreCoupons(PageParams pageParams, String memberCardNo, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        httpParams.put("orderNo", memberCardNo);
        httpParams.putSignParam("openId", openId);
        HttpUri httpUri = HttpUri.GET_MORE_COUPONS;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // Only the first member in the response is used. An empty or null list leaves
                // status.obj null while success stays true.
                if (status.success) {
                    try {
                        List<MemberInfoModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        MemberInfoModel memberInfoModel = tmpList != null && !tmpList.isEmpty() ? tmpList.get(0) : null;
                        // The listener receives that member's usable coupon list, not the member
                        // model itself.
                        status.obj = memberInfoModel != null ? memberInfoModel.getCanUseCouponList() : null;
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


    /**
     * 验证其他收银员密码
     *
     * @param dishCashierId      收银员 id
     * @param dishCashierPwd     收银员密码
     * @param onDataListener 回调
     */
    public void verifyOtherCashierPwd(String dishCashierId, final String dishCashierPwd, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.VERIFY_OTHER_CASHIER_PWD;
        httpParams.put("dishCashierId", dishCashierId);
        // The password is sent as a lowercase hex MD5 digest, never as plain text. The server has
        // to compare against the same lowercase form.
        httpParams.put("dishCashierPwd", Convert.MD5EncodeToHex(dishCashierPwd).toLowerCase());
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // This parses whether or not the request succeeded. A null parse result marks the
                // status failed with a data-error message. An exception leaves the status exactly
                // as the server returned it.
                try {
                    UserModel user = ObjectJsonMapper.parseJsonObject(status.obj.toString(), UserModel.class);

                    if (user != null) {
                        status.obj = user;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is outside the try block, so the dialog opened in onHttpStart is dismissed
                // even when parsing throws.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * This is a synchronous call, so it blocks the calling thread until the response arrives.
     */
    public HttpStatus productCustomProcticeInfos() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.PRODUCT_CUSTOM_PRACTICE_INFOS;
        HttpStatus httpStatus = HttpUtils.syncWithUri(httpUri, httpParams);
        if (httpStatus.success) {
            List<PayTypeModel> datas = new ArrayList<>();
            try {
                //存储操作做
                String rspVal = httpStatus.obj.toString();
                // The raw response is kept in MMKV under "productProcticeJson", the same key
                // getProductPracticeListModel reads.
                MmkvUtil.put("productProcticeJson", rspVal);
                // Clearing the cached model makes the next getProductPracticeListModel call
                // re-parse the newly stored JSON.
                productPracticeListModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, callers always get an empty list here. The actual data is only available
            // through getProductPracticeListModel.
            httpStatus.obj = datas;
        }
        return httpStatus;
    }

    public PayTypeModel getMemberPayModel() {
        PayTypeModel productPracticeModel = new PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay));
        productPracticeModel.setSupportRecharge("00");
        return productPracticeModel;
    }

    private ProductPracticeListModel productPracticeListModel;

    /**
     * Lazily loaded from MMKV. The method returns null when nothing is stored or the stored model
     * fails isVaild(). In that case it reads storage again on every call until a valid model is
     * cached.
     */
    public ProductPracticeListModel getProductPracticeListModel() {
        if (productPracticeListModel == null) {
            String productProcticeJson = MmkvUtil.get("productProcticeJson", "");
            if (!TextUtils.isEmpty(productProcticeJson)) {
                productPracticeListModel = ObjectJsonMapper.parseJsonObject(productProcticeJson, ProductPracticeListModel.class);
            }
            // Invalid models are dropped rather than cached, so a bad stored value is never handed
            // out.
            if (productPracticeListModel != null && !productPracticeListModel.isVaild()) {
                productPracticeListModel = null;
            }
        }
        return productPracticeListModel;
    }

    public void getChargeOrderDetail(String mchntOrderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_ORDER_RECHARGE_DETAIL;
        httpParams.put("mchntOrderNo", mchntOrderNo);
        httpParams.put("printFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // There is no success check here: a failed response that still parses to a
                // RechargeModel is passed on with success left false.
                try {
                    RechargeModel rechargeDetailModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), RechargeModel.class);
                    if (rechargeDetailModel != null) {
                        status.obj = rechargeDetailModel;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This always runs after parsing, so the dialog opened in onHttpStart is closed on
                // every path.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getGasCardList(String openId, final OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        // This delegates to getMerCardList with card type "01", as the inline note says.
        getMerCardList("01", openId, onDataListener);//获取类型为加油的卡
    }


    public void getShopTremList(String shopId, String cashierId, final OnDataListener onDataListener) {
        // This uses a fresh HttpParams instead of HttpUtils.getHttpParams(), so every identifying
        // field is set explicitly here. Fields added with putSignParam go into the signature;
        // fields added with put do not.
        HttpParams params = new HttpParams();
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("appSn",  LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", shopId);
        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.appTypeParam);
        params.put("version", LMAppConfig.appVersion);
        params.put("oprByPad", LMAppConfig.IS_PAD);
        params.put("padAppSn", LMAppConfig.padAppSn);
        HttpUtils.asyncWithUri(HttpUri.SHOP_TERM_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The response is parsed without a try block, so a parse exception propagates out
                // of this callback.
                if (status.success) {
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<CasherDeviceModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void bingCashierSn(String shopId, String cashierId, String targetBindAppSn,  final OnDataListener onDataListener) {
        // This builds the same base parameters as getShopTremList. Keep the two in step if the
        // signed fields change.
        HttpParams params = new HttpParams();
        params.putSignParam("cashierId", cashierId);
        params.putSignParam("appSn",  LMAppConfig.appSn);
        params.putSignParam("channelType", "01");
        params.putSignParam("mchntCd", LMAppConfig.mchntCd);
        params.putSignParam("shopId", shopId);
        params.put("systemType", "Android");
        params.put("appType", LMAppConfig.appTypeParam);
        params.put("version", LMAppConfig.appVersion);
        params.put("oprByPad", LMAppConfig.IS_PAD);
        params.put("padAppSn", LMAppConfig.padAppSn);
        params.put("targetBindAppSn", targetBindAppSn);
        // This flag, together with targetBindAppSn, is what distinguishes this UPDATE_PAD_INFO
        // call.
        params.put("changeBindAppSnByPad", "1");
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PAD_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getMerCardList(String channelType, String openId, final OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null or empty channelType sends no cardType at all, rather than an empty one.
        if (!TextUtils.isEmpty(channelType)) {
            httpParams.put("cardType", channelType);
        }
        httpParams.put("openId", openId);
        HttpUri httpUri = HttpUri.GET_MER_CARD_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed here even though this method never shows one, so a
                // dialog opened by the caller is closed when the response arrives.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // If parsing fails, status.obj stays the raw response while success is
                        // still true, despite the listener's List type.
                        status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<LocalTimesCardInfo>>() {
                        });
                    } catch (Exception e) {
                        XLog.i(" 获取门店次卡 解析失败 ： " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }




    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();

    public HashMap<String, PayTypeModel> getPayTypeModelMap() {
        return payTypeModelMap;
    }

    public void addSpecDetailTemp(long specTempId, String detailDesc, long price, Long detailSn, OnDataListener<ShopSpecModel> onDataListener) {
        SpecTempParams.DetailTempParams detailTempParams = new SpecTempParams.DetailTempParams();
        detailTempParams.setDetailDesc(detailDesc);
        detailTempParams.setDetailSn(detailSn);
        detailTempParams.setPrice(price);
        // A single detail is wrapped into a one-element list, so single and batch additions go
        // through the same request.
        addSpecDetailTempBatch(specTempId, Arrays.asList(detailTempParams), onDataListener);
    }

    public void addSpecDetailTempBatch(long specTempId, List<SpecTempParams.DetailTempParams> detailTempList, final OnDataListener<ShopSpecModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.ADD_SPEC_DETAIL_TEMP;
        httpParams.put("specTempId", specTempId);
        String specTempDetailListJson = ObjectJsonMapper.toJson(detailTempList);
        try {
            // This is wrapped in a JSONArray so the field is sent as an array, not a quoted
            // string. If the JSON cannot be built, the request is still sent without
            // detailTempList.
            httpParams.put("detailTempList", new JSONArray(specTempDetailListJson));
        } catch (JSONException e) {
            e.printStackTrace();
            XLog.i("  " + e.getMessage());
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed before parsing, so it closes even if parseJsonObject
                // throws.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSpecModel.class);
                    status.obj = shopSpecModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void addOrEditSpecTemp(boolean isEdit, SpecTempParams specTempParams, final OnDataListener<ShopSpecModel> onDataListener) {
        // This mutates the caller's SpecTempParams object; newVer stays "1" on it after the call
        // returns.
        specTempParams.setNewVer("1");
        HttpParams httpParams = HttpUtils.getHttpParamJSON(specTempParams);
        // The two sync flags are only sent on edit, because adding a new template has no existing
        // goods to sync.
        if (!isEdit) {
            httpParams.remove("syncGoodsSpecPrice");
            httpParams.remove("syncGoodsSellState");
        }
        // The same parameters go to a different endpoint depending on isEdit.
        HttpUri httpUri = isEdit ? HttpUri.EDIT_SPEC_TEMP : HttpUri.ADD_SPEC_TEMP;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSpecModel.class);
                    status.obj = shopSpecModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void queryGoodsTypeLink(long menuId, List<String> channelTypeList, final OnDataListener<List<ProductTypeModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A menuId of -100 or lower is treated as "no menu" and omitted from the request.
        if (menuId > -100) {
            httpParams.put("menuId", menuId);
        }
        httpParams.put("channelTypeList", channelTypeList);
        httpParams.put("isPackageGoods", "0");
        httpParams.put("isFormulaGoods", "0");
        httpParams.put("isConfSpecGoods", "0");
        HttpUri httpUri = HttpUri.QUERY_GOODS_TYPE_LINK;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        List<ProductTypeModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<ProductTypeModel>>() {
                        });
                        status.obj = tmpList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void getGoodsInfoPageListByTypeId(QueryGoodsParams gParams, final OnDataListener<List<ProductModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Here the cutoff is different from queryGoodsTypeLink: a null menuId, or one of -10 or
        // lower, is omitted.
        if (gParams.getMenuId() != null && gParams.getMenuId() > -10L) {
            httpParams.put("menuId", gParams.getMenuId());
        }
        // A non-empty queryParam takes precedence: when it is set, typeId is not sent even if it
        // is present.
        if (!TextUtils.isEmpty(gParams.getQueryParam())) {
            httpParams.put("queryParam", gParams.getQueryParam());
        } else if (gParams.getTypeId() != null) {
            httpParams.put("typeId", gParams.getTypeId());
        }
        httpParams.put("channelTypeList", gParams.getChannelTypeList());
        // pageIndex is sent as pageNum, so the caller's page numbering passes through unchanged.
        httpParams.put("pageNum", gParams.pageIndex);
        httpParams.put("pageSize", gParams.pageSize);
        httpParams.put("isPackageGoods", "0");
        httpParams.put("isFormulaGoods", "0");
        httpParams.put("isConfSpecGoods", "0");
        HttpUri httpUri = HttpUri.GET_GOODS_INFO_PAGE_LIST_BY_TYPE_ID;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        List<ProductModel> tmpList = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<ProductModel>>() {
                        });
                        status.obj = tmpList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void getGoodsMenuList(final OnDataListener<List<GoodsMenuModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_GOODS_MENU_LIST;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // If the array fails partway through, the models parsed before the error are
                    // still delivered, because status.obj is set after the catch.
                    List<GoodsMenuModel> dataList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String jsonStr = jsonArray.optString(i);
                            GoodsMenuModel goodsMenuModel = ObjectJsonMapper.parseJsonObject(jsonStr, GoodsMenuModel.class);
                            // The key/value pair is filled from the menu name and menu id for each
                            // menu.
                            goodsMenuModel.setKeyAndValue(goodsMenuModel.getMenuName(), goodsMenuModel.getMenuId());
                            dataList.add(goodsMenuModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = dataList;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void bacthAddGoodsInfo(List<AddProductData> goodsList, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.BATCH_ADD_GOODS_INFO;
        JSONArray jsonArray = null;
        try {
            String jsonStr = ObjectJsonMapper.toJson(goodsList);
            jsonArray = new JSONArray(jsonStr);
        } catch (Exception e) {
            // When serialization fails, the listener gets a "-1" status straight away and no
            // request is sent.
            HttpStatus httpStatus = new HttpStatus<>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai));
            onDataListener.callBack(httpStatus);
            return;
        }
        // Sent as a JSONArray so the server receives a real array of goods.
        httpParams.put("batchGoodsList", jsonArray);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

}
