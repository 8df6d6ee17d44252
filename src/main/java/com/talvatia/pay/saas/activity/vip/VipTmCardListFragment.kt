/*
 * Shows the same times-card list as VipTmCardListActivity in a dialog fragment, returning the
 * picked cards through SelectListener instead of LiveData. newInstance writes the member, select
 * mode, order and preselected ids straight into fields. initView later binds the layout named by
 * contentViewId and hands those fields to the list view. Submit calls the listener and dismisses,
 * while back only dismisses.
 */
package com.talvatia.pay.saas.activity.vip

import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityTmCardListBinding
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.vip.VipTimesCardListView
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo

class VipTmCardListFragment : BaseDialogFragment() {
    lateinit var binding: ActivityTmCardListBinding
    private var vipModel: MemberInfoModel? = null
    private var canSelectCard = false

    // 如果需要选择次卡 此变量有值
    private var orderModel: OrderModel? = null

    /**
     * Set by the caller after newInstance. If it stays null, submit still dismisses but returns
     * nothing.
     */
    var listener: SelectListener? = null

    /**
     * Filled by newInstance before any view exists and read once in initView as the preselected
     * ids.
     */
    private val selectIds = ArrayList<Long>()

    private var isGasBusi: Boolean = false

    override fun contentViewId(): Int {
        return R.layout.activity_tm_card_list
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView() {
        // The layout is already inflated from contentViewId, so the existing rootView is bound
        // instead of inflating a new one.
        binding = ActivityTmCardListBinding.bind(rootView)
        binding.titleBaseView.setLeftClickListener { dismiss() }
        if (isGasBusi) {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_you_ka))
        } else {
            binding.titleBaseView.setTitle(I18nUtils.getString(R.string.wo_de_ci_ka))
        }
        timesCardListView = binding.cardListView
        timesCardListView?.setDefaulData(selectIds)
        // Without a member, the list keeps only the preselected ids, and only the first back
        // handler is wired.
        val vipModel = vipModel ?: return
        timesCardListView?.setData(
            vipModel, orderModel, vipModel.localTimesCardList, canSelectCard
        )

        // The submit bar is shown only in select mode with an order present.
        if (canSelectCard && orderModel != null) {
            binding.sumbitBtn.setVisibility(View.VISIBLE)
            binding.btnFl.setVisibility(View.VISIBLE)
            binding.sumbitBtn.setOnClickListener {
                // 点击太快
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                listener?.selectCallback(timesCardListView?.selectedTmCards)
                dismiss()
            }
        }

        // Unlike the activity, backing out sends no selection to the listener.
        binding.titleBaseView.setLeftClickListener {
            // 点击太快
            if (ClickUtils.isFastDoubleClick()) {
                return@setLeftClickListener
            }
            dismiss()
        }
    }

    protected var timesCardListView: VipTimesCardListView? = null

    /**
     * The gas flag comes from the user logged in when the fragment is constructed.
     */
    init {
        LoginCtrl.getInstance().userModel?.apply {
            isGasBusi = isBusiGas()
        }
    }

    companion object {

        @JvmOverloads
        fun newInstance(
            model: MemberInfoModel,
            canSelect: Boolean,
            orderInfo: OrderModel? = null, selectSet: Set<TimesCardInfo>? = null
        ): VipTmCardListFragment {
            val fragment = VipTmCardListFragment()
            fragment.vipModel = model
            fragment.canSelectCard = canSelect
            fragment.orderModel = orderInfo
            fragment.selectIds.clear()
            // Ids are kept as Long with no narrowing, e.g. cards 7 and 9 give selectIds [7, 9].
            selectSet?.let {
                for (timesCard in selectSet) {
                    fragment.selectIds.add(timesCard.timesCardId)
                }
            }
            return fragment
        }
    }

    interface SelectListener {
        /**
         * 选择的次卡列表
         * @param selectIds
         */
        fun selectCallback(selectIds: Set<LocalTimesCardInfo>?)
    }

}
