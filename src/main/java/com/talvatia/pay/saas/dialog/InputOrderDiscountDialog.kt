/*
 * Dialog for entering a discount on one item or on a whole order, as a percentage rate, an amount
 * taken off, or a final amount to pay. initView binds the layout, picks the starting mode from
 * inputType and calls updateInputType. updateInputType runs checkMaxValue to derive limits from
 * the cashier discount config, prefills the field and refreshes the preview through
 * updateResultMsg. The typeSwitch tag is shared state: null means unit-price mode and true means
 * total-price mode, and the amount calculations and messages read it. Keyboard edits and preset
 * rate buttons both feed updateResultMsg, and confirm checks the input against the limits before
 * passing it to callback and dismissing.
 */
package com.talvatia.pay.saas.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.databinding.DialogInputOrderDiscountLayoutBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 订单折扣输入
 */
class InputOrderDiscountDialog(
    var inputType: Long,
    var productAmt: Long,
    var canDisMaxAmt: Long,
    var curAmtValue: String?,
    var curCount: Double,
    var curDisValue: String?,
    var isOrderDis: Boolean
) : BaseDialogFragment(), View.OnClickListener {


    /**
     * Preset rate buttons write their percent into the field, reset the keyboard view and refresh
     * the preview. When this listener is called with -1 after clearCheck, no branch matches but
     * the keyboard is still cleared. That is why the keyboard listener detaches it before clearing
     * the group.
     */
    private val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (checkedId == R.id.discount80Rb) {
            binding!!.editText.setText("80")
        } else if (checkedId == R.id.discount60Rb) {
            binding!!.editText.setText("60")
        } else if (checkedId == R.id.discount50Rb) {
            binding!!.editText.setText("50")
        } else if (checkedId == R.id.discount0Rb) {
            binding!!.editText.setText("0")
        }
        numKeyboardView.clear()

        updateResultMsg(binding!!.editText.text.toString())
    }
    /**
     * Receives the input type, whether total-price mode was on, the amount in fen (0 in rate mode)
     * and the rate in percent (0.0 in amount modes). It is lateinit, so it must be assigned before
     * confirm runs.
     */
    lateinit var callback: Function4<Long, Boolean, Long, Double, Unit>

    /**
     * Lowest rate in percent that rate mode accepts. checkMaxValue sets it, it stays 0.0 when no
     * lower bound can be derived, and confirm rejects anything below it.
     */
    private var maxDiscount: Double = 0.0 // 最大折扣比例， 0， 21%
    /**
     * Derived in checkMaxValue as the base amount minus maxDisAmt, where the base is canDisMaxAmt
     * times the count in total mode. confirm rejects a pay amount below it.
     */
    private var minPayAmt: Long = 0L //最小支付金额，分
    /**
     * The smaller of the rate cap and the fixed cap, truncated to whole fen. It is the upper bound
     * confirm enforces in amount-off mode.
     */
    private var maxDisAmt: Long = 0L //最大优惠金额，分
    private var tagStr: String = "" //单品 or 订单

    /**
     * The values are not in menu order: rate is 1, amount off is 0 and amount to pay is 2. The
     * callback receives the raw value.
     */
    companion object {
        const val TYPE_DISCOUNT = 1L //折扣
        const val TYPE_DIS_AMT_SINGLE = 0L //待优惠金额
        const val TYPE_DIS_AMT_TOTAL = 2L //付款总金额
    }

    override fun onInputConfig() {
        super.onInputConfig()
        isFullWindow = true
    }

    /**
     * Set in initView. Every other method dereferences it with !!, so they must only run after
     * initView.
     */
    private var binding: DialogInputOrderDiscountLayoutBinding? = null

    override fun contentViewId(): Int {
        return R.layout.dialog_input_order_discount_layout
    }

    override fun initView() {
        binding = DialogInputOrderDiscountLayoutBinding.bind(rootView)
        // Order dialogs hide the unit/total switch, so its tag stays null and order limits use
        // canDisMaxAmt with a count of 1.
        if (isOrderDis) {
            binding!!.typeSwitch.visibility = View.GONE //订单折扣，隐藏单价订单切换
            binding!!.totalAmtRb.visibility = View.GONE //订单折扣，隐藏付款总金额
            binding!!.discount0Rb.text = I18nUtils.getString(R.string.mian_dan) //免单
        } else {
            binding!!.discount0Rb.text = I18nUtils.getString(R.string.zeng_song) //赠送
        }

        numKeyboardView.initView()
        numKeyboardView.setBackgroundResource(R.color.tran)

        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
        binding!!.discountRg.setOnCheckedChangeListener(onCheckedChangeListener)

        // Any inputType other than 2 or 0 opens in rate mode.
        if (inputType == TYPE_DIS_AMT_TOTAL) {
            binding!!.discountRadioAndAmtGp.check(R.id.totalAmtRb)
        } else if (inputType == TYPE_DIS_AMT_SINGLE) {
            binding!!.discountRadioAndAmtGp.check(R.id.discountAmtRb)
        } else {
            binding!!.discountRadioAndAmtGp.check(R.id.discountRatioRb)
        }
        // The mode group is checked before its listener is attached below. So the initial
        // selection does not reassign inputType, and limits and prefill are set up by this
        // explicit call.
        updateInputType()

        // Any keyboard edit drops the preset rate selection, because the typed value no longer
        // matches a preset.
        numKeyboardView.setListenerTextView(binding!!.editText, object : OnKeyboardListener() {
            override fun onKeyboardValueChange(textView: TextView?, value: String) {
                super.onKeyboardValueChange(textView, value)
                // clearCheck would fire the preset listener with -1, which would clear the
                // keyboard being typed on. Detaching the listener around clearCheck avoids that.
                binding!!.discountRg.setOnCheckedChangeListener(null)
                binding!!.discountRg.clearCheck()
                binding!!.discountRg.setOnCheckedChangeListener(onCheckedChangeListener)
                updateResultMsg(value)
            }
        })

        // Maps the checked id back to a type, and any id other than the two named falls to
        // pay-amount mode. Limits, hint, unit symbol and prefill are then rebuilt for the new
        // mode.
        binding!!.discountRadioAndAmtGp.setOnCheckedChangeListener { group, checkedId ->
            inputType = if (checkedId == R.id.discountRatioRb) {
                TYPE_DISCOUNT
            } else if (checkedId == R.id.discountAmtRb) {
                TYPE_DIS_AMT_SINGLE
            } else {
                TYPE_DIS_AMT_TOTAL
            }
            updateInputType()
        }
        // Toggles the tag between null and true. The title, limits and prefill all depend on it,
        // so each is refreshed.
        binding!!.typeSwitch.setOnClickListener {
            if (binding!!.typeSwitch.tag == null) {
                binding!!.typeSwitch.text = I18nUtils.getString(R.string.price)
                binding!!.typeSwitch.tag = true //总价模式
            } else {
                binding!!.typeSwitch.text = I18nUtils.getString(R.string.zong_jia)
                binding!!.typeSwitch.tag = null
            }
            updateTitleText()
            updateInputType()

        }
        updateTitleText()
    }

    private fun updateTitleText() {
        binding!!.titleTv.text = if (isOrderDis) {
            I18nUtils.getString(R.string.zheng_dan_zhe_kou_gjian_mian)
        } else {
            if (binding!!.typeSwitch.tag == null) {
                I18nUtils.getString(R.string.dan_jia_zhe_kou_gjian_mian)
            } else {
                I18nUtils.getString(R.string.zong_jia_zhe_kou_gjian_mian)
            }
        }
    }

    /**
     * Builds the preview line of the discounted unit price, or of the total in total-price mode.
     * Order discounts get no preview.
     */
    private fun updateResultMsg(inputValue: String) {
        if (isOrderDis) {
            binding!!.resultMsgTv.visibility = View.GONE
            return
        }
        val resultAmt: Long
        val productBigDecimal = BigDecimal.valueOf(productAmt)
        if (inputType == TYPE_DISCOUNT) {
            //输入的是折扣率
            val curDiscount = parseDiscountValue(
                inputValue,
                100.0
            )
            // Example: productAmt 1000 and input "80" give 1000.00 / 100 = 10.00, times 80, which
            // is 800 fen. Empty input defaults to 100, so the preview shows the full price. toLong
            // drops any fractional fen.
            val discountAmt =
                productBigDecimal.setScale(2).divide(BigDecimal.valueOf(100L))
                    .multiply(curDiscount.toBigDecimal()).toLong()
            resultAmt = discountAmt

        } else if (inputType == TYPE_DIS_AMT_SINGLE) {
            if (binding!!.typeSwitch.tag == null) {
                //单价模式，输入的是减免金额，计算优惠后单价
                resultAmt = productBigDecimal.setScale(2).subtract(
                    BigDecimal.valueOf(
                        parseAmtFen(inputValue)
                    )
                ).toLong()
            } else {
                //总价模式，输入的是总减免金额，计算优惠后单价
                val amtTotal =
                    BigDecimal.valueOf(AmtHelps.goodsTotalAmt(productBigDecimal, curCount))
                        .setScale(2)
                // The total comes from AmtHelps.goodsTotalAmt for curCount. The entered total
                // reduction is subtracted, and the remainder is split back into a unit price.
                // Example: total 3000, reduction 300 and count 3 give 2700 / 3 = 900.
                val singleAmt = amtTotal.subtract(
                    BigDecimal.valueOf(
                        parseAmtFen(inputValue)
                    )
                )
                resultAmt = divideByCount(singleAmt).toLong()
            }
        } else {
            if (binding!!.typeSwitch.tag == null) {
                //单价模式，输入的是应支付金额，即折扣后单价
                resultAmt = parseAmtFen(inputValue)
            } else {
                // The entered amount is the total to pay, turned into a unit price. Example: 1000
                // at count 3 gives 333.33, which toLong makes 333.
                val singleAmt = BigDecimal.valueOf(parseAmtFen(inputValue))
                resultAmt = divideByCount(singleAmt).toLong()
            }
        }
        binding!!.resultMsgTv.visibility = View.VISIBLE
        val builder = SpannableStringBuilder()
        if (binding!!.typeSwitch.tag == null) {
            builder.append(I18nUtils.getString(R.string.you_hui_hou_dan_jia_b))
            StringHelp.hignStr(
                builder,
                StringHelp.formatSymbolMoneyFen(resultAmt),
                Color.RED
            )
        } else {
            // The unit result is multiplied back by the count, so 333 at count 3 is shown as 999.
            builder.append(I18nUtils.getString(R.string.you_hui_hou_zong_jia_b))
            StringHelp.hignStr(
                builder,
                StringHelp.formatSymbolMoneyFen(
                    BigDecimal.valueOf(resultAmt)
                        .multiply(BigDecimal.valueOf(curCount)).toLong()
                ),
                Color.RED
            )
        }
        binding!!.resultMsgTv.text = builder
    }

    /**
     * Derives maxDisAmt, minPayAmt and maxDiscount for the current mode. It writes the limit
     * message and sets the keyboard bounds. It also normalizes curDisValue or curAmtValue before
     * updateInputType writes them into the field.
     */
    private fun checkMaxValue() {

        tagStr = if (isOrderDis) {
            //整单折扣
            I18nUtils.getString(R.string.ding_dan)
        } else {
            I18nUtils.getString(R.string.dan_pin)
        }


        // Limits are based on canDisMaxAmt, not productAmt.
        val productBigDecimal = BigDecimal.valueOf(canDisMaxAmt)
        val countBigDecimal = if (binding!!.typeSwitch.tag == null) {
            //单价
            BigDecimal.valueOf(1.0)
        } else {
            //整单
            BigDecimal.valueOf(curCount)
        }
        val productAmt1 = productBigDecimal.multiply(countBigDecimal)
        val maxDisAmtBig: BigDecimal
        val maxDisAmtByRate: BigDecimal
        val maxDisAmtByLimit: BigDecimal
        if (isOrderDis) {
            //订单折扣，收银台设置 限最低折扣 and 限单笔优惠金额率和限额
            val lowestDis = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().lowestDis/100.0)
            val lowestDisReal =
                if (!SSAppConfig.getCashierDisConfig().isLowestState) 0.0.toBigDecimal() else lowestDis
            val disAmtByLowestDisReal =
                BigDecimal.ONE.subtract(lowestDisReal).multiply(productAmt1)
            maxDisAmtByRate = disAmtByLowestDisReal

            val limitDis = SSAppConfig.getCashierDisConfig().limitDis
            val maxDisAmt1 = BigDecimal.valueOf(limitDis)
            // With the fixed limit off, the cap is the whole base, so only the rate cap can bind.
            maxDisAmtByLimit = if (!SSAppConfig.getCashierDisConfig().isLimitState) {
                productAmt1
            } else {
                maxDisAmt1
            }


            // Example: rate cap 200 and fixed cap 150 give 150.
            maxDisAmtBig = maxDisAmtByRate.min(maxDisAmtByLimit)
        } else {
            //单品折扣 收银台设置 限最低折扣和限单笔优惠金额率和限额
            val singleLowestDis = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().singleLowestDis/100.0)
            val singleLowestDisReal =
                if (!SSAppConfig.getCashierDisConfig().isSingleLowestState) 0.0.toBigDecimal() else singleLowestDis
            val disAmtBysingleLowestDisReal =
                BigDecimal.ONE.subtract(singleLowestDisReal).multiply(productAmt1)
            maxDisAmtByRate = disAmtBysingleLowestDisReal

            val singleLimitDis = SSAppConfig.getCashierDisConfig().singleLimitDis
            val maxDisAmt1 = BigDecimal.valueOf(singleLimitDis)
            val maxDisAmtBySingleLimit = if (!SSAppConfig.getCashierDisConfig().isSingleLimitState) {
                productAmt1
            } else {
                maxDisAmt1
            }
            maxDisAmtByLimit = maxDisAmtBySingleLimit

            maxDisAmtBig = maxDisAmtByRate.min(maxDisAmtByLimit)
        }
        maxDisAmt = maxDisAmtBig.toLong()

        // Example: base 1000 and maxDisAmt 200 give minPayAmt 800.
        minPayAmt = productAmt1.subtract(BigDecimal.valueOf(maxDisAmt)).toLong()
        maxDiscount = 0.0
        if (inputType == TYPE_DISCOUNT) {
            maxDiscount = 0.0
            //折扣时，显示折扣
            curDisValue = StringHelp.discountString(curDisValue)
            var maxDiscountStr = "0"
            // The lowest rate is derived whenever something is still left to pay after the largest
            // allowed discount; otherwise it stays "0", which lets any rate through.
            if (maxDisAmt >= 0L && productAmt1.toLong() > 0L && maxDisAmt != productAmt1.toLong()) {
                //单笔优惠金额不能等于实际付款金额，不能为0元
                val bigDecimal = BigDecimal.valueOf(
                    productAmt1.toLong() - maxDisAmt
                ).divide(productAmt1, 6, BigDecimal.ROUND_DOWN)
                    .multiply(BigDecimal.valueOf(100), AmtHelps.DISCOUNT_CONTEXT)
                // Example: base 1000 and maxDisAmt 200 give 800 / 1000 = 0.800000, times 100 =
                // 80.0, shown as "80.0%".
                maxDiscount = bigDecimal.toDouble()
                maxDiscountStr = maxDiscount.toString()
            }
            val builder =
                SpannableStringBuilder(I18nUtils.getString(R.string.gai_yiszui_di_zhe_kou_b, tagStr))
            StringHelp.hignStr(
                builder,
                "$maxDiscountStr%",
                Color.RED
            )
            binding!!.msgTv.text = builder
            binding!!.msgTv.visibility = View.VISIBLE
            // Keyboard input in rate mode is bounded between the derived lowest rate and 100.
            numKeyboardView.getConfig().reset().useDiscount().setMinValue(maxDiscountStr)
                .setMaxValue("100")
        } else if (inputType == TYPE_DIS_AMT_SINGLE) {
            //减免金额时，显示剩余可减免金额
            curAmtValue = StringHelp.formatMoneyFen(abs(parseAmtFen(curAmtValue)))

            val builder = SpannableStringBuilder()
            builder.append(I18nUtils.getString(R.string.gai))
                .append(tagStr)
                .append(I18nUtils.getString(R.string.zui_da_ke_jian_mian_b))
            StringHelp.hignStr(
                builder,
                StringHelp.formatSymbolMoneyFen(maxDisAmt),
                Color.RED
            )
            binding!!.msgTv.text = builder
            binding!!.msgTv.visibility = View.VISIBLE
            // Amount modes set no keyboard upper bound. The caps are only enforced in confirm.
            numKeyboardView.getConfig().reset().setMaxValue("").setMinValue("0")
                .setInputType(KeyboardConfig.TextInputType.AMT)

        } else if (inputType == TYPE_DIS_AMT_TOTAL) {
            //付款金额时，显示付款金额不能小于。
            curAmtValue = StringHelp.formatMoneyFen(abs(parseAmtFen(curAmtValue)))
            val builder = SpannableStringBuilder()
            builder.append(I18nUtils.getString(R.string.gai)).append(tagStr)
                .append(I18nUtils.getString(R.string.zui_xiao_zhi_fu_b))
            StringHelp.hignStr(
                builder,
                StringHelp.formatSymbolMoneyFen(minPayAmt),
                Color.RED
            )
            binding!!.msgTv.text = builder
            binding!!.msgTv.visibility = View.VISIBLE
            numKeyboardView.getConfig().reset().setMaxValue("").setMinValue("0")
                .setInputType(KeyboardConfig.TextInputType.AMT)
        }
    }

    /**
     * Passes null on as an empty string and returns StringHelp.yuanFormatFen's fen result.
     */
    private fun parseAmtFen(value: String?): Long {
        var value2 = value
        if (value2 == null) {
            value2 = ""
        }
        return StringHelp.yuanFormatFen(value2)
    }

    /**
     * Empty input returns defaultValue. A zero result is kept only for blank text or a literal
     * "0". Any other zero result falls back to the default, so confirm and the preview treat it as
     * 100 when they pass 100.0.
     */
    private fun parseDiscountValue(value: String, defaultValue: Double): Double {
        if (value.isNullOrEmpty()) {
            return defaultValue
        }
        val formatDoubleCount = StringHelp.formatDoubleCount(value)
        // 非零值或明确输入的 "0" 直接使用，其余无法解析的输入取默认值
        if (formatDoubleCount != 0.0 || value.trim().isEmpty() || value.trim() == "0") {
            return formatDoubleCount
        }
        return defaultValue
    }

    /**
     * A count of zero or less returns the value unchanged. Otherwise the value is divided to two
     * decimals rounding down, so 1000 / 3 becomes 333.33.
     */
    private fun divideByCount(value: BigDecimal): BigDecimal {
        if (curCount <= 0.0) {
            return value
        }
        return value.divide(
            BigDecimal.valueOf(curCount),
            2,
            BigDecimal.ROUND_DOWN
        )
    }

    /**
     * Each branch calls checkMaxValue first, because it normalizes curDisValue or curAmtValue that
     * the following setText uses.
     */
    private fun updateInputType() {
        if (inputType == TYPE_DISCOUNT) {
            checkMaxValue()
            binding!!.editText.hint = I18nUtils.getString(R.string.qing_shu_ru_zhe_kou_lu)
            binding!!.discountRg.visibility = View.VISIBLE
            binding!!.discountRg.clearCheck()
            binding!!.editText.setText(curDisValue)
            binding!!.symbolTv.setText("%")
        } else if (inputType == TYPE_DIS_AMT_SINGLE) {
            checkMaxValue()
            binding!!.editText.hint = I18nUtils.getString(R.string.qing_shu_ru_jian_mian_jin_e)
            binding!!.discountRg.visibility = View.GONE
            // Prefills the current reduction, multiplied by the count in total mode. Example: 150
            // fen at count 2 shows 300.
            val singleProductPriceAmt = BigDecimal.valueOf(parseAmtFen(curAmtValue)).setScale(2)
            if (binding!!.typeSwitch.tag == null) {
                binding!!.editText.setText(StringHelp.formatMoneyFen(singleProductPriceAmt.toLong()))
            } else {
                binding!!.editText.setText(
                    StringHelp.formatMoneyFen(
                        singleProductPriceAmt.multiply(BigDecimal.valueOf(curCount)).toLong()
                    )
                )
            }
            binding!!.symbolTv.text = LoginCtrl.getInstance().userModel.moneyUint
        } else if (inputType == TYPE_DIS_AMT_TOTAL) {
            checkMaxValue()
            binding!!.editText.hint = I18nUtils.getString(R.string.qing_shu_ru_jin_e)
            binding!!.discountRg.visibility = View.GONE
            // Prefills the amount to pay as productAmt minus the current reduction. Example: 1000
            // - 150 = 850, multiplied by curCount in total mode.
            val amt = BigDecimal.valueOf(productAmt).setScale(2)
                .subtract(BigDecimal.valueOf(parseAmtFen(curAmtValue)))
            if (binding!!.typeSwitch.tag == null) {
                binding!!.editText.setText(StringHelp.formatMoneyFen(amt.toLong()))
            } else {
                binding!!.editText.setText(StringHelp.formatMoneyFen(amt.multiply(
                    BigDecimal.valueOf(
                        if (binding!!.typeSwitch.tag == null) 1.0 else curCount
                    )
                ).toLong()))
            }
            binding!!.symbolTv.text = LoginCtrl.getInstance().userModel.moneyUint
        }
        // Applies the bounds set by checkMaxValue to the keyboard, then previews the prefilled
        // text.
        numKeyboardView.getConfig().setFirstInputClear(true).setShowConfirm(false)
        numKeyboardView.updateMinMax()
        updateResultMsg(binding!!.editText.text.toString())
    }


    /**
     * Only confirmBtn gets this listener in this class.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmBtn -> {
                confirm()
            }
            R.id.closeIv -> {
                dismiss()
            }
        }
    }

    /**
     * Validates the field for the current mode. A failing check shows a toast and returns with the
     * dialog still open. Otherwise it invokes callback and dismisses.
     */
    fun confirm() {
        val inputValue = binding!!.editText.text.toString()
        var discount = 0.0
        var amt = 0L
        if (inputType == TYPE_DISCOUNT) {
            // Empty input counts as 100, meaning no discount.
            discount = parseDiscountValue(inputValue, 100.0)
            //折扣，判断是否超过最大折扣
            if (discount < maxDiscount) {
                AppInfoUtils.toast(
                    I18nUtils.getString(
                        R.string.gai_yiszui_di_zhe_kou_wei_ers,
                        tagStr,
                        maxDiscount
                    )
                )
                return
            }
            callback.invoke(
                inputType,
                if (binding!!.typeSwitch.tag == null) false else true,
                0L,
                discount
            )
        } else if (inputType == TYPE_DIS_AMT_SINGLE) {
            amt = StringHelp.yuanFormatFen(inputValue)
            //折扣金额，判断是否超过最大可减免金额，maxDisAmt
            if (inputType == TYPE_DIS_AMT_SINGLE) {
                // Compared in fen. Example: with maxDisAmt 200, entering 2.50 parses to 250 and is
                // rejected.
                if (amt > maxDisAmt) {
                    AppInfoUtils.toast(
                        I18nUtils.getString(R.string.gai_yiszui_da_zhe_kou_jin_e, tagStr,maxDisAmt) + StringHelp.formatSymbolMoneyFen(
                            maxDisAmt
                        )
                    )
                    return
                }
            }
            callback.invoke(
                inputType,
                if (binding!!.typeSwitch.tag == null) false else true,
                amt,
                0.0
            )
        } else if (inputType == TYPE_DIS_AMT_TOTAL) {
            //付款金额，判断是否小于最小支付金额，minPayAmt
            amt = StringHelp.yuanFormatFen(inputValue)
            if (inputType == TYPE_DIS_AMT_TOTAL) {
                // Example: with minPayAmt 800, entering 7.99 parses to 799 and is rejected.
                if (amt < minPayAmt) {
                    AppInfoUtils.toast(
                        I18nUtils.getString(R.string.gai_yiszui_xiao_zhi_fu, tagStr, minPayAmt) + StringHelp.formatSymbolMoneyFen(
                            minPayAmt
                        )
                    )
                    return
                }
            }
            callback.invoke(
                inputType,
                if (binding!!.typeSwitch.tag == null) false else true,
                amt,
                0.0
            )
        }
        // Reached after the callback in any of the three modes, or straight away when inputType
        // matches no constant.
        dismiss()
    }
}
