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
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.RegisterModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.ShouldCompleteInfo;
import com.talvatia.pay.saas.params.AddTypeParams;
import com.talvatia.pay.saas.params.ProductTypeSortModel;
import com.talvatia.pay.saas.params.RegisterParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    /**
     * Gets an Aliyun verification code, then requests the login SMS code with it. A failed
     * verification shows a toast and returns without calling the listener.
     */
    private void loginGetAuthCodeAliyunVerity(final boolean isRetry, final HttpParams httpParams, final OnDataListener listener) {
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                // The Aliyun callback reuses its errorMsg argument to pass the verification code
                // when success is true. The same HttpParams object is changed on every retry, so
                // each resend carries only the newest code.
                httpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_SMS_CODE, httpParams, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        if (httpStatus.success) {
                            try {
                                JSONObject jsonObject = new JSONObject(httpStatus.obj.toString());
                                // On success, obj is replaced with the bizId string, or "" when
                                // the reply has no bizId. If parsing throws, obj keeps the raw
                                // response and the listener still gets a success status.
                                httpStatus.obj = jsonObject.has("bizId") ? jsonObject.optString("bizId") : "";
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On "100165" the request is sent again through a fresh Aliyun
                            // verification, and the listener is not called for this response. The
                            // loop can repeat with no bound because isRetry is never read.
                            if ("100165".equals(httpStatus.code)) {
                                loginGetAuthCodeAliyunVerity(true, httpParams, listener);
                                return;
                            }
                            // On "100166" the verification page is refreshed, but the failed
                            // status still goes on to the listener below.
                            if ("100166".equals(httpStatus.code)) {
                                AliyunVerityCodeManager.getInstance().refreshPage();
                            }
                        }

                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updateProductPrice(AddProductData product, final OnDataListener onDataListener) {
        JSONObject jsonArray = null;
        try {
            String json = ObjectJsonMapper.toJson(product);
            jsonArray = new JSONObject(json);
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // Serialisation failure is reported straight to the listener, and this call throws if
            // onDataListener is null.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));

            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsInfoData", jsonArray);

        HttpUtils.asyncWithUri(HttpUri.EDIT_PRODUCT_PRICE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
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


    @Override
    public void batchProductTypesSort(List<ProductTypeSortModel> productList, final OnDataListener onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();

        JSONArray jsonArray = null;
        try {
            String json = ObjectJsonMapper.toJson(productList);
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            XLog.e("batchProductTypesSort 处理失败", e);
            // Same local-failure path as above, code "-1", with no request sent.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));

            return;
        }

        httpParams.put("goodsTypeDataList", jsonArray);

        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRODUCT_TYPE_SORT, httpParams, new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);


                // On success, the returned type list replaces the local copies, and obj becomes a
                // list of models, each keeping its raw JSON. If parsing fails partway, obj holds
                // only the models parsed so far and the SQLite save is skipped.
                if (httpStatus.success) {

                    List<ProductTypeModel> productTypeModelList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel productTypeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            productTypeModel.setJson(json);
                            productTypeModelList.add(productTypeModel);
                        }

                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    httpStatus.obj = productTypeModelList;
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // There is no onHttpStart override here, so this dismissal closes a dialog this
                // method did not open.
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void querySpProductInfo(long goodsId, final OnDataListener<AddProductData> onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();

        httpParams.put("goodsId", goodsId);

        HttpUtils.asyncWithUriForSP(HttpUri.SP_PRODUCT_QUERY_GOODS_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        AddProductData addProductData = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), AddProductData.class);
                        httpStatus.obj = addProductData;
                    } catch (Exception e) {
                        XLog.e("selectSpProduct 处理失败", e);
                        // A parse failure turns the status into a failure with a localised
                        // message, so the listener never gets raw JSON on success.
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shang_pin_shu_ju_chu_li_shi_bai);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    @Override
    public void queryShopCashierMenuList(final OnDataListener<List<FuncMenuModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();

        // The single value "03" is sent as menuTypeList.
        httpParams.put("menuTypeList", "03");

        HttpUtils.asyncWithUriForSP(HttpUri.SHOP_CASHIER_MENU_LIST, httpParams, new HttpCallback() {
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
                        // A cast, not a parse: this step requires obj to already be a JSONObject.
                        // Any other type, or a missing "menus" array, marks the status as failed.
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        List<FuncMenuModel> addProductData = ObjectJsonMapper.parseJsonList(jsonObject.getJSONArray("menus").toString(), new TypeToken<List<FuncMenuModel>>() {
                        });
                        httpStatus.obj = addProductData;
                    } catch (Exception e) {
                        XLog.e("selectSpProduct 处理失败", e);
                        httpStatus.success = false;
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * 保存添加商品信息
     *
     * @param isEdit
     * @param addProductData
     * @param onDataListener
     */
    public void saveProductInfo(boolean isEdit, AddProductData addProductData, final OnDataListener onDataListener) {
        JSONObject jsonArray = null;
        try {

            String json = ObjectJsonMapper.toJson(addProductData);
            jsonArray = new JSONObject(json);

            //提交前去掉各规格明细的售罄标记
            JSONArray cashierPracticeInfoList = jsonArray.getJSONObject("cashierInfo").getJSONArray("practiceSpecInfoList");
            for (int i = 0; i < cashierPracticeInfoList.length(); i++) {
               JSONArray cashierPracticeInfo = cashierPracticeInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < cashierPracticeInfo.length(); j++) {
                 cashierPracticeInfo.getJSONObject(j).remove("isSellOut");
                }
            }


            JSONArray cashierSpecInfoList = jsonArray.getJSONObject("cashierInfo").getJSONArray("specInfoList");
            for (int i = 0; i < cashierSpecInfoList.length(); i++) {
                JSONArray cashierSpecInfo = cashierSpecInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < cashierSpecInfo.length(); j++) {
                    cashierSpecInfo.getJSONObject(j).remove("isSellOut");
                }
            }

            JSONArray goodsPracticeInfoList = jsonArray.getJSONObject("goodsInfo").getJSONArray("practiceSpecInfoList");
            for (int i = 0; i < goodsPracticeInfoList.length(); i++) {
                JSONArray goodsPracticeInfoArr = goodsPracticeInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < goodsPracticeInfoArr.length(); j++) {
                    goodsPracticeInfoArr.getJSONObject(j).remove("isSellOut");
                }
            }


            JSONArray goodsInfoList = jsonArray.getJSONObject("goodsInfo").getJSONArray("specInfoList");
            for (int i = 0; i < goodsInfoList.length(); i++) {
                JSONArray goodsInfo = goodsInfoList.getJSONObject(i).getJSONArray("detailList");
                for (int j = 0; j < goodsInfo.length(); j++) {
                    goodsInfo.getJSONObject(j).remove("isSellOut");
                }
            }
            // For this merchant flag, the sync and cover options are removed from the payload
            // entirely rather than sent. The null check here does not protect the getUserModel
            // call on the next statement.
            if (LoginCtrl.getInstance().getUserModel()!=null && LoginCtrl.getInstance().getUserModel().is31WhiteMchntFlag()){
                jsonArray.remove("isSyncShop");
                jsonArray.remove("isCoverCostPrice");
                jsonArray.remove("isCoverDefGoods");
                jsonArray.remove("isCoverGoodsCnt");
                jsonArray.remove("isCoverSalePrice");
                jsonArray.remove("isCoverSn");
            }
            // Throws a NullPointerException, caught below, when there is no user model or
            // getIsOpenBatch returns null.
            if (LoginCtrl.getInstance().getUserModel().getIsOpenBatch().equals("0")) {
                jsonArray.remove("isOpenBatch");
            }
            XLog.i("  AddProductData  参数 : " + addProductData.toString());
        } catch (Exception e) {
            XLog.e("saveProductInfo 处理失败", e);
            // Local failures are reported to the listener directly, with code "-1", and no request
            // is sent. This line requires onDataListener to be non-null, unlike the response path.
            onDataListener.callBack(new HttpStatus<Boolean>("-1", I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai)));
            return;
        }

        HttpParams httpParams = HttpUtils.getSPHttpParams();
        // isShopView is "1" whenever a shopId is set in the app config, and "0" otherwise.
        if (!TextUtils.isEmpty(LMAppConfig.shopId)) {
            httpParams.put("isShopView", "1");
        } else {
            httpParams.put("isShopView", "0");
        }

        httpParams.put("data", jsonArray);

        // isEdit only chooses between the update and create endpoints; the payload is the same for
        // both.
        HttpUtils.asyncWithUriForSP(isEdit ? HttpUri.SP_PRODUCT_UPDATE_GOODS : HttpUri.SP_PRODUCT_CREATE_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                // Runs in onParseRspData whatever the response's success flag. The local
                // type-to-product binding is updated from the submitted data, not from the server
                // reply.
                if (addProductData != null && addProductData.getCashierInfo() != null) {
                    SqliteProductManager.getInstance().updateBindProductTypeProductId(addProductData.getGoodsId(), addProductData.getCashierInfo().getTypeIdArr());
                }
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

    @Override
    public void productSeachBarcode(String barcode, final OnDataListener<List<SearchBarcodeProductModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("barcode", barcode);

        HttpUtils.asyncWithUri(HttpUri.PRODUCT_QUERY_BARCODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // The listener always gets a list, with zero entries when the request or the parse
                // fails and one entry otherwise. obj is replaced even on failure.
                List<SearchBarcodeProductModel> productModelList = new ArrayList<>(1);

                if (httpStatus.success) {
                    try {
                        SearchBarcodeProductModel product = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), SearchBarcodeProductModel.class);
                        productModelList.add(product);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                httpStatus.obj = productModelList;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void addGoodsType(String goodsTypeName, OnDataListener onDataListener) {
        // This overload uses goodsType "0" with no parent. The five-argument version below adds
        // twoType "00".
        addGoodsType(goodsTypeName, "0", null, onDataListener);
    }

    public void addGoodsType(String goodsTypeName, String goodsType, Long pid, String twoType, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        AddTypeParams addTypeParams = new AddTypeParams(twoType, goodsType, goodsTypeName);
        // A null pid, or one of 0 or less, is left out, so the type is created without a parent.
        if (pid != null && pid > 0) {
            addTypeParams.pid = pid;
        }
        Gson gson = new Gson();
        // The JSON is round-tripped through a Map, so the params hold a plain map rather than the
        // params object.
        httpParams.put("goodsTypeData", gson.fromJson(ObjectJsonMapper.toJson(addTypeParams), Map.class));

        HttpUtils.asyncWithUri(HttpUri.ADD_GOODS_TYPE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                if (httpStatus.success) {

                    List<ProductTypeModel> productTypeModelList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String json = jsonArray.opt(i).toString();
                            ProductTypeModel productTypeModel = ObjectJsonMapper.parseJsonObject(json, ProductTypeModel.class);
                            productTypeModel.setJson(json);
                            productTypeModelList.add(productTypeModel);
                        }

                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    httpStatus.obj = productTypeModelList;
                }else {
                    // Failures are passed to the shared HTTP error handler here, and the listener
                    // still receives the status afterwards.
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }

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

    public void addGoodsType(String goodsTypeName, String goodsType, Long pid, final OnDataListener onDataListener) {
        addGoodsType(goodsTypeName, goodsType, pid, "00", onDataListener);
    }

    /**
     * 查看补充信息内容
     */
    public void isShouldCompleteInfo(final String mobile, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();
        // With an empty mobile this returns without calling the listener.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        registerHttpParams.put("mobile", mobile.toString());
        if (TextUtils.isEmpty(LMAppConfig.mchntCd)) {
            // Fills in the missing merchant code from the logged-in user. This throws if there is
            // no user model.
            LMAppConfig.mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
        }
        registerHttpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.isShouldCompleteInfo, registerHttpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                ShouldCompleteInfo bea = null;
                // The cached value is cleared before every check, so a failed request leaves it
                // null rather than stale.
                CustomApplicaiton.shouldCompleteInfo = null;
                if (httpStatus.success) {
                    bea = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShouldCompleteInfo.class);
                    if (bea != null) {
                        CustomApplicaiton.shouldCompleteInfo = bea;
                    }
                }
                httpStatus.obj = bea;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新商户的邀请人
     */
    public void changeInViteOperate(final String userId, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();
        registerHttpParams.put("userId", userId);
        registerHttpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.CHANG_INVITE_OPERATE, registerHttpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取邀请码
     *
     * @param mobile
     * @param contactName
     * @param shopName
     * @param address
     * @param listener
     */
    public void getInviteCode(final String mobile, final String contactName, final String shopName, final String address, final OnDataListener listener) {

        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();

        registerHttpParams.put("mobile", mobile);
        registerHttpParams.put("contactName", contactName);
        registerHttpParams.put("shopName", shopName);
        registerHttpParams.put("address", address);

        getInviteCodeAliyunVerity(false,registerHttpParams,listener);
    }

    /**
     * Same verify-then-send flow as the login SMS request, but for the invite code endpoint. A
     * failed verification toasts and never calls the listener.
     */
    private void getInviteCodeAliyunVerity(final boolean isRetry, final HttpParams registerHttpParams, final OnDataListener listener){
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success){
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                registerHttpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, registerHttpParams, new HttpCallback() {

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        ActivityManager.getInstance().dismissDialog();
                        // Here the retry codes are checked before success, unlike the login and
                        // register flows. A "100165" reply therefore restarts verification and
                        // suppresses the callback whatever the success flag is.
                        if ("100165".equals(httpStatus.code)) {
                            getInviteCodeAliyunVerity(true,registerHttpParams,listener);
                            return;
                        }
                        if ("100166".equals(httpStatus.code)){
                            AliyunVerityCodeManager.getInstance().refreshPage();
                        }

                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void registerShop(RegisterParams registerParams, final OnDataListener listener) {
        HttpParams registerHttpParams = HttpUtils.getRegisterHttpParams();


        // Mobile takes precedence, and email is sent only when mobile is empty. The optional
        // fields fcInsCd and country are omitted when empty.
        if (!TextUtils.isEmpty(registerParams.mobile)) {
            registerHttpParams.put("mobile", registerParams.mobile);
        } else {
            registerHttpParams.put("email", registerParams.email);
        }

        registerHttpParams.put("bizId", registerParams.bizId);
        registerHttpParams.put("authCode", registerParams.authCode);
        registerHttpParams.put("mchntName", registerParams.mchntName);
        registerHttpParams.put("inviteCode", registerParams.inviteCode);
        registerHttpParams.put("userName", registerParams.userName);//联系人
        registerHttpParams.put("userId", registerParams.userId);
        registerHttpParams.put("busiModel", registerParams.busiModel);
        if (!TextUtils.isEmpty(registerParams.fcInsCd)) {
            registerHttpParams.put("fcInsCd", registerParams.fcInsCd);
        }
        if (!TextUtils.isEmpty(registerParams.country)) {
            registerHttpParams.put("country", registerParams.country);
        }

        registerShopAliyunVerity(false,registerHttpParams,listener);
    }


    /**
     * Verify-then-send flow for shop registration. On success, obj becomes the parsed
     * RegisterModel; any other outcome that reaches the listener carries a null obj.
     */
    private void registerShopAliyunVerity(final boolean isRetry, final HttpParams registerHttpParams, final OnDataListener listener){
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean success, String errorMsg) {
                if (!success){
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(errorMsg);
                    return;
                }

                ActivityManager.getInstance().showDialog();
                registerHttpParams.setAliyunVerityCode(errorMsg);

                HttpUtils.asyncAppStore(HttpUri.REGISITER, registerHttpParams, new HttpCallback() {


                    @Override
                    public void onParseRspData(HttpStatus httpStatus) {
                        super.onParseRspData(httpStatus);
                        try {
                            // Runs inside onParseRspData, before onResponse, so every register
                            // response reaches the listener about two seconds later than it
                            // arrived. An interrupt ends the wait early and the response is still
                            // delivered.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        RegisterModel model = null;
                        if (httpStatus.success) {
                            model = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), RegisterModel.class);

                        }else {
                            // A "100165" reply restarts verification and sends the request again
                            // without calling the listener. "100166" refreshes the verification
                            // page and then reports the failure.
                            if ("100165".equals(httpStatus.code)) {
                                registerShopAliyunVerity(true,registerHttpParams,listener);
                                return;
                            }
                            if ("100166".equals(httpStatus.code)){
                                AliyunVerityCodeManager.getInstance().refreshPage();
                            }
                        }


                        httpStatus.obj = model;
                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });
            }
        });

    }


}
