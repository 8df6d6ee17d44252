package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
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
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.DeskReserveListParams;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.TranferDishMsgParams;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private static DataManager instance;
    

    public void getTableListForQRCode(String areaId, final OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // An empty or null areaId is left out, so the request covers all areas.
        if (!TextUtils.isEmpty(areaId)){
            httpParams.put("areaId", areaId);
        }
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(),new TypeToken<List<TableInfoModel>>(){});
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void getTableListForQRCode(String areaId, int pageIndex, int pageSize,OnDataListener<List<TableInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(areaId)){
            httpParams.put("areaId", areaId);
        }
        httpParams.put("pageIndex", pageIndex);
        httpParams.put("pageSize", pageSize);
        HttpUtils.asyncWithUri(HttpUri.GET_TABLE_QR_CODE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // 解析数据
                if (status.success) {
                    status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<TableInfoModel>>() {});
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void changeTableQrCode(TableInfoModel mode,final OnDataListener onDataListener) {
     
        HttpParams httpParams = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tableNm",mode.getTableNm());
            jsonObject.put("seatNum",mode.getSeatNum());
            jsonObject.put("areaId",mode.getAreaId());
            jsonObject.put("tableId",mode.getTableId());
            // If building the JSON fails, the request still goes out without a "qrcode" field.
            httpParams.put("qrcode",jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_BAR_CODE_EDIT,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = ObjectJsonMapper.parseJsonObject(status.obj.toString(),TableInfoModel.class);
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void scanLogin(String verifyCode, String loginAppSn, String loginState, final OnDataListener<Object> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("verifyCode",verifyCode);
        httpParams.put("loginState",loginState);
        httpParams.put("loginAppSn",loginAppSn);
        HttpUtils.asyncWithUri(HttpUri.HANDLE_SCAN_LOGIN_INFO,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void generateQRCode(String tableNm, long tableSn, long areaId,final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableNm", tableNm);
        // Only this one table id is wrapped in a single-element list for the batch delete
        // endpoint.
        httpParams.put("tableSn", Long.valueOf(tableSn));
        // areaId is sent only when positive, so zero or a negative value means no area.
        if (areaId > 0){
            httpParams.put("areaId", Long.valueOf(areaId));
        }
        HttpUtils.asyncWithUri(HttpUri.TABLE_QR_CODE_CREATE,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success){
                    status.obj = (TableInfoModel) ObjectJsonMapper.parseJsonObject(status.obj.toString(), TableInfoModel.class);
                }
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void tableDelete(long tableId, final OnDataListener<TableInfoModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableIdList", Arrays.asList(tableId));

        HttpUtils.asyncWithUri(HttpUri.TABLE_DELETE,httpParams,new HttpCallback(){
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null){
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Runs synchronously on the calling thread, so it must not be called from the UI thread.
     * openId, orderNo and tmTalvatiaId go into the signature, while the amounts are sent unsigned.
     */
    @Override
    public HttpStatus countOrderPoint(CountPointParams p) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId",p.openId);
        httpParams.putSignParam("orderNo",""+p.orderNo);
        httpParams.put("paySsn",p.paySsn);
        httpParams.put("payAmt",""+p.payAmt);
        // The mixed-pay type and amount are sent together, and only when a mixed-pay type is
        // present.
        if(!TextUtils.isEmpty(p.mixedPayType)){
            httpParams.put("mixedPayType",p.mixedPayType);
            httpParams.put("mixedPayAmt",""+p.mixedPayAmt);
        }
        httpParams.putSignParam("tmTalvatiaId",p.tmTalvatiaId);

        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRINT_ORDER_ADD_VIP_POINT,httpParams);
        PointModel re = null;
        if(httpStatus.success){
            JSONObject jsonObject = httpStatus.rspJSONObject;
            if(jsonObject !=null){
                re = (PointModel)ObjectJsonMapper.parseJsonObject(jsonObject.toString(),PointModel.class);
                // If the response has no canAddPoint field, points are treated as addable ("1").
                // An explicit value from the server is kept as is. `re` would be null here only if
                // parsing failed.
                if(!jsonObject.has("canAddPoint")){
                    re.canAddPoint = "1";
                }
            }
        }
        // On failure, or when there is no response object, obj is set to null, so callers must
        // check success before reading the PointModel.
        httpStatus.obj = re;
        return httpStatus;
    }

    @Override
    public void getTodayReserveList(OnDataListener onDataListener) {
        getTodayReserveList(null, onDataListener);
    }

    @Override
    public void getTodayReserveList(String reserveId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        DeskReserveListParams params = new DeskReserveListParams();
        // With no reserveId, the page size is 1000, large enough to fetch the whole window in one
        // call. With a reserveId only one record is wanted.
        params.setPageSize(TextUtils.isEmpty(reserveId) ? 1000 : 1);
        // Only reservations in state "01" are requested from the server.
        params.setReserveState("01");
        if (!TextUtils.isEmpty(reserveId)) {
            params.setReserveNo(reserveId);
        } else {
            // The window runs from two hours before now to twelve hours after. For example, a call
            // at 14:00 queries 12:00:00 to 02:00:00 the next day. Each bound is taken from a fresh
            // Calendar so the two offsets do not add up.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, -2);
            String beginTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
            calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, 12);
            String endTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(calendar.getTime());
            params.setBeginTime(beginTime);
            params.setEndTime(endTime);
        }
        HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.DESK_RESERVE_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // 解析数据
                if (httpStatus.success) {
                    Map<String, List<DeskReserveModel>> mReserveTables = new LinkedHashMap<>();
                    DeskReserveModel model = null;
                    int length = 0;
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        length = jsonArray.length();
                        Gson gson = new Gson();
                        // Iterates from the last array element to the first, so within each
                        // table's list the reservations appear in reverse server order. The
                        // LinkedHashMap keeps table keys in the order they are first seen during
                        // this reverse walk.
                        for (int i = length - 1; i >= 0; i--) {
                            JSONObject contentObject = jsonArray.optJSONObject(i);
                            model = gson.fromJson(contentObject.toString(), DeskReserveModel.class);
                            // A reservation whose state is "00" is skipped for grouping but still
                            // becomes `model`. So in single-reservation lookup it can still be
                            // returned as the result.
                            if ("00".equals(model.getReserveState())){ // 状态为00的预订不按桌台归类
                                continue;
                            }
                            String tableId;
                            List<DeskReserveModel.DeskReserveTableModel> tables = model.getReserveTables();
                            if (null != tables && !tables.isEmpty()) {
                                for (DeskReserveModel.DeskReserveTableModel table : tables) {
                                    tableId = table.getTableId();
                                    List<DeskReserveModel> modes = mReserveTables.get(tableId);
                                    if (modes == null) {
                                        modes = new ArrayList<DeskReserveModel>(6);
                                        mReserveTables.put(tableId, modes);
                                    }
                                    modes.add(model);
                                }
                            }
                        }
                        httpStatus.obj = mReserveTables;
                    } catch (Exception e) {
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_zhuo_tai_yu_ding_chu_li_cuo_wu);
                        XLog.e(httpStatus.msg, e);
                        httpStatus.success = false;
                    }
                    // `length` counts raw array entries, including skipped "00" ones, and `model`
                    // is the last parsed element, at index 0. With a reserveId the page size is 1,
                    // so `model` is that one reservation. If the array is empty, or the cast or
                    // parse threw before `length` was set, the call fails with the not-found
                    // message.
                    if (!TextUtils.isEmpty(reserveId)) {
                        if (length > 0) {
                            httpStatus.obj = model;
                        } else {
                            httpStatus.success = false;
                            httpStatus.msg = I18nUtils.getString(R.string.wei_cha_xun_dao_yu_ding_xin_xi);
                        }
                    } else {
                        DeskStateManager.getInstance().setReserveTableMap(mReserveTables);
                        EventBusHelp.post(new BaseMessage(24));
                    }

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

    @Override
    public void deskReverveUpdateStatus(DeskReserveStatusParams params, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpUri httpUri = HttpUri.DESK_UPDATE_RESERVE;
        try {
            // Reparses the JSON built from params so that tableId can be added when the serializer
            // omitted it, for example when it was null. If parsing fails, the original JSON is
            // sent unchanged.
            JSONObject jsonObject = new JSONObject(httpParams.getJSON());
            if (!jsonObject.has("tableId")){
                jsonObject.put("tableId",params.getTableId());
            }
            httpParams.setJson(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog shown here is dismissed in onResponse, which is expected to run for
                // every request that started.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // 解析数据
                if (httpStatus.success) {
                    Object obj = httpStatus.obj;
                    // obj is cleared first, so a parse failure leaves null rather than the raw
                    // response.
                    httpStatus.obj = null;
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(obj.toString(), new TypeToken<List<DeskReserveModel>>() {
                        });
                    } catch (Exception e) {
                        XLog.e("解析预定状态更新数据失败", e);
                    }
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

    // *************************************************************************
    // >>>>>>>>>>>>>>>>>>>>>>>>>>app向cashier发送消息<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    // *************************************************************************
    public void sendMsgToCashier(Map<String, Object> params, OnDataListener onDataListener) {
        // Null or empty params send nothing, and the listener is never called in that case.
        if (params == null || params.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The whole map is serialized into one JSON string under "message". Nested lists and maps
        // become JSON arrays and objects.
        httpParams.put("message", new JSONObject(params).toString());

        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (null != onDataListener) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 发送存酒请求
     *
     * @param info
     * @param onDataListener
     */
    @Override
    public void sendKeepWineMsg(PrintTakeWineModel info, OnDataListener onDataListener) {
        // 只有桌台项目才发送
        if (info == null || !LMAppConfig.isDeskProject()) {
            return;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "101");
        params.put("type", 1);
        // Every cashier message carries this device's serial as phoneSn and, as bindAppSn, the
        // logged-in user's app serial, falling back to the app's own serial when that is empty.
        // The target is always "08".
        params.put("phoneSn", LMAppConfig.padAppSn);
        if (info != null){
            // The model is round-tripped through JSON into a Map so it nests as an object inside
            // the outgoing message instead of as a string.
            Map jsMap = (new Gson()).fromJson(ObjectJsonMapper.toJson(info),Map.class);
            params.put("printJson",jsMap);
        }
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("toObject", "08");

        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 构建修改数量通知消息
     *
     * @param info
     * @param orderDetailList
     * @param thrOrderDetailList
     */
    private HashMap<String, Object> getDishCountChangeMsg(OrderModel info,
                                                          List<Long> orderDetailList, List<String> thrOrderDetailList) {
        // Returns null outside the desk project, so callers must handle a null map.
        if (!LMAppConfig.isDeskProject()) {
            return null;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", info.getOrderNo());
        params.put("thirdOrderNo", info.getThirdOrderNo());
        params.put("ticketType", "104");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        // The key here is "bindAppsn" with a lowercase s, unlike "bindAppSn" in the messages sent
        // directly.
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("detailNoList", orderDetailList);
        params.put("thirdDetailNoList", thrOrderDetailList);
        params.put("toObject", "08");
        return (HashMap<String, Object>) params;
    }

    /**
     * 构建催菜/起叫通知消息
     *
     * @param info
     * @param detailNoList
     * @param threDetailNoList
     * @param packSubDetailNoList
     * @param ticketType
     */
    private HashMap<String, Object> sendPrintHurryOrQIJIAOMsg(OrderModel info,
                                                              List<Long> detailNoList, List<String> threDetailNoList,
                                                              List<Long> packSubDetailNoList, String ticketType) {
        // Returns null outside the desk project. detailNoList and threDetailNoList must not be
        // null, because their sizes are read.
        if (!LMAppConfig.isDeskProject()) {
            return null;
        }
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", info.getOrderNo());
        params.put("actionId", info.getOrderNo());
        params.put("ticketType", ticketType);
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        // When exactly one detail is given, it is also sent as a single detailNo, alongside the
        // full list.
        if (detailNoList.size() == 1) {
            params.put("detailNo", detailNoList.get(0));
        }
        if (threDetailNoList.size() == 1) {
            params.put("thirdDetailNo", threDetailNoList.get(0));
        }
        params.put("detailNoList", detailNoList);
        params.put("thirdDetailNoList", threDetailNoList);
        params.put("packageSubProductDetailNos", packSubDetailNoList);
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        return (HashMap<String, Object>) params;
    }

    /**
     * 发送打印消息通知（第三方明细号为空）
     *
     * @param orderData
     * @param detailNo
     * @param type
     * @param message
     * @param isPrintTicket
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderData, long detailNo, String type, String message, boolean isPrintTicket, OnDataListener onDataListener) {
        // The third-party detail number is passed as an empty string.
        sendPrintMsg(orderData, detailNo, type, "", message, isPrintTicket, onDataListener);
    }

    /**
     * 发送打印消息通知
     *
     * @param orderData
     * @param message
     * @param isPrintTicket
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderData, String message, boolean isPrintTicket, OnDataListener onDataListener) {
        // Passes 0L as the detail number, meaning no specific dish, with an empty type.
        sendPrintMsg(orderData, 0L, "", message, isPrintTicket, onDataListener);
    }


    /**
     * 发送合单消息
     *
     * @param formTableList
     * @param orderNoList
     * @param info
     */
    public void sendMergeOrderMsg(List<String> formTableList, List<Long> orderNoList, DeskInfoModel info, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "11");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("isPrintTicket", true);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("message", I18nUtils.getString(R.string.dian_can_bao_cao_zuo_he_dan));
        // The source table list is sent as a JSON string, while orderNoList is sent as a list.
        params.put("formTableTalvatiaIdList", ObjectJsonMapper.toJson(formTableList));
        params.put("toTableTalvatiaId", info.getTermId());
        params.put("orderNoList", orderNoList);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    @Override
    public void sendRecreationTempTurnLightMsg(DeskInfoModel info, int actionType, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("ticketType", "200");
        params.put("tableTalvatiaId", info.getTermId());
        params.put("actionType", actionType);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    @Override
    public void sendBackTicketNotifyMsg(DeskInfoModel info, long orderNo, String notifyMsg, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("ticketType", "17");
        params.put("tableTalvatiaId", info.getTermId());
        params.put("orderNo", orderNo);
        params.put("notifyMsg", notifyMsg);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 获取菜品转台打印消息
     *
     * @param changeInfo
     * @return
     */
    public String getPrintTranferDishMsg(GoodChangeDeskParams changeInfo, String oldTableNm, boolean isAllDish) {
        // Returns an empty string, not null, outside the desk project.
        if (!LMAppConfig.isDeskProject()) {
            return "";
        }
        TranferDishMsgParams params = new TranferDishMsgParams();
        params.setOrderNo(changeInfo.orderNo);
        params.setThirdOrderNo(changeInfo.thirdOrderNo);
        params.setOldTableNm(oldTableNm);
        params.setPhoneSn(LMAppConfig.padAppSn);
        params.setFromTableTalvatiaId(changeInfo.tableTalvatiaId);
        params.setToTableTalvatiaId(changeInfo.newTableTalvatiaId);
        // A partial transfer sends a single source detail and a quantity. A whole transfer sends
        // the full detail sets instead.
        if (!isAllDish) {
            params.setSrcDetailNo(changeInfo.srcDetailNo);
            params.setSrcThirdDetailNo(changeInfo.srcThirdDetailNo);
            params.setDishNumber(changeInfo.dishNumber);
        } else {
            params.setSrcDetailSet(changeInfo.srcDetailSet);
            params.setSrcThirdDetailSet(changeInfo.srcThirdDetailSet);
        }
        return ObjectJsonMapper.toJson(params);
    }

    /**
     * 获取桌台转台打印消息
     *
     * @param orderNo
     * @param oldTableNm
     * @param isPrintTicket
     * @param fromTableId
     * @param tableInfo
     * @return
     */
    public String getdPrintChangeTableMsg(String orderNo, String oldTableNm, boolean isPrintTicket, String fromTableId, DeskInfoModel tableInfo) {
        Map<String, Object> params = new HashMap(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderNo);
        params.put("actionId", orderNo);
        params.put("ticketType", "08");
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);
        params.put("oldTableNm", oldTableNm);
        params.put("message", I18nUtils.getString(R.string.dian_can_bao_cao_zuo_huan_zhuo));
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        params.put("isPrintTicket", isPrintTicket);
        params.put("formTableTalvatiaId", fromTableId);
        params.put("toTableTalvatiaId", tableInfo.getTermId());
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        // Only builds the message JSON and does not send it. Callers send the returned string
        // themselves.
        return ObjectJsonMapper.toJson(params);
    }
}
