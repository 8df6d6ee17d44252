/*
 * Full-screen dialog where member coupons and times cards are picked for an order, with a radio
 * group switching between the usable list and the list of items that cannot be used. All selection
 * state lives in the shared delegate: coupon counts in couponSelectMap and times-card choices in
 * timeSelectMap. The fragment only edits those maps. After each change it sets the matching item
 * model's checked flag, hands that model to updateCallBack, and then calls updateCouponList to
 * rebuild the list and bottom totals from the delegate. delegate and updateCallBack must be
 * assigned before the view is created, and vipInfoModel before a times card is opened.
 */
package com.talvatia.pay.saas.fragment.member

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.vip.MemberCouponDiscountAdapter
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.databinding.FragmentOrderVipCouponSelectBinding
import com.talvatia.pay.saas.dialog.InputNumDialog
import com.talvatia.pay.saas.dialog.vip.OrderTimeCardDialog
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.keyboard.KeyboardConfig
import com.talvatia.pay.saas.keyboard.OnKeyboardListener
import com.talvatia.pay.saas.model.vip.MemberDisItemModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData

class SelectVipCouponFragment : AppCompatDialogFragment() {

    lateinit var binding: FragmentOrderVipCouponSelectBinding
    lateinit var delegate: CouponSelectDelegate
    /**
     * Receives the coupon or times-card item model after every selection change, so the host can
     * recompute the order.
     */
    lateinit var updateCallBack: (MemberDisItemModel) -> Unit
    /**
     * Filled in place by updateCouponList and read by position in the item click handler, so its
     * order must match what the adapter shows.
     */
    var couponList: MutableList<MemberBaseListModel<*>> = arrayListOf()
    lateinit var vipInfoModel: MemberInfoModel
    var couponDiscountAdapter: MemberCouponDiscountAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FLAG_NOT_FOCUSABLE keeps this window from taking key input focus.
        val window = dialog!!.window
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        /**
         * 去掉Dialog的title
         */
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Window features must be requested before content is added, which is why this runs in
        // onCreateView rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.setCanceledOnTouchOutside(false)

        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(0))


        //设置 dialog fragment 加载的布局
        val view =
            inflater.inflate(
                R.layout.fragment_order_vip_coupon_select,
                container, false
            )
        binding = FragmentOrderVipCouponSelectBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        couponDiscountAdapter = MemberCouponDiscountAdapter(activity)
        binding.couponListView.adapter = couponDiscountAdapter
        binding.includeTitleBarLayout.setLeftClickListener { dismiss() }
        binding.sumbitBtn.setOnClickListener { view: View? -> dismiss() }
        // The tab is checked before the change listener is attached, so this does not trigger an
        // update, and the list is built once by the explicit call at the end.
        binding.couponRg.check(binding.useCouponRb.getId())
        binding.useCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
        binding.useNotCouponRb.background = null
        binding.couponRg.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            updateCouponList()
        }
        binding.couponListView.setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            if (binding.useCouponRb.isChecked && delegate.couponSelectMap != null) {
                val model = couponList[i]
                if (model.type == 2) {
                    onCouponClick(model.model as CouponDisDetailData)
                } else if (model.type == 4) {
                    onTimeCardClick(model.model as TimesCardDisDetailData)
                }
            }
        }

        updateCouponList()
    }

    /**
     * 计次卡选择
     */
    private fun onTimeCardClick(model: TimesCardDisDetailData) {
        onInputNum(model)
    }

    private fun onCouponClick(model: CouponDisDetailData) {
        // Clicking an already selected coupon deselects it whatever count it had.
        if (delegate.couponSelectMap.containsKey(model.mchntCouponId)) {
            delegate.couponSelectMap.remove(model.mchntCouponId)
        } else {
            val isMulit = AppCalcUtils.isCanMulit(model)
            // Unless both the order and this coupon allow stacking, any earlier selection is
            // dropped so only one coupon remains; when a count is asked for, this happens on confirm.
            if (!(delegate.isCouponMulti && isMulit) && (!isMulit || AppCalcUtils.getCouponMaxCount(model) <= 1)) {
                delegate.couponSelectMap.clear()
            }
            // A coupon that cannot stack, or whose max count is 1 or less, is stored with a count
            // of 1 without asking. For example, isMulit true with a max count of 3 opens the count
            // dialog, and the map stays untouched until the user confirms.
            if (!isMulit || AppCalcUtils.getCouponMaxCount(model) <= 1) {
                delegate.couponSelectMap.put(model.mchntCouponId, 1)
            } else {
                onInputNum(model)
                return
            }
        }
        // Runs only on the paths that changed the map immediately. The count-dialog path returns
        // early and does the same work in its confirm handler.
        delegate.couponItemModel.checked = delegate.couponSelectMap.size > 0
        updateCallBack(delegate.couponItemModel)
        updateCouponList()
    }

    private fun onInputNum(model: CouponDisDetailData) {
        // Ignores rapid repeat clicks, so two count dialogs are not opened at once.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        var config = KeyboardConfig()
        // Caps the entered count at the coupon's totalSum. The dialog starts at 1.
        config.maxValue = "" + model.totalSum
        config.inputType = KeyboardConfig.TextInputType.INT
        var numDialog = InputNumDialog(
            I18nUtils.getString(R.string.qing_shu_ru_you_hui_quan_zhang_shu),
            config,
            "1",
            object : OnKeyboardListener() {
                override fun onKeyboardConfirm(value: String) {
                    super.onKeyboardConfirm(value)
                    val amt = StringHelp.stringToLong(value)
                    // Counts below 1 are rejected with a toast before the selection map is
                    // touched.
                    if (amt < 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_hui_quan_zhang_shu))
                        return
                    }

                    // Earlier selections are kept only when both the order and this coupon allow
                    // stacking. For example, entering 3 for a stackable coupon on a multi-coupon
                    // order adds it alongside the others.
                    if (!(delegate.isCouponMulti && AppCalcUtils.isCanMulit(model))) {
                        delegate.couponSelectMap.clear()
                    }
                    // put replaces any earlier count stored for the same mchntCouponId.
                    delegate.couponSelectMap.put(model.mchntCouponId, amt)
                    delegate.couponItemModel.checked = delegate.couponSelectMap.size > 0
                    updateCallBack(delegate.couponItemModel)
                    updateCouponList()
                }
            })

        // showNow commits the transaction at once. Using the child fragment manager ties the
        // dialog to this fragment's lifecycle.
        numDialog.showNow(this.childFragmentManager, "input_num")
    }

    private fun onInputNum(model: TimesCardDisDetailData) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        // Acts as a toggle: a selected times card is removed directly, without reopening its
        // dialog.
        if (delegate.timeSelectMap.containsKey(model.timesCardId)) {
            delegate.timeSelectMap.remove(model.timesCardId)
            delegate.timeItemModel.checked = delegate.timeSelectMap.size > 0
            updateCallBack(delegate.timeItemModel)
            updateCouponList()
        } else {

            val vipTimeCardDialog = OrderTimeCardDialog(vipInfoModel, model) { _, _, info ->
                if(info.requireTimes<=0){
                    delegate.timeSelectMap.remove(info.timesCardId)
                }else {
                    delegate.timeSelectMap.put(info.timesCardId, info)
                }
                delegate.timeItemModel.checked = delegate.timeSelectMap.size > 0
                updateCallBack(delegate.timeItemModel)
                updateCouponList()
            }
            vipTimeCardDialog.show()
        }
    }

    /**
     * Rebuilds couponList from delegate.orderMemberDisData with the flag true for the usable tab
     * and false for the other tab. It also updates the tab backgrounds and whether the adapter
     * allows selection, then refreshes the bottom totals. If neither tab is checked, the list is
     * left empty.
     */
    private fun updateCouponList() {
        var select = binding.couponRg.checkedRadioButtonId
        couponList.clear()
        if (select == R.id.useCouponRb) {
            val memberCouponList =
                AppCalcUtils.getMemberCouponAndTimeList(true, delegate.orderMemberDisData)
            couponList.addAll(memberCouponList)
            couponDiscountAdapter?.setCanSelect(true)
            couponDiscountAdapter?.setList(couponList)
            binding.useCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
            binding.useNotCouponRb.background = null
        } else if (select == R.id.useNotCouponRb) {
            couponDiscountAdapter?.setCanSelect(false)
            val memberCouponList =
                AppCalcUtils.getMemberCouponAndTimeList(false, delegate.orderMemberDisData)
            couponList.addAll(memberCouponList)
            couponDiscountAdapter?.setList(couponList)
            binding.useNotCouponRb.setBackgroundResource(R.drawable.bg_tab_check)
            binding.useCouponRb.background = null
        }
        refreshBottomInfo()
    }

    /**
     * Shows the delegate's coupon summary and discount amount strings, so the bottom bar reflects
     * whatever the delegate holds after each change.
     */
    fun refreshBottomInfo() {
        binding.couponTv.text = delegate.couponStr
        binding.disAmtTv.text = delegate.disAmtStr
    }
}
