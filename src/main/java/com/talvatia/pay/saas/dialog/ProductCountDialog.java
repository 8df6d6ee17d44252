/*
 * Lets the user set how many units of one cart product to take, typed on a custom bubble keyboard
 * or filled from a scale reading. setModel loads the current count, product name, currency symbol
 * and price into the views. confirm checks the typed text is present, not zero and no greater than
 * MAX_COUNT, then passes the product and count to OnProductCountListener and closes. Scale
 * readings are converted with the product's goods unit and written into the field on the UI
 * thread. Non-positive readings and readings equal to the last one are skipped.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TitleEditView;
import com.talvatia.pay.translate.I18nUtils;

/***
 * 设置份数
 */
public class ProductCountDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "ProductCountDialog";
    TitleEditView discountProductNumTe;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    private Context context;
    KeyBoardDialog keyBoardDialogProduct = null;
    private OnProductCountListener onProductCountListener;
    /**
     * Last weight written into the field; a later reading equal to it returns early without
     * touching the views.
     */
    private double lastVal = 0;
    private final long WEIGHT_WAIT_TIME = 1000L;
    /**
     * Time the last new weight was written, or -1 when none is pending.
     */
    private long startTime = -1;
    /**
     * Cleared as soon as the user touches the count field, so manual entry stops the timed reset
     * in the weight callback.
     */
    private boolean isWeightAutoClose = true;
    private double cartProductCount = 0;
    private OrderProductModel productModel;
    /**
     * Same limit as the keyboard's setMaxNumber("9999999"), so typed and confirmed values share
     * one ceiling.
     */
    private static final double MAX_COUNT = 9999999.0;//最大份数

    /**
     * Called only from confirm, with the count already parsed and range-checked.
     */
    public interface OnProductCountListener {
        /**
         * @param productModel          产品model
         */
        void onProductDisCount(OrderProductModel productModel, double orderProductCount);
    }

    public ProductCountDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProductCountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ProductCountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_count);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        // The context must be an Activity, or this cast throws when the dialog is created.
        keyBoardDialogProduct = new KeyBoardDialog((Activity) context);
        discountProductNumTe = (TitleEditView) findViewById(R.id.discountProductNumTe);
        nameTv = (TextView) findViewById(R.id.nameTv);
        amtUnitTv = (TextView) findViewById(R.id.amtUnitTv);
        discountPriceTv = (TextView) findViewById(R.id.discountPriceTv);


        discountProductNumTe.getEditText().setOnTouchListener(this);
        // The field stays invisible and the system soft input is hidden until the window shows, so
        // only the custom keyboard edits it.
        discountProductNumTe.setVisibility(View.INVISIBLE);
        KeyboardUtils.hideInput(discountProductNumTe.getEditText(), getContext());
        // Back or an outside tap just closes the dialog; any exception from closing is printed and
        // swallowed.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                discountProductNumTe.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes to views found in onCreate, so setModel must be called after the dialog has been
     * created.
     */
    private void update() {
        //份数
        discountProductNumTe.getEditText().setText(StringHelp.formatDoubleCount(cartProductCount));
        nameTv.setText(productModel.getProductSpecNameMainLanguage());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(productModel.getGoodsPrice()));

    }

    public void setOnProductCountListener(OnProductCountListener onRechargeDetailListener) {
        this.onProductCountListener = onRechargeDetailListener;

    }

    /**
     * Copies the cart count and product rather than keeping the cart model itself.
     */
    public void setModel(CartProductModel cartProductModel) {
        cartProductCount = cartProductModel.getCount();
        this.productModel = cartProductModel.getOrderProductModel();
        update();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void confirm() {
        String val = discountProductNumTe.getEditText().getText().toString();
        if (TextUtils.isEmpty(val)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_weight));
            return;
        }

        // Double.valueOf throws on non-numeric text. For example, "0" or "0.0" gives the not-zero
        // toast, "10000000" exceeds MAX_COUNT, and "2.5" is passed on.
        double count = Double.valueOf(val);
        if (count == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_not0));
            return;
        }

        if (count > MAX_COUNT) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_goods_weight_limit));
            return;
        }

        // The listener is optional; the dialog closes after a valid count either way.
        if (onProductCountListener != null) {
            onProductCountListener.onProductDisCount(productModel, count);
        }
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the first touch-down on the count field opens the keyboard: bubble at the bottom,
        // range 0 to 9999999, with the existing text selected.
        if (event.getAction() == MotionEvent.ACTION_DOWN && v == discountProductNumTe.getEditText()) {
            isWeightAutoClose = false;
            keyBoardDialogProduct.setEtCurrentShow(discountProductNumTe.getEditText())
                    .setEtFirstSelected(true)
                    .changeSceneType(SceneType.NORMAL)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setTextChangeEnable(false)
                    .setMinNumber("0")
                    .setMaxNumber("9999999")
                    .setStockInput(true)
                    .setBubbleOffset(ViewHelps.dipToPx(0))
                    .hideSoftInputMethod()
                    .show();
        }

        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    OnWeightCallback weightCallback = new OnWeightCallback() {
        @Override
        public void onWeightNotify(boolean isStable, String unitStr, double calcWeight, String barcode, boolean isPull) {
            // Zero or negative readings, such as an empty scale, leave the field unchanged.
            if (calcWeight <= 0) return;
            if (lastVal == calcWeight) {
                // With auto-close still on, a repeated reading more than WEIGHT_WAIT_TIME (1000
                // ms) after the last write resets startTime to -1.
                if (isWeightAutoClose && startTime != -1L && (System.currentTimeMillis() - startTime) > WEIGHT_WAIT_TIME) {
                    startTime = -1L;
                }
                return;
            }
            // The text change is posted to the UI thread; lastVal is updated there, so identical
            // readings that arrive before the post runs each queue another write.
            nameTv.post(new Runnable() {
                @Override
                public void run() {
                    // The raw weight goes through AmtHelps.kgToUnitCount with the product's goods
                    // unit before it is formatted as a count.
                    discountProductNumTe.setText(StringHelp.formatDoubleCount(AmtHelps.kgToUnitCount(productModel.getGoodsUnit(), calcWeight)));
                    lastVal = calcWeight;
                    startTime = System.currentTimeMillis();
                }
            });
        }

        // Total, tare and balance-availability notifications are not used by this dialog.
        @Override
        public void onWeightInfoNotify(boolean havaWeight, double weight, double tare, boolean isAutoTare) {

        }

        @Override
        public void isBlanceCanUse(boolean canUse) {

        }

    };

}
