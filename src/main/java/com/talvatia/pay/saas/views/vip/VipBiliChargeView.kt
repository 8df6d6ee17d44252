/*
 * Keeps a proportional-recharge gift preview in step with the typed amount. A text watcher calls
 * updateGift after every edit, and setVipModel and clearView call it as well. This way the money
 * and point texts follow the current rule and the current input.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.ViewVipBiliChargeBinding
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.RechargeRuleModel

/**
 * Recharge by proportion: the member types any amount and the rule's gift (money and points) for
 * that amount is worked out as it is typed.
 */
class VipBiliChargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVipBiliChargeBinding =
        ViewVipBiliChargeBinding.inflate(LayoutInflater.from(context), this, true)
    private var ruleModel: RechargeRuleModel? = null
    private var vipModel: MemberInfoModel? = null

    init {
        orientation = VERTICAL
        // Decimal numbers are allowed, so an amount such as 12.5 can be typed.
        binding.biliInputEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.biliInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateGift()
            }
        })
    }

    fun setVipModel(vipModel: MemberInfoModel?, ruleModel: RechargeRuleModel?) {
        this.vipModel = vipModel
        this.ruleModel = ruleModel
        // The hint comes from the rule and is blank when no rule is set.
        binding.giveAmtTxt.text = ruleModel?.hintTxt ?: ""
        updateGift()
    }

    fun getBiliInputEt(): EditText = binding.biliInputEt

    /**
     * Converts the text with AmtHelps.strToAmt. Empty text, or any exception during conversion,
     * gives 0, so unconvertible text shows the gift for 0 instead of breaking the watcher.
     */
    private fun inputAmt(): Long {
        val text = binding.biliInputEt.text.toString()
        if (text.isEmpty()) return 0
        return try {
            AmtHelps.strToAmt(text).toLong()
        } catch (e: Exception) {
            0
        }
    }

    private fun updateGift() {
        val rule = ruleModel
        // Without a rule, the money text is blanked and the point row is hidden.
        if (rule == null) {
            binding.giveMoneySulTv.text = ""
            binding.givePointSulTv.visibility = View.GONE
            return
        }
        val amt = inputAmt()
        binding.giveMoneySulTv.text = rule.calGiveAmtTxt(amt)
        val pointTxt = rule.calGivePointTxt(amt)
        binding.givePointSulTv.text = pointTxt
        // The point row is shown only when the rule returns non-empty point text for this amount.
        binding.givePointSulTv.visibility = if (pointTxt.isEmpty()) View.GONE else View.VISIBLE
    }

    fun clearView() {
        // Clearing the input resets the preview to the rule's result for amount 0.
        binding.biliInputEt.setText("")
        updateGift()
    }
}
