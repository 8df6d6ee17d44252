/*
 * Parses incoming MQTT payloads, corrects their time-zone fields, drops any message sent more than
 * ten minutes ago, then routes each one by its "toObject" type code to a handler. The handlers
 * update the local SQLite-backed desk, product and KDS data, post EventBus messages so screens
 * refresh, speak voice prompts, or start server syncs and remote logout. Many handlers end by
 * calling mqttUpdateSuccess, which reports the payload's "mqttId" back through DataManager as
 * received; the others, and early-return paths, report nothing. Most type codes run only when a
 * logged-in user with a non-empty shop id exists, and order updates are also filtered by shop in
 * mobile POS builds. The shared instance from getInstance owns the pending voice list and a
 * main-looper Handler that plays its entries one at a time, three seconds apart.
 */
package com.talvatia.pay.saas.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.OrderDisManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PingIpManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.NoticeMessage;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.KDSNoticeModel;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.NotificationUtils;
import com.talvatia.pay.saas.voice.PlayVoice;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认消息接收处理
 */
public class MqttDefaultHandler implements MessageHandlerCallBack {

    //消息类型
    public static final String MQTT_MSG_TYPE_ORDER = "00";//订单状态更新
    /**
     * Each code is matched against the "toObject" field in the switch of handleJSON(JSONObject); a
     * code with no case there falls to the default branch.
     */
    public static final String MQTT_MSG_TYPE_PRINT = "01";//打印计划
    public static final String MQTT_MSG_TYPE_TPAY = "02";
    public static final String MQTT_MSG_TYPE_PRODUCT_COUNT = "03"; //修改商品库存
    public static final String MQTT_MSG_TYPE_STOCK_PRODUCT = "04"; //库存预警
    public static final String MQTT_MSG_TYPE_DESK_CHANGE = "05";//桌台状态推送
    public static final String MQTT_MSG_TYPE_SYNC_PRODUCT = "06";//同步商品数据
    public static final String MQTT_MSG_TYPE_SYNC_PRINT_LIST = "07";//同步打印机信息
    public static final String MQTT_MSG_TYPE_PHONE_MSG = "08";
    public static final String MQTT_MSG_TYPE_ACTION = "09";//手机端判断行为
    public static final String MQTT_MSG_DESK_CHANGE_NEW = "45";//新桌台状态消息
    public static final String MQTT_MSG_TYPE_ORDER_MULTI_PAY = "17";//订单部分支付
    public static final String MQTT_MSG_TYPE_DESK_RESERVE = "10";//订单预订
    public static final String MQTT_MSG_TYPE_NOTIFY = "11";//弹出消息通知
    public static final String MQTT_MSG_TYPE_NEW_SUP_DESK = "13";//新增订阅桌台
    public static final String MQTT_MSG_TYPE_KDS_TO_DCB_MSG = "14";//后厨消息推送

    public static final String MQTT_MSG_TYPE_RESERVE_LIST = "15";//预约信息更新
    public static final String MQTT_MSG_TYPE_CUSTOMER_CALL = "16";//顾客(扫码)呼叫服务

    /**
     * Only posts REFRESH_USER_DATA and does not report receipt.
     */
    public static final String MQTT_MSG_UPDATE_INFO = "21";
    //金额语音播报 / 限售数量更新
    public static final String MQTT_MSG_PALY_AMT_VIOCE = "22";
    //库存报警
    public static final String MQTT_MSG_STOCK_WARM = "24";

    /**
     * 每日营业额达标
     */
    public static final String MQTT_MSG_TURNOVER = "26";
    //品牌卡敏感操作
    public static final String MQTT_MSG_SENSITIVE_OPERATE = "25";
    /**
     * No case in handleJSON's switch uses this code, so a payload carrying it falls to the default
     * branch and reaches orderHandler, which only records receipt because the code is not "00".
     */
    public static final String MQTT_MSG_SENSITIVE_AUDIT = "29";
    //供应推送 触发弹窗
    public static final String MQTT_MSG_SUPPLY_PUSH = "30";
    //系统通知触发弹窗 31
    public static final String MQTT_MSG_SYSTEM_NOTICE = "31";


    /**
     * Field in each payload that holds the type code; handleJSON(JSONObject) treats a missing or
     * empty value as "00".
     */
    public static final String KEY_TYPE = "toObject";
    /**
     * orderHandler reads the same key as a literal string rather than through this constant.
     */
    public static final String KEY_SHOD_ID = "shopId";

    /**
     * 接单或下单处理
     */
    public static final String MQTT_MSG_SEND_TO_CASHIER = "39";

    //会员到期通知
    public static final String MQTT_MSG_EXPIRATION_DATE = "36";
    //品牌卡商品变更
    public static final String MQTT_MSG_SHOP_CHANGE_DATA = "37";
    //品牌推送-应用市场-店铺更改
    public static final String MQTT_MSG_SETTING_UPDATE = "33";
    public static final String MQTT_MSG_VIP_UPDATE = "20";
    public static final String MQTT_MSG_TAKE_OVER = "28";

    /**
     * Arrays.asList returns a fixed-size list, so calling add or remove on it throws
     * UnsupportedOperationException; only the elements can be replaced.
     */
    public static List<String> noticeMsgLis = Arrays.asList(
            MQTT_MSG_STOCK_WARM //库存报警 24
            , MQTT_MSG_TURNOVER//营业额达标推送 26
            , MQTT_MSG_SENSITIVE_OPERATE //越权敏感操作推送 25
            , MQTT_MSG_TYPE_RESERVE_LIST //预约消息通知 15
            , MQTT_MSG_SUPPLY_PUSH //供应推送 30
            , MQTT_MSG_SYSTEM_NOTICE //系统通知 31
    );


    private static final String TAG = "MqttDefaultHandler";
    //给消息增加处理超时时间 10分钟为默认值 不处理10分钟前的消息
    private static final long MQTT_TIME_OUT = 10 * 60 * 1000;

    /**
     * Created eagerly at class load, so getInstance never returns null and every caller shares the
     * voice list and handler below.
     */
    private static MqttDefaultHandler instance = new MqttDefaultHandler();

    public static MqttDefaultHandler getInstance() {
        return instance;
    }

    /**
     * Callback entry point: the raw payload string goes straight to handleJSON(String), the same
     * path whatever the topic.
     */
    @Override
    public void messageSuccess(String topic, String json) {
        handleJSON(json);
    }

    public void handleJSON(String json) {
        JSONObject obj = null;
        try {
            // A malformed payload throws here, leaving obj null so the check below logs and
            // returns without reporting receipt.
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (obj == null) {
            Log.d(TAG, "mqtt 数据解析失败");
            return;
        }
        //修正时区
        TimeZoneUtils.workTimeZoneByJson(obj, null, null, false);
        // Time fields are adjusted before routing, so every handler sees corrected values.
        handleJSON(obj);
    }


    /**
     * 是否需要拦截 mqtt 消息 ，如果 shopId为空 或者当前 消息的shopId 等于 当前pos绑定的 shopId ，就让消息处理
     */
    public boolean isInterceptMqtt(String shopId) {
        // An empty shop id means the message applies to every shop, so it is never blocked.
        if (TextUtils.isEmpty(shopId)) {
            return false;
        }

        // Shop matching applies only to mobile POS builds; every other build lets all messages
        // through. Example: logged-in shop "A" and message shop "B" returns true, so the caller
        // skips processing.
        if (LMAppConfig.isPosProjectForMoblie()) {

            UserModel userModel = LoginCtrl.getInstance().getUserModel();

            // With nobody logged in there is no shop to compare against, so the message is
            // blocked.
            if (userModel == null) {
                XLog.i(" 没有登录！！  ");
                return true;
            }

            if (!TextUtils.equals(shopId, userModel.getShopId())) {
                XLog.i(" 拦截推送  登录门店/选择的门店ID  :    " + userModel.getShopId() + "  shopId：" + shopId);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Applies the staleness filter, then chooses a handler by type code; this overload also serves
     * callers that already hold a parsed object.
     */
    public void handleJSON(JSONObject obj) {
        String msgType = obj.optString(KEY_TYPE);
        // Send time is in epoch milliseconds; a missing or zero value skips the age check.
        // Example: a message sent 11 minutes ago gives a difference of 660000, which exceeds
        // 600000, so it is dropped.
        long sendMsgTime = obj.optLong("mqttSendTime", 0);
        if (sendMsgTime > 0) {
            long diffTime = System.currentTimeMillis() - sendMsgTime;
            if (diffTime > MQTT_TIME_OUT) {
                XLog.d("mqtt消息超时，过滤该消息：" + obj);
                return;
            }
        }
        if (msgType.isEmpty()) {
            // optString returns "" for a missing key, so a payload without a type is handled as an
            // order update.
            msgType = "00";
        }
        // Branches guarded by the user check run only when a logged-in user has a non-empty shop
        // id; otherwise they only log and do not report receipt.
        switch (msgType) {
            // These two codes are consumed with no action and no receipt report.
            case MQTT_MSG_TYPE_PRINT:
            case MQTT_MSG_TYPE_TPAY:
                break;
            case MQTT_MSG_TYPE_RESERVE_LIST:
            case MQTT_MSG_TYPE_DESK_RESERVE:
                // Both reservation codes trigger a full reload of today's reservations, and
                // neither reports receipt.
                DataManager.getInstance().getTodayReserveList(null);
                break;
            case MQTT_MSG_TYPE_PRODUCT_COUNT:
                //标识商品修改库存的格式
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    updateProductCount(false, obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }
                break;
            case MQTT_MSG_TYPE_STOCK_PRODUCT:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    stockNotifyList(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }
                break;
            case MQTT_MSG_TYPE_DESK_CHANGE:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    deskChange(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            case MQTT_MSG_DESK_CHANGE_NEW:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    deskChangeNew(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            case MQTT_MSG_TYPE_SYNC_PRODUCT:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    startSyncProduct(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            case MQTT_MSG_TYPE_SYNC_PRINT_LIST:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    startSyncPrintList(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            case MQTT_MSG_TYPE_ACTION:
                doAction(obj);
                break;
            case MQTT_MSG_TYPE_NOTIFY:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    msgNotify(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            // Queued and acknowledged without the login check that most other branches apply.
            case MQTT_MSG_TYPE_ORDER_MULTI_PAY:
                OrderDisManager.getInstance().addWork(obj);
                mqttUpdateSuccess(obj);
                break;
            case MQTT_MSG_TYPE_NEW_SUP_DESK:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    subNewDesk(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }
                break;
            case MQTT_MSG_UPDATE_INFO:
                EventBus.getDefault().post(new BaseMessage(MessageType.REFRESH_USER_DATA));
                break;
            case MQTT_MSG_VIP_UPDATE:
                handle20Mqtt(obj);
                mqttUpdateSuccess(obj);
                break;
            // Neither settingUpdate nor shopChangeData reports receipt.
            case MQTT_MSG_SETTING_UPDATE:
                settingUpdate(obj);
                break;
            case MQTT_MSG_SHOP_CHANGE_DATA:
                shopChangeData(obj);
                break;
            case MQTT_MSG_TYPE_ORDER:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    orderHandler(msgType, obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }
                break;
            case MQTT_MSG_TAKE_OVER:
                EventBusHelp.post(new BaseMessage(MessageType.MSG_NOTICE_PUSH));
                break;
            // Code "22" carries either an amount to speak or a list of sale limits; if both shapes
            // are present, the amount wins and the list is ignored.
            case MQTT_MSG_PALY_AMT_VIOCE: //00新增订单播放金额逻辑
                if (obj.has("payAmt") && obj.has("payTime")) {
                    playAmtVoice(obj);
                } else if (obj.has("list")) {
                    updateProductCount(true, obj);  //库存更新
                }
                break;
            case MQTT_MSG_TYPE_KDS_TO_DCB_MSG: //后厨推送消息
                handleKDSToDcbMsg(obj);
                break;
            case MQTT_MSG_TYPE_CUSTOMER_CALL:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    customerCall(obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }

                break;
            // Unlisted codes go to orderHandler, which acts only on "00", so other codes only
            // record receipt.
            default:
                if (!(LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())))
                    orderHandler(msgType, obj);
                else {
                    XLog.i(" mqtt 信息缺失 可能登陆的 老板账号 ！！！！  ");
                }
                break;
        }
    }

    /**
     * Looks the order up by number in the local database and queues it on OrderDisManager; an
     * empty order number does nothing, but the caller still reports receipt.
     */
    private void handle20Mqtt(JSONObject json) {
        String orderNo = json.optString("orderNo");
        if (!TextUtils.isEmpty(orderNo)) {
            OrderModel orderModel = SqliteProductManager.getInstance().findSimpleOrder(orderNo);
            OrderDisManager.getInstance().addWork(orderModel, true);
        }
    }

    /**
     * The "text" field holds a second JSON document as a string, so it is parsed again. A
     * non-empty "kdsNoticeModels" array replaces or updates the stored notices, each flagged to
     * show on the desk view, while an empty or missing array clears them all. The refresh event is
     * posted even when "text" is absent, but any exception, such as malformed nested JSON or a
     * non-boolean "isNotice", is caught and skips the event.
     */
    private void handleKDSToDcbMsg(JSONObject json) {
        try {
            if (json.has("text")) {
                String content = json.optString("text");
                XLog.i("  handleKDSToDcbMsg  content : " + content);

                JSONObject object = new JSONObject(content);

                if (object.has("isNotice")) {
                    boolean isNotice = object.getBoolean("isNotice");
                    if (!isNotice) {
                        //解绑通知栏的消息
                        NotificationUtils.cancelNotification();
                    }
                }
                if (object.has("kdsNoticeModels")) {

                    JSONArray array = object.optJSONArray("kdsNoticeModels");

                    if (array != null && array.length() > 0) {

                        List<KDSNoticeModel> list = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject itemObj = array.getJSONObject(i);
                            // Items the mapper cannot convert come back null and are left out, so
                            // the saved list can be shorter than the array.
                            KDSNoticeModel kdsNoticeModel = ObjectJsonMapper.parseJsonObject(itemObj.toString(), KDSNoticeModel.class);
                            if (kdsNoticeModel != null) {
                                kdsNoticeModel.setShowInDesk(true);
                                list.add(kdsNoticeModel);
                            }
                        }

                        SqliteProductManager.getInstance().saveOrUpdateKDSMsg(list);

                    } else {

                        //为空 数据
                        SqliteProductManager.getInstance().clearKDSNotice();

                    }
                }
            }

            EventBus.getDefault().post(new BaseMessage(MessageType.KDS_NOTICE_MSG));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Speaks the paid amount only when voice playback is on, the pay time starts with today's date
     * string, the amount is non-zero and a non-cashier user is logged in; every other case returns
     * silently.
     */
    private void playAmtVoice(JSONObject json) {
        if (json.has("payAmt") && json.has("payTime")) {
            if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
                // Turning voice off also empties the pending list and cancels the queued replay
                // message, so nothing left over plays later.
                stringSet.clear();
                handler.removeMessages(0);
                return;
            }
            long payAmt = json.optLong("payAmt", 0);//单位分
            String payTime = json.optString("payTime");

            //订单金额播放，app只需要播放当天的订单
            if (TextUtils.isEmpty(payTime)) {
                return;
            }
            //判断支付时间是否以当前日期开头
            if (!payTime.startsWith(DateUtil.getCurrentDate2())) {
                return;
            }
            if (payAmt != 0) {
                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                // Users in the real cashier role get no amount announcement, and neither does a
                // device with nobody logged in.
                if (userModel == null || userModel.isRealCashierRole()) {
                    return;
                }

                VoiceSpeaker.getInstance().speakNotifyAmt(payAmt);
            }
        }
    }

    //待播报的语音队列，由 handler 延迟逐条播放
    List<String> stringSet = new ArrayList<>();

    /**
     * Plays one entry online. Whether it succeeds or fails, the callback removes that entry,
     * cancels any pending replay and, if entries remain, schedules the next one 3000 ms later
     * through the handler. The method is synchronized on the shared instance.
     */
    public synchronized void playVoice(String amt) {
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            stringSet.clear();
            handler.removeMessages(0);
            return;
        }
        PlayVoice.INSTANCE.playOnlineVoice(amt, new PlayVoice.IActionListener() {
            @Override
            public void onError(String error) {
                // remove(Object) deletes only the first matching entry, so a repeated amount stays
                // in the list once per extra copy.
                stringSet.remove(amt);
                handler.removeMessages(0);
                if (!stringSet.isEmpty()) {
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            }

            @Override
            public void onSuccess() {
                stringSet.remove(amt);
                handler.removeMessages(0);
                if (!stringSet.isEmpty()) {
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            }


        });
    }


    /**
     * Runs on the main looper. dispatchMessage is overridden rather than handleMessage, so every
     * message sent to this handler, whatever its what value, plays the head of the list.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            // Keeps normal dispatch of posted Runnables and handleMessage before the list replay.
            super.dispatchMessage(msg);

            if (stringSet.size() > 0) {
                try {
                    // The head stays in the list until playVoice's callback removes it, so a
                    // failure thrown here leaves it to be tried on the next message.
                    playVoice(stringSet.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i(" 播放在线语音异常 ： " + e.getMessage());
                }
            }


        }
    };


    /**
     * 订单更新
     */
    private void orderHandler(String msgType, JSONObject obj) {


        // Only "00" reaches OrderManager, and only when the shop filter allows it; the ZZTQ table
        // event and the receipt report below happen even for blocked messages.
        if (!isInterceptMqtt(obj.optString("shopId"))) {
            switch (msgType) {

                case "00": //成功
                    OrderManager.getInstance().handler(obj);
                    break;
            }
        }

        if (LMAppConfig.isZZTQProject()) {
            EventBusHelp.post(new BaseMessage(MessageType.TQ_TABLE_INFO_UPDATE));
        }
        mqttUpdateSuccess(obj);
    }

    /**
     * Builds a goodsId-to-value map from "list", reading "saleCopiesLimit" when isLimit is true
     * and "goodsCount" otherwise, then writes it to SQLite and posts the change. Repeated ids keep
     * the last value. Example: [{goodsId:5,goodsCount:2},{goodsId:5,goodsCount:3}] gives ids [5]
     * and counts [3.0]. A missing field reads as NaN and a missing id as 0.
     */
    private void updateProductCount(boolean isLimit, JSONObject json) {
        HashMap<Long, Double> longLongMap = new HashMap<>();
        JSONArray array = json.optJSONArray("list");
        // Only a missing or non-array "list" skips the update, the event and the receipt report.
        if (array != null && array.length() >= 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                double productCount = isLimit ? item.optDouble("saleCopiesLimit") : item.optDouble("goodsCount");
                longLongMap.put(item.optLong("goodsId"), productCount);
            }
            // The id list and the count list are built in the same key order, so index i in one
            // matches index i in the other, as updateProductCount and ProductCountMessage expect.
            List<Long> goodIdS = new ArrayList<>(longLongMap.keySet());
            List<Double> goodCountS = new ArrayList<>(goodIdS.size());
            for (Long goodId : goodIdS) {
                goodCountS.add(longLongMap.get(goodId));
            }
            if (isLimit) {
                // The limit path takes the map itself, while the count path takes the two aligned
                // lists.
                SqliteProductManager.getInstance().updateProductLimitCount(goodIdS, longLongMap);
            } else {
                SqliteProductManager.getInstance().updateProductCount(goodIdS, goodCountS);
            }

            EventBusHelp.post(new ProductCountMessage(isLimit, goodIdS, goodCountS));
            //标识接收成功
            mqttUpdateSuccess(json);
        }
    }


    /**
     * Passes "list", which may be null, to DataManager; if that call throws, receipt is not
     * reported.
     */
    private void stockNotifyList(JSONObject json) {
        try {
            JSONArray array = json.optJSONArray("list");
            DataManager.getInstance().mqttStockOrders(array);
            mqttUpdateSuccess(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 桌台处理
     */
    private void deskChange(JSONObject json) {

        // optString yields "" when the field is missing, which is not "0", so such a payload takes
        // the single-table path and finds no desk.
        String tableTalvatiaId = json.optString("tableTalvatiaId");
        // A tableTalvatiaId of "0" means no single table, and every desk is refreshed instead.
        if (!"0".equals(tableTalvatiaId)) {
            String tableState = json.optString("tableState");
            // An unknown desk skips the local update, but the ZZTQ bound-table check below still
            // runs.
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(tableTalvatiaId);
            if (deskInfo != null) {
                deskInfo.setTableState(tableState);

                // In ZZTQ builds an emptied desk is saved here before the close event and saved
                // again below, so the close handler already sees the reset row.
                if ("00".equals(tableState)) {//空台，重置
                    deskInfo.reset();
                    deskInfo.setOpenTm("");//清空开台时间
                    deskInfo.setCurSeatNum(0);
                    if (LMAppConfig.isZZTQProject()) {
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
                        EventBusHelp.post(new BaseMessage(MessageType.TQ_PUSH_TABLE_CLOSE));
                    }
                } else {
                    // Starting a new order clears the order number and amount, unlocks the desk
                    // and sets the open time to now; other non-empty states keep those fields.
                    if ("01".equals(tableState)) {  //点餐
                        deskInfo.setOrderNo(0);
                        deskInfo.setOrderAmt(0);
                        deskInfo.setIsOrderLocked("0");
                        deskInfo.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
                    }
                    // Guest count changes only when the field is present, so a state-only push
                    // keeps the current seat count.
                    if (json.has("guestsCount")) {
                        deskInfo.setCurSeatNum(json.optLong("guestsCount"));//实际就餐人数
                    }
                }
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);

                //通知刷新当前
                EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.UPDATE_DESK_INFO, deskInfo));
            }

            //信发桌牌：绑定桌台的推送桌号是 termId
            if (LMAppConfig.isZZTQProject()) {
                // TQ_BIND_TABLE holds the bound desk as JSON; an empty or unparsable value skips
                // the bound-table events.
                String confing = MmkvUtil.get("TQ_BIND_TABLE", "");
                if (!confing.isEmpty()) {
                    DeskInfoModel deskInfoModel = ObjectJsonMapper.parseJsonObject(confing, DeskInfoModel.class);
                    if (deskInfoModel != null) {
                        String termId = deskInfoModel.getTermId();
                        // The bound table is matched by termId, not by its own tableTalvatiaId. This
                        // is the bound-table push case the comment above names.
                        if (tableTalvatiaId.equals(termId)) {
                            EventBusHelp.post(new BaseMessage(MessageType.TQ_TABLE_INFO_UPDATE));
                            EventBusHelp.post(new BaseMessage(MessageType.TQ_MATCH_RESET));
                        }
                    }
                }
            }

        } else {
            DeskStateManager.getInstance().refreshAllDesk(false, "mqtt");
        }
        // Receipt is reported on every path, including unknown desks and the refresh-all case.
        mqttUpdateSuccess(json);
    }

    /**
     * Updates only the status and light fields that are present. An empty id or a desk not stored
     * locally returns early, with no event and no receipt report.
     */
    private void deskChangeNew(JSONObject json) {
        String tableTalvatiaId = json.optString("tableTalvatiaId");
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return;
        }
        DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(tableTalvatiaId);

        if (deskInfo == null) {
            return;
        }

        if (json.has("deskStatus")) {
            deskInfo.setDeskStatus(json.optString("deskStatus"));
        }

        if (json.has("lightStatus")) {
            deskInfo.setLightStatus(json.optString("lightStatus"));
        }

        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
        //通知刷新当前
        EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.UPDATE_DESK_INFO, deskInfo));


        mqttUpdateSuccess(json);
    }

    /**
     * Adds a desk that is not yet stored, keyed by "termId". The desk is built from the whole
     * payload and reset before saving; a desk already stored is left unchanged. Receipt is
     * reported even when termId is empty or "0".
     */
    private void subNewDesk(JSONObject json) {

        String termId = json.optString("termId");

        if (!TextUtils.isEmpty(termId) && !"0".equals(termId)) { //termId 有效 并且和数据库没有相同
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(termId);
            if (deskInfo == null) {
                deskInfo = ObjectJsonMapper.parseJsonObject(json.toString(), DeskInfoModel.class);
                deskInfo.reset();
                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
            }
        }
        mqttUpdateSuccess(json);
    }


    private void msgNotify(JSONObject json) {

        NoticeMessage noticeMessage = new NoticeMessage();
        String noticeMsg = null;
        try {
            // URL decoding turns "+" into a space and %XX sequences into UTF-8 characters; a
            // malformed sequence throws, which drops the notice entirely.
            noticeMsg = URLDecoder.decode(json.optString("noticeMsg"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        noticeMessage.setNoticeMsg(noticeMsg);
        noticeMessage.setNoticeType(json.optString("noticeType"));
        // optLong gives 0 when "noticeId" is missing. This handler never reports receipt.
        noticeMessage.setNoticeId(json.optLong("noticeId"));


        EventBusHelp.post(noticeMessage);
    }


    /**
     * Starts a product resync at once and reports receipt without waiting for the sync to finish.
     */
    private void startSyncProduct(JSONObject json) {
        ProductSyncManager.getInstance().nowUpdateProduct(); //推送就同步商品
        mqttUpdateSuccess(json);
    }

    /**
     * Reloads printers and product types; only a successful reload starts the printer status check
     * and reports receipt, so a failed sync leaves the message unacknowledged.
     */
    private void startSyncPrintList(JSONObject json) {
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus hStatus) {
                if (hStatus.success) {
                    //更新完了打印机列表就去校验打印机在线信息
                    NetPrintStatusManager.getInstance().startCheck(1);
                    //标识接收成功 失败不标识
                    mqttUpdateSuccess(json);
                }
            }
        });

    }

    /**
     * Sends the payload's "mqttId", or "" when it is missing, to DataManager so the server marks
     * the push as received.
     */
    public void mqttUpdateSuccess(JSONObject json) {
        //更新推送 接收记录
        DataManager.getInstance().mqttUpdateMsgState(json.optString("mqttId"), null);
    }

    /*1:Ping平台；2.上传app日志至平台；3.app注销重登录；4.上报推送版本的统计信息；
     * */
    private void doAction(JSONObject json) {
        // A missing or unrecognised actionType defaults to -1, matches no case and only reports
        // receipt.
        int actionType = json.optInt("actionType", -1);
        switch (actionType) {
            case 1:
                //1.ping 开始或停止 ping 流程
                boolean startPing = json.optBoolean("startPing");
                if (startPing) {
                    if (PingIpManager.getInstance().isRuning()) {
                        // Returning here, or when stopping an idle ping, leaves the switch and the
                        // method, so receipt is not reported.
                        return;
                    }
                    // Duration defaults to 0 when absent and is passed to PingIpManager unchanged;
                    // an empty host is replaced by a default host.
                    long pingDuration = json.optLong("pingDuration", 0);
                    String pingHost = json.optString("pingHost");
                    if (TextUtils.isEmpty(pingHost)) {
                        pingHost = "203.0.113.10";
                    }
                    PingIpManager.getInstance().startPing(pingHost, pingDuration);
                } else {
                    if (!PingIpManager.getInstance().isRuning()) {
                        return;
                    }
                    PingIpManager.getInstance().stopPing(true);
                }
                break;
            case 2:
                //上传日志
                DataManager.getInstance().appLogUpload(null);
                break;
            case 3:
                //注销重登录  退出登录
                ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("", "远程注销退出");
                        //删除数据表
                        ProductSyncManager.getInstance().clearData();
                        SqliteProductManager.getInstance().clearDeskData();
                        SqliteProductManager.getInstance().clearOtherData();
                        SqliteProductManager.getInstance().clearPrintData();
                        LoginCtrl.getInstance().setLogin(false);
                        ActivityManager.getInstance().exitApp();
                    }
                }, 1000);
                break;
            case 4:
                //4.上报推送版本的统计信息；
                DataManager.getInstance().appHttpStatisticalUpload(null);
                break;
        }
        mqttUpdateSuccess(json);
    }


    /**
     * Alerts staff when a customer calls from a table. ZZTQ builds skip it, desk builds with a
     * saved area list only show tables whose id appears in that list, and only contentType "01"
     * produces a message. Other types return silently, and no receipt is ever reported.
     */
    private void customerCall(JSONObject json) {
        if(LMAppConfig.isZZTQProject()){
            //信发桌牌不需要提示
            return;
        }
        String tableTalvatiaId = json.optString("tableTalvatiaId");
        String tableName = json.optString("tableName");
        String contentType = json.optString("contentType");
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return;
        }

        //根据条件是否显示
        if (LMAppConfig.isDeskProject()) {

            // An empty saved value means no area filter, so every table's call is shown.
            String disPlayAreaIds = MmkvUtil.get(LMAppConfig.saveTableKey, "");
            if (!TextUtils.isEmpty(disPlayAreaIds)) {
                //需要判断当前区域是否包含呼叫的服务员区域，包含才弹窗

                if (!disPlayAreaIds.contains(tableTalvatiaId)) {
                    XLog.i("呼叫服务-可显示区域不包含 ：" + tableName);
                    return;
                }
            }
        }

        String msg = "";
        if ("01".equals(contentType)) { // 清理
            msg = String.format(I18nUtils.getString(R.string.zhuo_tai_msnhu_jiao_fu_wu_dqing_li_ji_chu_li_i), tableName);
        }


        if (TextUtils.isEmpty(msg)) {
            return;
        }
        NotifyDeskModel model = new NotifyDeskModel();
        model.setTableTalvatiaId(tableTalvatiaId);
        model.setTableName(tableName);
        model.setContentType(contentType);
        model.setMqttSendTime(json.optLong("mqttSendTime"));
        // The desk model is updated before the spoken prompt, using the original send time from
        // the payload.
        DeskStateManager.getInstance().applyDeskNotify(model);

        VoiceSpeaker.getInstance().speakCustomerCall(msg);

    }

    /**
     * If "data" contains any of the five account-level keys, the app clears local data and logs
     * out after 1000 ms, and none of the other fields are applied. Otherwise each user field is
     * overwritten only when present, since each default is the current value.
     */
    private void settingUpdate(JSONObject obj) {
        XLog.d("设置更新", obj);
        // 品牌推送-应用市场-店铺更改
        if (obj.has("data")) {
            try {
                JSONObject data = obj.getJSONObject("data");
                if (data.has("saasRoleId")
                        || data.has("roleType")
                        || data.has("groupId")
                        || data.has("mftId")
                        || data.has("goodsTypeId")) {
                    ActivityManager.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("", "账号级配置改动退出");
                            //删除数据表
                            ProductSyncManager.getInstance().clearData();
                            SqliteProductManager.getInstance().clearDeskData();
                            SqliteProductManager.getInstance().clearOtherData();
                            SqliteProductManager.getInstance().clearPrintData();
                            LoginCtrl.getInstance().setLogin(false);
                            ActivityManager.getInstance().exitApp();
                        }
                    }, 1000);
                    return;
                }

                UserModel userModel = LoginCtrl.getInstance().getUserModel();
                if (userModel != null) {
                    userModel.setMchntName(data.optString("mchntName", userModel.getMchntName()));//设置商户名称
                    userModel.setMerLogo(data.optString("merLogo", userModel.getMerLogo()));//店铺logo
                    userModel.setUpdateGoodsStock(data.optString("updateGoodsStock", userModel.getUpdateGoodsStock()));//商品管理-库存扣减
                    userModel.setMemberMobileFuzzy(data.optString("isMemberMobileFuzzy", userModel.isMemberMobileFuzzy()));
                    userModel.setRefundAudit(data.optString("isRefundAudit", userModel.isRefundAudit()));
                    userModel.setIsBarCodeUnique(data.optString("isBarCodeUnique", userModel.getIsBarCodeUnique()));
                    userModel.setIsOpenBatch(data.optString("isOpenBatch", userModel.getIsOpenBatch()));
                    userModel.setBusiModel(data.optString("busiModel", userModel.getBusiModel()));
                    userModel.setOnlyExportMainSpec(data.optString("onlyExportMainSpec", userModel.getOnlyExportMainSpec()));

                    // The whitelist is replaced as a whole, so an empty array in the payload
                    // clears it.
                    if (data.has("whiteListTypes")) {
                        JSONArray whiteListTypes = data.getJSONArray("whiteListTypes");
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < whiteListTypes.length(); i++) {
                            list.add(whiteListTypes.optString(i));
                        }
                        userModel.setWhiteListTypes(list);
                    }

                    userModel.setMchntCd(data.optString("mchntCd", userModel.getMchntCd()));
                    userModel.setAlipaySecCategory(data.optString("alipaySecCategory", userModel.getAlipaySecCategory()));
                    // The cached store info is deleted after the user model changes, so later
                    // reads do not return the old values.
                    FyStorage.INSTANCE.deleteCache("save_store_info");
                }
            } catch (JSONException e) {
                // A JSONException, such as "data" not being an object, is rethrown unchecked and
                // reaches whoever called handleJSON.
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Needs a current shop id; then option types "01", "02" and "05" each trigger a refetch, and
     * any other value is ignored.
     */
    private void shopChangeData(JSONObject obj) {
        //品牌卡商品变更
        if (TextUtils.isEmpty(LMAppConfig.shopId)) return;
        String optionType = obj.optString("optionType");
        if (TextUtils.isEmpty(optionType)) return;
        switch (optionType) {
            case "01":
                DataManager.getInstance().shopMechanicList(false, "01", null);
                break;
            case "02":
                DataManager.getInstance().shopGroupCouponData(false, null);
                break;
            case "05":
                DataManager.getInstance().updateTqTableConfig(null);
                break;
        }
    }


    /**
     * Empties the pending voice list and removes all pending messages and Runnables from the
     * handler, so no queued playback runs afterwards.
     */
    public void exit() {
        stringSet.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
