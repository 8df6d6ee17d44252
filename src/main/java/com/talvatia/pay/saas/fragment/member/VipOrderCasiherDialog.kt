/*
 * Lets the cashier choose which member discount rules, coupons and time cards apply to an order,
 * and shows the amounts that result. updateData first rebuilds the selection state from the last
 * stored calculation (loadLastDiscountList), then recalculates through
 * AppCalcManager.queryMemberDis (updateDiscountSelect), then refreshes the available-coupon counts
 * (updateCouponList). Tapping a discount row toggles it, and updateItemModel rewrites the main and
 * extra rule slots into selectDiscountList before running the same recalculation. The coupon and
 * time-card maps and counters live in couponSelectDelegate, which is also handed to
 * SelectVipCouponFragment. memberDismiss, used by submit, cancel and the title bar's left action,
 * locks the member discount type, saves only on submit, and notifies the listener.
 */
package com.talvatia.pay.saas.fragment.member

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.vip.MemberDiscountAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.databinding.DialogMemberOrderLayouNewBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.MemberInfoDialog
import com.talvatia.pay.saas.fragment.BaseDialogFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.MemberDisData
import com.talvatia.saas.order.client.member.integral.IntegralDisData
import java.util.ArrayList

/**
 * setMemberInfoModel is expected to run before the view is created, because initView schedules
 * updateData and the coupon click reads memberInfoModel with a non-null assertion.
 */
class VipOrderCasiherDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * When true, closing without saving clears memberInfoModel, so the listener receives null.
     */
    var isFromInput = false
    var tableTermId: String? = null
    /**
     * Created on first access. The same instance is given to each SelectVipCouponFragment, so
     * coupon picks made there land in the maps that this dialog passes to queryMemberDis.
     */
    val couponSelectDelegate: CouponSelectDelegate by lazy(CouponSelectDelegateFactory)
    var selectVipCouponFragment: SelectVipCouponFragment? = null
    var memberDiscountAdapter: MemberDiscountAdapter? = null
    var memberInfoModel: MemberInfoModel? = null
    var orderModel: OrderModel? = null
    /**
     * Refilled in place by updateDiscountSelect in the order 04, 03, 05, 01. The row click handler
     * indexes into it by position.
     */
    var disItemList: MutableList<MemberDisItemModel> = ArrayList(8)
    var vipInfoFragment: MemberInfoDialog? = null
    lateinit var binding: DialogMemberOrderLayouNewBinding

    /**选择的折扣组合优惠规则*/
    var selectDiscountList: MutableList<String> = ArrayList(5)

    //01-积分  03-等级  04-会员价格  05-活动
    var discountType: String? = null//主规则
    /**
     * Together with discountType, these are the two slots that updateItemModel keeps mirrored in
     * selectDiscountList, main rule first. "00" in both slots marks the time-card-only choice.
     */
    var discountExtraType: String? = null//辅助规则

    private var onMemberListener : OnMemberListener? = null

    fun setOnMemberListener(listener: OnMemberListener?){
        onMemberListener = listener
    }

    /**
     * Only stores the values and redraws nothing. The first redraw comes from the delayed
     * updateData in initView.
     */
    fun setMemberInfoModel(isFromInput: Boolean, tableTermId: String?, memberInfoModel: MemberInfoModel?, orderModel: OrderModel?) {
        this.isFromInput = isFromInput
        this.tableTermId = tableTermId
        this.memberInfoModel = memberInfoModel
        this.orderModel = orderModel
    }

    override fun contentViewId(): Int = R.layout.dialog_member_order_layou_new


    override fun initView() {
        binding = DialogMemberOrderLayouNewBinding.bind(rootView)
        binding.memberErrorTv.text = ""
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        binding.useCouponRb.setOnClickListener(this)
        binding.useNotCouponRb.setOnClickListener(this)
        binding.exitVipInfoTv.setOnClickListener(this)
        memberDiscountAdapter = MemberDiscountAdapter(requireContext())
        binding.memberDiscountListView.adapter = memberDiscountAdapter
        memberDiscountAdapter?.setDataList(disItemList)
        binding.vipSimpleView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Picking another member in the info dialog replaces memberInfoModel and reruns
            // updateData, which reloads the stored result and recalculates for that member.
            vipInfoFragment = DialogUtils.showMemberInfoDialog(context, memberInfoModel, orderModel, true, object : MemberInfoDialog.OnSelectMemberListener {
                override fun selectMember(infoModel: MemberInfoModel?) {
                    this@VipOrderCasiherDialog.memberInfoModel = infoModel
                    updateData();
                }
            })
            // This exit path leaves this dialog open and passes it to the listener. The
            // exitVipInfoTv path dismisses it first.
            vipInfoFragment?.showExitMember {
                onMemberListener?.exitVip(this)
            }
        }
        binding.includeTitleBarLayout.setLeftClickListener { memberDismiss(false) }
        // The first calculation runs 200 ms after initView, posted through the list view. Until
        // then the rows and totals are empty.
        binding.memberDiscountListView.postDelayed({ updateData() }, 200)
        // The flag is flipped before updateItemModel reads it. The recalculation then rebuilds
        // disItemList with new models whose checked state comes from selectDiscountList.
        binding.memberDiscountListView.setOnItemClickListener { parent, view, position, id ->
            val model = disItemList[position]
            model.checked = !model.checked
            updateItemModel(model)
        }
        binding.couponView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A fresh fragment is created on each tap. It gets the current member, the shared
            // delegate and an update handler that wraps this dialog. A null memberInfoModel throws
            // here.
            selectVipCouponFragment = SelectVipCouponFragment()
            selectVipCouponFragment!!.vipInfoModel = memberInfoModel!!
            selectVipCouponFragment!!.delegate = couponSelectDelegate
            selectVipCouponFragment!!.updateCallBack = MemberDisItemUpdateHandler(this)
            selectVipCouponFragment?.showNow(childFragmentManager, "select_coupon")
        }
    }

    /**
     * Order matters: loadLastDiscountList seeds selectDiscountList and the delegate maps from the
     * stored result, and updateDiscountSelect then recalculates with them. The notice only shows
     * when it is non-empty and the locale is Chinese.
     */
    private fun updateData() {
        if (!TextUtils.isEmpty(memberInfoModel?.noticeMsg) && I18nUtils.isChineseLocale()) {
            binding.memberErrorTv.visibility = View.VISIBLE
            binding.memberErrorTv.text = memberInfoModel?.noticeMsg
        } else {
            binding.memberErrorTv.visibility = View.GONE
        }
        // Every refresh resets the radio to the use-coupon choice.
        binding.useCouponRb.isChecked = true
        binding.vipSimpleView.setData(memberInfoModel)
        loadLastDiscountList()
        updateDiscountSelect()
        updateCouponList()
    }

    fun updateItemModel(model: MemberDisItemModel) {
        val key = model.key
        // The time-card row sets both slots to "00" and the list to two "00" entries, whatever
        // model.checked is. This branch leaves timeSelectMap untouched.
        if ("Time" == model.key) {
            //次数卡只能单独选中
            selectDiscountList.clear()
            discountType = "00"
            discountExtraType = "00"
            selectDiscountList.add("00")
            selectDiscountList.add(discountExtraType!!)
        } else {
            // For a member limited to one discount, checking any row first empties both slots, so
            // only the new key can survive.
            if (model.checked) {
                if (null != memberInfoModel) {
                    if (memberInfoModel!!.isOneDiscount()) {
                        //只允许单一优惠
                        discountType = null
                        discountExtraType = null
                    }
                }
            }
            // A main-list key takes the discountType slot, or clears it when unchecked. If the old
            // discountType is an extra-list rule, it is first moved into the extra slot.
            if (DataConstants.DiscountType.discountTypeList.contains(key)) {
                //主规则 只有 一个能单独选中
                if (model.checked && DataConstants.DiscountType.discountTypeExtraList.contains(discountType)) {
                    //把主规则放到 辅助规则
                    discountExtraType = discountType
                }
                discountType = if (model.checked) key else null//当前选中 否则为空
                // Any main-list value in the extra slot is then dropped. A moved value therefore
                // survives only if it is in the extra list alone.
                if (DataConstants.DiscountType.discountTypeList.contains(discountExtraType)) {
                    discountExtraType = null
                }
                // When member pricing uses points, choosing 04 empties the extra slot so that 04
                // stands alone.
                if (couponSelectDelegate.isMemberPricePoint && "04" == discountType) {
                    discountExtraType = null//必须单选
                }
            }
            // A key found in both lists passes through both branches. Checking it sets
            // discountType to the key, then discountExtraType to the key, and discountType is then
            // cleared for being an extra rule, so only the extra slot holds it.
            if (DataConstants.DiscountType.discountTypeExtraList.contains(key)) {
                discountExtraType = if (model.checked) key else null
                if (DataConstants.DiscountType.discountTypeExtraList.contains(discountType)) {
                    discountType = null
                }
                // With points-based member pricing, 04 cannot remain as the main rule beside an
                // extra rule.
                if (couponSelectDelegate.isMemberPricePoint && "04" == discountType) {
                    discountType = null
                }
            }

            //切换规则后清空次卡选择
            couponSelectDelegate.timeSelectMap.clear()
            // Rebuilt main first, then extra, and null slots are left out.
            selectDiscountList.clear()
            if (discountType != null) {
                selectDiscountList.add(discountType!!)
            }
            if (discountExtraType != null) {
                selectDiscountList.add(discountExtraType!!)
            }
        }
        // Recalculates first, because updateCouponList reads the result that updateDiscountSelect
        // stores.
        updateDiscountSelect()
        updateCouponList()
    }

    /**
     * Clears the delegate's selections and counters, then rebuilds them from the latest
     * orderMemberDisData. That result is fetched from AppCalcManager when the delegate holds none.
     */
    private fun loadLastDiscountList() {
        selectDiscountList.clear()
        couponSelectDelegate.couponSelectMap.clear()
        couponSelectDelegate.timeSelectMap.clear()
        couponSelectDelegate.vaildCouponCount = 0
        couponSelectDelegate.selectCouponCount = couponSelectDelegate.vaildCouponCount
        if (couponSelectDelegate.orderMemberDisData == null) {
            couponSelectDelegate.orderMemberDisData = AppCalcManager.getInstance().getMemberDisData()
        }
        if (couponSelectDelegate.orderMemberDisData != null) {
            discountType = couponSelectDelegate.orderMemberDisData?.getDiscountType()
            discountExtraType = couponSelectDelegate.orderMemberDisData?.getDiscountTypeExtra()
            selectDiscountList.add(couponSelectDelegate.orderMemberDisData!!.getDiscountType())
            selectDiscountList.add(couponSelectDelegate.orderMemberDisData!!.getDiscountTypeExtra())
            couponSelectDelegate.orderMemberDisData!!.getMemberDisData()
                ?.let { disData ->
                    val point = disData.getGoodsMemberPoints()
                    // Only updated when member discount data exists. Otherwise the earlier value
                    // stays.
                    couponSelectDelegate.isMemberPricePoint = point > 0
                }
            // Starts true and turns false once any selected coupon has multiUse other than "1".
            couponSelectDelegate.isCouponMulti = true

            if (AppCalcUtils.isCouponVaild(couponSelectDelegate.orderMemberDisData!!.couponDisData)) {
                for (couponDisDetailData in couponSelectDelegate.orderMemberDisData!!.couponDisData.detailList) {
                    val usableCount: Long = couponDisDetailData.totalSum
                    // Example: two selected coupons with requireCouponSum 2 and 1 and disSum 1 and
                    // 1 give selectCouponCount 3 and vaildCouponCount 2.
                    if ("1" == couponDisDetailData.hasSelected && couponDisDetailData.requireCouponSum >= 1) {
                        couponSelectDelegate.couponSelectMap[couponDisDetailData.getMchntCouponId()] = couponDisDetailData.requireCouponSum
                        couponSelectDelegate.selectCouponCount = couponSelectDelegate.selectCouponCount + couponDisDetailData.requireCouponSum.toInt()
                        couponSelectDelegate.vaildCouponCount = couponSelectDelegate.vaildCouponCount + couponDisDetailData.disSum.toInt()
                        if ("1" != couponDisDetailData.multiUse) {
                            couponSelectDelegate.isCouponMulti = false
                        }
                    }
                }
            }
            // Each time-card entry adds one to both counts. Two entries on top of the example
            // above make 5 and 4.
            couponSelectDelegate.timeSelectMap.putAll(AppCalcUtils.parseTimeCardData(false, couponSelectDelegate.orderMemberDisData?.timesCardDisData))
            couponSelectDelegate.timeSelectMap.values.forEach {
                couponSelectDelegate.selectCouponCount = couponSelectDelegate.selectCouponCount + 1
                couponSelectDelegate.vaildCouponCount = couponSelectDelegate.vaildCouponCount + 1
            }
        }
        // Each row's checked flag reflects whether any selection of that kind remains.
        couponSelectDelegate.timeItemModel.checked = couponSelectDelegate.timeSelectMap.size > 0
        couponSelectDelegate.couponItemModel.checked = couponSelectDelegate.couponSelectMap.size > 0
    }

    /**
     * Recalculates with false as the first argument, which is the display pass, using the current
     * selections. It stores the result in the delegate and rebuilds the four rows.
     */
    private fun updateDiscountSelect() {
        disItemList.clear()
        val hignColor = resources.getColor(R.color.amt_hign_color)
        try {
            couponSelectDelegate.orderMemberDisData = (
                AppCalcManager.getInstance().queryMemberDis(false, memberInfoModel, selectDiscountList, couponSelectDelegate.couponSelectMap, couponSelectDelegate.timeSelectMap, orderModel)
            )
        } catch (e: Exception) {
            // disItemList was already cleared, so the list redraws empty and the amount and coupon
            // texts keep their previous content.
            XLog.e("VipOrderCasiherDialog updateDiscountSelect queryMemberDis 计算异常", e)
            AppInfoUtils.toast(I18nUtils.getString(R.string.ji_suan_yi_chang_dqing_zhong_shi))
            memberDiscountAdapter?.notifyDataSetChanged()
            return
        }
        if (couponSelectDelegate.orderMemberDisData != null) {
            // Asserts that member discount data is present whenever a result is returned.
            val disData: MemberDisData? = couponSelectDelegate.orderMemberDisData!!.getMemberDisData()
            var ssb: SpannableStringBuilder = SpannableStringBuilder()
            ssb.append(StringHelp.formatSymbolMoneyFen(disData!!.getMemberPriceDisAmt()), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // With points-based member pricing, row 04 shows the point count after the amount, and
            // its title gains the points-discount suffix.
            val isMemberPricePoint = disData.getGoodsMemberPoints() > 0
            if (isMemberPricePoint) {
                ssb.append(" ").append("" + disData.getGoodsMemberPoints(), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    .append(I18nUtils.getString(R.string.ji_fen_10))
            }
            var preTitle: String = I18nUtils.getString(R.string.hui_yuan_jia_you_hui)
            if (isMemberPricePoint) {
                preTitle += ("+" + I18nUtils.getString(R.string.ji_fen_you_hui))
            }
            disItemList.add(MemberDisItemModel("04", preTitle, ssb))
            ssb = SpannableStringBuilder()
            ssb.append(StringHelp.formatSymbolMoneyFen(disData.getMemberLevelDisAmt()), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            disItemList.add(MemberDisItemModel("03", I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui), ssb))
            ssb = SpannableStringBuilder()
            ssb.append(StringHelp.formatSymbolMoneyFen(disData.getMemberDayDisAmt()), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            disItemList.add(MemberDisItemModel("05", I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui), ssb))
            // The points row carries a second line with the usable points and the amount they
            // cover.
            val integralDisData: IntegralDisData = couponSelectDelegate.orderMemberDisData!!.getIntegralDisData()
            ssb = SpannableStringBuilder()
            ssb.append(StringHelp.formatSymbolMoneyFen(integralDisData.getIntegralDisAmt()), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val ssbExtra = SpannableStringBuilder()
            ssbExtra.append(I18nUtils.getString(R.string.ben_ci_ke_yong_ji_fen)).append("" + integralDisData.getIntegralDisItg(), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(I18nUtils.getString(R.string.ji_fen_10))
            ssbExtra.append(I18nUtils.getString(R.string.dke_di_kou)).append(StringHelp.formatSymbolMoneyFen(integralDisData.getIntegralDisAmt()), ForegroundColorSpan(hignColor), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            disItemList.add(MemberDisItemModel("01", I18nUtils.getString(R.string.ji_fen_di_kou), ssb, ssbExtra))
        }
        // Re-reads the fresh result, so selectDiscountList becomes the types the calculation
        // returned rather than the types requested. The checked flags follow that list.
        loadLastDiscountList()
        for (model in disItemList) {
            model.checked = selectDiscountList.contains(model.key)
        }
        memberDiscountAdapter?.notifyDataSetChanged()
        // disAmtStr and couponStr are reused builders held by the shared delegate and cleared on
        // each pass. The total comes from AppCalcManager's member amount plus point amount.
        val sDisAmt= couponSelectDelegate.disAmtStr
        sDisAmt.clear()
        sDisAmt.append(I18nUtils.getString(R.string.ben_ci_you_hui_b))
        StringHelp.hignStr(sDisAmt, StringHelp.formatSymbolMoneyFen(AppCalcManager.getInstance().getTotalMemberAmt() + AppCalcManager.getInstance().getTotalPointAmt()),hignColor)
        val sb = couponSelectDelegate.couponStr
        sb.clear()
        // The wording names time cards when any time card is selected, and coupons otherwise. The
        // valid count is only shown when the selected count is positive.
        if (couponSelectDelegate.selectCouponCount > 0) {
            sb.append(I18nUtils.getString(R.string.yi_xuan_b))
            StringHelp.hignStr(sb, "" + couponSelectDelegate.selectCouponCount,hignColor)
            if (!couponSelectDelegate.timeSelectMap.isEmpty()) {
                sb.append(I18nUtils.getString(R.string.zhang_ci_ka))
            } else {
                sb.append(I18nUtils.getString(R.string.zhang_you_hui_quan))
            }
            sb.append(" , ")
            StringHelp.hignStr(sb, "" + couponSelectDelegate.vaildCouponCount,hignColor)
            sb.append(I18nUtils.getString(R.string.zhang_yi_sheng_xiao))
        } else {
            sb.append(I18nUtils.getString(R.string.yi_xuan_b))
            StringHelp.hignStr(sb,"" + couponSelectDelegate.selectCouponCount,hignColor)
            sb.append(I18nUtils.getString(R.string.zhang_you_hui_quan))
        }
        binding.couponTv.text = sb
        binding.disAmtTv.text = sDisAmt
        // The coupon fragment, if one was created, is told to refresh after the shared texts have
        // been rebuilt.
        selectVipCouponFragment?.refreshBottomInfo()
    }

    /**
     * Sums totalSum across the member's coupon list taken from the stored result, and adds a
     * time-card line when any time card is listed. The radio buttons only rerun this, not the
     * calculation.
     */
    private fun updateCouponList() {
        var couponSize = 0L
        AppCalcUtils.getMemberCouponList(true, couponSelectDelegate.orderMemberDisData)?.forEach {
            couponSize+= it.totalSum
        }
        val sb = StringBuilder(I18nUtils.getString(R.string.yiszhang_you_hui_quan_ke_yong,couponSize))
        val data = couponSelectDelegate.orderMemberDisData
        data?.timesCardDisData?.let {
            val vaildTimes = it.getTimesCardList()
            if (!vaildTimes.isNullOrEmpty()) {
                sb.append("\n")
                sb.append(I18nUtils.getString(R.string.yiszhang_ci_ka_ke_yong,vaildTimes.size))
            }
        }
        binding.countInfoTv.text = sb.toString()
    }

    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.useCouponRb, R.id.useNotCouponRb -> updateCouponList()
            // After confirmation, this closes both dialogs without calling memberDismiss, so there
            // is no lock, no save and no onMemberDisAmtChange before exitVip.
            R.id.exitVipInfoTv -> DialogUtils.showWarnDialog(
                activity as Activity,
                I18nUtils.getString(R.string.que_ren_tui_chu_hui_yuan_j),
                null,
                I18nUtils.getString(R.string.exit),
                null
            ) { di, i ->
                di.dismiss()
                dismiss()
                onMemberListener?.exitVip(this)
            }
            R.id.submitBtn -> memberDismiss(true)
            R.id.cancelBtn -> memberDismiss(false)
        }
    }

    /**
     * The lock is set on every path through here, saved or not. Saving repeats queryMemberDis with
     * true as the first argument, where the display passes use false.
     */
    private fun memberDismiss(isSave: Boolean) {
        AppCalcManager.getInstance().setLockMemberDiscountType(true)
        if (isSave) {
            //保存
            AppCalcManager.getInstance().queryMemberDis(true, memberInfoModel, selectDiscountList, couponSelectDelegate.couponSelectMap, couponSelectDelegate.timeSelectMap, orderModel)
        } else{
            if(isFromInput){//从输入进入时 取消 需要清空 会员
                memberInfoModel = null
            }
        }
        onMemberListener?.onMemberDisAmtChange(memberInfoModel)
        dismiss()
    }

    /**
     * onMemberDisAmtChange follows memberDismiss. exitVip comes from either exit action.
     */
    interface OnMemberListener{

        fun onMemberDisAmtChange(member: MemberInfoModel?)

        fun exitVip(dialog: VipOrderCasiherDialog)

    }
}
