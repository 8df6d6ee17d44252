/*
 * Tracks whether one order at a time has been paid during face-pay or reverse-scan checkout,
 * through one shared instance. setModel loads the order and resets the per-order flags. startQuery
 * starts polling the pay state and sends scanner input to the registered listener. A "payStatus"
 * HandlerThread re-runs refreshOrderStatus every 2 seconds until a query succeeds or isStartQuery
 * is cleared. Success can come from polling, a scan-pay response or an order notification via
 * notifyQueryInfo, and every path ends in updatePaySuc. The flags are read and written from
 * callers, data callbacks and the polling thread without synchronization.
 */
package com.talvatia.pay.saas.manager;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ScanMemberDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 刷脸支付或者 反扫的 轮询查询
 */
public class PayQueryManager {
    private static final String TAG = "PayQueryManager";
    /**
     * Created lazily in the synchronized getInstance, so the constructor and its polling thread
     * are set up once per process.
     */
    private static PayQueryManager instance;
    private OrderModel model;
    private String orderNo;
    private String secondOrderNo;
    MemberInfoModel memberInfoModel;
    private BaseActivity activity;
    private OnPayQueryListener onPayQueryListener;
    private boolean isStartQuery = false;
    /**
     * Set while a status request is in flight, so overlapping refreshes return early. It is
     * cleared only on failure, so after a success polling stays halted until setModel resets it.
     */
    private boolean isQuerying = false;
    /**
     * Once true, refreshOrderStatus and onScannerResult return early and updatePaySuc does not
     * notify again. It is reset by setModel or stopQuery.
     */
    private boolean isPaySuc = false;
    //下次查询结果是否需要通知监听者
    private boolean rspQueryResult = false;
    private boolean isInFaseCashier = false;
    private boolean noQueryMember = true;
    long partPayAmt = 0;
    /**
     * Blocks a second scan while a scan-pay request is pending or the member dialog it opened is
     * still showing.
     */
    private boolean goPaying = false;
    private boolean isShowProductDialog=true;
    public static synchronized PayQueryManager getInstance() {
        if (instance == null) {
            instance = new PayQueryManager();
        }
        return instance;
    }
    public void setShowProductDialog(boolean showProductDialog) {
        isShowProductDialog = showProductDialog;
    }

    public void setSecondOrderNo(String secondOrderNo) {
        this.secondOrderNo = secondOrderNo;
    }
    public String getSecondOrderNo() {
        return secondOrderNo;
    }

    public void setCustomerDialogListener(OnCustomerDialogListener listener) {
        this.listener = listener;
    }

    private OnCustomerDialogListener listener;

    public interface OnCustomerDialogListener {
        void customerDialogDismiss();
    }

    /**
     * Resets the per-order flags so a new order starts unpaid and not polling. noQueryMember and
     * partPayAmt keep the values from the last five-argument call. The string concatenation turns
     * a null order number into "null" rather than null.
     */
    public void setModel(OrderModel model, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.activity = activity;
        orderNo = "" + model.getOrderNo();
        secondOrderNo = "";
        this.onScannerListener = onScannerListener;
        goPaying = false;
        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;
        isShowProductDialog=true;
    }
    /**
     * Same reset as the shorter overload, and also stores the member-query flag and the partial
     * pay amount.
     */
    public void setModel(boolean noQueryMember, OrderModel model, long partPayAmt, BaseActivity activity, OnScannerListener onScannerListener) {
        this.model = model;
        this.noQueryMember = noQueryMember;
        this.partPayAmt = partPayAmt;
        this.activity = activity;
        orderNo = "" + model.getOrderNo();
        this.onScannerListener = onScannerListener;
        secondOrderNo = "";
        goPaying = false;
        isStartQuery = false;
        isQuerying = false;
        rspQueryResult = false;
        isPaySuc = false;
        isShowProductDialog=true;
    }
    public void setCustomerModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }
    public void notifyQueryInfo(OrderModel orderModel) {
        // Acts only when the order matches the current one and its status is neither unpaid nor
        // failed. It passes false, so this path does not insert the order number into
        // OrderManager.
        if (orderNo != null && orderNo.equals(orderModel.getOrderNoStr()) && !orderModel.isNotPay() && !orderModel.isPayNotSuccess()) {
            model = orderModel;
            Log.i(TAG, "支付成功-来源：mqtt通知（查询订单详情后）");
            updatePaySuc(false);
        }
    }

    public void setOnPayQueryListener(OnPayQueryListener onPayQueryListener) {
        this.onPayQueryListener = onPayQueryListener;
    }

    public void startQuery() {
        isStartQuery = true;
        refreshOrderStatus();

        // Scanner input goes to the listener given to setModel, and WAIT_SCAN_PAY tells EventBus
        // subscribers that a scan is awaited.
        InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
        EventBus.getDefault().post(new ModelMessage<>(MessageType.WAIT_SCAN_PAY, model));
    }

    public void stopQuery() {
        isStartQuery = false;
        isPaySuc = false;
        goPaying = false;
        removeRefresh();
        InputScannerManager.getInstance().setOnScannerListener(null);
        EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
    }

    public void clickSendQuery() {
        // Marks the next completed query to be reported through onSendQueryRsp. If a query is
        // already in flight, refreshOrderStatus returns early and that pending callback delivers
        // the report instead.
        rspQueryResult = true;
        refreshOrderStatus();
    }

    public void setInFaseCashier(boolean inFaseCashier) {
        isInFaseCashier = inFaseCashier;
    }
    public void refreshOrderStatus() {
        if (!isStartQuery) return;
        if (isQuerying || isPaySuc) return;
        isQuerying = true;
        // Drops any delayed refresh so that only one polling chain runs.
        removeRefresh();
        DataManager.getInstance().saasPayStateQuery(model.getOrderNoStr(), secondOrderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (rspQueryResult) {//调用这个方法需要上报结果，既需要通知用户结果
                    rspQueryResult = false;
                    if (onPayQueryListener != null) {
                        onPayQueryListener.onSendQueryRsp(httpStatus.success, httpStatus.msg);
                    }
                }
                // On success updatePaySuc clears isStartQuery, and isQuerying stays true, so no
                // further polls start.
                if (httpStatus.success) {
                    Log.i(TAG, "支付成功-来源：http轮询");
                    updatePaySuc(true);
                } else {
                    // On failure another attempt is queued 2000 ms later on the polling thread.
                    // That run returns early if stopQuery has cleared isStartQuery in the
                    // meantime.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_STATUS, UPDATE_SECOND);
                    }
                    isQuerying = false;
                }
            }
        });

    }
    /**
     * Time of the last accepted scan, used for the 2-second debounce.
     */
    private long scanTime;
    private static final long SCAN_SPACE_SCOIND=2000;

    /**
     * 扫描到主扫码
     *
     * @param codeMsg
     */
    public void onScannerResult(final String codeMsg) {
        //两次扫码间隔不足2秒时忽略
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        // Ignores empty codes, scans while a scan payment is pending, and orders already paid.
        if (TextUtils.isEmpty(codeMsg) || goPaying || isPaySuc) return;
        if (model == null) return;
        goPaying = true;
        // Recorded only after every guard passes, so rejected scans do not restart the window. For
        // example, with an accepted scan at t=10000, a scan at 11500 is ignored (1500 < 2000) and
        // one at 12000 proceeds.
        scanTime = System.currentTimeMillis();
        final String result = codeMsg;
        ActivityManager.getInstance().showDialog();
        // Stays 0 unless the order is multi-pay, in which case the scanned code pays only the scan
        // share from getScanPay.
        long payAmt = 0;
        if (model.isPayTypeMultiPay()) {
            payAmt = model.getScanPay();
        }
        DataManager.getInstance().saasPayOrderWithScan(model, result, payAmt, secondOrderNo, new OnDataListener<MemberInfoModel>() {
            @Override
            public void callBack(HttpStatus<MemberInfoModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A member object in the reply means the code identified a member rather than
                    // completing payment. goPaying stays true until the member dialog is
                    // dismissed, which blocks further scans.
                    if (httpStatus.obj != null && MemberInfoModel.class.isInstance(httpStatus.obj)) {
                        MemberInfoModel memberInfoModel = httpStatus.obj;
                        try {
                            dialog= DialogUtils.showMemberInfo(activity,isInFaseCashier,model, memberInfoModel, result, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    goPaying = false;
                                    XLog.i("PayQueryManager 订单号：" +model.getOrderNo() + "  会员页面 dismiss  ");
                                    // Re-registers scanner input after the dialog closes, so the
                                    // next code reaches the listener again.
                                    InputScannerManager.getInstance().setOnScannerListener(onScannerListener);
                                    if (listener != null) {
                                        listener.customerDialogDismiss();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // If the dialog cannot be shown, the guard is released so the cashier
                            // can scan again.
                            goPaying = false;
                            e.printStackTrace();
                        }
                    } else {
                        // A successful reply without a member object means the scanned code
                        // completed the payment.
                        XLog.i(TAG, "支付成功-来源：被扫支付");
                        updatePaySuc(true);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    // Error handling is skipped when another path has already marked the order
                    // paid.
                    if (!isPaySuc) {
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                    goPaying = false;
                }
            }
        });
    }

    //扫码后显示的会员页面
    private ScanMemberDialog dialog;

    public ScanMemberDialog getVipDialog() {
        return dialog;
    }

    /**
     * record is true for the polling and scan paths, which insert the order number into
     * OrderManager. The listener is called only on the first success for each order.
     */
    private void updatePaySuc(boolean record) {
        isStartQuery = false;
        if (!isPaySuc) {
            if (onPayQueryListener != null) {
                onPayQueryListener.onPaySuccess(model);
            }
            if (record) {
                OrderManager.getInstance().insertOrderNo(orderNo);
            }
        }
        isPaySuc = true;
    }
    /**
     * Delay between polls: 2 * 1000 = 2000 ms.
     */
    private static final long UPDATE_SECOND = 2 * 1000;
    private static final int MSG_REFRESH_STATUS = 0;
    private Handler handler;

    /**
     * Runs refreshOrderStatus on the "payStatus" looper for each MSG_REFRESH_STATUS message, so
     * delayed polls never run on the caller's thread.
     */
    private PayQueryManager() {
        HandlerThread mHandleTh=new HandlerThread("payStatus");
        mHandleTh.start();
        handler = new Handler(mHandleTh.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_REFRESH_STATUS) {
                    refreshOrderStatus();
                }
                return false;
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


    public boolean isPaySuc() {
        return isPaySuc;
    }

    /**
     * Detaches the listener and activity, closes any member dialog and posts CANCEL_SCAN_PAY.
     * Pending refreshes stop because isStartQuery becomes false, and isPaySuc is left as it is.
     */
    public void exitQueryState() {
        try {
            onPayQueryListener = null;
            isStartQuery = false;
            activity = null;
            goPaying = false;
            if (dialog != null) {
                XLog.i("PayQueryManager 支付轮询退出 ---- 会员页面显示");
                dialog.dismiss();
            }
            dialog = null;

            EventBus.getDefault().post(new BaseMessage(MessageType.CANCEL_SCAN_PAY));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnScannerListener onScannerListener;
    private String prePayScanCode;

    public void setPrePayScanCode(String prePayScanCode) {
        this.prePayScanCode = prePayScanCode;
    }

    public String getPrePayScanCode() {
        return prePayScanCode;
    }

    /**
     * Every callback has an empty default body, so a subscriber overrides only the events it
     * needs.
     */
    public static abstract class OnPayQueryListener {
        public void onPaySuccess(OrderModel model){};

        public void notifyRefreshPayBarcode() {
        }

        public void showCustomerInfo(String barCode, MemberInfoModel memberInfoModel) {
        }

        public void onSendQueryRsp(boolean success, String msg){}
    }

}
