package com.talvatia.pay.saas.data;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PreSheetAddResult;
import com.talvatia.pay.saas.model.StockCheckGoods;
import com.talvatia.pay.saas.model.StockPageParams;
import com.talvatia.pay.saas.model.StockPlanModel;
import com.talvatia.pay.saas.model.StockSheetModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.StockUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    /**
     * Each request in this class builds its params from HttpUtils.getHttpParams(), shows the
     * blocking dialog in onHttpStart and dismisses it in onResponse before notifying the listener.
     * The dismiss has to stay ahead of the null check on the listener, so the dialog closes even
     * when no listener is given.
     */
    public void auditStockPlan(StockPlanModel stockPlanModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockPlanModel.getId());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        // updUser comes from the logged-in user, so a user model must be present before this is
        // called.
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_AUDIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void deleteStockPlan(final StockPlanModel stockPlanModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockPlanModel.getId());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_DELETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void getCurrentStockPlan(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        String bodyStr = hs.obj.toString();
                        // The parsed model replaces the raw body only when parsing returns
                        // non-null. Otherwise hs.obj keeps the raw response and success stays
                        // true, so listeners must check the type of hs.obj.
                        StockPlanModel stockPlanModel = ObjectJsonMapper.parseJsonObject(bodyStr, StockPlanModel.class);
                        if (stockPlanModel != null) {
                            hs.obj = stockPlanModel;
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager getCurrentStockPlan 异常错误", e);
                        hs.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        hs.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Fetches one page of plans. The dialog is switched off, so list refreshes and paging show no
     * blocking dialog. On a parse failure success stays true and hs.obj is null.
     */
    public void getStockPlanList(StockPageParams stockPageParams, final OnDataListener<List<StockPlanModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageNum", stockPageParams.getPageNum());
        httpParams.put("pageSize", stockPageParams.getPageSize());
        httpParams.put("startTime", stockPageParams.getStartTime());
        httpParams.put("endTime", stockPageParams.getEndTime());
        // planNo is sent only when it is non-empty, so an empty string means "no filter" rather
        // than matching an empty plan number.
        if (stockPageParams.getPlanNo() != null && !stockPageParams.getPlanNo().isEmpty()) {
            httpParams.put("planNo", stockPageParams.getPlanNo());
        }

        httpParams.showDialog = false;

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_PLAN_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<StockPlanModel>>() {
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        hs.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void createStockSheet(StockPlanModel stockPlanModel, String operator, String remark, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());
        httpParams.put("planNo", stockPlanModel.getPlanNo());
        // The sheet number is generated on the client as an online-sheet serial, so each call
        // yields a new takeStockNo, and a retried call creates a separate sheet.
        httpParams.put("takeStockNo", StockUtils.generateSerialCode(StockUtils.StockSheetType.ONLINE_SHEET));
        // crtUser is the operator passed in by the caller, while updUser is always the logged-in
        // cashier; the two can differ.
        httpParams.put("crtUser", operator);
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());
        if (remark != null && !remark.isEmpty()) {
            httpParams.put("remark", remark);
        }

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_CREATE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void deleteStockSheet(StockSheetModel stockSheetModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", LoginCtrl.getInstance().getUserModel().getCashierId());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_DELETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    public void revertStockSheetStatus(StockSheetModel stockSheetModel, final OnDataListener onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.put("shopName", userModel.getShopName());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", userModel.getCashierId());
        httpParams.put("id", stockSheetModel.getId());
        // crtUser is set to the current cashier, not to the sheet's original creator.
        httpParams.put("crtUser", userModel.getCashierId());
        // This uses the same endpoint as submitStockSheet. Only status "0" and the missing detail
        // list make it a revert rather than a confirm, so those two must stay in step with
        // submitStockSheet.
        httpParams.put("status", "0");

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_SUBMIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Confirms a sheet with status "1" and sends each goods line's counted and book stock. A null
     * or empty goods list still submits, with an empty detailReqList. Creating the JSON objects
     * can throw JSONException before any request is sent.
     */
    public void submitStockSheet(StockSheetModel stockSheetModel, final OnDataListener onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        httpParams.put("shopName", userModel.getShopName());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());
        httpParams.put("updUser", userModel.getCashierId());
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("crtUser", userModel.getCashierId());
        //1：确定提交
        httpParams.put("status", "1");
        List<JSONObject> jsonObjectList = new ArrayList<>();
        List<StockCheckGoods> goodsList = stockSheetModel.getGoodsList();
        if (goodsList != null && !goodsList.isEmpty()) {
            for (StockCheckGoods stockCheckGoods : goodsList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", stockCheckGoods.getGoodsId());
                jsonObject.put("goodsName", stockCheckGoods.getGoodsName());
                jsonObject.put("checkStock", stockCheckGoods.getCheckStock());
                jsonObject.put("stock", stockCheckGoods.getStock());

                jsonObjectList.add(jsonObject);
            }
        }
        // The list is always put, even when empty, so the server gets an explicit empty detail
        // list rather than no field at all.
        httpParams.put("detailReqList", jsonObjectList);

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_SUBMIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {

                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Loads a sheet's goods lines into hs.obj as List<StockCheckGoods>. No dialog is shown, and
     * the listener is called directly, so the caller must pass a non-null listener.
     */
    public void loadTakeStockDetail(StockSheetModel stockSheetModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("id", stockSheetModel.getId());
        httpParams.put("planNo", stockSheetModel.getPlanNo());
        // Page 0 of up to 1000 rows is fetched in one call; any lines beyond 1000 are not
        // requested.
        httpParams.put("pageNum", 0);
        httpParams.put("pageSize", 1000);
        httpParams.put("takeStockNo", stockSheetModel.getTakeStockNo());

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_SHEET_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<StockCheckGoods>>() {
                    });
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                onDataListener.callBack(hs);
            }
        });
    }

    /**
     * Builds a local-only pre-count sheet and stores it through SqliteProductManager. The returned
     * value is whatever saveOrUpdateStockSheetModel returns. No network call is made.
     */
    public long createPreStockSheet(String operator, String remark) {
        StockSheetModel stockSheetModel = new StockSheetModel();
        stockSheetModel.setShopName(LoginCtrl.getInstance().getUserModel().getShopName());
        //本地预盘点没有planNo
        stockSheetModel.setTakeStockNo(StockUtils.generateSerialCode(StockUtils.StockSheetType.LOCAL_PRE));
        stockSheetModel.setCrtUser(operator);
        // The creation time is the device's local time in the default time zone, formatted like
        // "2024-01-31 09:05:00".
        stockSheetModel.setCreateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        stockSheetModel.setUpdUser(LoginCtrl.getInstance().getUserModel().getCashierId());

        if (remark != null && !remark.isEmpty()) {
            stockSheetModel.setRemark(remark);
        }

        // The sheet is saved without a planNo. That number is attached only when it is uploaded
        // through addPreStockSheets.
        return SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(stockSheetModel);
    }

    /**
     * Uploads locally saved pre-count sheets under one plan in a single request. An empty or null
     * models list still sends the request, with an empty takeStockReqList. On success, hs.obj
     * becomes the parsed result list; a parse failure leaves success true with a null obj.
     */
    public void addPreStockSheets(StockPlanModel stockPlanModel, List<StockSheetModel> models, final OnDataListener<List<PreSheetAddResult>> onDataListener) throws JSONException {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopName", LoginCtrl.getInstance().getUserModel().getShopName());
        httpParams.put("planNo", stockPlanModel.getPlanNo());

        List<JSONObject> jsonObjectList = new ArrayList<>();
        if (models != null && !models.isEmpty()) {
            for (StockSheetModel stockSheetModel : models) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("crtUser", stockSheetModel.getCrtUser());
                jsonObject.put("updUser", stockSheetModel.getUpdUser());
                jsonObject.put("takeStockNo", stockSheetModel.getTakeStockNo());
                // Every local pre-sheet is uploaded with status "1", the same value
                // submitStockSheet uses to confirm a submission, so uploaded sheets arrive already
                // submitted.
                jsonObject.put("status", "1");
                jsonObject.put("remark", stockSheetModel.getRemark());

                //json解析并赋值
                stockSheetModel.parseWithJSON();

                JSONArray jsonArray = new JSONArray();
                //构建goodsList
                List<StockCheckGoods> goodsList = stockSheetModel.getGoodsList();
                // There is no null check here, unlike submitStockSheet, so after parseWithJSON
                // every sheet passed in is expected to have a non-null goods list.
                for (StockCheckGoods stockCheckGoods : goodsList) {
                    JSONObject reqJO = new JSONObject();
                    reqJO.put("goodsId", stockCheckGoods.getGoodsId());
                    reqJO.put("goodsName", stockCheckGoods.getGoodsName());
                    reqJO.put("checkStock", stockCheckGoods.getCheckStock());
                    reqJO.put("stock", stockCheckGoods.getStock());

                    jsonArray.put(reqJO);
                }
                jsonObject.put("detailReqList", jsonArray);

                jsonObjectList.add(jsonObject);
            }
        }

        httpParams.put("takeStockReqList", jsonObjectList);

        HttpUtils.asyncWithUri(HttpUri.MT_STOCK_ADD_PRE_SHEET, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);

                if (hs.success) {
                    try {
                        hs.obj = ObjectJsonMapper.parseJsonList(hs.obj.toString(), new TypeToken<List<PreSheetAddResult>>() {
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        hs.obj = null;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Sends a call-for-assistance message for a table. contentType "01" and toObject "16" are
     * fixed codes expected by the message service. The map is created with capacity 3 but holds
     * six entries, and simply grows.
     */
    public void callAssit(DeskInfoModel deskInfoModel, OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("shopId", LoginCtrl.getInstance().getUserModel().getShopId());
        map.put("serNo", deskInfoModel.getTmSerialNo());
        map.put("tableName", deskInfoModel.getTableNm());
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("contentType", "01");
        map.put("toObject", "16");
        sendMsgCallAssit(map, onDataListener);
    }

    /**
     * A null or empty map returns without any request and without calling the listener, so the
     * caller gets no callback in that case.
     */
    public void sendMsgCallAssit(Map<String, Object> map, OnDataListener onDataListener) {
        if (map == null || map.isEmpty()) {
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole map is sent as one JSON string in the single "message" field, not as separate
        // parameters.
        String jsonStr = new JSONObject(map).toString();
        httpParams.put("message", jsonStr);
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_CALL_ASSIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * 获取图形验证码
     */
    public void getImgCode(final OnDataListener<Pair<String, String>> onDataListener) {
        // Uses the SP param and URI helpers rather than the store ones, since this runs from the
        // password-reset flow, where there is no store session.
        HttpParams httpParams = HttpUtils.getSPHttpParams(true);
        HttpUtils.asyncWithUriForSP(HttpUri.GET_IMGCODE, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus hs) {
                super.onParseRspData(hs);
                if (hs.success) {
                    try {
                        // On success the response must contain a "data" object. If it is missing,
                        // the JSONException marks the call failed. Missing keys inside it give
                        // empty strings through optString.
                        JSONObject jsonObject = hs.rspJSONObject.getJSONObject("data");
                        String imgCodeKey = jsonObject.optString("imgCodeKey");
                        String imgCodeVal = jsonObject.optString("img");
                        // first is the key to send back as imgCodeKey, and second is the image
                        // content.
                        hs.obj = new Pair<>(imgCodeKey, imgCodeVal);
                    } catch (JSONException e) {
                        hs.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus hs) {
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * loginNo is sent as mobileNo when isPhoneMsg is true (checkCodeType "0"), otherwise as email
     * (checkCodeType "1"). imgCode and imgCodeKey must come from the same getImgCode response.
     */
    public void sendSms(String loginId, String loginNo, boolean isPhoneMsg, String imgCode, String imgCodeKey, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();
        httpParams.put("loginId", loginId);
        if (isPhoneMsg) {
            httpParams.put("checkCodeType", "0");
            httpParams.put("mobileNo", loginNo);
        } else {
            httpParams.put("checkCodeType", "1");
            httpParams.put("email", loginNo);
        }
        httpParams.put("imgCode", imgCode);
        httpParams.put("imgCodeKey", imgCodeKey);

        HttpUtils.asyncWithUriForSP(HttpUri.SEND_SMS, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Needs the code received from sendSms (smsCode) plus the same image code pair used to request
     * it. Both loginPwd and resetPwd are sent as given.
     */
    public void resetPassword(String loginId, String loginPwd, String resetPwd, String loginNo, boolean isPhoneMsg, String msgCode, String imgCode,
                              String imgCodeKey, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPHttpParams();
        httpParams.put("loginId", loginId);
        httpParams.put("loginPwd", loginPwd);
        httpParams.put("resetPwd", resetPwd);
        if (isPhoneMsg) {
            httpParams.put("mobileNo", loginNo);
        } else {
            httpParams.put("email", loginNo);
        }
        // checkCodeType must match the field chosen above: "0" with mobileNo, "1" with email.
        httpParams.put("checkCodeType", isPhoneMsg ? "0" : "1");
        httpParams.put("smsCode", msgCode);
        httpParams.put("imgCode", imgCode);
        httpParams.put("imgCodeKey", imgCodeKey);

        HttpUtils.asyncWithUriForSP(HttpUri.RESET_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus hs) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(hs);
                }
            }
        });
    }

    /**
     * Pushes the order to the cashier device on the local network so it can print. The three flags
     * choose the ticket, back and label prints independently. The caller's callback is used
     * unchanged, with no dialog.
     */
    public void pushOrderToCashierPrint(OrderModel orderModel, boolean printTicket, boolean printBack, boolean printLabel, HttpCallback httpCallback) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("actionType", "1");
        httpParams.put("json", orderModel.getJson());
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("printTicket", printTicket);
        httpParams.put("printLabel", printLabel);
        httpParams.put("printBack", printBack);

        asyncWithUriForCashier(HttpUri.OFFLINE_PUSH_ORDER_INFO, httpParams, httpCallback);
    }

    private void asyncWithUriForCashier(HttpUri uri, HttpParams params, HttpCallback httpCallback) {
        String baseUrl = "http://" + SSAppConfig.getDeviceConfig().getCashierDeviceIp() + ":16868/";
        HttpUtils.asyncWithUri(baseUrl, uri, params, httpCallback);
    }
}
