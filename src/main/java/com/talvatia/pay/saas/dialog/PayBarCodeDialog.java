/*
 * Shows a scannable payment code for an order's scan-pay amount and closes itself once payment
 * succeeds. When the window appears it starts PayQueryManager querying and fetches the code string
 * on a background thread through DataManager. It then draws the string as a QR bitmap on the UI
 * thread, or shows an error panel with the server message or a fixed retry text. The refresh
 * button repeats the fetch behind the shared ActivityManager dialog. The instance is registered on
 * the default EventBus from onCreate until dismiss, and a PAY_SUCCESS message received while
 * showing closes it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示支付二维码
 */
public class PayBarCodeDialog extends Dialog {

    /**
     * Supplies both the displayed amount and the arguments of the code request, so what is shown
     * and what is encoded come from the same order.
     */
    private OrderModel orderModel;
    /**
     * Kept so dismiss can check whether the owning activity is already destroyed before closing
     * the window.
     */
    private Activity context;
    private ImageView barCodeIv;
    private TextView payAmtTv;
    private TextView errorTv;
    private View errorLl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_barcode);
        barCodeIv = (ImageView) findViewById(R.id.barCodeIv);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        errorTv = (TextView) findViewById(R.id.errorTv);
        errorLl = findViewById(R.id.errorLl);
        // Registration is undone in dismiss; messages arrive at onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this);

        // The same getScanPay value is later passed to getPayQrcode, so the label matches the
        // requested amount.
        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.getScanPay()));

        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.refreshBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring rapid repeat taps keeps several fetch threads from racing to update the
                // same views.
                if (ClickUtils.isFastDoubleClick()) return;
                // The posted result handler in updateQrcode hides this dialog again on every
                // outcome, including a null result.
                ActivityManager.getInstance().showDialog();
                updateQrcode();
            }
        });
        // Querying and the first fetch begin only once the window is actually on screen, not when
        // its views are built.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                PayQueryManager.getInstance().startQuery();
                updateQrcode();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        // Messages that arrive while the dialog is hidden are ignored.
        if (!isShowing()) return;
        if (baseMessage.what == MessageType.PAY_SUCCESS) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        ActivityManager.getInstance().dismissDialog();
        EventBus.getDefault().unregister(this);
        if (context != null && !context.isDestroyed()) {
            super.dismiss();
        }
    }

    private void updateQrcode() {
        // getPayQrcode is called off the UI thread; its result is posted back through barCodeIv so
        // all view changes run on the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpStatus model = DataManager.getInstance().getPayQrcode(orderModel,
                        orderModel.getScanPay(), orderModel.isMorePay());
                barCodeIv.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        // Three outcomes: null gives the fixed retry text, success casts model.obj
                        // to a String and encodes it as a square QR code of side
                        // ViewHelps.widthPs, and failure shows model.msg.
                        if (model != null) {
                            if (model.success) {
                                Bitmap bitmap = FyAbility.INSTANCE.generateQRCode((String) model.obj, ViewHelps.widthPs, ViewHelps.widthPs);
                                barCodeIv.setImageBitmap(bitmap);
                                errorLl.setVisibility(View.GONE);
                                barCodeIv.setVisibility(View.VISIBLE);
                            } else {
                                errorLl.setVisibility(View.VISIBLE);
                                barCodeIv.setVisibility(View.GONE);
                                errorTv.setText(model.msg);
                            }
                        } else {
                            errorLl.setVisibility(View.VISIBLE);
                            barCodeIv.setVisibility(View.GONE);
                            errorTv.setText(I18nUtils.getString(R.string.huo_qu_ma_shi_bai_dqing_zhong_shi_i));
                        }
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Uses the fullDialog style when no theme is given.
     */
    public PayBarCodeDialog(Activity context, OrderModel orderModel) {
        this(context, R.style.fullDialog, orderModel);
    }

    public PayBarCodeDialog(Activity context, int theme, OrderModel orderModel) {
        super(context, theme);
        this.context = context;
        this.orderModel = orderModel;

    }
}
