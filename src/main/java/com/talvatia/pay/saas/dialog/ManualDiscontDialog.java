/*
 * Lets a cashier set a manual discount on an order either as a ratio or as the amount to pay,
 * keeping the two fields in step and checking the result against a cap. On each show the dialog
 * derives the discountable amount, ratio, payable total and excluded amount from the
 * ManualDisModel. Offline, the cap is simply the discountable amount; otherwise it fetches system
 * config and builds the cap from the lowest-ratio and limit rules. Touching either field opens a
 * bubble keyboard whose dismiss handler recomputes the other field and shows or hides the over-cap
 * hint. Confirm is blocked while that hint is visible, and otherwise reports the discount amount
 * and ratio to the listener.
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
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class ManualDiscontDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    TextView hintTv;
    TextView orderAmtTv;
    TextView fixHintTv;
    TextView symbolTv;
    EditText discountAmtEt;
    EditText discountRatioEt;


    /**
     * Receives the result on confirm; when left null, confirm only closes the dialog.
     */
    ManualDisContentListener listener;

    Context mContext;

    /**
     * Shared keyboard reused for the ratio field on every touch; the amount field builds a fresh
     * KeyBoardDialog each time instead.
     */
    KeyBoardDialog keyBoardDialog;

    //可折扣的金额
    BigDecimal canDisAmtBc = BigDecimal.ZERO;
    //当前折扣数
    BigDecimal disNumBc = BigDecimal.ZERO;
    //打完折需要支付的金额
    BigDecimal disAmtBc = BigDecimal.ZERO;
    //全部不可折扣总金额
    BigDecimal notDisAmtBc = BigDecimal.ZERO;
    //最大折扣 null 代表没限制
    BigDecimal MAX_DIS_AMT = null;
    /**
     * Source of the starting values, read only in the show listener, so it must be non-null by the
     * time the dialog is shown; the theme-only constructor leaves it and mContext null.
     */
    ManualDisModel manualDisModel;

    public ManualDiscontDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The context must be an Activity, because onCreate and onTouch cast mContext to Activity to
     * build the keyboards.
     */
    public ManualDiscontDialog(Context context, ManualDisModel model) {
        super(context, R.style.Dialog);
        this.mContext = context;
        manualDisModel = model;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manual_discount);
        hintTv = findViewById(R.id.hintTv);
        orderAmtTv = findViewById(R.id.orderAmtTv);
        fixHintTv = findViewById(R.id.fixHintTv);
        symbolTv = findViewById(R.id.symbolTv);
        discountAmtEt = findViewById(R.id.discountAmtEt);
        discountRatioEt = findViewById(R.id.discountRatioEt);

        findViewById(R.id.confirmTv).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);
        symbolTv.setText(LoginCtrl.getInstance().getMoneySymbol());
        discountAmtEt.setOnTouchListener(this);
        discountRatioEt.setOnTouchListener(this);

        keyBoardDialog = new KeyBoardDialog((Activity) mContext)
                .setEtFirstSelected(true)
                .setEtCurrentShow(discountAmtEt)
                .changeSceneType(SceneType.AMT_INPUT);

        // Values are rebuilt from manualDisModel on every show, so edits from an earlier showing
        // are discarded. Example: orderAmt 10000, noDisAmt 2000 and disAmt 6000 give canDisAmtBc
        // 8000, disAmtBc 8000 and notDisAmtBc 2000.
        setOnShowListener(dialog -> {
            //初始化数据

            //可参与计算金额
            canDisAmtBc = BigDecimal.valueOf(manualDisModel.orderAmt - manualDisModel.noDisAmt);
            //原优惠比例
            disNumBc = BigDecimal.valueOf(manualDisModel.disNum);
            //打折后支付金额 需加上前面不参与优惠的金额 和本次优惠不相关
            disAmtBc = BigDecimal.valueOf(manualDisModel.disAmt + manualDisModel.noDisAmt);
            //不可参与金额
            notDisAmtBc = BigDecimal.valueOf(manualDisModel.noDisAmt);

            // The summary line is set once from the initial payable total and excluded amount, and
            // later edits do not refresh it.
            fixHintTv.setText(I18nUtils.getString(R.string.ding_dan_jin_e) + StringHelp.formatSymbolMoneyFen(disAmtBc.longValue()) + I18nUtils.getString(R.string.dyou) + StringHelp.formatSymbolMoneyFen(notDisAmtBc.longValue()) + I18nUtils.getString(R.string.bu_can_yu_zhe_kou));

            // Offline, no config is fetched and the early return also skips the loading dialog.
            if (LMAppConfig.ENABLE_OFFLINE) {
                MAX_DIS_AMT = canDisAmtBc;
                orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(canDisAmtBc.longValue()));
                discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                return;
            }

            // A loading dialog covers the request and is closed at the end of the callback, once
            // the fields are filled.
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_toast_load_data));
            DataManager.getInstance().loadSystemConfig(SettingSharedPrefenceUtil.getInstance(mContext).getVersionId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // The callback does not inspect status and reads whatever cashier discount
                    // config is current. With the lowest-ratio rule on, the cap is the
                    // discountable amount minus preAmt at the lowest allowed ratio.
                    if (SSAppConfig.getCashierDisConfig().isLowestState()) {
                        MAX_DIS_AMT = canDisAmtBc.subtract(AmtHelps.preAmt(canDisAmtBc, BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLowestDis())));
                    }

                    if (SSAppConfig.getCashierDisConfig().isLimitState()) {

                        // The fixed limit only ever tightens the cap. A lowest-ratio cap of 3000
                        // with limitDis 2000 becomes 2000, and when there is no earlier cap,
                        // limitDis is used directly.
                        if (MAX_DIS_AMT == null || MAX_DIS_AMT.longValue() > SSAppConfig.getCashierDisConfig().getLimitDis()) {
                            MAX_DIS_AMT = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getLimitDis());
                        }

                    }
                    // 存在不参与折扣的金额时，最大折扣不超过可折扣金额
                    if (notDisAmtBc.longValue() > 0) {
                        if (MAX_DIS_AMT == null || MAX_DIS_AMT.longValue() > canDisAmtBc.longValue()) {
                            MAX_DIS_AMT = canDisAmtBc;
                        }
                    }

                    // The fields are filled only after the cap has been settled.
                    orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(canDisAmtBc.longValue()));
                    discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                    discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                    ActivityManager.getInstance().dismissDialog();
                }
            });

        });


    }

    public void setListener(ManualDisContentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.confirmTv) {
            // A visible hint means the last edit went over the cap, so confirm repeats the hint as
            // a toast and keeps the dialog open.
            if (hintTv.getVisibility() == View.VISIBLE) {
                AppInfoUtils.toast(hintTv.getText().toString());
                return;
            }
            if (listener != null) {
                // The value reported is the discount, not the payable total: the discountable
                // amount minus the discountable part of disAmtBc. With canDisAmtBc 8000, disAmtBc
                // 7000 and notDisAmtBc 2000, it is 8000 - 5000 = 3000.
                listener.manualDiscount(canDisAmtBc.longValue() - (disAmtBc.longValue() - notDisAmtBc.longValue()), disNumBc.doubleValue());
            }
            dismiss();
        } else if (i == R.id.cancelTv) {
            dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN opens a keyboard. Returning false leaves the event to the EditText's
        // own handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (v == discountRatioEt) {


                // The shared keyboard is pointed at the ratio field and switched to the discount
                // scene before it is shown.
                keyBoardDialog.setEtCurrentShow(discountRatioEt)
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_DISCOUNT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0))
                        .hideSoftInputMethod()
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                String s = discountRatioEt.getText().toString();

                                // An emptied field restores the last accepted ratio rather than
                                // being read as zero.
                                if (TextUtils.isEmpty(s)) {
                                    discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                } else {

                                    BigDecimal disNumber = AmtHelps.strToBigDecimal(s);
                                    // When the parsed ratio equals the current one, nothing is
                                    // recomputed and neither field is rewritten.
                                    if (disNumber.compareTo(disNumBc) != 0) {
                                        disNumBc = disNumber;

                                        // preAmt gives the discountable part payable at the new
                                        // ratio. The excluded amount is added back to form the
                                        // payable total shown in the amount field, which is
                                        // rewritten only when that part actually changed.
                                        BigDecimal preAmt = AmtHelps.preAmt(canDisAmtBc, disNumBc);
                                        //如果优惠金额有变化
                                        if (preAmt.compareTo(disAmtBc.subtract(notDisAmtBc)) != 0) {
                                            disAmtBc = preAmt.add(notDisAmtBc);
                                            discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                        }

                                        // The ratio text is rewritten in the standard format even
                                        // when the amount stayed the same.
                                        discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                    }

                                }

                                // The discount is canDisAmtBc minus the discountable part of
                                // disAmtBc, and the hint shows only when it is strictly greater
                                // than a non-null cap. With a cap of 2000, canDisAmtBc 8000,
                                // disAmtBc 7000 and notDisAmtBc 2000, the discount of 3000 shows
                                // the hint.
                                if (MAX_DIS_AMT != null && canDisAmtBc.subtract(disAmtBc.subtract(notDisAmtBc)).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large) + StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    // onClick reads this visibility to decide whether confirm may
                                    // proceed.
                                    hintTv.setVisibility(View.INVISIBLE);
                                }


                            }

                        }).show();
            } else if (v == discountAmtEt) {

                // Unlike the ratio keyboard, this one is created per touch and sets
                // setTextChangeEnable(false).
                new KeyBoardDialog((Activity) mContext)
                        .setEtCurrentShow(discountAmtEt)
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setTextChangeEnable(false)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0))
                        .hideSoftInputMethod()
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                String s = discountAmtEt.getText().toString();
                                if (TextUtils.isEmpty(s)) {
                                    // An emptied field restores the last payable total.
                                    discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                } else {

                                    // The typed amount is scaled by 100 into the units held in
                                    // disAmtBc, so typing 70.00 gives 7000 before it is compared.
                                    BigDecimal disNumber = AmtHelps.strToBigDecimal(s).multiply(BigDecimal.valueOf(100));
                                    if (disNumber.compareTo(disAmtBc) != 0) {
                                        disAmtBc = disNumber;

                                        // The ratio is recomputed with pctAmt from the
                                        // discountable part of the new total, scaled by 100, and
                                        // written back only when it differs.
                                        BigDecimal disNumber2 = AmtHelps.pctAmt(canDisAmtBc, disAmtBc.subtract(notDisAmtBc));
                                        disNumber2 = disNumber2.multiply(BigDecimal.valueOf(100));
                                        if (disNumber2.compareTo(disNumBc) != 0) {
                                            disNumBc = disNumber2;
                                            discountRatioEt.setText(StringHelp.formatDoubleCount(disNumBc.doubleValue()));
                                        }



                                        // Rewriting the amount normalises the typed text to the
                                        // formatted payable total.
                                        discountAmtEt.setText(StringHelp.formatMoneyFen(disAmtBc.longValue()));
                                    }
                                }

                                if (MAX_DIS_AMT != null && canDisAmtBc.subtract(disAmtBc.subtract(notDisAmtBc)).compareTo(MAX_DIS_AMT) == 1) {
                                    hintTv.setVisibility(View.VISIBLE);
                                    hintTv.setText(ConfigResHelper.getString(R.string.dialogs_max_discount_large)+StringHelp.formatSymbolMoneyFen(MAX_DIS_AMT.doubleValue()));
                                } else {
                                    hintTv.setVisibility(View.INVISIBLE);
                                }

                            }

                        }).show();
            }

        }
        return false;
    }

    public interface ManualDisContentListener {
        /**
         * disAmt is the discount amount in the same units as the model amounts; disNum is the
         * current ratio.
         */
        void manualDiscount(long disAmt, double disNum);
    }
}
