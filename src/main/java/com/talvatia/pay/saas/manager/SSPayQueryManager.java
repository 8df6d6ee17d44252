/*
 * Runs the payment-waiting phase of one order as a process-wide singleton: it polls the payment
 * state over HTTP, submits scanned payment codes, and reports results through an
 * OnPayQueryListener. A private HandlerThread carries two delayed messages, one that re-runs the
 * status query and one that periodically asks the listener to refresh its pay barcode. Callers
 * first call setModel to load an order and reset the per-order flags, then startQuery to begin
 * polling. The phase ends through updatePaySuc, stopQuery or exitQueryState. Flags such as
 * isStartQuery, isQuerying, isPaySuc and goPaying are shared between the handler thread and the
 * HTTP callbacks, and they decide whether a poll or a scan may go ahead.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.params.OrderDetailParams;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.translate.I18nUtils;

public class SSPayQueryManager {

    private static final String TAG = "SSPayQueryManager";
    /**
     * Created eagerly, so the handler thread is started as soon as the class is loaded.
     */
    private static final SSPayQueryManager instance = new SSPayQueryManager();
    private static final int MSG_REFRESH_STATUS = 0;
    private static final long QUERY_LEVEL_1 = 2 * 1000L;    //刷新支付结果1级间隔 毫秒
    private static final long QUERY_LEVEL_2 = 10 * 1000L;   //刷新支付结果2级间隔 毫秒
    private static final long QUERY_LEVEL_WAIT_1 = 3 * 60 * 1000L;  //轮询超过该时长后改用2级间隔
    private static final long QUERY_LEVEL_WAIT_2 = 10 * 60 * 1000L; //轮询超过该时长后停止查询

    private static final long SCAN_SPACE_SCOIND = 2 * 1000L;  //扫码的间隔时间
    /**
     * Time of the last scan that passed every guard in onScannerResult; scans rejected by a guard
     * leave it unchanged.
     */
    private long scanTime;
    private Handler handler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Changed and read only through setPaying and isPaying; no other method here uses it.
     */
    private boolean isPaying = false;

    private OrderModel model;
    /**
     * A value above zero means a partial payment: it replaces the order amount in getPayAmt and is
     * sent with the pay request.
     */
    long partPayAmt = 0l;

    private long startPayTime;    //轮训开始时间
    private long updateTimeSpace; //轮训间隔步进时间毫秒
    private long lastDelayedTime; //最后一次延迟时间
    private BaseActivity activity;
    private OnPayQueryListener onPayQueryListener;
    private OnScannerListener onScannerListener;

    private String orderNo;

    private boolean isStartQuery = false;
    /**
     * Set while a status request is in flight and cleared only on the retry branch, so after a
     * success or an order change no new query starts until setModel resets it.
     */
    private boolean isQuerying = false;
    private boolean isPaySuc = false;
    private boolean rspQueryResult = false;  //是否响应查询结果
    private boolean isShowProductDialog = true; // 是否显示选择商品弹窗
    private boolean goPaying = false;    //是否处于下单支付阶段 避免与查询轮训产生冲突

    /**
     * Set to true once a pre-scanned code has been submitted in startQuery, and cleared in
     * exitQueryState.
     */
    private boolean hasPayBarCode;

    /**
     * 预下单扫码值 进入流程立马下单使用
     */
    private String prePayScanCode;
    private static final int MSG_REFRESH_PAY_BARCODE = 1;

    /**
     * Passed to the barcode pay request as notQueryMember.
     */
    private boolean noQueryMember = true;

    private SSPayQueryManager() {
        // Status polling and barcode refresh run on this background looper, not on the main
        // thread.
        HandlerThread handlerThread = new HandlerThread("SSPayQueryManager", Process.THREAD_PRIORITY_DEFAULT);
        handlerThread.start();
        updateTimeSpace = QUERY_LEVEL_1;
        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_REFRESH_STATUS:
                        refreshOrderStatus();
                        break;
                    // Rescheduling comes before the listener call, so the barcode refresh repeats
                    // every refreshBarcodeTimeSpace until exitQueryState sets it to -1 and removes
                    // the pending message.
                    case MSG_REFRESH_PAY_BARCODE:
                        sendMsgBarcode();
                        if (onPayQueryListener != null) {
                            onPayQueryListener.notifyRefreshPayBarcode();
                        }
                        break;
                }
                return false;
            }
        });
    }

    public static SSPayQueryManager getInstance() {
        return instance;
    }

    public void setUpdateTimeSpace(long updateTimeSpace) {
        this.updateTimeSpace = updateTimeSpace;
    }

    public void setPrePayScanCode(String prePayScanCode) {
        this.prePayScanCode = prePayScanCode;
    }

    public void setHasPayBarCode(boolean hasPayBarCode) {
        this.hasPayBarCode = hasPayBarCode;
    }

    public String getPrePayScanCode() {
        return prePayScanCode;
    }

    public void setSecondOrderNo(String secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }

    public boolean isPaying() {
        return isPaying;
    }

    public void setPaying(boolean paying) {
        isPaying = paying;
    }

    public void setShowProductDialog(boolean showProductDialog) {
        isShowProductDialog = showProductDialog;
    }

    public void setCustomerModel(MemberInfoModel customerModel) {
        this.memberInfoModel = customerModel;
    }

    /**
     * Must run before startQuery for each order; it clears the flags left by the previous order,
     * so a finished or changed order does not block the next one. A null model throws here because
     * getOrderNo is read.
     */
    public void setModel(boolean noQueryMember, OrderModel model, long partPayAmt, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.noQueryMember = noQueryMember;
        this.partPayAmt = partPayAmt;
        this.activity = activity;
        // String concatenation turns the numeric order number into the text that notifyQueryInfo
        // and orderInfoChange compare and send.
        this.orderNo = "" + model.getOrderNo();
        this.onScannerListener = onScannerListener;
        this.secondOrderNo = "";
        goPaying = false;
        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;
        isShowProductDialog = true;
    }

    /**
     * Push path for a result: a matching order whose state is neither unpaid nor failed is adopted
     * as paid. updatePaySuc(false) skips the success-order record that the polling path writes.
     */
    public void notifyQueryInfo(OrderModel orderInfo) {
        if (orderNo != null && orderNo.equals(orderInfo.getOrderNoStr())) {
            if (!orderInfo.isNotPay() && !orderInfo.isPayNotSuccess()) {
                model = orderInfo;
                Log.i("支付成功-来源：mqtt通知（查询订单详情后）");
                updatePaySuc(false);
            }
        }
    }

    public void setOnPayQueryListener(OnPayQueryListener onPayQueryListener) {
        this.onPayQueryListener = onPayQueryListener;
    }

    public void startQuery() {
        startQuery(false);
    }

    public void startQuery(boolean isDelay) {
        startQuery(isDelay, false);
    }

    /**
     * Marks the query as started and sets the poll start time before the first refresh, because
     * refreshOrderStatus returns at once while isStartQuery is false, and sendRefresh measures its
     * back-off from startPayTime.
     */
    public void startQuery(boolean isDelay, boolean fromMQTT) {
        isStartQuery = true;
        startPayTime = System.currentTimeMillis();
        refreshOrderStatus();
        InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
        EventBusHelp.post(new ModelMessage(MessageType.WAIT_SCAN_PAY, model));
        // A code scanned before the order was ready is submitted once and then discarded, so it is
        // not paid a second time.
        if (prePayScanCode != null) {
            //处理预扫码 预下单
            onScannerResult(prePayScanCode);
            hasPayBarCode = true;
            prePayScanCode = null;
        }
        orderTPayStart();
    }

    /**
     * For example, with partPayAmt 500 it returns 500 whatever the order total is; with 0 it
     * returns the model's amount.
     */
    private long getPayAmt() {
        if (partPayAmt > 0) {
            return partPayAmt;
        }
        return model.getPayAmt();
    }

    public void preGopay() {
        if (prePayScanCode != null) {
            //处理预扫码 预下单
            onScannerResult(prePayScanCode);
            prePayScanCode = null;
        }
    }

    MemberInfoModel memberInfoModel;

    public void showQueryCustomer() {
    }

    /**
     * Pending status messages are dropped, and any that still fire return early because
     * isStartQuery is false.
     */
    public void stopQuery() {
        isStartQuery = false;
        removeRefresh();
        InputScannerManager.getInstance().resetScanListener();
        EventBusHelp.post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
    }

    private void orderTPayStop() {
        SSOrderPayManager.orderTPayStop(orderNo, 3);
    }

    public boolean isStartQuery() {
        return isStartQuery;
    }


    /**
     * The flag is read inside the query callback, so if a query is already in flight that response
     * is reported to the listener once instead of a new request being sent.
     */
    public void clickSendQuery() {
        rspQueryResult = true;
        refreshOrderStatus();
    }

    public void refreshOrderStatus() {
        if (!isStartQuery) return;
        // Skips overlapping requests, queries after success, and queries while an order-and-pay
        // request is running.
        if (isQuerying || isPaySuc || goPaying) {
            return;
        }
        // An invalid order number keeps rescheduling on the back-off ladder until it becomes valid
        // or the ten-minute limit is reached.
        if (!model.isVaildOrderNo()) {
            //订单号无效，稍后再查 直至有效
            sendRefresh();
            return;
        }
        isQuerying = true;
        // Removes the pending message so only this request is active; the next poll is scheduled
        // only from the callback.
        removeRefresh();
        SSOrderPayManager.saasPayStateQuery(model, model.getOrderNo() + "", secondOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (rspQueryResult) {
                    rspQueryResult = false;
                    if (onPayQueryListener != null) {
                        onPayQueryListener.onSendQueryRsp(httpStatus.success, httpStatus.msg);
                    }
                }
                // On success isQuerying stays true and isPaySuc becomes true, so polling stops for
                // good.
                if (httpStatus.success) {
                    Log.i("支付成功-来源：http轮询");
                    updatePaySuc(true);
                } else if ("300009".equals(httpStatus.code)) {
                    //重新查询订单信息
                    orderInfoChange();
                } else {
                    // The next poll is scheduled before isQuerying is cleared; the delay is at
                    // least two seconds by default, so the flag is already cleared when it fires.
                    sendRefresh();
                    isQuerying = false;
                }
            }
        });
    }

    /**
     * Reports the new amount through orderTPayStart without restarting the polling.
     */
    public void changePartPayAmt(long partPayAmt) {
        this.partPayAmt = partPayAmt;
        orderTPayStart();
    }

    /**
     * 开始支付
     */
    private void orderTPayStart() {
        SSOrderPayManager.orderTPayStart(model, 3, partPayAmt);
    }


    private String secondOrderNo;


    /**
     * Prefers the third-party order number and falls back to the numeric order number as text when
     * the former is empty or null.
     */
    private String getOrderUuid() {
        if (!TextUtils.isEmpty(model.getThirdOrderNo())) {
            return model.getThirdOrderNo();
        }
        return model.getOrderNoStr();
    }

    /**
     * 扫码结果
     *
     * @param result 条码
     */
    public void onScannerResult(String result) {
        onScannerResult(result, false);
    }

    public void onScannerResult(String result, boolean isRetry) {
        // Debounce: a second scan within two seconds of the last accepted one is ignored, for
        // example a scan 1.5 s later.
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        if (goPaying || isPaySuc || model == null) {
            return;
        }
        // For a partial payment with pay-barcode creation turned on, every accepted scan gets a
        // fresh secondary order number; otherwise the current one is reused.
        if (partPayAmt > 0 && LoginCtrl.getInstance().getUserModel().isCreatePayBarcode()) {
            secondOrderNo = ServerUtils.nextSecondOrderNo("主扫支付onScannerResult");
        }
        scanTime = System.currentTimeMillis();
        // The secondary number is written both to the model and to the params, so later status
        // queries ask about the same sub-order.
        model.secondOrderNo = secondOrderNo;
        OrderGoPayParams params = new OrderGoPayParams(model, partPayAmt);
        params.barCode = result;
        params.secondOrderNo = secondOrderNo;
        params.notQueryMember = noQueryMember;
        SSOrderPayManager.orderPayWithBarCode(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The class names must match exactly, so a subclass of MemberInfoModel would
                    // be handled as a payment success.
                    if ((httpStatus.obj != null) && httpStatus.obj.getClass().getName().equals(MemberInfoModel.class.getName())) {
                        if (onPayQueryListener != null) {
                            onPayQueryListener.showCustomerInfo(result, (MemberInfoModel) httpStatus.obj);
                        }
                    } else {
                        Log.i("支付成功-来源：被扫支付");
                        updatePaySuc(true);
                    }
                    return;
                }
                // Errors that arrive after the order was already paid, for example through
                // polling, are not shown.
                if (!isPaySuc) {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * 下单开始
     */
    public void startGoPay() {
        // While this is set, polling and scans both return early; stopGoPay must be called to
        // resume polling.
        goPaying = true;
    }

    /**
     * 下单暂停
     */
    public void stopGoPay() {
        // Polling resumes on the back-off ladder instead of at once.
        goPaying = false;
        sendRefresh();
    }

    /**
     * The listener is notified only the first time; repeated successes from polling, push or scan
     * only set the flags again.
     */
    private void updatePaySuc(boolean fromQuery) {
        isStartQuery = false;
        if (!isPaySuc) {
            // Only a polling or scan success on a model flagged queryOrderInfo records the order,
            // using the numeric number when it is positive and the third-party number otherwise.
            if (fromQuery && model.queryOrderInfo) {
                String orderNo = model.getOrderNo() > 0 ? model.getOrderNoStr() : model.getThirdOrderNo();
                OrderManager.getInstance().insertOrderNoSuccess(orderNo);
            }
            if (onPayQueryListener != null) {
                onPayQueryListener.onPaySuccess(model);
            }
        }
        isPaySuc = true;
    }

    /**
     * 获取更新的订单
     */
    private void orderInfoChange() {
        // Stops polling first, so pending status messages do nothing while the order details are
        // fetched again.
        isStartQuery = false;
        OrderDetailParams params = new OrderDetailParams();
        params.orderNo = orderNo;
        params.queryOrderDis = true;
        DataManager.getInstance().getOrderInfo(params, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (!httpStatus.success) {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                    // Both branches end the query state; on success the listener is called before
                    // exitQueryState removes it.
                    exitQueryState();
                } else {
                    OrderModel orderModel = httpStatus.obj;
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dqing_zhong_xin_zai_shi_i));
                    XLog.d(TAG + " orderInfoChange " + orderModel + " 订单已更新，请重新再试！");
                    if (onPayQueryListener != null) {
                        onPayQueryListener.onOrderChange(orderModel);
                    }
                    exitQueryState();
                }
            }
        });
    }

    private void removeRefresh() {
        try {
            handler.removeMessages(MSG_REFRESH_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out the next poll delay from the time elapsed since startQuery: updateTimeSpace (two
     * seconds unless changed) for the first three minutes, ten seconds up to ten minutes, then no
     * more polls. For example, 200 s elapsed gives 10000 ms, and 700 s gives -1.
     */
    private void sendRefresh() {
        long span = System.currentTimeMillis() - startPayTime;
        long spaceTimeTemp = updateTimeSpace;
        if (span > QUERY_LEVEL_WAIT_1 && span <= QUERY_LEVEL_WAIT_2) {
            //10秒查一次
            spaceTimeTemp = QUERY_LEVEL_2;
        } else if (span > QUERY_LEVEL_WAIT_2) {
            //不再查了
            spaceTimeTemp = -1L;
        }
        // The delay is logged only when the step changes, not on every poll.
        if (lastDelayedTime != spaceTimeTemp) {
            lastDelayedTime = spaceTimeTemp;
            Log.i(orderNo + " 支付轮询阶梯间隔更新为：" + lastDelayedTime + " 毫秒查询一次！");
        }
        // After ten minutes nothing is scheduled, so polling stops until startQuery resets
        // startPayTime.
        if (lastDelayedTime < 0) return;
        sendRefresh(lastDelayedTime);
    }

    private Logger Log = XLog.tag(TAG).build();
    private void sendRefresh(long delay) {
        try {
            handler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isPaySuc() {
        return isPaySuc;
    }

    /**
     * Full teardown for the current order. It tells the pay manager to stop, clears the order and
     * scan data, unlocks the scanner, cancels the barcode refresh cycle and drops both listeners.
     * setModel must be called again before the next query.
     */
    public void exitQueryState() {
        orderTPayStop();
        hasPayBarCode = false;
        prePayScanCode = null;
        memberInfoModel = null;
        orderNo = null;
        secondOrderNo = null;
        // With the value at -1, sendMsgBarcode schedules nothing, which ends the barcode refresh
        // cycle.
        refreshBarcodeTimeSpace = -1;
        InputScannerManager.getInstance().setLock(false);
        try {
            onPayQueryListener = null;
            onScannerListener = null;
            isStartQuery = false;
            activity = null;
            EventBusHelp.post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
            InputScannerManager.getInstance().resetScanListener();
            handler.removeMessages(MSG_REFRESH_PAY_BARCODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback has an empty default body, so callers override only the events they need.
     */
    public abstract static class OnPayQueryListener {

        public void onSendQueryRsp(boolean suc, String info) {
        }

        public void onPaySuccess(OrderModel model) {
        }

        public void showCustomerInfo(String barcode, MemberInfoModel customerModel) {
        }

        public void onCreateOrderNo(OrderModel model) {
        }

        public void onOrderChange(OrderModel model) {
        }

        public void notifyRefreshPayBarcode() {
        }
    }

    private long refreshBarcodeTimeSpace = -1;

    /**
     * Setting a positive interval starts the barcode refresh cycle at once; a value of zero or
     * less leaves it unscheduled.
     */
    public void setRefreshBarcodeTimeSpace(long refreshBarcodeTimeSpace) {
        this.refreshBarcodeTimeSpace = refreshBarcodeTimeSpace;
        sendMsgBarcode();
    }


    /**
     * Any pending refresh is removed before the next one is queued, so only one refresh message is
     * pending at a time.
     */
    public void sendMsgBarcode() {
        if (refreshBarcodeTimeSpace > 0) {
            try {
                handler.removeMessages(MSG_REFRESH_PAY_BARCODE);
                handler.sendEmptyMessageDelayed(MSG_REFRESH_PAY_BARCODE, refreshBarcodeTimeSpace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
