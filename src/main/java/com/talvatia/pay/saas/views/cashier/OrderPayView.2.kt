package com.talvatia.pay.saas.views.cashier

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.TaxFeeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.CopyBeanUtils
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.ViewCashierMoreOperateBinding
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import com.talvatia.saas.order.client.order.FullOrderDisData
import kotlin.math.abs

class OrderPayView(context: Context) : ConstraintLayout(context), View.OnClickListener,
    Handler.Callback {

    private var binding: ViewCashierOrderDisInfoBinding

    internal var activity: BaseActivity? = null

    internal var orderDisCalcRspData: OrderDisCalcRspData? = null

    internal var orderModel: OrderModel? = null

    private var memberInfoModel: MemberInfoModel? = null

    private var needPayAmt = 0L

    private var taxFeeDetailDialog: TaxFeeDetailDialog? = null

    internal val TAG: String = ""

    private var payTypeList: List<PayTypeModel> = ArrayList()

    private var isLoading = false

    private var isHeavy = false


    fun setNoPayPermissionMode() {
        binding.payTypeSectionLl?.visibility = GONE
        binding.hintTv?.visibility = VISIBLE
        binding.hintTv?.text = I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_jie_zhang_quan_xian_i)
        binding.befourPayAmtTv.isEnabled = false
        binding.payBtnFLow.visibility = GONE
        binding.orderDisAmtTv.visibility = GONE
        binding.cashierDiscountTv.visibility = GONE
        binding.fixAmtTv.visibility = GONE
        binding.payAmtTv.isEnabled = false
        binding.printInvoiceLl.visibility = GONE
    }

    private var discountClick: ((isOpen: Boolean) -> Unit)? = null

    private var moreOperateBinding: ViewCashierMoreOperateBinding? = null

    /**
     * Face-pay orders never open the discount panel; the toast is shown and the callback is not
     * invoked. The callback receives the inverse of isShow.
     */
    fun displayMoreDisCountView(isShow: Boolean) {
        if (isDmfOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_discount))
            return
        }
        if (isShow) {
            ensureMoreOperateInflated()
            moreOperateBinding?.root?.isVisible = true
        } else {
            moreOperateBinding?.root?.isVisible = false
        }
        discountClick?.invoke(isShow.not())
    }

    /**
     * The stub is inflated once; later calls reuse the binding, so listeners and selectDgyBtn
     * visibility are set only on first show.
     */
    private fun ensureMoreOperateInflated() {
        if (moreOperateBinding != null) return
        moreOperateBinding = ViewCashierMoreOperateBinding.bind(binding.moreOperateViewStub.inflate())
        moreOperateBinding?.apply {
            discountBtn.setOnClickListener(this@OrderPayView)
            maskView.setOnClickListener { displayMoreDisCountView(false) }
            selectDgyBtn.setOnClickListener(this@OrderPayView)
            discountItemLayout.setOnDiscountItemListener(object : OrderDiscountItemLayout.OnDiscountItemListener {
                override fun onDiscountItemChangeCount(model: FullOrderDisData?, befourNum: Int, afterNum: Int) {
                    // A discount count change that would exceed the allowed deduction is rejected
                    // before the list is touched, leaving the previous selection shown.
                    if (!AppCalcManager.getInstance().isCanAddDiscountModel(orderModel, model, befourNum, afterNum)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhe_kou_jian_wei_chao_e_di_kou_i))
                        return
                    }
                    updateDiscountList(model, afterNum)
                }
            })
            if (isHeavy) {
                selectDgyBtn.isVisible = false
            } else {
                selectDgyBtn.isVisible = true
            }
            // This check runs after the isHeavy branch so it always hides the button for this app
            // build, whatever isHeavy is.
            if (LMAppConfig.isOEMKMApp()) {
                selectDgyBtn.isVisible = false
            }
            // An empty or null discount list leaves the layout's existing data in place.
            AppCalcManager.getInstance().showDiscountList?.takeIf { it.isNotEmpty() }?.let { discountItemLayout.setDataList(it) }
        }
    }


    private fun initView() {
        handlePrintInvoiceShow()
        binding.productCountTv.setValue(ShopCartManager.getInstance().totalCount.toString())
        binding.cancelBtn.setOnClickListener { activity?.finish() }
        binding.dgyTv.setOnClickListener(this)
        binding.orderDisAmtTv.setOnClickListener(this)
        binding.fixAmtTv.setOnClickListener(this)
        binding.cashierDiscountTv.setOnClickListener(this)
        binding.befourPayAmtTv.setOnClickListener(this)
        binding.payAmtTv.setRightActionClickListener {
            // Rapid repeat taps are ignored so the wipe-zero toggle does not flip twice.
            if (ClickUtils.isFastDoubleClick()) return@setRightActionClickListener
            if (isDmfOrder()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_amount))
                return@setRightActionClickListener
            }
            // Force-unwrapped, so this click must not be reachable before a discount calc has
            // filled orderDisCalcRspData. A non-zero wipe-zero amount acts as a toggle that clears
            // wiping; otherwise the order is recalculated with wiping requested.
            if (orderDisCalcRspData!!.wipeZeroDisAmt != 0L) {
                AppCalcManager.getInstance().setWipeZeroType(null)
                refreshPayAmt()
            } else {
                calcOrderAmt(true)
            }
        }
        //确认收款选中项
        binding.payExtCb.setOnClickListener {

            // Taps are ignored while payment types are loading so selection is not reset against a
            // partial list.
            if (isLoading) {
                return@setOnClickListener
            }
            resetPayTypeSelected(true, true)
            updateSubmitBtn()
        }
        // 提交订单
        binding.payBtn.setOnClickListener(this)

        // 直接结单
        binding.doneOrderBtn.setOnClickListener(this)

    }

    /**
     * Invoice printing counts only when the checkbox is visible, enabled and checked; a hidden
     * checkbox that is still checked does not count.
     */
    private fun isPrintInvoice() = binding.printInvoiceCb.run { isVisible && isEnabled && isChecked }

    private fun updateDiscountList(model: FullOrderDisData?, afterNum: Int) {
        // Wipe-zero is recomputed off before the discount change so the new total is not wiped
        // against the old amount.
        updateZeroType(false)
        AppCalcManager.getInstance().checkedDiscountModel(orderModel, model, afterNum)
        moreOperateBinding?.discountItemLayout?.reloadData()
        updatePayAmtUI()
    }

    private fun setMemberInfoModel(model: MemberInfoModel?, notifyAmt: Boolean) {
        memberInfoModel = model
        refreshMemberUI()
        // With notifyAmt false, only the member UI changes and the calc manager keeps its previous
        // member.
        if (notifyAmt) refreshMemberWithCart(model)
    }

    private fun refreshMemberWithCart(memberInfoModel: MemberInfoModel?) {
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        // The cart is notified only when it holds new products, before the full order
        // recalculation.
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange()
        }
        refreshOrderAll()
    }

    private fun refreshOrderAll() {
        // Payment types load lazily on the first refresh with an empty list.
        if (payTypeList.size == 0) loadPayType()
        if (isDmfOrder()) {
            refreshDmfOrderAll()
            return
        }
        updateZeroType(false)
        AppCalcManager.getInstance().orderCalc(memberInfoModel, orderModel, true)

        // An open tax-fee dialog is refreshed in place so it matches the recalculated order.
        taxFeeDetailDialog?.let {
            if (it.isShowing) {
                it.refreshUI(orderModel)
            }
        }
        XLog.i(TAG + " refreshOrderAll  ==   折扣键位 ${AppCalcManager.getInstance().showDiscountList}")
        moreOperateBinding?.discountItemLayout?.setDataList(AppCalcManager.getInstance().showDiscountList)
        updateMemberDisAmt()
        updatePayAmtUI()
    }

    /**
     * Face-pay orders are read-only: the discount calc response is dropped and the discount keys
     * are hidden, so amounts come only from orderModel.
     */
    private fun refreshDmfOrderAll() {
        orderDisCalcRspData = null
        moreOperateBinding?.discountItemLayout?.allStateHide()
        updateDmfMemberDisAmt()
        updateDmfPayAmtUI()
    }

    private fun updateDmfMemberDisAmt() {
        val orderModel = orderModel ?: return
        val disInfoList = mutableListOf<Pair<String, Long>>()
        // Only positive amounts are listed, so zero or negative discounts contribute neither a
        // line nor to the total.
        fun addDiscount(title: String, amount: Long) {
            if (amount > 0L) disInfoList.add(title to amount)
        }
        addDiscount(I18nUtils.getString(R.string.hui_yuan_jia_you_hui), orderModel.memberPriceDisAmt)
        addDiscount(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui), orderModel.memberDayDisAmt)
        addDiscount(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui), orderModel.memberLevelDisAmt)
        addDiscount(I18nUtils.getString(R.string.you_hui_quan_you_hui), orderModel.couponAmt)
        addDiscount(I18nUtils.getString(R.string.ci_ka_you_hui), orderModel.timesCardDisAmt)
        val amount = disInfoList.sumOf { it.second }
        binding.memberDisAmtTv.setValue(StringHelp.getDisAmtPre(amount) + StringHelp.formatSymbolMoneyFen(abs(amount.toDouble())))
        // With no discounts, memberDisAmtInfoLl keeps its current visibility; only the two text
        // views are hidden.
        if (disInfoList.isEmpty()) {
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        } else {
            binding.memberDisAmtInfoLl.visibility = VISIBLE
            // text is set and then overwritten through setValue with the second formatting, so the
            // setValue content is what remains.
            binding.memberDisAmtInfo1Tv.text = disInfoList.joinToString("\n", transform = OrderPayViewUpdateDmfMemberDisAmtClosure)
            binding.memberDisAmtInfo1Tv.setValue(disInfoList.joinToString("\n", transform = OrderPayViewUpdateDmfMemberDisAmtClosure2))
            binding.memberDisAmtInfo1Tv.visibility = VISIBLE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        }
    }
    private fun updateDmfPayAmtUI() {
        val orderModel = orderModel ?: return
        // Order and pre-discount amounts shown here exclude tax-out fee and express amount, which
        // are listed separately; e.g. payAmt 10000, taxOutFee 500, expressAmt 800 gives a
        // pre-discount figure of 8700 fen.
        val orderDisAmt = orderModel.orderDisAmt - orderModel.taxOutFee -  orderModel.expressAmt
        val befourPayAmt = orderModel.payAmt - orderModel.taxOutFee -  orderModel.expressAmt
        // needPayAmt keeps the full payAmt including tax and express, unlike the displayed
        // pre-discount figure.
        needPayAmt = orderModel.payAmt
        binding.orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderDisAmt))
        binding.cashierDiscountTv.setValue("")
        binding.orderDisAmtTv.setValue(StringHelp.getDisAmtPre(orderModel.fullOrderDisAmt) + StringHelp.formatSymbolMoneyFen(abs(orderModel.fullOrderDisAmt.toDouble())))
        binding.befourPayAmtTv.setValue(StringHelp.formatSymbolMoneyFen(befourPayAmt))
        binding.payAmtTv.setValue( StringHelp.formatSymbolMoneyFen( orderModel.payAmt))
        // Amount entry and the confirm-payment checkbox are disabled and cleared because face-pay
        // amounts cannot change here.
        binding.payAmtTv.isEnabled = false
        binding.payExtCb.isChecked = false
        binding.payExtCb.isEnabled = false
        binding.fixAmtTv.setValue("")
        // Product count shown is net of refunded products.
        binding.productCountTv.setValue(StringHelp.formatDoubleCount((orderModel.productCount - orderModel.refundProductCount).toDouble()))
        val sb = SpannableStringBuilder()
        if (orderModel.integralDeductionAmt > 0L) {
            sb.append(I18nUtils.getString(R.string.ji_fen_you_hui_1))
            StringHelp.hignStr(sb, "-" + StringHelp.formatSymbolMoneyFen(orderModel.integralDeductionAmt), R.color.nav_color)
        }
        if (orderModel.wipeZeroAmt != 0L) {
            if (sb.isNotEmpty()) sb.append("\t\t\t")
            sb.append(I18nUtils.getString(R.string.mo_ling_jin_e_1))
            // A negative wipe-zero amount raises the total, so it is shown with "+"; a positive
            // one with "-".
            StringHelp.hignStr(sb, (if (orderModel.wipeZeroAmt < 0) "+" else "-") + StringHelp.formatSymbolMoneyFen(abs(orderModel.wipeZeroAmt.toDouble())), R.color.nav_color)
        }
        binding.zeroPointTv.setValue(sb)
        binding.zeroPointTv.isVisible = sb.isNotEmpty()
        binding.payAmtTv.rightActionSelected(false)
        // With no tax info the adapter is set to null, clearing any earlier tax rows; detail taps
        // are disabled for face-pay.
        binding.taxFeeRecycler?.adapter = CopyBeanUtils.copyTaxInfoList(orderModel.orderTaxInfoMap?.values?.toList()).takeIf {
            it.isNotEmpty()
        }?.let {
            TaxFeeAdapter(it).apply {
                setDetailEnabled(false)
            }
        }
        binding.expressAmtTv?.setValue( StringHelp.formatSymbolMoneyFen( orderModel.expressAmt))
        // Express amount is hidden when zero or negative.
        binding.expressAmtTv?.isGone = orderModel.expressAmt <= 0L
        updateOrderPayList()
        updateSubmitBtn()
    }

}
