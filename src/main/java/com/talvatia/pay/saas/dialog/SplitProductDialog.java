/*
 * Lets the user choose how many units of one cart line to split off, then returns that count to a
 * SplitProductListener. setModel records the line's full count as the upper limit and fills the
 * views, so it has to run after onCreate has looked them up. Clicks on the plus and minus buttons
 * move the working count, and a touch on the count field opens a custom number keyboard capped at
 * the full count. confirm parses the field, rejects zero and reports the value. Package lines keep
 * the full count and cannot be edited.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class SplitProductDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "SplitProductDialog";
    ImageView picIv;
    TextView nameTv;
    TextView amtUnitTv;
    TextView discountPriceTv;
    TextView priceTv;
    TextView productNoTv;
    TextView removeCountTv;
    EditText countEt;
    TextView addCountTv;
    /**
     * Used as an Activity when the keyboard is built, so the dialog must be created from an
     * Activity.
     */
    Context context;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Working count driven by the plus and minus buttons; confirm overwrites it with the parsed
     * field text.
     */
    Double count = 0d;
    private CartProductModel cartProductModel;
    /**
     * Full count of the cart line, used as the upper limit for both the plus button and the
     * keyboard.
     */
    private double productCount = 0;

    public SplitProductDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SplitProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SplitProductDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_split_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        amtUnitTv = (TextView) findViewById(R.id.amtUnitTv);
        discountPriceTv = (TextView) findViewById(R.id.discountPriceTv);
        priceTv = (TextView) findViewById(R.id.priceTv);
        productNoTv = (TextView) findViewById(R.id.productNoTv);
        // Strikes through the original price so the discounted price beside it reads as the price
        // that applies.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        removeCountTv = (TextView) findViewById(R.id.removeCountTv);
        addCountTv = (TextView) findViewById(R.id.addCountTv);
        countEt = (EditText) findViewById(R.id.countEt);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        // Closes the dialog on cancel and swallows any exception from closing it.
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
    }

    /**
     * Fills the views from the model, and starts the working count at the full count so the split
     * begins as the whole line.
     */
    private void update() {
        countEt.setText(StringHelp.formatDoubleCount(productCount));
        count = productCount;
        nameTv.setText(cartProductModel.getProductSpecName());
        amtUnitTv.setText(SSAppConfig.getLocalConfig().getMoneySymbol());
        discountPriceTv.setText(StringHelp.formatMoneyFen(cartProductModel.getCashierDisAmt()));
        priceTv.setText(StringHelp.formatMoneyFen(cartProductModel.getDiscountPrice()));
        // Hides the plus and minus buttons and disables the field, so a package line can only be
        // confirmed at its full count.
        if (cartProductModel.isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }
    }

    public void setModel(CartProductModel cartProduct) {
        productCount = cartProduct.getCount();
        cartProductModel = cartProduct;
        update();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
        } else if (v.getId() == R.id.confirmBtn) {
            confirm();
        } else if (v.getId() == R.id.addCountTv) {
            // Stops at the full count. For example, with a full count of 5 and a working count of
            // 5, a click changes nothing.
            if (count >= productCount) {
                return;
            }
            count++;
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (v.getId() == R.id.removeCountTv) {
            // The minus button never goes below 1. A click at 1 only rewrites the field with the
            // same value.
            if (count > 1) {
                count--;
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        }
    }

    private void confirm() {
        // Reads the field text, not the working count, so values typed on the keyboard are what
        // gets reported.
        count = Double.valueOf(AmtHelps.strToBigDecimal(countEt.getText().toString()).doubleValue());
        // A zero count shows a toast and keeps the dialog open. A count can reach zero only by
        // typing it, since the keyboard minimum is 0.
        if (count == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.chai_cai_shu_liang_bu_neng_wei_ling));
            return;
        }
        if (listener != null) {
            listener.callBack(count);
        }
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to the first press of a touch. Returning false lets the EditText still
        // handle the event itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == countEt) {
                //显示个键盘
                if (keyBoardDialog == null) {
                    // Built once and reused on later touches.
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                countEt.setFocusable(true);
                // Sets up whole-number input from 0 up to the full count, then shows the keyboard
                // anchored to the count field.
                keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(countEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)//设置底部弹窗要加
                        .setIsDecimalInput(false)//是否支持输入小数 设置底部弹窗要加
                        .setBubbleOffset(ViewHelps.dipToPx(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber(StringHelp.formatDoubleCount(productCount))
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                // When the keyboard closes with an empty field, both the field and
                                // the working count go back to the full count.
                                if (TextUtils.isEmpty(countEt.getText().toString())) { // 输入为空 默认为原始库存
                                    count = productCount;
                                    countEt.setText(StringHelp.formatDoubleCount(productCount));
                                }
                            }
                        })
                        .show();
            }
        }
        return false;
    }

    private SplitProductListener listener;

    /**
     * The listener is called from confirm with the validated count, just before the dialog closes.
     */
    public void setSplitProductListener(SplitProductListener l) {
        listener = l;
    }

    public interface SplitProductListener {
        void callBack(Double count);
    }
}
