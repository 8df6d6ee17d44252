package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 各种数据管理啊啊啊
 */
public class DataManager extends SPData implements DataInterface {


    @Override
    public void logout(String queryType, String shiftLogoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        LoginCtrl.getInstance().getUserModel();
        HttpParams httpParams = null;
        HttpUri httpUri = HttpUri.CASHIER_LOGOUT;
        // The mobile POS build uses the SP logout endpoint with deviceId. Other builds send termId
        // and go through the plain request path.
        if (LMAppConfig.isPosProjectForMoblie()) {
            httpParams = HttpUtils.getSPHttpParams();
            httpUri = HttpUri.SP_LOGOUT;
            if (!TextUtils.isEmpty(FyAbility.INSTANCE.getDeviceId())) {
                httpParams.put("deviceId", FyAbility.INSTANCE.getDeviceId());
            }
        } else {
            httpParams = HttpUtils.getHttpParams(true);
            httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        }
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            httpParams.put("shiftLogoutType", shiftLogoutType);
        }
        // Oil and retail apps also request oil data at precision "01".
        if (LMAppConfig.isOilApp() || LMAppConfig.isRetailApp()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");

        }

        // The endpoint chosen above also selects the request helper, so the URI and params must
        // stay paired.
        if (httpUri == HttpUri.SP_LOGOUT) {
            HttpUtils.asyncWithUriForSP(httpUri, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // Closes the dialog on every response, success or not; no dialog is opened
                    // here, so the caller is expected to show one.
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            // A response that cannot be parsed is turned into a failure with a
                            // general error message, so the listener always gets either a parsed
                            // model or success false.
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        } else {
            HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
                @Override
                public void onResponse(HttpStatus httpStatus) {
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" logout 异常错误    " + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        }
    }


    @Override
    public void getSalesGoodsList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        httpParams.put("dataPrecision", "01");
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, httpParams, new HttpCallback() {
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
                        JSONObject goodsDataObj = new JSONObject(json);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = goodsDataObj.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = goodsDataObj.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = goodsDataObj.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = goodsDataObj.optLong("totalSaleAmt");
                        List<SalesGoodsModel> salesGoodsModels = new ArrayList<>();
                        // A missing goodsDataList throws, and the whole response is reported as
                        // failed.
                        JSONArray jsonArray = goodsDataObj.getJSONArray("goodsDataList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each item must be a JSON object; a null entry throws and fails the
                            // whole response.
                            String item = jsonArray.optJSONObject(i).toString();
                            SalesGoodsModel salesGoodsModel = ObjectJsonMapper.parseJsonObject(item, SalesGoodsModel.class);
                            salesGoodsModels.add(salesGoodsModel);
                        }
                        salesGoodsStatisModel.goodsDataList = salesGoodsModels;
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        // Runs with no start or end time, so the server's default range applies.
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }


    @Override
    public void getSalesGoodsSpacList(String queryType, String start, String end, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            httpParams.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(start)) {
            httpParams.put("startTimeStr", start);
        }
        if (!TextUtils.isEmpty(end)) {
            httpParams.put("endTimeStr", end);
        }

        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, httpParams, new HttpCallback() {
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
                        JSONObject goodsDataObj = new JSONObject(json);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = goodsDataObj.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = goodsDataObj.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = goodsDataObj.optDouble("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = goodsDataObj.optLong("totalSaleAmt");
                        List<SalesGoodsSpacModel> salesGoodsSpacList = new ArrayList<>();
                        JSONArray jsonArray = goodsDataObj.getJSONArray("specDataList");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String item = jsonArray.optJSONObject(i).toString();
                            SalesGoodsSpacModel salesGoodsSpacModel = ObjectJsonMapper.parseJsonObject(item, SalesGoodsSpacModel.class);
                            salesGoodsSpacList.add(salesGoodsSpacModel);
                        }
                        salesGoodsStatisModel.specDataList = salesGoodsSpacList;

                        //汇总赠送和退货的金额与数量
                        for (SalesGoodsSpacModel salesGoodsSpacModel : salesGoodsSpacList) {
                            salesGoodsStatisModel.totalFreeAmt += salesGoodsSpacModel.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackAmt += salesGoodsSpacModel.backGoodsPrice;
                            salesGoodsStatisModel.totalFreeNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalFreeNum, salesGoodsSpacModel.freeGoodsNumber);
                            salesGoodsStatisModel.totalBackNum = StringHelp.getDoubleNum(salesGoodsStatisModel.totalBackNum, salesGoodsSpacModel.backGoodsNumber);
                        }
                        // Retail apps load product types through the scene-type query with -1 and
                        // default params; other apps load every type.
                        if (LMAppConfig.isRetailApp()) {
                            List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypesWithSceneType(-1L, new ProductQueryParams());
                            salesGoodsStatisModel.productTypeModels = typeModels;
                        } else {
                            List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypes();
                            salesGoodsStatisModel.productTypeModels = typeModels;
                        }

                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel salesGoodsSpacModel : salesGoodsStatisModel.specDataList) {
                                // goodsId must be numeric text; anything else throws and fails the
                                // whole response.
                                List<ProductTypeModel> productTypeModels = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(salesGoodsSpacModel.goodsId));
                                String groupStr = "";
                                // Type names are joined with "/" and no trailing slash. Example:
                                // types A and B give "A/B"; a product with no types gives "".
                                if (NullCheck.listNotEmpty(productTypeModels)) {
                                    int temI = productTypeModels.size();
                                    for (int i = 0; i < temI; i++) {
                                        if (i < temI - 1) {
                                            groupStr += productTypeModels.get(i).getTypeName() + "/";
                                        } else {
                                            groupStr += productTypeModels.get(i).getTypeName();
                                        }
                                    }
                                }
                                salesGoodsSpacModel.groupDescList = groupStr;
                                salesGoodsSpacModel.productTypeModels = productTypeModels;
                            }
                        }
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.e(" logout 异常错误    " + e.getMessage());
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    @Override
    public void takeStock(boolean strap, String memo, ChangeProductCountParams changeProductCountParams, OnDataListener onDataListener) {
        // The action checked depends on the type: scrap needs ProductAcrap and a stock count needs
        // UpdateProductCount.
        ActivityManager.getInstance().verifyMenuAction(strap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean allowed, String msg, VerifyMenuModel verifyMenuModel) {
                if (allowed) {
                    takeStockNoVerify(strap, memo, changeProductCountParams, onDataListener);
                } else {
                    // When the check is refused the listener gets code "-2" with the refusal
                    // message; this path does not check for a null listener.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    /**
     * Sends the request without the permission check, for callers that have already been allowed.
     */
    public void takeStockNoVerify(boolean strap, String memo, ChangeProductCountParams changeProductCountParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, changeProductCountParams);


        HttpUtils.asyncWithUri(strap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // Local counts follow the server only when checkState is "12" or "02"; any other
                // state leaves local data as it is.
                if (httpStatus.success && ("12".equals(changeProductCountParams.checkState) || "02".equals(changeProductCountParams.checkState))) {
                    List<Long> goodsIds = new ArrayList<>();
                    List<Double> goodsCounts = new ArrayList<>();
                    for (ChangeProductCountParams.CountProduct countProduct : changeProductCountParams.detailList) {
                        goodsIds.add(countProduct.goodsId);
                        // Scrap quantities are negated and added to the current stock, while a
                        // stock count replaces the stored value with the counted number.
                        goodsCounts.add(strap ? -countProduct.incomeCount : countProduct.incomeCount);
                    }
                    if (strap) {
                        //报损减
                        SqliteProductManager.getInstance().addProductCount(goodsIds, goodsCounts);
                    } else {
                        SqliteProductManager.getInstance().updateProductCount(goodsIds, goodsCounts);
                    }
                    // Sent after the local database is updated, so listeners read the new counts.
                    EventBus.getDefault().post(new ProductCountMessage(goodsIds, goodsCounts));
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 售罄
     */
    public void sellOutProduct(List<Long> goodsIdList, String sellOutState, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Sends the state for all listed goods at once, with no dialog and no local database
        // update.
        httpParams.put("goodsIdList", goodsIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 商品估清
     */
    public void sellOutProduct(ProductModel productModel, String sellOutState, double saleCopiesLimit, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", Arrays.asList(productModel.getGoodsId()));

        if (sellOutState != null) {
            httpParams.put("sellOutState", sellOutState);
        }
        // A limit of 0 means no change and is not sent. A positive limit sets sellOutState to "1"
        // and -1 sets it to "0", overriding the value passed in.
        if (saleCopiesLimit != 0) {
            httpParams.put("saleCopiesLimit", saleCopiesLimit);
            if (saleCopiesLimit > 0) {
                httpParams.put("sellOutState", "1");
            }
            if (saleCopiesLimit == -1) {
                httpParams.put("sellOutState", "0");
            }

        }
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The local product is updated whatever the server answers; local errors are only
                // printed and the listener is still called.
                try {
                    if (saleCopiesLimit != 0) {
                        // Only the values passed in are written back to the model; a sellOutState
                        // forced above by the limit is not copied to it.
                        productModel.setSaleCopiesLimit(saleCopiesLimit);
                    }
                    if (sellOutState != null) {
                        productModel.setIsSellOut(sellOutState);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 批量售罄或取消售罄
     */
    public void batchSellOutOrCancelProduct(List<Long> goodsIdList, List<Long> sellGoodsIdList, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        // The server receives two separate lists, goodsIdList and sellGoodsIdList; nothing local
        // is changed here.
        httpParams.put("sellGoodsIdList", sellGoodsIdList);
        HttpUtils.asyncWithUri(HttpUri.BATCH_SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 商品出入库
     */
    public void prouctStock(StockProductParams stockProductParams, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, stockProductParams);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The local count changes only when the server accepts and no manual confirmation
                // is pending; otherwise only the listener is told.
                if (httpStatus.success && stockProductParams.isManualConfirm.equals("0")) {//无需手工确认时才同步到本地
                    boolean isStockIntoCome = stockProductParams.orderType.equals("01");//入货订单
                    List<Long> goodsIds = new ArrayList<>();
                    List<Double> goodsCounts = new ArrayList<>();
                    for (StockProductParams.StockProduct stockProduct : stockProductParams.detailList) {
                        // Each detail line can touch two goods: goodsId with incomeCount when it
                        // differs from tmpGoodsId, and tmpGoodsId with tmpGoodsCount in every
                        // case.
                        if (stockProduct.tmpGoodsId != stockProduct.goodsId) {
                            goodsIds.add(stockProduct.goodsId);
                            double countOne = stockProduct.incomeCount;
                            // Only order type "01" adds stock; every other type subtracts.
                            // Example: incomeCount 3 on a non-"01" order records -3.
                            if (!isStockIntoCome) {
                                countOne = -countOne;
                            }
                            goodsCounts.add(countOne);
                        }
                        goodsIds.add(stockProduct.tmpGoodsId);
                        double countTwo = stockProduct.tmpGoodsCount;
                        if (!isStockIntoCome) {
                            countTwo = -countTwo;
                        }
                        goodsCounts.add(countTwo);
                    }
                    // goodsIds and goodsCounts are filled in step, so index i in one list matches
                    // index i in the other.
                    SqliteProductManager.getInstance().addProductCount(goodsIds, goodsCounts);
                    EventBus.getDefault().post(new ProductCountMessage(goodsIds, goodsCounts));
                }
                // Unlike the other calls here, there is no null check on the listener, so callers
                // must pass one.
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 带照片上传的
     */
    public void prouctStock(StockProductParams stockProductParams, List<HttpFile> httpFiles, OnDataListener onDataListener) {
        // With no files this is the plain stock request, with paidPic left as it was.
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(stockProductParams, onDataListener);
        } else {
            // Released once per file, success or failure, so the wait below can end early only
            // when every upload has answered; it is never re-armed.
            CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
            // One-element array so the anonymous callback can increment the failure count; it is
            // only read after the latch wait.
            int[] fails = {0};
            StringBuilder pics = new StringBuilder();
            // The latch wait blocks, so uploads and the follow-up stock request run on a separate
            // thread rather than the caller's.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < httpFiles.size(); i++) {
                            HttpFile httpFile = httpFiles.get(i);
                            uploadFile(Arrays.asList(httpFile), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    if (httpStatus.success) {
                                        String url = (String) httpStatus.obj;
                                        // Upload URLs are kept as one comma-separated string; a
                                        // URL already present is skipped but still counts down the
                                        // latch, so duplicates never stall the wait.
                                        if (!TextUtils.isEmpty(pics.toString())) {
                                            if (pics.toString().contains(url)) {
                                                countDownLatch.countDown();
                                                return;
                                            }
                                            pics.append(",");
                                        }
                                        pics.append(url);

                                    } else {
                                        fails[0]++;
                                    }
                                    countDownLatch.countDown();
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        countDownLatch.notify();
                    }
                    try {
                        // Waits at most one minute; on timeout the stock request still goes out
                        // with whatever URLs have arrived so far.
                        countDownLatch.await(1, TimeUnit.MINUTES);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        if (fails[0] != 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.dialog_have_str) + fails[0] + I18nUtils.getString(R.string.zhang_tu_pian_shang_chuan_shi_bai_ii));
                        }
                        // Example: two successful uploads returning a and b give paidPic "a,b"; if
                        // every upload fails, paidPic is set to the empty string.
                        stockProductParams.paidPic = pics.toString();
                        prouctStock(stockProductParams, onDataListener);
                    }
                }
            }).start();
        }
    }

}
