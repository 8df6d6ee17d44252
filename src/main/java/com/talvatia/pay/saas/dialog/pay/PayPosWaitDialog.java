/*
 * Shows a waiting screen while a payment or refund is being completed on the POS terminal. The
 * constructor stores the action and parameters. initView then fills in the amount, order number
 * and transaction id, picks a title, plays the waiting GIF and wires the cancel button. A caller
 * can supply its own title text before the view exists with setCustomPrompt, or at any time with
 * updatePrompt. Pressing cancel notifies the optional listener and then closes the dialog.
 */
package com.talvatia.pay.saas.dialog.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.thirdPay.ThirdPayAction;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class PayPosWaitDialog extends BaseDialogFragment {

    ThirdPayParams payParams;
    ThirdPayAction payAction;

    private ImageView gifIv;
    private ImageView logoIv;
    private Button cancelBtn;

    TextView amtTv;
    TextView orderNoTv;
    TextView paySsnTv;
    TextView titleTv;
    private String customPrompt;

    public PayPosWaitDialog(ThirdPayAction payAction, ThirdPayParams payParams) {
        this.payAction = payAction;
        this.payParams = payParams;
        this.isCanKeyBoard = false;
    }

    /**
     * This only stores the text, which initView reads when it builds the view. A call made after
     * the view is built does not change the title; use updatePrompt for that.
     */
    public void setCustomPrompt(String customPrompt) {
        this.customPrompt = customPrompt;
    }

    /**
     * This works before or after the view exists. The text is always stored for initView, and
     * titleTv is updated at once only if initView has already assigned it.
     */
    public void updatePrompt(String customPrompt) {
        this.customPrompt = customPrompt;
        if (titleTv != null) {
            titleTv.setText(customPrompt);
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_pay_pos_wait;
    }

    private OnPayPosWaitListener onPayPosWaitListener;

    public void setOnPayPosWaitListener(OnPayPosWaitListener payPosWaitListener) {
        this.onPayPosWaitListener = payPosWaitListener;
    }

    @Override
    protected void initView() {
        gifIv = findViewById(R.id.gifIv);
        logoIv = findViewById(R.id.logoIv);
        cancelBtn = findViewById(R.id.cancelBtn);
        amtTv = findViewById(R.id.amtTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        paySsnTv = findViewById(R.id.paySsnTv);
        titleTv = findViewById(R.id.titleTv);
        // A positive payAmt is formatted by formatSymbolMoneyFen, and the amount, order-number and
        // transaction-id lines are shown together. Zero or a negative value hides all three.
        if (payParams.payAmt > 0) {
            amtTv.setText(StringHelp.formatSymbolMoneyFen(payParams.payAmt));
            amtTv.setVisibility(View.VISIBLE);
            orderNoTv.setVisibility(View.VISIBLE);
            paySsnTv.setVisibility(View.VISIBLE);
            orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + payParams.orderNo);
            paySsnTv.setText(I18nUtils.getString(R.string.liu_shui_hao_b) + payParams.transactionId);
        } else {
            amtTv.setVisibility(View.GONE);
            orderNoTv.setVisibility(View.GONE);
            paySsnTv.setVisibility(View.GONE);
        }

        // A non-null, non-empty custom prompt always wins. Without one, ORDER_REFUND gets a red
        // title, and actions other than ORDER_PAY and ORDER_REFUND keep whatever title the layout
        // defines.
        if (customPrompt!=null && !customPrompt.isEmpty()) {
            titleTv.setText(customPrompt);
        } else {
            switch (payAction) {
                case ORDER_PAY:
                    titleTv.setText(I18nUtils.getString(R.string.qing_deng_dai_poszhi_fu));
                    break;
                case ORDER_REFUND:
                    titleTv.setText(I18nUtils.getString(R.string.qing_deng_dai_posche_xiao_jiao_yi));
                    titleTv.setTextColor(LanguageUtils.getColor(R.color.red));
                    break;
                default:
                    break;
            }
        }
        // 加载 assets 中的等待动画 GIF
        Glide.with(this).asGif().load("file:///android_asset/res/pos_wait_pay.gif").into(gifIv);
        // The listener is optional and is notified before the dismiss. The dialog closes on cancel
        // whether or not a listener is set.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayPosWaitListener != null) {
                    onPayPosWaitListener.onPayPosCancel();
                }
                dismiss();
            }
        });
    }


    /**
     * onPayPosCancel is called only from the cancel button, not when the dialog is dismissed in
     * any other way.
     */
    public interface OnPayPosWaitListener {
        void onPayPosCancel();
    }
}
