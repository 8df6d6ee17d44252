package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CoordXY;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.OCRDishModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    /**
     * 获取添加商品打印机列表
     */
    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        // Clearing the shared printer list before the request means it stays empty until the
        // response is parsed, and stays empty if both the request and the cache fail.
        if (SSDeviceManager.getInstance().getAllPrintDeviceList() != null) {
            SSDeviceManager.getInstance().getAllPrintDeviceList().clear();
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("type", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                String obj = "";
                // A successful response is cached; on failure the last cached list is used
                // instead, and success is set to true once it parses, so callers see cached data
                // as a normal success.
                if (rsp.success) {
                    obj = rsp.obj.toString();
                    MmkvUtil.put("networkDeviceList2", rsp.obj.toString());
                } else {
                    obj = MmkvUtil.get("networkDeviceList2", "");
                }
                if (!TextUtils.isEmpty(obj)) {
                    try {
                        List<PrintDeviceModel> deviceModelList = ObjectJsonMapper.parseJsonList(obj, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(deviceModelList);
                        rsp.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 存酒
     */
    public void keepWine(KeepWineParams keepWineParams, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);

        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(rsp.obj.toString());
                        WineStoreRecordModel recordModel = null;
                        // The server returns an array, but only its first record is kept; an empty
                        // array gives a null obj while success stays true.
                        if (jsonArray.length() > 0) {
                            recordModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class);
                        }
                        rsp.obj = recordModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 获取存酒位置列表
     */
    public void loadKeepWinePositionList(OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<KeepWinePositionModel> data = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KeepWinePositionModel o = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), KeepWinePositionModel.class);
                            data.add(o);
                        }
                        httpStatus.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) listener.callBack(httpStatus);
            }
        });
    }

    /**
     * 取酒
     */
    public void takeWine(TakeWineParams keepWineParams, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), keepWineParams);

        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {

                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 批量创建酒柜位置
     */
    public void createWinePlace(List<String> cabinetNameList, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNameList", cabinetNameList);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<KeepWinePositionModel> data = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                    rsp.obj = data;
                }
                if (listener != null) listener.callBack(rsp);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 删除酒柜位置
     */
    public void deleteWinePlace(int cabinetNo, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("cabinetNo", cabinetNo);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    List<KeepWinePositionModel> data = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                    rsp.obj = data;
                }
                if (listener != null) listener.callBack(rsp);
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public HttpStatus<List<ProductModel>> productList(long updTm) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, httpParams);

        if (status.success) {
            List<ProductModel> dataList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(status.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The raw JSON of each item is kept on the model, so fields not mapped by the
                    // model are still there when it is stored.
                    String result = jsonArray.opt(i).toString();
                    ProductModel productModel = ObjectJsonMapper.parseJsonObject(result, ProductModel.class);
                    productModel.setJson(result);
                    dataList.add(productModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When parsing fails partway, obj holds the items parsed so far, and success is left
            // true.
            status.obj = dataList;
        }
        return status;
    }

    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> goodsIdList) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.addGoodsParams(httpParams);

        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, httpParams);

        if (status.success) {
            List<ProductSpecModel> dataList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(status.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String result = jsonArray.opt(i).toString();
                    ProductSpecModel specModel = ObjectJsonMapper.parseJsonObject(result, ProductSpecModel.class);
                    specModel.setJson(result);
                    dataList.add(specModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            status.obj = dataList;
        } else {
            XLog.e("productSpecList goodsIdList=" + goodsIdList + " 获取商品属性信息异常");
        }
        return status;
    }

    /**
     * 商品本地更新
     */
    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String saasStoreId) {
        // The store id is sent as the last-update-time parameter; null becomes an empty string so
        // the key is always present.
        if (saasStoreId == null) saasStoreId = "";
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("lastUpdTimeStr", saasStoreId);
        HttpUtils.addGoodsParams(httpParams);

        return HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, httpParams);
    }


    /**
     * 识别次数
     */
    public void recognizeMenuTimes(OnDataListener<Integer> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.RECOGNIZE_MENU_TIMES, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // This cast assumes the parsed body is already an Integer; any other type
                    // throws ClassCastException here.
                    httpStatus.obj = (int) httpStatus.obj;
                }
                if (onDataListener != null) onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 图片识别计数
     */

    public void recognitionCount(String filePath, OnDataListener<List<CoordXY>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("objectType", 14);

        HttpFile httpFile1 = new HttpFile();
        httpFile1.setKey("file");
        httpFile1.setFilePath(filePath);

        httpParams.httpFiles = Arrays.asList(httpFile1);
        HttpUtils.asyncWithUri(HttpUri.RECOGNITION_COUNT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_shi_bie_zhong));
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(rsp.obj.toString());
                        List<CoordXY> coordXYS = ObjectJsonMapper.parseJsonList(jsonObject.optString("coordList"), new TypeToken<List<CoordXY>>() {
                        });
                        rsp.obj = coordXYS;
                    } catch (JSONException e) {
                        rsp.success = false;
                        // On malformed JSON, success is cleared first and then the exception is
                        // rethrown, so whether onResponse still runs depends on HttpCallback.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) listener.callBack(rsp);
                // The dialog is dismissed after the listener so it stays up while the listener
                // handles the coordinates.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * OCR菜单识别 (优先 LLM，失败降级为老接口)
     */
    public void ocrRecognizeDish(String filePath, List<Long> typeIds, final OnDataListener<Pair<List<OCRDishModel>, String>> listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpFile httpFile = new HttpFile();
        httpFile.setKey("file");
        httpFile.setFilePath(filePath);
        httpParams.httpFiles = Arrays.asList(httpFile);
        // 读取超时设置为 120s
        httpParams.readTimeoutSecond = 120;

        // 优先调用 LLM 接口
        HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH_LLM, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    // Parsing happens in onParseRspData so onResponse already receives a Pair of
                    // models and JSON text; parseOcrDishResult never clears success, so a
                    // malformed body still reaches the listener as success with an empty list.
                    parseOcrDishResult(rsp, typeIds);
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // Only a failed LLM call triggers the fallback, and the dialog is dismissed on
                // exactly one path: here on success, or in the fallback's onResponse otherwise.
                if (rsp.success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (listener != null) {
                        listener.callBack(rsp);
                    }
                } else {
                    // LLM 失败，降级调用老接口
                    XLog.i("LLM recognize failed, fallback to OCR. msg: " + rsp.msg);
                    // The fallback builds fresh params rather than reusing the first ones,
                    // carrying only the file and the 120 s timeout; typeIds are reused only for
                    // parsing the result.
                    HttpParams oldParams = HttpUtils.getHttpParams();
                    HttpFile oldFile = new HttpFile();
                    oldFile.setKey("file");
                    oldFile.setFilePath(filePath);
                    oldParams.httpFiles = Arrays.asList(oldFile);
                    // 保持 120s 读超时
                    oldParams.readTimeoutSecond = 120;
                    HttpUtils.asyncWithUri(HttpUri.OCR_RECOGNIZE_DISH, oldParams, new HttpCallback() {
                        @Override
                        public void onParseRspData(HttpStatus rsp2) {
                            super.onParseRspData(rsp2);
                            if (rsp2.success) {
                                parseOcrDishResult(rsp2, typeIds);
                            }
                        }

                        @Override
                        public void onResponse(HttpStatus rsp2) {
                            ActivityManager.getInstance().dismissDialog();
                            if (listener != null) {
                                listener.callBack(rsp2);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 解析OCR结果的公共方法
     */
    private void parseOcrDishResult(HttpStatus rsp, List<Long> typeIds) {
        // A null body leaves rsp.obj null instead of a Pair, so callers must handle that case as
        // well as the Pair.
        if (rsp.obj == null) {
            return;
        }
        List<OCRDishModel> ocrDishModels = new ArrayList<>();
        String dishJson = rsp.obj.toString();
        try {
            JSONArray jsonArray = new JSONArray(rsp.obj.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String typeName = jsonObject.optString("typeName", "");
                // Dishes that come back without a type name are given the caller's typeIds, so
                // they can still be filed under the selected categories.
                if (TextUtils.isEmpty(typeName)) {
                    jsonObject.put("typeIds", new JSONArray(typeIds));
                }

                OCRDishModel dishModel = new OCRDishModel();
                dishModel.parseWithJSON(jsonObject);
                ocrDishModels.add(dishModel);
            }
            // The returned JSON text includes the injected typeIds; if parsing fails partway, it
            // stays the raw body and the model list holds only the entries parsed before the
            // error.
            dishJson = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            XLog.i("  JSONException   " + e.getMessage());
        }
        rsp.obj = new Pair<List<OCRDishModel>, String>(ocrDishModels, dishJson);
    }

    /**
     * 获取商品图片压缩包
     */
    @Override
    public void productPicZip(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    FileModel fileModel = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(), FileModel.class);
                    rsp.obj = fileModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }


    /**
     * 开台
     *
     * @param forceOpenTable 是否忽略警告
     */
    public void saasOpenDesk(boolean forceOpenTable, DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        long curSeatingNum = model.getCurSeatNum();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        httpParams.put("guestsCount", curSeatingNum);
        httpParams.put("forceOpenTable", forceOpenTable);
        if (!TextUtils.isEmpty(model.hasNormalStandard)) {
            httpParams.put("hasNormalStandard", model.hasNormalStandard);
        }

        // The seating number is generated once, before the request, and the same value is both
        // sent and written back into the model on success, so client and server agree on it.
        String nextSeatingNo = ServerUtils.getNextSeatingNo();
        httpParams.put("seatingNo", nextSeatingNo);

        if (!TextUtils.isEmpty(model.openCashierId)) {
            httpParams.put("openCashierId", model.openCashierId);
        }

        if (model.getReserveNo() > 0) {
            httpParams.put("reserveNo", model.getReserveNo());
        }
        DeskReserveModel deskReserveModel = model.getDeskReserveModel();
        if (deskReserveModel != null && deskReserveModel.getOrderNo() > 0) {
            //押金订单id
            httpParams.put("cashPledgeOrderNo", deskReserveModel.getOrderNo());
        }
        if (LoginCtrl.getInstance().getUserModel().isCanOpenTableRule() || LMAppConfig.isZZTQProject()) {
            //需要将带开台规则的菜品点上
            httpParams.put("supportBillingGoods", "1");
        }

        String tableRemarks = model.getTableRemarks();
        if (!TextUtils.isEmpty(tableRemarks)) {
            httpParams.put("tableRemarks", tableRemarks);
        }

        if (model.getEatEndTime() > 0) {
            httpParams.put("eatEndTime", model.getEatEndTime());
        }

        // Marked as an offline request, so it can be handled when the network is down; the success
        // path in onParseRspData still runs and updates the local desk store.
        httpParams.offlineRequest = true;

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (rsp.success) {
                    try {
                        // reset() wipes the desk model first, so the values captured before the
                        // request (seat count, seating number, remarks) must be re-applied after
                        // it; reading them from the model at this point would give the reset
                        // values.
                        model.reset();
                        model.setCurSeatNum(curSeatingNum);
                        model.setTableState("01");
                        model.setIsOrderLocked("0");
                        model.setSeatingNo(nextSeatingNo);
                        model.setTableRemarks(tableRemarks);
                        // rsp.obj is cast straight to JSONObject, so a success response whose body
                        // is not a JSON object throws here; the catch turns that into a failed
                        // status, but only after reset() and the seat/state setters have already
                        // changed the shared model.
                        model.setOpenTm(((JSONObject) rsp.obj).optString("openTmStr"));
                        // The local store is saved before the in-memory desk state is updated, and
                        // both happen before onResponse, so listeners already see the opened desk.
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                        // The table QR code is printed only when the local config asks for it, and
                        // only after the desk state has been saved.
                        if (SSAppConfig.getLocalConfig().isPrintTableCode()) {
                            PrintManager.getInstance().printTableCustomQrCode(model);
                        }
                        rsp.obj = model;

                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasOpenDesk  异常错误 : " + e.getMessage());
                        rsp.success = false;
                    }

                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 按订单的桌台清台
     */

    public void saasClearDeskWithOrderDone(boolean showWaitDialog, OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getTableTermName());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showWaitDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is dismissed even when showWaitDialog is false, unlike saasClearDesk,
                // which dismisses only the dialog it showed.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The desk is reloaded from the local store and saved back unchanged, then
                        // pushed to the in-memory state; a desk that is not found would reach
                        // those calls as null, and any exception is turned into a failed response.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 清台
     */
    public void saasClearDesk(boolean showWaitDialog, DeskInfoModel model, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showWaitDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (showWaitDialog)
                    ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The model is reset in place, so any screen holding the same instance
                        // sees the cleared desk at once.
                        model.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        rsp.success = false;
                    }
                }
                // 2002: 清台动作
                AppActionManager.getInstance().actionTable(2002, model, null, rsp);
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

}
