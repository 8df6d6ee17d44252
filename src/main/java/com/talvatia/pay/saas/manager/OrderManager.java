/*
 * Serialises order-status lookups through a shared queue. Push messages, direct calls and periodic
 * syncs add order numbers to the queue. exetureQuery sends a request for the head entry through
 * DataManager, and its callback calls next() to drop that head and start the following lookup. The
 * queue, the doTask flag and startTime are shared between these steps, and a lookup older than 45
 * seconds is skipped on the next exetureQuery. A HandlerThread runs delayed jobs that refill the
 * queue from local storage and repeat voice prompts while sync is enabled.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.OrderErrorMessage;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.voice.VoiceSpeaker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderManager {

    private static final String TAG = "OrderManager";

    /**
     * Time in milliseconds when the current lookup was sent; the callback resets it to 0, and
     * exetureQuery uses it for the 45-second check.
     */
    private long startTime;
    /**
     * Only a lookup whose order number equals this value is passed to onOrderListener.
     */
    private String listenerOrderId;
    private OnOrderListener onOrderListener;
    private static OrderManager instance;
    private Logger Log = XLog.tag(TAG).build();

    /**
     * Head entry whose lookup is in flight; the callback reads it to log, report and record
     * failures.
     */
    private MqttOrderModel curOrderNo = null;
    /**
     * FIFO queue of pending lookups; index 0 stays in the queue while its request is in flight.
     * Entries are matched by order number and status together.
     */
    private Vector<MqttOrderModel> orderNoList = new Vector<>();


    private OrderManager() {
    }

    public static synchronized OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    /**
     * True while a request is in flight, so exetureQuery starts at most one lookup at a time.
     */
    private boolean doTask = false;

    /**
     * The warning is handled first. Then, if the key orderNo is present, the order is queued; an
     * empty value is dropped later by addOrderToList.
     */
    public void handler(JSONObject json) {
        String warningType = json.optString("warningType");
        String orderNo = null;
        if (json.has("orderNo")) {
            orderNo = json.optString("orderNo");
        }
        if (!TextUtils.isEmpty(warningType)) {
            warnOrder(warningType, json);
        }
        if (orderNo != null) {
            insertOrderNo(orderNo, json.optString("mqttId"),json.optString("orderSt"));
        }
    }

    /**
     * Groups a batch by order number so each order is queued once with all of its mqtt ids. For
     * example, three messages for order A with ids m1, m2 and m3 give one call with [m1, m2, m3].
     * A single lookup is started at the end.
     */
    public void handlerList(List<JSONObject> mqttMsg) {
        if (mqttMsg.isEmpty()) return;
        Map<String, List<String>> queryOrders = new HashMap<>(mqttMsg.size());
        Map<String, String> orderStatus = new HashMap<>(mqttMsg.size());
        for (JSONObject json : mqttMsg) {
            String orderNo = json.optString("orderNo", null);
            String orderSt = json.optString("orderSt", "");
            // A message without orderNo is skipped entirely, including its warning.
            if (orderNo == null) continue;
            String warningType = json.optString("warningType");
            if (!TextUtils.isEmpty(warningType)) {
                warnOrder(warningType, json);
            }
            String mqttId = json.optString("mqttId", null);
            List<String> mqttIds = queryOrders.get(orderNo);
            if (mqttIds == null) {
                mqttIds = new ArrayList<>(6);
                queryOrders.put(orderNo, mqttIds);
            }
            if (!TextUtils.isEmpty(mqttId)) {
                mqttIds.add(mqttId);
            }
            // A later message for the same order overwrites the status of an earlier one.
            orderStatus.put(orderNo,orderSt);
        }
        Set<String> orders = queryOrders.keySet();
        for (String order : orders) {
            addOrderToList(order, queryOrders.get(order),orderStatus.get(order));
        }
        exetureQuery();
    }

    /**
     * Maps the warning code to an action: codes 01 and 02 play voice prompts, and 03 turns
     * errorOrderList into an OrderErrorMessage on EventBus. Any other code leaves wt at -1, so
     * nothing happens.
     */
    public synchronized void warnOrder(String warningType, JSONObject json) {
//        01:快递没有该订单
        final String WARNING_TYPE_EXPRESS_ORDER = "01";
//        02：有订单商品未确认
        final String WARNING_TYPE_PRODUCT_ORDER = "02";
//        03：扫码枪异常订单
        final String WARNING_TYPE_ERROR_ORDER = "03";
        int wt = -1;
        switch (warningType) {
            case WARNING_TYPE_EXPRESS_ORDER:
                wt = 0;
                break;
            case WARNING_TYPE_PRODUCT_ORDER:
                wt = 1;
                break;
            case WARNING_TYPE_ERROR_ORDER:
                wt = 2;
                break;
        }
        switch (wt) {
            case 0:
                VoiceSpeaker.getInstance().speakExpressNotOrder();
                break;
            case 1:
                VoiceSpeaker.getInstance().speakOrderProductNotConfirm();
                break;
            case 2:
                OrderErrorMessage orderErrorMessage = new OrderErrorMessage();
                JSONArray errorOrderList = json.optJSONArray("errorOrderList");
                orderErrorMessage.list = new ArrayList<>(errorOrderList.length());
                for (int i = 0; i < errorOrderList.length(); i++) {
                    JSONObject item = errorOrderList.optJSONObject(i);
                    OrderErrorMessage.OrderErrorModel errorModel = new OrderErrorMessage.OrderErrorModel();
                    errorModel.setOrderNo(item.optString("orderNo"));
                    errorModel.setErrorType(item.optString("errorType"));
                    orderErrorMessage.list.add(errorModel);
                }
                EventBus.getDefault().post(orderErrorMessage);
                break;
        }
    }
    /**
     * The fixed mqtt id and status go into the entry; because status is part of the match, this
     * entry is kept apart from entries of the same order with another status.
     */
    public void insertOrderNoSuccess(String orderNo){
        insertOrderNo(orderNo,"-99","05");
    }
    public void insertOrderNo(String orderNo) {
        insertOrderNo(orderNo, "", "");
    }

    /**
     * With a handler and no foreground activity, queueing and starting are posted 2.5 seconds
     * later on the sync thread. Otherwise they run at once on the caller's thread.
     */
    public void insertOrderNo(String orderNo, String mqttId,String orderStatu) {
        Log.i("追加查询订单号：" + orderNo + " mqttId:" + mqttId + " 待查询数量：" + orderNoList.size() + " 任何正在执行中：" + doTask);
        if(handler!=null&& ActivityManager.getInstance().getCurrentActivity() ==null){
            //没有前台界面时，延迟加入查询
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addOrderToList(orderNo, mqttId,orderStatu);
                    exetureQuery();
                }
            },2500);
        }else{
            addOrderToList(orderNo, mqttId,orderStatu);
            exetureQuery();
        }

    }

    /**
     * An empty collection returns without calling exetureQuery. Otherwise every order is queued
     * before a single lookup is started.
     */
    public void insertOrderNos(Collection<String> orderNos) {
        if (orderNos.isEmpty()) {
            return;
        }
        for (String orderNo : orderNos) {
            addOrderToList(orderNo, "","");
        }
        exetureQuery();
    }

    /**
     * Appends the ids to an entry with the same order number and status. If there is none, a new
     * entry is created from the id list.
     */
    private synchronized void addOrderToList(String orderNo, List<String> mqttIdList,String orderStatu) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        MqttOrderModel item = getMqttOrderModel(orderNo,orderStatu);
        if (item == null) {
            item = new MqttOrderModel(orderNo, mqttIdList);
            orderNoList.add(item);
        } else {
            if(mqttIdList!=null&&!mqttIdList.isEmpty()){
                item.mqttIdList.addAll(mqttIdList);
            }
        }
    }

    /**
     * A null status becomes "" so the equals match in getMqttOrderModel works. For example, (A,
     * m1, "") then (A, m2, "") give one entry with both ids, while (A, m3, "05") adds a second
     * entry.
     */
    private synchronized void addOrderToList(String orderNo, String mqttId,String orderStatu) {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if(orderStatu==null)orderStatu="";
        MqttOrderModel item = getMqttOrderModel(orderNo,orderStatu);
        if (item == null) {
            MqttOrderModel orderModel = new MqttOrderModel(orderNo, mqttId);
            orderModel.orderStatus = orderStatu;
            orderNoList.add(orderModel);
        } else {
            if(!TextUtils.isEmpty(mqttId)){
                item.mqttIdList.add(mqttId);
            }
        }
    }

    /**
     * Linear scan on both fields; orderStatus must be non-null because equals is called on it. Any
     * exception in the scan is printed and counts as no match.
     */
    private MqttOrderModel getMqttOrderModel(String orderNo,String orderStatus) {
        try {
            for (MqttOrderModel item : orderNoList) {
                if (item.orderNo.equals(orderNo)&&orderStatus.equals(item.orderStatus)) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 45 seconds, after which an in-flight lookup is abandoned.
     */
    private final long TIME_OUT = 45 * 1000;

    /**
     * An empty queue schedules the wait-pay sync and stops. While a lookup is in flight, the call
     * returns unless it has run longer than 45 seconds. For example, with a start at t=0 and a
     * call at t=50 s, 50000 > 45000, so the head is dropped and the next entry is looked up.
     */
    private synchronized void exetureQuery() {
        if (orderNoList.isEmpty()) {
            sendWaitPayMsg();
            return;
        }
        if (doTask) {
            long curTime = System.currentTimeMillis();
            if (curTime - startTime > TIME_OUT)  {
                removeFirst();
                doTask = false;
            } else {
                return;
            }
        }
        doTask = true;
        try {
            // The head is not removed here; only next() or the timeout branch removes it.
            curOrderNo = orderNoList.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null head is dropped through next() without sending a request.
        if (curOrderNo == null) {
            next();
            return;
        }
        startTime = System.currentTimeMillis();
        DataManager.getInstance().getOrderInfo(curOrderNo.orderNo, 1, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                // Both branches end in next(), which removes the head once.
                if (orderModelHttpStatus.success) {
                    Log.i("订单信息获取成功：" + String.valueOf(curOrderNo));
                    OrderModel model = orderModelHttpStatus.obj;
                    // A customer-cancelled order plays a prompt and schedules the refund-confirm
                    // reminder in 30 seconds.
                    if (model.isCustomerCancel()) {
                        VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                        sendRefundConfirmMsg();
                    }
                    // Marks all mqtt ids collected for this entry, but only when both config flags
                    // are set.
                    if (LMAppConfig.MQTT_MAKEUP && LMAppConfig.isPhonePosProject()) {
                        DataManager.getInstance().mqttUpdateMsgState(curOrderNo.mqttIdList, null);
                    }
                    //支付订单查询
                    PayQueryManager.getInstance().notifyQueryInfo(model);
                    if(onOrderListener!=null&&listenerOrderId!=null&&curOrderNo.orderNo.equals(listenerOrderId)){
                        onOrderListener.onOrderInfo(model);
                    }
                    OrderStatusMessage orderStatusMessage = new OrderStatusMessage(model);
                    EventBus.getDefault().post(orderStatusMessage);
                } else {
                    Log.e("订单信息获取失败：" + String.valueOf(curOrderNo) + " " + orderModelHttpStatus.msg);
                    try {
                        // Failures are recorded only for order numbers longer than 3 characters.
                        // Code 300006 deletes the stored error record. Any other code saves or
                        // updates a record keyed by the order number, which makeupErrorOrderInfo
                        // queues again later.
                        if (!TextUtils.isEmpty(curOrderNo.orderNo) && curOrderNo.orderNo.length() > 3) {
                            if("300006".equals(orderModelHttpStatus.code)){
                                SqliteProductManager.getInstance().deleteErrorInfoById(curOrderNo.orderNo);
                            }else{
                                ErrorOrderInfoModel model = new ErrorOrderInfoModel();
                                model.setActionId(curOrderNo.orderNo);
                                SqliteProductManager.getInstance().saveOrUpdateErrorOrderInfo(model);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted after both success and failure, before startTime is cleared and the queue
                // moves on.
                EventBus.getDefault().post(new BaseMessage(MessageType.DESK_UPDATE_LOCAL));
                startTime = 0;
                next();
            }
        });
    }

    private void removeFirst() {
        try {
            if (!orderNoList.isEmpty()) {
                orderNoList.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each callback ends here, so callback, next and exetureQuery walk the queue until it is
     * empty. At that point sendWaitPayMsg schedules the next wait-pay sync.
     */
    private void next() {
        removeFirst();
        doTask = false;
        Log.i("执行下一个订单查询，剩余查询数量：" + orderNoList.size());
        exetureQuery();
    }

    /**
     * Wait-pay sync every 3 minutes, no-order sync every 1 minute.
     */
    private static final long TIME_UPDATE_SPACE_WAIT_PAY = 3 * 60 * 1000;
    private static final long TIME_UPDATE_SPACE_SYNC_NO_ORDER = 60 * 1000;
    private static final int MSG_SYNC_WAIT_PAY = 1;
    private static final int MSG_SYNC_NO_ORDER = MSG_SYNC_WAIT_PAY + 1;
    private static final int MSG_REFUND_ORDER_CONFIRM = MSG_SYNC_NO_ORDER + 1;
    private static final int MSG_ERROR_MAKEUP_ORDER_INFO = MSG_REFUND_ORDER_CONFIRM + 1;

    /**
     * Started by the instance initializer when the singleton is built; every scheduled job runs on
     * this thread.
     */
    HandlerThread handlerThread = new HandlerThread("syncOrder");
    private Handler handler;

    {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SYNC_WAIT_PAY:
                        syncWaitPayOrder();
                        break;
                    case MSG_SYNC_NO_ORDER:
                        syncNoOrder();
                        break;
                    case MSG_REFUND_ORDER_CONFIRM:
                        refundOrderConfirm();
                        break;
                    case MSG_ERROR_MAKEUP_ORDER_INFO:
                        makeupErrorOrderInfo();
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    /**
     * Each send method schedules only when no message of its kind is pending, so repeated calls do
     * not stack. For example, two calls within 3 minutes give one sync.
     */
    public synchronized void sendWaitPayMsg() {
        if(handler!=null&&!handler.hasMessages(MSG_SYNC_WAIT_PAY)){
            handler.sendEmptyMessageDelayed(MSG_SYNC_WAIT_PAY, TIME_UPDATE_SPACE_WAIT_PAY);
        }
    }

    public synchronized void sendNoOrderMsg() {
        if (!handler.hasMessages(MSG_SYNC_NO_ORDER))
            handler.sendEmptyMessageDelayed(MSG_SYNC_NO_ORDER, TIME_UPDATE_SPACE_SYNC_NO_ORDER);
    }

    public synchronized void sendRefundConfirmMsg() {
        if (!handler.hasMessages(MSG_REFUND_ORDER_CONFIRM))
            handler.sendEmptyMessageDelayed(MSG_REFUND_ORDER_CONFIRM, 1000 * 30);
    }

    public synchronized void sendErrorMakeupMsg() {
        if (!handler.hasMessages(MSG_ERROR_MAKEUP_ORDER_INFO))
            handler.sendEmptyMessageDelayed(MSG_ERROR_MAKEUP_ORDER_INFO, 1000 * 20);
    }

    /**
     * Gates the periodic jobs; the scheduled handlers check it again before doing work.
     */
    private boolean enableSync;

    /**
     * 启用同步
     */
    public void setEnableSync(boolean enableSync) {
        // Setting the same value does nothing, so enabling twice does not reschedule. Disabling
        // drops pending jobs, quits the thread, clears the queue and clears the singleton, so the
        // next getInstance builds a new manager with its own thread.
        if (this.enableSync == enableSync) return;
        this.enableSync = enableSync;
        if (enableSync) {
            sendWaitPayMsg();
            sendNoOrderMsg();
            sendRefundConfirmMsg();
            sendErrorMakeupMsg();
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }
            handlerThread = null;
            handler = null;
            instance = null;
            orderNoList.clear();
        }
    }

    /**
     * Runs only when sync is enabled, the device is not a pad and the queue is empty; it then
     * queues the stored wait-pay orders. It does not reschedule itself: the next run is scheduled
     * when exetureQuery finds the queue empty.
     */
    public void syncWaitPayOrder() {

        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (!enableSync) {
            return;
        }
        Log.i("开始同步待支付的订单状态 启用同步：" + enableSync + " 剩余同步订单数量：" + orderNoList.size());
        if (!orderNoList.isEmpty()) {
            return;
        }
        // Local list, separate from the queue field of the same name.
        List<String> orderNoList = SqliteProductManager.getInstance().getWaitPayOrderList();
        Log.i(orderNoList.size() + " 待同步 " + orderNoList.toString());
        if (orderNoList.size() > 0) {
            insertOrderNos(orderNoList);
        }
    }

    private void syncNoOrder() {
        if (LMAppConfig.IS_PAD) return;
    }

    /**
     * Sends a request for each stored refund-confirm order directly, without the queue, so these
     * requests do not wait on doTask.
     */
    public void queryRefundOrderConfirm() {
        if (LMAppConfig.isPadProject()) return;
        List<OrderModel> orderList = SqliteProductManager.getInstance().getRefundOrderConfirmIds();
        if (orderList != null && !orderList.isEmpty()) {
            for (OrderModel model : orderList
            ) {
                DataManager.getInstance().getOrderInfoSaveNoCheck(model.getOrderNoStr(), null);
            }
        }
    }

    /**
     * Repeats the prompt every 30 seconds while stored refund-confirm orders exist, and stops
     * rescheduling once there are none.
     */
    private void refundOrderConfirm() {
        if (LMAppConfig.IS_PAD) return;
        if (!enableSync) {
            return;
        }
        List<OrderModel> orderList = SqliteProductManager.getInstance().getRefundOrderConfirmIds();
        if (orderList != null && !orderList.isEmpty()) {
            VoiceSpeaker.getInstance().speakRefundConfirmOrder();
            sendRefundConfirmMsg();
        }
    }

    /**
     * Calls exetureQuery first, which can also expire a stale lookup. It then queues the stored
     * error orders and always reschedules itself 20 seconds later.
     */
    private void makeupErrorOrderInfo() {
        if (LMAppConfig.IS_PAD) return;
        if (!enableSync) return;
        List<ErrorOrderInfoModel> orderList = SqliteProductManager.getInstance().getErrorOrderInfoList();
        Log.i("开始同步异常订单 启用同步：" + enableSync + " 剩余待数量：" + orderNoList.size());
        exetureQuery();
        if (orderList != null && orderList.size() > 0) {
            List<String> orderNoList = new ArrayList<>(orderList.size());
            for (ErrorOrderInfoModel model : orderList) {
                orderNoList.add(model.getActionId());
            }
            Log.i("异常订单：" + orderNoList.size() + " 待同步 " + orderNoList.toString());
            insertOrderNos(orderNoList);
        }
        sendErrorMakeupMsg();
    }


    /**
     * Receives the order model for the order number set by setListenerOrderId.
     */
    public interface OnOrderListener{
        void onOrderInfo(OrderModel orderModel);
    }

    public void setListenerOrderId(String listenerOrderId) {
        this.listenerOrderId = listenerOrderId;
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    /**
     * Clears both the listener and the watched order number, so no later lookup reaches the old
     * listener.
     */
    public void removeListener(){
        this.onOrderListener = null;
        this.listenerOrderId = null;
    }
}
