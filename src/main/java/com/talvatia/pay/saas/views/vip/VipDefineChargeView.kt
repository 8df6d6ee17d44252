package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvatia.pay.saas.databinding.ViewDefineRechargeTypeBinding
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.RechargeRuleModel

/**
 * Recharge with a custom amount: the cashier types the amount and, where the rule lets the gift
 * be set by hand, the gift money and gift points.
 */
class VipDefineChargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDefineRechargeTypeBinding =
        ViewDefineRechargeTypeBinding.inflate(LayoutInflater.from(context), this, true)
    private var ruleModel: RechargeRuleModel? = null
    private var vipModel: MemberInfoModel? = null

    init {
        orientation = VERTICAL
        val amtType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.biliInputEt.inputType = amtType
        binding.manualFreeAmtEt.inputType = amtType
        binding.manualFreePonitEt.inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * A rule that is not a custom-amount rule (or none) leaves only the amount to type.
     */
    fun setVipModel(vipModel: MemberInfoModel?, ruleModel: RechargeRuleModel?) {
        this.vipModel = vipModel
        this.ruleModel = ruleModel
        val manual = ruleModel?.isManualType == true
        binding.freeAmtLayout.visibility = if (manual) View.VISIBLE else View.GONE
        binding.freePointLayout.visibility = if (manual) View.VISIBLE else View.GONE
    }

    fun getInputAmt(): String = binding.biliInputEt.text.toString().trim()

    fun getFreeAmt(): String =
        if (binding.freeAmtLayout.visibility == View.VISIBLE) binding.manualFreeAmtEt.text.toString().trim() else ""

    fun getFreePoint(): String =
        if (binding.freePointLayout.visibility == View.VISIBLE) binding.manualFreePonitEt.text.toString().trim() else ""

    fun clearView() {
        binding.biliInputEt.setText("")
        binding.manualFreeAmtEt.setText("")
        binding.manualFreePonitEt.setText("")
    }
}
