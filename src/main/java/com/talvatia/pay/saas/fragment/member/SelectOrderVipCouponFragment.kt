/*
 * Shows a full-screen dialog where the member picks coupons for an order. The caller fills
 * vipModel, orderModel, discontType and the previous selections through initData and sets
 * selectListener before showing, since onViewCreated reads them. onViewCreated passes member and
 * order to selectCouponView, replays the earlier selections into it, and forwards every selection
 * change straight to selectListener. Submit and back only dismiss, so results reach the caller as
 * they change, not on close.
 */
package com.talvatia.pay.saas.fragment.member

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LongSparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope

import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.FragmentOrderVipSelectCouponBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.SelectVipDisListener
import com.talvatia.pay.saas.model.vip.TMCardModel
import com.talvatia.pay.saas.params.VipPayParams
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectOrderVipCouponFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentOrderVipSelectCouponBinding
    var orderModel: OrderModel? = null
    var vipModel: MemberInfoModel? = null
    /**
     * Passed unchanged to selectCouponView.setOrderModel; initData overwrites it.
     */
    var discontType = "02"
    var selectListener: SelectCouponListener? = null
    /**
     * Previously chosen coupons keyed by coupon id; initData stores the caller's map itself, not a
     * copy.
     */
    var selectCouponList: LinkedHashMap<Long, VipPayParams.CouponParam> = linkedMapOf()
    fun initData(vipM: MemberInfoModel, orderM: OrderModel, discontType: String, selectDatas: LinkedHashMap<Long, VipPayParams.CouponParam>) {
        this@SelectOrderVipCouponFragment.vipModel = vipM
        this@SelectOrderVipCouponFragment.orderModel = orderM
        this@SelectOrderVipCouponFragment.selectCouponList = selectDatas
        this@SelectOrderVipCouponFragment.discontType = discontType
    }

    companion object {

        fun newInstance(): SelectOrderVipCouponFragment {
            return SelectOrderVipCouponFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * Amounts are in fen and formatted with a currency symbol; binding must already exist, so this
     * only works once onCreateView has run.
     */
    fun updateBottomValue(realAmt: Long, disAmt: Long) {
        binding.discountAmtTv.text = I18nUtils.getString(R.string.yi_you_hui_yis, StringHelp.formatSymbolMoneyFen(disAmt))
        binding.realAmtTv.text = StringHelp.formatSymbolMoneyFen(realAmt)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Uses the dialog content view only for layout params; attachToRoot is false so the
        // fragment attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment_order_vip_select_coupon,
            window?.findViewById(android.R.id.content) ?: container,
            false
        )
        // Zeroed padding on the view and decor lets the layout reach the edges that onStart's
        // MATCH_PARENT window size allows.
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentOrderVipSelectCouponBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIv.setOnClickListener {
            dismiss()
        }
        binding.selectCouponView.initData(vipModel, orderModel)
        binding.selectCouponView.setOrderModel(orderModel, discontType)
        if (selectCouponList.isNotEmpty()) {

            // Re-applies the previously selected coupons one by one in their original order
            lifecycleScope.launch {
                selectCouponList.values.sortedBy {
                    it.loaclIndex
                }.forEach {
                }
                // Copies each saved count and order index onto the matching usable coupon; saved
                // ids missing from canUseCouponList, or a null member or list, restore nothing.
                val couponSelectViewArr = mutableListOf<MemberCouponInfo>()
                vipModel?.canUseCouponList?.forEach continuing@{
                    if (!selectCouponList.containsKey(it.getCouponId())){
                        return@continuing


                    }
                    val innerModel = selectCouponList[it.getCouponId()]!!
                    it.currentUseCount =innerModel.disSum
                    it.handleIndex =innerModel.loaclIndex
                    couponSelectViewArr.add(it)
                }

                if (couponSelectViewArr.isNotEmpty()){
                    // Sorting by handleIndex replays picks in their original order, e.g. saved
                    // indexes 2, 0, 1 are checked as 0, 1, 2.
                    if (couponSelectViewArr.size>1){
                        couponSelectViewArr.sortBy {
                            it.handleIndex
                        }
                    }
                    for (info in couponSelectViewArr){
                        Log.i("vipcoupon_e", "会员优惠劵  -----=====   优惠券重新计算 ：  ${info.handleIndex}   券名： " +
                                "${info.couponName}")
                        // Each checkCoupon call is 50 ms apart; the loop runs in lifecycleScope,
                        // so it stops if the fragment is destroyed.
                        binding.selectCouponView.checkCoupon(info, info.currentUseCount)
                        delay(50)

                    }
                }

                }
        }
        binding.sumbitBtn.setOnClickListener {
            // A tap that ClickUtils flags as a fast double click is ignored.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
        }
        binding.selectCouponView.setSelectVipDisListener(object : SelectVipDisListener {
            // With no selectListener set, the updated selection is dropped.
            override fun setSelectCouponDis(map: LinkedHashMap<Long, VipPayParams.CouponParam>, orderDetailDisInfo: LongSparseArray<Long>) {
                selectListener?.selectCouponCallBack(map, orderDetailDisInfo)
            }

            // Times-card selections are ignored in this dialog.
            override fun setSelectTimesCard(tmModel: TMCardModel) {

            }

        })
    }

    /**
     * Receives the coupon map keyed by coupon id and the per-detail discount amounts each time the
     * coupon view changes its selection.
     */
    interface SelectCouponListener {
        fun selectCouponCallBack(selectData: LinkedHashMap<Long, VipPayParams.CouponParam>, orderDetailDisInfo: LongSparseArray<Long>)
    }
}
