/*
 * Shows a full-window amount dialog whose mode, set by inputType, is one of: order discount rate,
 * discount amount, received amount, refund amount, payment amount for one pay type, or quick cash
 * payment. Each constructor or factory fills the fields for one mode. initView finds the views,
 * binds the numeric keyboard to either the edit text or the cash field, and calls changeDisConfig,
 * which picks the discount limits and then runs updateInputType to set the titles, hints, messages
 * and keyboard limits for that mode. On confirm the input is checked against the limits from
 * checkMaxValue or against payAmt, and is reported through OnInputOrderAmtListener before the
 * dialog closes. Amounts are longs in hundredths of the currency unit.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InputOrderAmtDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Values for inputType. TYPE_ORDER_DIS_AMT is 0, so the no-argument constructor starts in
     * discount-amount mode unless the type is set afterwards.
     */
    public static final int TYPE_ORDER_DISCOUNT = 1;
    public static final int TYPE_ORDER_DIS_AMT = 0;
    public static final int TYPE_ORDER_IN_AMT = 2;
    public static final int TYPE_ORDER_PAY_AMT = 3;
    public static final int TYPE_ORDER_REFUND_PAY_AMT = 4;
    public static final int TYPE_FAST_CASH_PAY = 5;
    String lastValue;
    TextView titleTv;
    TextView editText;
    RadioGroup fastAmtRg;
    OrderPayModel orderPayModel;
    PayTypeModel payTypeModel;
    long lastValueAmt = 0;
    View inputLy, bottomLayout;
    TextView msgTv;
    int inputType;
    long payAmt = 0;
    long canDiscountAmt = 0;
    VerityBalanceModel verityBalanceModel;
    long canPayAmt = 0;
    View cashLayout;
    TextView changeAmtTv, cashAmtTv;
    CashierDisConfig cashierDisConfig;
    /**
     * Largest discount amount allowed. Computed by checkMaxValue from canDiscountAmt and the
     * cashier discount config.
     */
    long maxDisAmt;
    /**
     * Lowest allowed discount rate in percent. It stays 0 unless the config restricts the
     * discount.
     */
    double maxDiscount;
    /**
     * Only read in quick cash mode. When true, confirm rejects received cash below payAmt.
     */
    boolean isCheckPayAmt = false;
    CashierInfoModel cashierInfoModel;

    /**
     * Must be called before the view is built, because changeDisConfig reads it during initView.
     */
    public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
        this.cashierInfoModel = cashierInfoModel;
    }

    /**
     * 输入金额或折扣
     *
     * @param inputType
     * @param canDiscountAmt
     * @param payAmt
     * @param lastValue
     */
    public InputOrderAmtDialog(int inputType, long canDiscountAmt, long payAmt, String lastValue) {
        cashierDisConfig = SSAppConfig.getCashierDisConfig();
        this.inputType = inputType;
        this.canDiscountAmt = canDiscountAmt;
        this.payAmt = payAmt;
        this.lastValue = lastValue;
    }

    /**
     * True when the pay type is cash. The dialog then takes received cash in cashAmtTv and shows
     * change, instead of using the edit text.
     */
    boolean isInputCash = false;

    public InputOrderAmtDialog() {
        cashierDisConfig = SSAppConfig.getCashierDisConfig();
    }

    /**
     * @param orderPayModel 支付model
     * @param amt           支付金额
     */
    public InputOrderAmtDialog(OrderPayModel orderPayModel, long amt) {
        cashierDisConfig = SSAppConfig.getCashierDisConfig();
        this.inputType = TYPE_ORDER_REFUND_PAY_AMT;
        this.orderPayModel = orderPayModel;
        this.payAmt = orderPayModel.getRealPayAmt();
        this.lastValue = StringHelp.formatMoneyFen(amt);
    }

    /**
     * 输入退款金额(验证退款金额)
     *
     * @param orderPayModel
     * @param amt
     */
    public InputOrderAmtDialog(OrderPayModel orderPayModel, long amt, VerityBalanceModel verityBalanceModel) {
        cashierDisConfig = SSAppConfig.getCashierDisConfig();
        this.inputType = TYPE_ORDER_REFUND_PAY_AMT;
        this.orderPayModel = orderPayModel;
        this.payAmt = orderPayModel.getRealPayAmt();
        this.verityBalanceModel = verityBalanceModel;
        this.lastValueAmt = amt;
        this.lastValue = StringHelp.formatMoneyFen(amt);
    }

    /**
     * 输入支付金额
     *
     * @param payTypeModel 支付方式model
     * @param payAmt       支付金额
     * @param canPayAmt    可支付金额
     */
    public InputOrderAmtDialog(PayTypeModel payTypeModel, long payAmt, long canPayAmt) {
        cashierDisConfig = SSAppConfig.getCashierDisConfig();
        this.inputType = TYPE_ORDER_PAY_AMT;
        this.payAmt = payAmt;
        this.canPayAmt = canPayAmt;
        this.payTypeModel = payTypeModel;
        this.isInputCash = payTypeModel.isCashPay();
    }

    /**
     * @param payAmt 支付金额
     * @return
     */
    public static InputOrderAmtDialog getFastCashOrderPay(long payAmt, boolean isCheckPayAmt) {
        InputOrderAmtDialog fastPayDialog = new InputOrderAmtDialog();
        fastPayDialog.inputType = TYPE_FAST_CASH_PAY;
        fastPayDialog.isCheckPayAmt = isCheckPayAmt;
        fastPayDialog.payAmt = payAmt;
        return fastPayDialog;
    }


    /**
     * Computes maxDisAmt as the smaller of two values: the amount a lowest-discount rate allows
     * (canDiscountAmt × (1 − lowestDis/100)) and the fixed limit amount. Each term falls back to
     * no restriction when its state flag is off. For example, canDiscountAmt 10000 with lowestDis
     * 80 gives 2000, and limitDis 1500 then gives maxDisAmt 1500. It then fills msgTv and the
     * keyboard config for the discount modes, so it must run after initView has found those views.
     */
    private void checkMaxValue() {
        this.maxDisAmt = canDiscountAmt;
        maxDiscount = 0;
        //折扣金额
        BigDecimal canDisBD = BigDecimal.valueOf(canDiscountAmt);
        BigDecimal lowerStateBD = BigDecimal.valueOf(cashierDisConfig.getLowestDis() / 100d);

        if (!cashierDisConfig.isLowestState()) {
            // With the lowest-rate rule off, the rate term is the whole discountable amount.
            lowerStateBD = BigDecimal.valueOf(0.0);
        }
        BigDecimal disAmtBD = BigDecimal.ONE.subtract(lowerStateBD)
                .multiply(canDisBD);
        BigDecimal limitStateBD = BigDecimal.valueOf(cashierDisConfig.getLimitDis());
        if (!cashierDisConfig.isLimitState()) {
            // With the limit rule off, min() against the full amount leaves the rate term in
            // place.
            limitStateBD = canDisBD;
        }
        //比较最低限额
        maxDisAmt = disAmtBD.min(limitStateBD).longValue();//最大可以优惠金额
        String maxStr = "0";
        if (inputType == TYPE_ORDER_DIS_AMT) {
            // A discount amount is shown as positive even when lastValue holds a negative number.
            this.lastValue = StringHelp.formatMoneyFen(Math.abs(AmtHelps.strToAmt(lastValue).longValue()));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.gai_ding_dan_zui_da_ke_jian_mian_b));
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(maxDisAmt),
                    Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            numKeyboardView.getConfig().reset().setMaxValue("").setMinValue("0")
                    .setInputType(KeyboardConfig.TextInputType.AMT);// 修改数字键盘配置
        } else if (inputType == TYPE_ORDER_DISCOUNT) {
            maxDiscount = 0;
            this.lastValue = StringHelp.discountString(lastValue);
            // A minimum rate is derived only when the limits actually reduce the discount.
            // Continuing the example, (10000 − 1500) / 10000 × 100 gives 85.0, so the keyboard
            // accepts 85.0 to 100. Without a restriction maxStr stays "0".
            if (maxDisAmt >= 0 && canDiscountAmt > 0 && maxDisAmt != canDisBD.longValue()) {
                maxDiscount = BigDecimal.valueOf(canDisBD.longValue() - maxDisAmt)
                        .divide(canDisBD, 6, RoundingMode.DOWN)
                        .multiply(BigDecimal.valueOf(100), AmtHelps.DISCOUNT_CONTEXT)
                        .doubleValue();
                maxStr = "" + maxDiscount;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhe_kou_b));
            StringHelp.hignStr(builder, maxStr + "%",
                    Color.RED);
            builder.append(I18nUtils.getString(R.string.dzui_duo_ke_jian_mian_b));
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(maxDisAmt),
                    Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            numKeyboardView.getConfig().useDiscount().setMinValue(maxStr).setMaxValue("100");

        } else if (inputType == TYPE_ORDER_IN_AMT) {
            this.lastValue = StringHelp.formatMoneyFen(Math.abs(AmtHelps.strToAmt(lastValue).longValue()));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.gai_ding_dan_zui_xiao_zhi_fu_jin_e_b));
            // Smallest received amount that keeps the discount within limits. For example, payAmt
            // 10000 with maxDisAmt 1500 gives 8500.
            long minPayAmt = this.payAmt - this.maxDisAmt;
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(minPayAmt),
                    Color.RED);
            msgTv.setText(builder);
            msgTv.setVisibility(View.VISIBLE);
            numKeyboardView.getConfig().reset().setMaxValue("").setMinValue("0")
                    .setInputType(KeyboardConfig.TextInputType.AMT);// 修改数字键盘配置
        }

    }

    @Override
    protected void onInputConfig() {
        super.onInputConfig();
        // The dialog fills the window and sets the base class's isCanKeyBoard flag to false.
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_order_amt_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        inputLy = findViewById(R.id.inputLy);
        msgTv = findViewById(R.id.msgTv);
        msgTv.setVisibility(View.GONE);
        editText = findViewById(R.id.editText);
        bottomLayout = findViewById(R.id.bottomLayout);
        fastAmtRg = findViewById(R.id.fastAmtRg);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        fastAmtRg.setOnCheckedChangeListener(onAmtCheckedChangeListener);
        cashLayout = findViewById(R.id.cashLayout);
        changeAmtTv = findViewById(R.id.changeAmtTv);//找零金额
        cashAmtTv = findViewById(R.id.cashAmtTv);//实收金额
        cashLayout.setVisibility(View.GONE);
        fastAmtRg.setVisibility(View.GONE);

        // Runs the per-mode setup here, after every view used by updateInputType and checkMaxValue
        // has been found.
        changeDisConfig();
        // Applied after changeDisConfig so that the reset() calls made inside it come first.
        numKeyboardView.getConfig().setFirstInputClear(true).setShowConfirm(false);
        // In cash modes the keyboard writes into the received-cash field, and each keystroke
        // recomputes the change.
        if (inputType == TYPE_FAST_CASH_PAY || isInputCash) {
            numKeyboardView.setListenerTextView(cashAmtTv, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView view, String value) {
                    super.onKeyboardValueChange(view, value);
                    updateChangeAmt();
                }
            });
        } else {
            numKeyboardView.setListenerTextView(editText, new OnKeyboardListener() {
                @Override
                public void onKeyboardValueChange(TextView view, String value) {
                    super.onKeyboardValueChange(view, value);
                }
            });
        }
    }

    /**
     * A quick amount button's text is the money symbol plus a tier value from initCashAmt.
     * Removing the symbol leaves the number, which becomes the received cash.
     */
    private RadioGroup.OnCheckedChangeListener onAmtCheckedChangeListener
            = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton checkRb = findViewById(group.getCheckedRadioButtonId());
            String amt = checkRb.getText().toString().replace(LoginCtrl.getInstance().getMoneySymbol(), "");
            cashAmtTv.setText(amt);
            updateChangeAmt();
        }
    };

    /**
     * Change is received cash minus payAmt. For example, "100" (10000) against 8650 gives 1350. It
     * goes negative while the cash is short.
     */
    private void updateChangeAmt() {
        String cashAmt = cashAmtTv.getText().toString();
        long cashL = StringHelp.yuanFormatFen(cashAmt);
        long changeAmt = cashL - payAmt;
        changeAmtTv.setText(StringHelp.formatMoneyFen(changeAmt, true));
    }

    /**
     * Only the three discount modes call checkMaxValue. Refund and payment modes set their own
     * keyboard maximum, and quick cash keeps the default config.
     */
    private void updateInputType() {
        switch (inputType) {
            case TYPE_ORDER_DISCOUNT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu_1));
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu));
                editText.setText(lastValue);
                break;
            case TYPE_ORDER_DIS_AMT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_jin_e));
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_jin_e));
                editText.setText(StringHelp.yuanString(lastValue));
                break;
            case TYPE_ORDER_IN_AMT:
                checkMaxValue();
                titleTv.setText(I18nUtils.getString(R.string.fastcash_input_sh_amt));
                editText.setHint(I18nUtils.getString(R.string.fastcash_input_sh_amt));
                editText.setText(StringHelp.yuanString(lastValue));
                break;
            case TYPE_ORDER_REFUND_PAY_AMT:
                // A refund can't exceed the real paid amount of that payment.
                numKeyboardView.getConfig().reset().setMaxValue(StringHelp.formatMoneyFen(payAmt))
                        .setInputType(KeyboardConfig.TextInputType.AMT);// 修改数字键盘配置
                titleTv.setText(I18nUtils.getString(R.string.zhi_fu_fang_shi_b) + orderPayModel.getPayName());
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e));
                editText.setText(lastValue);
                msgTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(I18nUtils.getString(R.string.zui_duo_ke_tui_kuan_b));
                StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(payAmt),
                        Color.RED);
                msgTv.setText(builder);
                break;
            case TYPE_ORDER_PAY_AMT:
                titleTv.setText(I18nUtils.getString(R.string.zhi_fu_fang_shi_b) + payTypeModel.getPayName());
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_zhi_fu_jin_e));
                if (isInputCash) {
                    cashLayout.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    cashAmtTv.setText(StringHelp.formatMoneyFen(payAmt, true));
                    changeAmtTv.setText("0");
                    numKeyboardView.getConfig().reset()
                            .setInputType(KeyboardConfig.TextInputType.AMT);// 修改数字键盘配置
                } else {
                    numKeyboardView.getConfig().reset().setMaxValue(StringHelp.formatMoneyFen(canPayAmt))
                            .setInputType(KeyboardConfig.TextInputType.AMT);// 修改数字键盘配置
                }
                // Filled with canPayAmt even in cash mode, where the edit text is hidden and
                // confirm reads cashAmtTv instead.
                editText.setText(StringHelp.formatMoneyFen(canPayAmt));
                msgTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder builders = new SpannableStringBuilder(I18nUtils.getString(R.string.sheng_yu_dai_zhi_fu_b));
                StringHelp.hignStr(builders, StringHelp.formatSymbolMoneyFen(payAmt),
                        Color.RED);
                msgTv.setText(builders);
                break;
            case TYPE_FAST_CASH_PAY:
                titleTv.setText(I18nUtils.getString(R.string.xian_jin_zhi_fu_6) + StringHelp.formatSimpleSymbolFen(payAmt));
                cashAmtTv.setText(StringHelp.formatMoneyFen(payAmt, true));
                changeAmtTv.setText("0");
                cashLayout.setVisibility(View.VISIBLE);
                inputLy.setVisibility(View.GONE);
                break;
        }
        //现金输入时才显示快捷金额
        fastAmtRg.setVisibility(cashLayout.getVisibility());
        if (fastAmtRg.getVisibility() == View.VISIBLE) {
            initCashAmt();
        }
    }

    /**
     * Picks four tier amounts from the due amount in whole units, using integer division. For
     * example, payAmt 15050 gives 150, which selects 100/120/150/200. Each radio child takes
     * cash[i], so the group is expected to have no more than four children.
     */
    private void initCashAmt() {
        long y = payAmt / 100l;
        String[] cash;
        if (y <= 100l) {
            cash = new String[]{"10", "20", "50", "100"};
        } else if (y <= 200l) {
            cash = new String[]{"100", "120", "150", "200"};
        } else if (y <= 500l) {
            cash = new String[]{"200", "300", "400", "500"};
        } else {
            cash = new String[]{"500", "1000", "1500", "2000"};
        }

        for (int i = 0; i < fastAmtRg.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) fastAmtRg.getChildAt(i);
            radioButton.setText(LoginCtrl.getInstance().getMoneySymbol() + cash[i]);
        }

//        -- 1-100：按10，20，50，100为档位依次递增
//        -- 101-200：按100，120，150，200为档位依次递增
//        -- 201-500：按200，300，400，500为档位依次递增
//        -- 501以上，按500，1000，1500, 2000为档位依次递增
    }

    /**
     * Prefers the cashier's own discount config. Any exception while reading it leaves the config
     * loaded at construction. A null result falls back to the one held by DeskActionWorkManager.
     * It always ends by running updateInputType.
     */
    private void changeDisConfig() {
        if (cashierInfoModel != null) {
            try {
                cashierDisConfig = cashierInfoModel.getUserModel().getCashierDis()
                        .getCashierDisConfig();
            } catch (Exception e) {
            }
        }
        if (cashierDisConfig == null) {
            cashierDisConfig = DeskActionWorkManager.getInstance().getCashierDisConfig();
        }
        updateInputType();
    }

    private void initAmtRadioButtons() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            // The listener hears about a cancel before the dialog closes.
            if (onInputOrderAmtListener != null) {
                onInputOrderAmtListener.onCancelDialog();
            }
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // In quick cash mode the check can require the received cash to cover the whole amount
            // due.
            if (inputType == TYPE_FAST_CASH_PAY && isCheckPayAmt) {
                String cashAmt = cashAmtTv.getText().toString();
                long cashL = StringHelp.yuanFormatFen(cashAmt);
                if (cashL < payAmt) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_shou_jin_e_bu_neng_xiao_yu_dai_zhi_fu_jin_e)
                            + StringHelp.formatSymbolMoneyFen(payAmt) + "]");
                    return;
                }
            }
            // Quick cash reads cashAmtTv rather than the edit text, so the empty check is skipped
            // there.
            if (inputType != TYPE_FAST_CASH_PAY && editText.getText().length() == 0) {
                toast(editText.getHint());
                return;
            }
            confirm();
        }
    }

    /**
     * Validates the input for the current mode and reports it once through the listener, then
     * dismisses. A failed check shows a toast and leaves the dialog open.
     */
    public void confirm() {
        String value = editText.getText().toString();
        long amt = 0;
        if (inputType == TYPE_ORDER_DISCOUNT) {
            double discount = StringHelp.formatDoubleCount(value);
            // Rates below the derived minimum are rejected, for example 80 when maxDiscount is
            // 85.0.
            if (discount < maxDiscount) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhe_kou_wei)
                        + maxDiscount + "%");
                return;
            }
            if (onInputOrderAmtListener != null) {
                onInputOrderAmtListener.onOrderDiscountChange(inputType, discount);
            }

        } else {
            amt = StringHelp.yuanFormatFen(value);
            if (inputType == TYPE_ORDER_DIS_AMT) {
                if (amt > maxDisAmt) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_da_zhe_kou_jin_e)
                            + StringHelp.formatSymbolMoneyFen(maxDisAmt));
                    return;
                }
            } else if (inputType == TYPE_ORDER_IN_AMT) {
                long minPayAmt = this.payAmt - this.maxDisAmt;
                if (amt < minPayAmt) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_ding_dan_zui_di_zhi_fu_jin_e)
                            + StringHelp.formatSymbolMoneyFen(minPayAmt));
                    return;
                }
                //需要转换成优惠金额
                amt = this.payAmt - amt;
                inputType = TYPE_ORDER_DIS_AMT;
            }
            //快捷支付的金额，是所输入的实收
            if (inputType == TYPE_FAST_CASH_PAY) {
                String cashAmt = cashAmtTv.getText().toString();
                long cashL = StringHelp.yuanFormatFen(cashAmt);
                amt = cashL;
            }
            // Cash above the amount due is capped, so the excess counts as change. For example,
            // 100.00 received on 86.50 due reports 8650.
            if (inputType == TYPE_ORDER_PAY_AMT && isInputCash) {
                String cashAmt = cashAmtTv.getText().toString();
                long cashL = StringHelp.yuanFormatFen(cashAmt);
                if (cashL > payAmt) {
                    cashL = payAmt;
                }
                amt = cashL;
            }
            if (onInputOrderAmtListener != null) {
                onInputOrderAmtListener.onOrderAmtChange(inputType, amt);
            }
        }
        dismiss();
    }


    public void setOnInputOrderAmtListener(OnInputOrderAmtListener onInputOrderAmtListener) {
        this.onInputOrderAmtListener = onInputOrderAmtListener;
    }

    private OnInputOrderAmtListener onInputOrderAmtListener;

    /**
     * Each callback has an empty default, so a caller overrides only the ones it needs.
     * onOrderAmtChange receives the mode after any received-to-discount conversion.
     */
    abstract public static class OnInputOrderAmtListener {
        public void onOrderAmtChange(int type, long amt) {
        }

        /**
         * @param type     输入类型
         * @param discount 折扣
         */
        public void onOrderDiscountChange(int type, double discount) {
        }

        public void onCancelDialog() {

        }
    }
}
