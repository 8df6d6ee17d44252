/*
 * Binds LocalTimesCardInfo items into card views for a RecyclerView. Flags on the owning
 * VipTimesCardListView choose one of three layouts: buying a card, selecting cards, or showing
 * card status. Creation and binding are each forwarded to a CardAdapterHelper held in a shared
 * AtomicReference, when it holds one. Selection lives in the list view's selectCards, and clicks
 * call back into the list view, which also owns the one detail dialog that every item reuses.
 */
package com.talvatia.pay.saas.views.vip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.relecyclerViewGrallery.CardAdapterHelper

import java.util.concurrent.atomic.AtomicReference

class TimesCardAdapter(
    private val cardAdapterHelper: AtomicReference<CardAdapterHelper?>,
    private val cardListView: VipTimesCardListView,
    list: MutableList<LocalTimesCardInfo>
) : QuickAdapter<LocalTimesCardInfo>(list) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The helper gets the position and the current itemCount before the base class binds. An
        // empty reference skips this hook.
        cardAdapterHelper.get()?.onBindViewHolder(holder.itemView, position, itemCount)
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH.get(parent, getLayoutId(viewType)).also {
            // The helper sees each new item view before the holder is returned to RecyclerView.
            cardAdapterHelper.get()?.onCreateViewHolder(parent, it.itemView)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_vip_time_card_info

    /**
     * Each branch appends its limit text to limitRuleStr, which is written to tmCardLimitTv once,
     * after the branches.
     */
    override fun convert(holder: VH, data: LocalTimesCardInfo, position: Int) {
        holder.setText(R.id.tmCardNmTv, data.cardName)
        holder.setText(R.id.validDateTv, data.showUseUntilTime())
        val selectIv = holder.getView<View>(R.id.selectIv) as ImageView
        val statusTv = holder.getView<TextView>(R.id.statusTv)
        val supporRl = holder.getView<View>(R.id.supporRl)
        val supportShopStr = data.shopName
        holder.setText(R.id.supportShopTv, supportShopStr)
        val goodsName = data.goodsName
        holder.setText(R.id.supportProductTv, goodsName)
        val limitRuleStr = StringBuilder()
        // The select icon shows whether selectCards contains this card, so it follows the card's
        // equality rather than its position.
        selectIv.isSelected = cardListView.selectCards.contains(data)
        if (cardListView.forBuyCard) {
            // In buy mode the validity text set above is replaced by the you_xiao_qi_b string
            // followed by canUseTxt.
            holder.setText(
                R.id.validDateTv,
                I18nUtils.getString(R.string.you_xiao_qi_b) + data.canUseTxt
            )
            limitRuleStr.append(StringHelp.formatSymbolMoneyFen(data.price.toLong()))
            selectIv.visibility = View.VISIBLE
            statusTv.visibility = View.GONE
            holder.itemView.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // selectedIndex is stored before selectTMCard runs, so the list view already has
                // the position when it handles the card.
                cardListView.selectedIndex = position
                cardListView.selectTMCard(data)
            }
        } else if (cardListView.canSelect) {
            selectIv.visibility = View.VISIBLE
            statusTv.visibility = View.GONE
            if (data.isTimesCard) {
                // For example, totalUsableTimes 5 gives "5" plus the ci string, while 0 or below
                // gives the bu_xian string plus ci.
                if (data.totalUsableTimes.toInt() <= 0) {
                    limitRuleStr.append(I18nUtils.getString(R.string.bu_xian))
                } else {
                    limitRuleStr.append(data.getTotalUsableTimes())
                }
                limitRuleStr.append(I18nUtils.getString(R.string.ci))
            } else {
                // Cards that are not times cards treat totalUsableTimes as an amount formatted by
                // formatSymbolMoneyFen, not as a count.
                limitRuleStr.append(StringHelp.formatSymbolMoneyFen(data.totalUsableTimes.toLong()))
            }
            // The used-count suffix is added only when getProductUseTimes is above zero.
            if (data.getProductUseTimes() > 0) {
                limitRuleStr.append(I18nUtils.getString(R.string.yi_shi_yong))
                limitRuleStr.append(data.getProductUseTimes())
                limitRuleStr.append(I18nUtils.getString(R.string.ci_5))
            }
            holder.itemView.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // Passes true when the card is not yet in selectCards and false when it already
                // is, and leaves the change to handleCurrentCheck.
                if (!cardListView.selectCards.contains(data)) {
                    cardListView.handleCurrentCheck(data, true)
                } else {
                    cardListView.handleCurrentCheck(data, false)
                }
            }
            supporRl.visibility = View.GONE
        } else {
            if (data.isTimesCard) {
                // In status mode, unlimited is decided by getTimesLimitFlag being "0", not by the
                // count as in selection mode.
                if (data.getTimesLimitFlag() == "0") {
                    limitRuleStr.append(I18nUtils.getString(R.string.bu_xian_ci_shu))
                } else {
                    limitRuleStr.append(data.totalUsableTimes)
                    limitRuleStr.append(I18nUtils.getString(R.string.ci_ke_yong))
                }
            } else {
                limitRuleStr.append(StringHelp.formatSymbolMoneyFen(data.getTotalUsableTimes().toLong()))
            }
            selectIv.visibility = View.GONE
            // handelStatus is called with cardListView as the receiver in scope, and it fills
            // statusTv for this card.
            with(cardListView) { data.handelStatus(statusTv) }
        }
        holder.setText(R.id.tmCardLimitTv, limitRuleStr.toString())

        /**提示弹窗 */
        holder.getView<TextView>(R.id.moreShopRv).setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The dialog is created on the first tap and kept on cardListView, so the buttons of
            // every item share it. Each tap sets content and title again before showing it.
            if (cardListView.commonDialog == null) {
                cardListView.commonDialog = CommomDialog(cardListView.binding.root.context)
                cardListView.commonDialog?.setCanceledOnTouchOutside(true)
            }
            cardListView.commonDialog?.setContent(data.shopName)
            cardListView.commonDialog?.setTitle(I18nUtils.getString(R.string.zhi_chi_men_dian))
            cardListView.commonDialog?.show()
        }

        /**提示弹窗 */
        holder.getView<TextView>(R.id.moreProductRv).setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (cardListView.commonDialog == null) {
                cardListView.commonDialog = CommomDialog(cardListView.binding.root.context)
                cardListView.commonDialog?.setCanceledOnTouchOutside(true)
            }
            // This is the same shared dialog as the shop button, filled with goodsName under the
            // shi_yong_shang_pin title.
            cardListView.commonDialog?.setContent(data.goodsName)
            cardListView.commonDialog?.setTitle(I18nUtils.getString(R.string.shi_yong_shang_pin))
            cardListView.commonDialog?.show()
        }
    }

}
