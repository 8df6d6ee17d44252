/*
 * Shows a full-screen dialog with a payment QR code for one order, then lets the cashier confirm
 * which offline channel the customer paid through. The order must be set with setOrderModel before
 * the dialog is shown, because the fetch started in onShow and the dismiss override both read it.
 * When the dialog is shown, when refresh is pressed, or when a model is set while visible, a
 * single worker thread fetches the code content from DataManager. It renders the content as a
 * 300x300 bitmap and posts the image, order number and amount to the UI thread. The confirm button
 * turns the checked radio button into a pay-type string and submits a cash-pay request; on success
 * the dialog closes and the listener gets that pay type.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflineScanPayDialog extends BaseDialog {

    public OfflineScanPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public OfflineScanPayDialog(Context context, String view) {
        super(context, R.style.fullDialog);
    }

    public OfflineScanPayDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().dismissDialog();
        setContentView(R.layout.dialog_offline_scan_pay);
        payTypeRadioGroup= (RadioGroup) findViewById(R.id.payTypeRadioGroup) ;
        refreshBtn= (Button) findViewById(R.id.refreshBtn) ;
        cancelBtn= (Button) findViewById(R.id.cancelBtn) ;
        payOrderBtn= (Button) findViewById(R.id.payOrderBtn) ;
        qrCodeIv= (ImageView) findViewById(R.id.qrCodeIv) ;
        payAmtTv= (TextView) findViewById(R.id.payAmtTv) ;
        orderNoTv= (TextView) findViewById(R.id.orderNoTv) ;

        cancelBtn.setOnClickListener(this::onClick);
        refreshBtn.setOnClickListener(this::onClick);
        payOrderBtn.setOnClickListener(this::onClick);
        // Tapping outside leaves the dialog open.
        setCanceledOnTouchOutside(false);
        // The code is fetched on every show, so reopening the dialog requests a fresh code for the
        // current model.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ActivityManager.getInstance().dismissDialog();
                showOrderInfo();

            }
        });
    }

    @Override
    public void dismiss() {
        // The shared model's amount is set to -1 before the window closes. Any exception from the
        // base dismiss is printed and swallowed, so callers such as the pay callback keep running.
        orderModel.tmPayAmt=-1;
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
        // If the dialog is hidden, the fetch waits for onShow; if it is visible, the code is
        // fetched again at once for the new order.
        if (isShowing()){
            showOrderInfo();
        }
    }

    private void showOrderInfo() {
        // A single-thread executor runs fetches one at a time in submit order, so quick refresh
        // taps queue rather than overlap, and the network call stays off the UI thread.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The obj field of a successful status holds the code content as a String. A null or
                // failed status carries no code, and the cashier is told so.
                final HttpStatus status = DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), orderModel.isMorePay());
                if (status == null || !status.success || !(status.obj instanceof String)) {
                    qrCodeIv.post(() -> AppInfoUtils.toast("二维码获取失败，请刷新重试"));
                    return;
                }
                String authCode = (String) status.obj;
                // The bitmap is built on the worker thread; only the view updates are posted.
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(authCode, 300, 300);
                // Posting through the image view runs the updates on the UI thread, where views
                // may be touched.
                qrCodeIv.post(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeIv.setImageBitmap(bitmap);
                        orderNoTv.setText("订单号：" + orderModel.getThirdOrderNo());
                        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.tmPayAmt));
                    }
                });
            }
        });
    }

    private OrderModel orderModel;

    /**
     * Each dialog instance gets its own worker thread, created with the field.
     */
    private ExecutorService executorService= Executors.newSingleThreadExecutor();

    private OnOrderDoneListener onOrderDoneListener;

    public void setOnOrderDoneListener(OnOrderDoneListener onOrderDoneListener) {
        this.onOrderDoneListener = onOrderDoneListener;
    }

    RadioGroup payTypeRadioGroup;
    private Button refreshBtn;
    private Button payOrderBtn;

    /**
     * Receives the same pay-type string that was sent with the successful request.
     */
    public interface OnOrderDoneListener{
        void onOrderDone(String payType);
    }

    private Button cancelBtn;
    ImageView qrCodeIv;
    TextView payAmtTv;
    TextView orderNoTv;

    @Override
    public void onClick(View v) {
        final String goPayType;
        switch (v.getId()){
            case R.id.payOrderBtn:
                String payType = null;
                // If no button is checked, getCheckedRadioButtonId returns -1, and that or any
                // other id leaves payType null; the empty check below stops the request.
                switch (payTypeRadioGroup.getCheckedRadioButtonId()){
                    case R.id.alipayCb:
                        payType = "FWC";
                        break;
                    case R.id.unionPayCb:
                        payType = "UNIONPAY";
                        break;
                    case R.id.wxPayCb:
                        payType = "JSAPI";
                        break;
                }
                final String goPayType1 =payType;
                if (TextUtils.isEmpty(goPayType1)){
                    AppInfoUtils.toast("请选择确认的支付方式");
                    return;
                }
                goPayType= goPayType1;
                // Sends the model, the chosen type and the current tmPayAmt; only the callback's
                // result decides whether the dialog closes.
                DataManager.getInstance().saasCashPay(true, orderModel
                        , goPayType, 0, orderModel.tmPayAmt, null, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success){
                            // Dismiss runs before the listener, so by the time onOrderDone fires
                            // the model's tmPayAmt already reads -1.
                            OfflineScanPayDialog.this.dismiss();
                            if (onOrderDoneListener!=null){
                                onOrderDoneListener.onOrderDone(goPayType);
                            }
                        }else {
                            // On failure the dialog stays open and the server message is shown, so
                            // the cashier can retry or pick another type.
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
                break;
            case R.id.refreshBtn:
                // Refresh reruns the fetch with the same model and replaces the image when the new
                // code arrives.
                showOrderInfo();
                break;
            case R.id.cancelBtn:
                // Cancel goes through the dismiss override, so the amount is reset here as well.
                dismiss();
                break;
        }
    }

}
