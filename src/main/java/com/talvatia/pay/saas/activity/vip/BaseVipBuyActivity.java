package com.talvatia.pay.saas.activity.vip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DisplayQRCodeDialog;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.PayTypeListView;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 会员充值/购卡/购买礼包共用Activity
 * <p>
 * Base of the member purchase screens (top-up, times or oil card, coupon gift pack), T being the
 * receipt model. A subclass fills {@link #params} and {@link #printModel} in confirmAction and
 * pays one of three ways:
 * <ul>
 * <li>cash or another pay type: rechargeOrBuyAction sends the order at once;</li>
 * <li>scan pay (toScanCode): the customer's payment code is read by the scanner or the camera
 * and the order is sent with it;</li>
 * <li>main scan (toMainScan): a pay url is shown as a QR code for the customer to scan, and the
 * order is queried until it is paid or the code is closed.</li>
 * </ul>
 * An order waiting for the customer (response 030010) or with no answer is queried every few
 * seconds for a while. A paid order prints its receipt through printTicket; from the cashier the
 * screen then closes.
 */
public abstract class BaseVipBuyActivity<T> extends BaseActivity {

    /** The server's "waiting for the customer to pay" answer. */
    private static final String CODE_WAIT_PAY = "030010";
    /** Time between two status queries. */
    private static final long QUERY_SPACE = 3000L;
    /** Queries of a scanned payment before it counts as failed (about one minute). */
    private static final int MAX_QUERY_COUNT = 20;

    protected MemberInfoModel vipModel;
    /** Opened from the cashier: a paid order closes the screen. */
    protected boolean fromCashier = false;
    protected T printModel;
    protected BaseVipChargeParams params;
    protected View confirmBtn;
    protected PayTypeListView payTypeView;
    /** The amount being paid, for the scan flows. */
    protected long rechargeAmt;
    /** A payment code read by the scanner before confirming; used once by confirmAction. */
    protected String tmpBarCode = "";
    /** 余额支付 */
    protected PayTypeModel balanceModel = DataManager.getInstance().getMemberPayModel();

    private final Handler queryHandler = new Handler(Looper.getMainLooper());
    private int queryCount = 0;
    /** The main-scan QR code on screen, or null. */
    private DisplayQRCodeDialog mainScanDialog;
    /** Set between toScanCode and the code coming back. */
    private boolean waitScanCode = false;
    private boolean isPaying = false;

    /** Flag at the front of this screen's order numbers. */
    protected abstract String getOrderFlag();

    /** Makes an empty receipt model for a new order. */
    protected abstract void createPrintModel();

    /** Adjusts the pay types after a payment (for example the balance option). */
    protected abstract void updatePayType();

    /** Prints the receipt of a paid order; t is the server's answer. */
    protected abstract void printTicket(Object t);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass may have read the member itself before this point.
        if (vipModel == null && getModel() instanceof MemberInfoModel) {
            vipModel = (MemberInfoModel) getModel();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * There is no getParams: Context already has one (API 31), so subclasses read the field.
     */
    public void setParams(BaseVipChargeParams params) {
        this.params = params;
    }

    public View getConfirmBtn() {
        return confirmBtn;
    }

    public void setConfirmBtn(View confirmBtn) {
        this.confirmBtn = confirmBtn;
    }

    public PayTypeListView getPayTypeView() {
        return payTypeView;
    }

    public void setPayTypeView(PayTypeListView payTypeView) {
        this.payTypeView = payTypeView;
    }

    public long getRechargeAmt() {
        return rechargeAmt;
    }

    public void setRechargeAmt(long rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    public String getTmpBarCode() {
        return tmpBarCode;
    }

    public void setTmpBarCode(String tmpBarCode) {
        this.tmpBarCode = tmpBarCode;
    }

    /**
     * Common checks before an order: a member is needed and no payment may be running. It also
     * starts a new receipt model. Subclasses go on only when this returns true.
     */
    public boolean confirmAction() {
        if (isPaying) {
            return false;
        }
        if (vipModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai));
            return false;
        }
        createPrintModel();
        return true;
    }

    /**
     * Order number: the screen's flag, the time and the terminal id, at most 30 characters.
     */
    protected String generateOrderNo() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        String termId = userModel == null || userModel.getTermId() == null ? "" : userModel.getTermId();
        String orderNo = getOrderFlag() + System.currentTimeMillis() + termId;
        if (orderNo.length() > 30) {
            orderNo = orderNo.substring(0, 30);
        }
        return orderNo;
    }

    /**
     * Called by subclasses before they send the order: gives it an order number when it has none
     * and marks the payment as running.
     */
    protected void rechargeOrBuyAction() {
        if (params != null) {
            if (TextUtils.isEmpty(params.mchntOrderNo)) {
                params.mchntOrderNo = generateOrderNo();
            }
            params.isUseMainScan = false;
        }
        isPaying = true;
        queryCount = 0;
        if (confirmBtn != null) {
            confirmBtn.setEnabled(false);
        }
    }

    /**
     * Called by subclasses before they query the order; the main-scan order is looked up by its
     * own number.
     */
    protected void queryStatusAction(boolean isMainScanQuery) {
        if (params != null) {
            params.isUseMainScan = isMainScanQuery;
        }
    }

    /**
     * The customer pays by showing a payment code: it comes from the scanner (onScannerResult) or
     * from the camera.
     */
    protected void toScanCode(long amt) {
        rechargeAmt = amt;
        waitScanCode = true;
        FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver, I18nUtils.getString(R.string.auto_scan));
    }

    private final Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String code) {
            if (!waitScanCode || TextUtils.isEmpty(code)) {
                return;
            }
            payWithBarCode(code);
        }
    };

    private void payWithBarCode(String code) {
        waitScanCode = false;
        if (params == null) {
            return;
        }
        params.barCode = code;
        params.payType = "";
        rechargeOrBuyAction();
    }

    @Override
    public void onScannerResult(String barcode) {
        if (TextUtils.isEmpty(barcode) || isPaying) {
            return;
        }
        // A camera scan left without a code is over: this code goes through confirmAction.
        waitScanCode = false;
        // Scanned before confirming: confirmAction uses the code for this order.
        tmpBarCode = barcode;
        confirmAction();
    }

    /**
     * The customer scans a QR code: a pay url for this order is made and shown, and the order is
     * queried until it is paid or the code is closed.
     */
    protected void toMainScan(CreateUrlForMainScanRechargeParams mainScanParams, long amt) {
        rechargeAmt = amt;
        if (TextUtils.isEmpty(mainScanParams.orderNo)) {
            mainScanParams.orderNo = generateOrderNo();
        }
        if (params != null) {
            params.isUseMainScan = true;
            params.mainScanOrderNo = mainScanParams.orderNo;
        }
        isPaying = true;
        if (confirmBtn != null) {
            confirmBtn.setEnabled(false);
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().createUrlForMainScan(mainScanParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (!isActivityExist()) {
                    return;
                }
                if (!status.success) {
                    payFinished();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                showMainScanCode(String.valueOf(status.obj));
            }
        });
    }

    private void showMainScanCode(String url) {
        mainScanDialog = new DisplayQRCodeDialog(this, url, I18nUtils.getString(R.string.sao_ma_zhi_fu), "",
                I18nUtils.getString(R.string.qing_ke_hu_sao_ma_zhi_fu));
        mainScanDialog.setOnDismissListener(dialog -> {
            // Closing the code stops the queries; a payment made later is not booked here.
            if (mainScanDialog != null) {
                mainScanDialog = null;
                queryHandler.removeCallbacksAndMessages(null);
                payFinished();
            }
        });
        mainScanDialog.show();
        queryCount = 0;
        queryHandler.postDelayed(mainScanQueryRunnable, QUERY_SPACE);
    }

    private final Runnable mainScanQueryRunnable = () -> queryStatusAction(true);
    private final Runnable scanQueryRunnable = () -> queryStatusAction(false);

    /**
     * Answer of the order request.
     */
    protected OnDataListener rehargeBuyCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            ActivityManager.getInstance().dismissDialog();
            if (!isActivityExist()) {
                return;
            }
            if (status.success) {
                paySuccess(status.obj);
            } else if (CODE_WAIT_PAY.equals(status.code) || status.isTimeOut() || status.isNetworkError()) {
                // The customer is still paying, or the answer was lost: the order is queried.
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing), false);
                queryHandler.postDelayed(scanQueryRunnable, QUERY_SPACE);
            } else {
                payFinished();
                AppInfoUtils.toast(TextUtils.isEmpty(status.msg) ? I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai_iii) : status.msg);
            }
        }
    };

    /**
     * Answer of a status query.
     */
    protected OnDataListener queryStatusCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            if (!isActivityExist()) {
                return;
            }
            boolean mainScan = params != null && params.isUseMainScan;
            if (status.success) {
                if (mainScanDialog != null) {
                    DisplayQRCodeDialog dialog = mainScanDialog;
                    mainScanDialog = null;
                    dialog.dismiss();
                }
                ActivityManager.getInstance().dismissDialog();
                paySuccess(status.obj);
                return;
            }
            queryCount++;
            if (mainScan) {
                // The code stays until it is paid or closed.
                if (mainScanDialog != null) {
                    queryHandler.postDelayed(mainScanQueryRunnable, QUERY_SPACE);
                }
                return;
            }
            boolean waiting = CODE_WAIT_PAY.equals(status.code) || status.isTimeOut() || status.isNetworkError();
            if (waiting && queryCount < MAX_QUERY_COUNT) {
                queryHandler.postDelayed(scanQueryRunnable, QUERY_SPACE);
            } else {
                ActivityManager.getInstance().dismissDialog();
                payFinished();
                AppInfoUtils.toast(waiting ? I18nUtils.getString(R.string.zhi_fu_chao_shi_huo_wei_shou_dao_xiang_ying) : status.msg);
            }
        }
    };

    private void paySuccess(Object result) {
        XLog.i(getClass().getSimpleName() + " 支付成功 " + (params == null ? "" : params.mchntOrderNo));
        AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        try {
            printTicket(result);
        } catch (Exception e) {
            XLog.e("打印小票失败", e);
        }
        payFinished();
        updatePayType();
        if (fromCashier) {
            finish();
        }
    }

    /**
     * Ends the running payment, paid or not: the confirm button works again and a scanned code is
     * not used twice.
     */
    private void payFinished() {
        isPaying = false;
        waitScanCode = false;
        tmpBarCode = "";
        if (confirmBtn != null) {
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        queryHandler.removeCallbacksAndMessages(null);
        if (mainScanDialog != null) {
            DisplayQRCodeDialog dialog = mainScanDialog;
            mainScanDialog = null;
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
