/*
 * Inflates a layout whose RecyclerView is set up as a three-column grid, backed by a QuickAdapter
 * over the rules list this view holds. setVipModel swaps in new rules and clears the selection.
 * setSelectIndex changes selectIndex, and both methods call notifyDataSetChanged so convert
 * repaints the tiles, styling the one at selectIndex as selected. A tap goes through
 * setSelectIndex and then hands that rule to the listener, and getSelectRule reads the same index.
 */
package com.talvatia.pay.saas.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.LayoutRechargeFixedAmtBinding
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.RechargeRuleModel
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * Recharge by fixed face value: the shop's fixed-amount rules as a grid of tiles ("recharge X",
 * with the gift under it). Tapping a tile selects it and reports its rule.
 */
class VipFixedAmtRechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutRechargeFixedAmtBinding =
        LayoutRechargeFixedAmtBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Cleared and refilled in place by setVipModel, and the click handler indexes into it.
     */
    private val rules: MutableList<RechargeRuleModel> = ArrayList()
    /**
     * -1 means no tile is selected; otherwise it is an index into rules.
     */
    private var selectIndex = -1
    private var vipModel: MemberInfoModel? = null
    private var listener: ((RechargeRuleModel?) -> Unit)? = null

    private val adapter = object : QuickAdapter<RechargeRuleModel>(rules) {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_recharge

        override fun convert(holder: VH?, data: RechargeRuleModel?, position: Int) {
            if (holder == null || data == null) return
            val selected = position == selectIndex
            val rechargeTv = holder.getView<TextView>(R.id.rechagreTv)
            val giveTv = holder.getView<TextView>(R.id.giveTxtTv)
            val ruleLy = holder.getView<View>(R.id.rechagreRuleLy)
            rechargeTv.text = I18nUtils.getString(R.string.chong) + StringHelp.formatMoneyFen(data.charge) +
                    I18nUtils.getString(R.string.yuan)
            val give = data.gvieTxt
            // A rule with no gift text hides the gift line rather than leaving an empty gap under
            // the amount.
            giveTv.visibility = if (give.isNullOrEmpty()) View.GONE else View.VISIBLE
            giveTv.text = give
            ruleLy.background = ContextCompat.getDrawable(
                context, if (selected) R.drawable.bg_charge_select else R.drawable.bg_charge_un_select
            )
            val color = ContextCompat.getColor(context, if (selected) R.color.white else R.color.orange_hign)
            rechargeTv.setTextColor(color)
            giveTv.setTextColor(color)
            holder.itemView.setOnClickListener {
                // The position is read at tap time rather than taken from convert, because the
                // holder can be moved or unbound after binding; RecyclerView's no-position value
                // of -1 is then dropped by the check below.
                val index = holder.adapterPosition
                if (index < 0 || index >= rules.size) return@setOnClickListener
                // The selection is set before the listener runs, so a listener that calls
                // getSelectRule sees the tapped rule.
                setSelectIndex(index)
                listener?.invoke(rules[index])
            }
        }
    }

    init {
        // Three tiles per row.
        binding.rechargeReluRv.layoutManager = GridLayoutManager(context, 3)
        binding.rechargeReluRv.adapter = adapter
    }

    fun setVipModel(vipModel: MemberInfoModel?, list: List<RechargeRuleModel>?) {
        this.vipModel = vipModel
        rules.clear()
        list?.let { rules.addAll(it) }
        // An index into the old list means nothing for the new one, so every reload starts with no
        // selection.
        selectIndex = -1
        adapter.notifyDataSetChanged()
    }

    /** -1 clears the selection. */
    fun setSelectIndex(index: Int) {
        // An out-of-range index clears the selection just as -1 does; for example 5 with three
        // rules.
        selectIndex = if (index in rules.indices) index else -1
        adapter.notifyDataSetChanged()
    }

    /**
     * getOrNull turns -1 into null, so this is null whenever no tile is selected.
     */
    fun getSelectRule(): RechargeRuleModel? = rules.getOrNull(selectIndex)

    fun setSelectFixAmtRuleListener(listener: (RechargeRuleModel?) -> Unit) {
        this.listener = listener
    }
}
