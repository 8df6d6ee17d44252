package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    private static DataManager instance;

    /**
     * 上报设备状态并查询待补推的 mqtt 消息ID 列表
     */
    public HttpStatus getMqttWaitList(boolean autoRefresh) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a shop id there is nothing to report, so this returns success false with an
        // empty msg. Callers can tell this apart from the server error path, which sets a
        // localized message.
        if (userModel == null || TextUtils.isEmpty(userModel.getShopId())) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = "";
            return httpStatus;
        }
        // When the caller passes autoRefresh false and LMAppConfig.MQTT_MAKEUP is off, no request
        // is sent and a fresh HttpStatus is returned. Callers must not read its obj as an id list
        // in that case.
        if (!autoRefresh && !LMAppConfig.MQTT_MAKEUP) {//自动补单功能 关闭状态下 不调用接口
            return new HttpStatus();
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.showDialog = false;
        try {
            // deviceStateParams is kept across calls and filled in again each time. The project
            // branches below only set fields for their own project type, so values from an earlier
            // call can remain in fields a later call does not touch.
            if (deviceStateParams == null) {
                deviceStateParams = new DeviceStateParams();
            }
            StringBuilder version = new StringBuilder();
            // Exactly one of desk, stock or phone POS sets the app version prefix and appSn. For
            // any other project type the version string stays empty and appSn keeps whatever it
            // held before.
            if (LMAppConfig.isDeskProject()) {
                version.append(I18nUtils.getString(R.string.dian_can_bao_4));
                version.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);//业务标识
                if (userModel != null) {
                    // EthIp is used here to carry the bound cashier label plus the user's appSn,
                    // not an IP address. The userModel != null check always holds here, because of
                    // the early return above.
                    deviceStateParams.setEthIp(I18nUtils.getString(R.string.bang_ding_shou_yin_ji_b) + userModel.getAppSn());//绑定的收银机
                }
            } else if (LMAppConfig.isStockProject()) {
                deviceStateParams.setAppSn(LMAppConfig.padAppSn);//业务标识
                version.append(I18nUtils.getString(R.string.gong_ying_lian_app));
                version.append(AppInfoUtils.VERSION_NAME);
            } else if (LMAppConfig.isPhonePosProject()) {
                version.append(FyRes.INSTANCE.getString(R.string.app_name));
                version.append(AppInfoUtils.VERSION_NAME);
                deviceStateParams.setAppSn(LMAppConfig.appSn);//业务标识
            }
            deviceStateParams.setAppVersion(version.toString());

            StringBuilder phone = new StringBuilder();
            if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                phone.append(I18nUtils.getString(R.string.order_print_shop_phone));
                phone.append(userModel.getPhone());
            }
            // The shop phone goes into the centerHost field, as the label plus the number. It is
            // an empty string when the user has no phone.
            deviceStateParams.setCenterHost(phone.toString());//门店电话
            deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");//版本号
            if (userModel != null) {
                deviceStateParams.setCashierId(userModel.getCashierId() + "");//收银员编号
            }
            deviceStateParams.setDeviceTime(System.currentTimeMillis());//设备当前时间戳
            deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());//以太网是否连接
            deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());//wifi是否连接
            deviceStateParams.setWifiIp(AppInfoUtils.getIPAddress(AppGlobals.INSTANCE.get()));//WIFI IP
            // The network type is written as "01" for wifi and "00" otherwise. useWifiNetwork is
            // read a second time here, so this value and wifiConnect can disagree if the network
            // changes between the two calls.
            deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");//网络 00 eth 01 wifi
            // With MQTT disabled, the registration state from FyAbility is reported in the
            // mqttConnect slot instead, so the server always gets "1" or "0".
            if (LMAppConfig.MQTT_ENABLE) {
                deviceStateParams.setMqttConnect(MQTTManager.getInstance().isConnected() ? "1" : "0");//mqtt 是否连接 正常
            } else {
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");//mqtt 是否连接 正常
            }
            if (userModel != null) {
                deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");//是否主机
            }

            SSDeviceManager ssDeviceManager = SSDeviceManager.getInstance();
            BaseAction inTicketAction = ssDeviceManager.getInTicketAction();
            // A missing built-in ticket action counts as having no built-in printer.
            boolean inTicket = inTicketAction != null ? inTicketAction.isCanTask() : false;
            deviceStateParams.setHasInTicket(inTicket);//是否安装内置小票机
            // The USB and ticket-machine fields are always reported as false or 0, whatever
            // hardware is attached.
            deviceStateParams.setHasUsbLabel(false);//usb是否连接 标签打印
            deviceStateParams.setHasUsbTicket(false);//USB是否连接 小票打印机
            deviceStateParams.setTicketInternet(false);//小票机是否连接
            deviceStateParams.setTicketType(0);//小票机类型

            Collection<NetworkTicketPrint> tickets = ssDeviceManager.getNetTicketActions().values();
            // The list is cleared before it is refilled. Without the clear, the shared
            // deviceStateParams would pile up duplicate printer entries on every call.
            deviceStateParams.getNetTicketStateParams().clear();
            NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
            // One ping start time is taken once and shared by every printer entry, so all entries
            // in one report carry the same timestamp.
            long startTime = netPrintStatusManager.getStartPingTime();
            if (tickets != null && !tickets.isEmpty()) {
                for (NetworkTicketPrint ticketPrint : tickets) {
                    if (ticketPrint != null) {
                        String termId = null;
                        // Printers without a term id are left out of the report.
                        if ((termId = ticketPrint.getTermId()) != null) {
                            deviceStateParams.getNetTicketStateParams().add(new DeviceStateParams.NetTicketStateParams(termId,
                                    ticketPrint.getHost(), startTime, netPrintStatusManager.getPrintCanUse(ticketPrint)));
                        }
                    }
                }
            }
            httpParams.put("data", ObjectJsonMapper.toJson(deviceStateParams));
        } catch (Exception e) {
            e.printStackTrace();
            httpParams.put("msg", e.getMessage());
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, httpParams);
        if (httpStatus.success) {
            //获取到数据
            List<String> mqttIds = new ArrayList<>();
            try {
                // A successful response is expected to hold a JSON array. Each element is read
                // with optString, so a non-string element turns into its text form and a JSON null
                // element turns into an empty string.
                String jsonStr = httpStatus.obj.toString();
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    mqttIds.add(jsonArray.optString(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                httpStatus.success = false;
            }
            httpStatus.obj = mqttIds;
        }
        return httpStatus;
    }

    /**
     * 更新收到的 mqtt 消息状态
     *
     * @param mqttId
     * @param onDataListener
     */
    public void mqttUpdateMsgState(String mqttId, OnDataListener onDataListener) {
        // An empty or null id does nothing, and the listener is not called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 更新收到的 mqtt 消息状态
     *
     * @param mqttIds mqtt id 列表
     */
    public void mqttUpdateMsgState(List<String> mqttIds, OnDataListener onDataListener) {
        // An empty or null list returns without calling the listener, as does a missing shop id
        // below. Callers waiting on the callback will never hear back in these cases.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
            return;
        }
        httpParams.put("mqttIdList", mqttIds);

        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * @param orderModel
     * @param dealType
     * @param onDataListener
     */
    @Override
    public void orderHandle(OrderModel orderModel, String dealType, OnDataListener onDataListener) {
        orderHandle(orderModel, false, dealType, onDataListener);
    }


    /**
     * Chooses the endpoint from channelType and dealType. channelType and dealType must be
     * non-null, or the equals calls throw. Any pair with no mapping leaves httpUri null and
     * reports the unsupported-operation message instead.
     */
    public void orderHandle(OrderModel orderModel, boolean changePrintState, String dealType, OnDataListener onDataListener) {
        String channelType = orderModel.getChannelType();
        String url;
        HttpParams httpParams;
        HttpUri httpUri = null;
        // Channel "01" orders use the signed SaaS params with no scan-app base url, and only
        // completion ("03") is supported for them.
        if (channelType.equals("01")) {//APP原单处理
            //商家完单
            httpParams = HttpUtils.getHttpParams(true);
            httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
            if (dealType.equals("03")) {
                httpUri = HttpUri.SAAS_ORDER_FINISH;
            }
            url = null;
        } else {//第三方的订单
            // Every other channel goes to the scan-app host with the scan-app base params.
            url = LMAppConfig.getScanAppUrl();

            httpParams = HttpUtils.getScanAppBaseParams();
            httpParams.put("orderNo", "" + orderModel.getOrderNo());
            switch (channelType) {
                case "02"://饿了么
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.ELE_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.ELE_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.ELE_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.ELE_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "03"://美团
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.MT_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.MT_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.MT_ORDER_CONFIRM_FINISH;
                            break;
                    }
                    break;
                case "04":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.JBP_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.JBP_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.JBP_ORDER_COMPLETED;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.JBP_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                // Channels "05" and "06" share one endpoint and pass dealType through to it.
                case "05":
                case "06":
                    httpUri = HttpUri.FM_ORDER_DEAL;
                    httpParams.put("dealType", dealType);
                    break;
                case "09"://抖音
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.DOUYIN_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.DOUYIN_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.DOUYIN_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.DOUYIN_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "14":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.AM_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.AM_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.AM_ORDER_COMPLETED;
                            break;
                        case "04"://订单备餐
                            httpUri = HttpUri.AM_PREPARE_ORDER;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.AM_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "15":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_SELF_FINFISH;
                            // For channel "15", completion also needs status "200" in the request.
                            httpParams.put("status", "200");
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.DOUYIN_HOUR_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "16"://京东到家
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.JD_ORDER_DEAL;
                            break;
                        case "02"://呼叫配送
                            httpUri = HttpUri.JD_ORDER_CALL_COURIER;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.JD_ORDER_SELF_FINFISH;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.JD_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "17":
                    switch (dealType) {
                        case "01"://接单
                            httpUri = HttpUri.MTSG_ORDER_CONFIRM;
                            break;
                        case "02"://配送
                            httpUri = HttpUri.MTSG_ORDER_DISPATCH;
                            break;
                        case "03"://完单
                            httpUri = HttpUri.MTSG_ORDER_COMPLETED;
                            break;
                        case "1002"://出餐
                            httpUri = HttpUri.MTSG_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                // Unlisted channels fall back to the generic scan-app endpoints. "03" finishes the
                // order, and any other dealType is passed as dealType.
                default:
                    if (dealType.equals("03")) {//完单
                        httpUri = HttpUri.SCANAPP_ORDER_FINISH;
                    } else {
                        httpUri = HttpUri.SCANAPP_ORDER_DEAL;
                        httpParams.put("dealType", dealType);
                    }
                    break;
            }
        }
        if (httpUri != null) {
            // Copies are needed because the anonymous callback can only capture effectively final
            // locals.
            HttpUri finalHttpUri = httpUri;
            String finalUrl = url;
            HttpUtils.asyncWithUri(finalUrl, finalHttpUri, httpParams, new HttpCallback() {
                @Override
                public void onHttpStart() {
                    super.onHttpStart();
                    ActivityManager.getInstance().showDialog();
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // This dismiss pairs with the dialog shown in onHttpStart.
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        try {
                            String jsonStr = httpStatus.obj.toString();
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // The local order state is overwritten with whatever the server
                            // returns. If the key is missing, optString gives an empty string.
                            orderModel.setOrderState(jsonObject.optString("orderState"));//返回的订单状态
                            // Accepting an order stores the meal code and forces printing through
                            // needPrint before the order and heavy-order prints. changePrintState
                            // is passed through to printOrder.
                            if (dealType.equals("01")) {//接单
                                String mealCode = jsonObject.optString("mealCode");
                                orderModel.setMealCode(mealCode);
                                orderModel.needPrint = true;
                                PrintManager.getInstance().printOrder(orderModel, changePrintState);
                                PrintManager.getInstance().printHeavyOrder(orderModel);
                            }
                            if (dealType.equals("02")) {//呼叫配送
                                String expressState = jsonObject.optString("expressState");//配送状态
                                // A missing delivery state is stored as "0".
                                if (expressState == null || expressState.length() < 1) {
                                    expressState = "0";
                                }
                                orderModel.setExpressState(expressState);
                            }
                            //保存订单
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            httpStatus.obj = orderModel;

                        } catch (Exception e) {
                            e.printStackTrace();
                            httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                            XLog.e(" orderHandle 异常错误" + e.getMessage());
                            httpStatus.success = false;
                        }
                    }
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            });
        } else {
            // When the pair is unsupported, no request is made and the failure is delivered to the
            // listener right away, on the calling thread.
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    /**
     * 异常订单退款
     *
     * @param orderModel
     * @param paySsn
     * @param onDataListener
     */
    public void errorOrderRefundAmt(OrderModel orderModel, String paySsn, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo is a signed parameter, while paySsn is sent unsigned.
        httpParams.putSignParam("orderNo", "" + orderModel.getOrderNo());
        httpParams.put("paySsn", paySsn);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ERROR_ORDER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 加载网图
     *
     * @param pageParams
     * @param goodsName
     * @param onDataListener
     */
    public void loadNetPics(PageParams pageParams, String goodsName, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsName", goodsName);
        // The paging fields are merged into the params. The reassignment matters because later
        // code uses the returned object.
        httpParams = HttpUtils.getHttpParamJSON(httpParams, pageParams);
        HttpUtils.asyncWithUri(HttpUri.GET_NET_PIC, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // On success, obj becomes a list of picture strings. On failure, obj is set to
                    // null so callers never see raw response data.
                    List<String> netPics = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<String>>() {
                    });
                    httpStatus.obj = netPics;
                } else {
                    httpStatus.obj = null;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    private DeviceStateParams deviceStateParams;

    /**
     * 部分退款 需先校验权限
     *
     * @param rufendOrderParams
     * @param onDataListener
     */
    public void orderRefundAmt(RufendOrderParams rufendOrderParams, OnDataListener onDataListener) {
        // The refund only runs after the RefundOrderAmt permission check passes. When it is
        // refused, the listener gets code "-2" with the verify error text. onDataListener must be
        // non-null on that path, or the call throws.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean authFul, String errStr, VerifyMenuModel menuModel) {
                if (authFul) {
                    orderRefundAmtNoVerify(rufendOrderParams, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<Object>("-2", errStr));
                }
            }
        });
    }
}
