package com.talvatia.pay.saas.views.cashier

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.dialog.OrderCreditDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.model.VerityBalanceModel
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.template.PrintTemplateManager
import com.talvatia.pay.saas.template.TemplateTicketOrder
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import kotlin.math.min

class OrderPayView : ConstraintLayout, View.OnClickListener, Handler.Callback {

    /** log tag */
    internal val TAG: String

    /** host activity */
    internal var activity: BaseActivity? = null

    /** order computing result information */
    internal var orderDisCalcRspData: OrderDisCalcRspData? = null

    /** Current order information */
    internal var orderModel: OrderModel? = null

    /** member information */
    private var memberInfoModel: MemberInfoModel? = null

    /** order option work */
    private var cashierActionWork: CashierActionWork? = null

    /** list of payment methods */
    private var payTypeList: MutableList<PayTypeModel> = ArrayList()

    /** payment method HashMap */
    private var payTypeHashMap: MutableMap<String, PayTypeModel> = HashMap()

    /** Current payment method selected */
    private var selectPayTypeModel: PayTypeModel? = null

    /** selected credit account */
    private var selectAccountModel: OrderAccountModel? = null

    /** table information */
    private var deskInfoModel: DeskInfoModel? = null

    private var orderChange = false

    /** heavy-weight product orders */
    private var isHeavy = false

    /** take-out flag */
    private var takeoutFlag: String? = null

    private val binding: ViewCashierOrderDisInfoBinding
    private var payTypeAdapter: NewPayTypeAdapter? = null

    private fun showInputRefundAmt(data: OrderPayModel) {
        XLog.d("$TAG showInputRefundAmt 点击支付流水退款$data")

        var limitAmt =
            data.realPayAmt
        // True only when the amount still to pay is negative and this payment's realPayAmt exceeds
        // its absolute value; limitAmt is then capped at that absolute value. Example: realPayAmt
        // 500, orderPayAmt -300 gives limitAmt 300 and true. With no calculation result it is
        // false and limitAmt stays realPayAmt.
        val orderPayAmt = orderDisCalcRspData?.let {

            // 待付金额为负时，可退金额不超过其绝对值
            if (it.orderPayAmt < 0) {
                if (data.realPayAmt > Math.abs(it.orderPayAmt)) {
                    limitAmt = Math.abs(it.orderPayAmt)
                    true
                } else {
                    false
                }
            } else {
                false
            }

        } ?: false

        // When isBalancePayStint returns true, the refund dialog is opened later from its
        // callback, so this method must return here to avoid opening a second dialog. A
        // non-balance payment, or a member without a balance restriction, falls through to the
        // plain refund below.
        if (data.isBalance &&
            isBalancePayStint(false) { success, msg, balanceBackModel ->

                if (balanceBackModel.getPayOverAmt() > 0) {
                    // For a non-main account the refundable base becomes the free-consume amount
                    // of the matching payment, and refundYfkFee is set on the payment before the
                    // dialog opens.
                    var reallyIsCalcFree = data.realPayAmt
                    val isBlanceFree = if (!balanceBackModel.isMainAccount()) {
                        data.refundYfkFee = true
                        val balancePay = balanceBackModel.getPayModel(data.paySsn)
                        reallyIsCalcFree = balancePay.freeConsumeAmt
                        false
                    } else {
                        true
                    }

                    //可退金额
                    val refundAmt = min(balanceBackModel.getPayOverAmt(), reallyIsCalcFree)

                    // Only a main-account balance payment on an order with a negative amount to
                    // pay can widen the limit back to the negative-amount cap, and only when that
                    // cap exceeds the computed refund amount.
                    refundOrderPayAmt(
                        if (isBlanceFree && orderPayAmt && refundAmt < limitAmt) limitAmt else refundAmt,
                        data, balanceBackModel
                    )
                } else {
                    refundOrderPayAmt(limitAmt, data, null)
                }

            }) {
            return
        }


        refundOrderPayAmt(
            limitAmt, data, null
        )
    }

    /**
     * 检查预付卡金额
     */
    private fun isBalancePayStint(
        isVerityPayType: Boolean, callback: Callback<VerityBalanceModel>
    ): Boolean {
        // When called for pay-type verification, the check applies only while the selected method
        // is a balance payment; false lets the caller continue normally.
        if (isVerityPayType && (selectPayTypeModel == null || !selectPayTypeModel!!.isBalance)) {
            return false
        }

        //会员余额支付有限制时需要校验
        if (memberInfoModel != null && !memberInfoModel!!.isBalancePayNoStint()) {
            // Any failure while building the parameters is shown as a toast and reported as
            // handled (true), so the caller does not go on with the payment or refund.
            val orderParams = OrderParams()
            try {
                orderParams.orderChange = orderChange
                CartHelps.packageOrderParams(
                    binding.payExtCb.isChecked(),
                    null,
                    null,
                    memberInfoModel,
                    deskInfoModel,
                    orderModel,
                    orderDisCalcRspData,
                    orderParams
                )
                orderParams.takeoutFlag = takeoutFlag
            } catch (e: Exception) {
                XLog.e("isBalancePayStint 处理异常", e)
                AppInfoUtils.toast(e.message)
                return true
            }

            ActivityManager.getInstance().showDialog()
            // A heavy order is checked against its existing parameters without creating a new
            // order first.
            if (orderModel?.isHeavyOrder() == true) {
                cashierActionWork?.checkBalancePay(orderParams, callback)
                return true
            }

            //购买部分金额
            if (binding.payExtCb.isChecked()) {
                // With partial payment checked, only the current amount to pay is sent as the part
                // amount; this depends on orderDisCalcRspData having been set.
                orderParams.partPayAmt = orderDisCalcRspData!!.orderPayAmt
            }
            orderParams.logMsg = I18nUtils.getString(R.string.yu_e_xian_zhi_shang_pin_chuang_jian_ding_dan)
            // The balance check needs an order number, so an order is created first. On failure
            // the loading dialog is dismissed here and the callback is never invoked.
            DataManager.getInstance()
                .saasCreateOrder(orderParams, object : OnDataListener<OrderModel?> {

                    override fun callBack(status: HttpStatus<OrderModel?>) {
                        if (!status.success) {
                            ActivityManager.getInstance().dismissDialog()
                            AppInfoUtils.toast(status.msg)
                            return
                        }

                        //订单创建成功后校验余额支付
                        orderModel = status.obj
                        // The created order replaces the current one, so later actions on this
                        // view use its number.
                        orderParams.orderNo = orderModel!!.orderNo
                        orderParams.thirdOrderNo = orderModel!!.thirdOrderNo
                        cashierActionWork?.checkBalancePay(orderParams, callback)
                    }

                })
            return true
        }
        return false
    }


    private fun refundOrderPayAmt(
        canRefundAmt: Long,
        data: OrderPayModel,
        balanceBackModel: VerityBalanceModel?,
    ) {
        val dialog = InputOrderAmtDialog(data, canRefundAmt, balanceBackModel)
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener {
            override fun onOrderAmtChange(inputType: Int, refundAmt: Long) {
                // A zero amount from the dialog is ignored and no refund request is sent.
                if (refundAmt == 0L) {
                    return
                }

                goRefundAmt(data, refundAmt)
            }
        })
        dialog.show(activity)
    }

    private fun goRefundAmt(data: OrderPayModel, refundAmt: Long) {
        cashierActionWork?.orderPayRefund(
            activity!!, orderModel!!, data, refundAmt, OrderPayViewGoRefundAmtClosure(data, this@OrderPayView)
        )
    }

    fun updateOderDis(cacheModel: TableCacheModel?, onlyUpdateVip: Boolean = false) {
        XLog.i(" 优惠信息发生变化  updateOderDis  ")
        cacheModel?.let { cache ->
            orderModel?.let { order ->

                //同一个订单才能接收
                if (cache.orderNo == order.orderNo && isHeavy) {
                    val openId = memberInfoModel?.openId
                    if (TextUtils.isEmpty(cache.openId)) {
                        if (memberInfoModel != null) {
                            DataManager.getInstance()
                                .customerExit(false, orderModel, memberInfoModel!!.openId, null)
                        }
                        memberInfoModel = null
                    } else {
                        memberInfoModel =
                            SqliteProductManager.getInstance()
                                .findMemberInfo(cache.openId, cache.orderNo)
                    }

                    // For a member-only update, nothing else is recalculated when the member is
                    // unchanged. The openId is compared with the value taken before the reload.
                    if (onlyUpdateVip && openId == memberInfoModel?.openId) {
                        return
                    }

                    // The cached order, when found, replaces the current one before the discount
                    // is parsed and the order info is reloaded.
                    val freshOrder =
                        SqliteProductManager.getInstance().findOrder(orderModel!!.orderNo.toString() + "")
                    if (freshOrder != null) {
                        orderModel = freshOrder
                    }

                    AppCalcManager.getInstance().parseDiscount(cache, false)

                    if (!isDmfOrder()) {
                        AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
                    }
                    setMemberInfoModel(memberInfoModel, true);

                    // A fresh order goes through setNewOrderModel. Without one, only the amounts
                    // are recalculated.
                    if (freshOrder != null) {
                        setNewOrderModel(freshOrder, false)
                    } else {
                        refreshAllCalcAmt()
                    }
                }
            }
        }
    }

    /**
     * 刷新会员余额
     */
    internal fun refreshCustomerBalance() {
        if (memberInfoModel == null) {
            return
        }

        DataManager.getInstance().queryCustomerBalance(false, memberInfoModel) { status ->
            if (status.success || visibility == VISIBLE) {
                refreshMemberUI()
            }
        }
    }

    private fun loadPayType() {
        loadPayType(true)
    }

    /**
     * 加载支付方式
     */
    fun loadPayType(resetTypeSelect: Boolean) {
        // The list is rebuilt from scratch, and main-scan types are left out. A "scte" entry is
        // replaced by one generic scan item whose name depends on whether an NFC pay device is
        // present.
        payTypeHashMap.clear()
        payTypeList.clear()
        for (payType in DataManager.getInstance().payTypeList) {
            if (payType.isMainScanPay) {
                continue
            }

            if ("scte" == payType.payType) {
                val payScan = PayTypeModel()
                if (NfcPayDeviceManager.getInstance().hasPayDevice()) {
                    payScan.payName = I18nUtils.getString(R.string.peng_yi_xia_gsao_ma)
                } else {
                    payScan.payName = I18nUtils.getString(R.string.sao_ma_zhi_fu)
                }
                payScan.content = I18nUtils.getString(R.string.wei_xin_gzhi_fu_bao_gyun_shan_fu)
                payScan.payId = "scte"
                payScan.payType = "scte"
                payTypeList.add(payScan)
            } else {
                payTypeList.add(payType)
            }
        }

        // Entries are keyed by payId; when payIds repeat, the later entry wins in the map while
        // both stay in the list.
        for (payModel in payTypeList) {
            payTypeHashMap[payModel.payId] = payModel
        }

        // The member balance option must be added or removed before a default is selected, so the
        // selection sees the final list.
        checkMemberPayType(false)
        if (resetTypeSelect) {
            resetPayTypeSelected(true, true)
        }
    }

    /**
     * 检查会员余额的按钮
     */
    private fun checkMemberPayType(notifyUI: Boolean) {
        val payType = payTypeHashMap["YFK"]
        if (memberInfoModel == null) {
            if (payType != null) {
                payTypeList.remove(payType)
                payTypeHashMap.remove("YFK")
            }
        } else {
            if (payType == null) {
                val payModel = DataManager.getInstance().getMemberPayModel()
                //放到第二个位置
                if (payTypeList.size > 0) {
                    // The member option goes into the second position, or is appended when the
                    // list is empty.
                    payTypeList.add(1, payModel)
                } else {
                    payTypeList.add(payModel)
                }
                payTypeHashMap[payModel.payId] = payModel
            }
        }

        if (notifyUI) {
            resetPayTypeSelected(true, true)
        }
    }

    private fun checkBankCardPayType(notifyUI: Boolean) {
        //仅POS设备支持银行卡支付
        XLog.i(" $TAG checkBankCardPayType  银行卡 ${CustomApplicaiton.isPosDevice}")
        // Only POS devices get the bank-card option. Partial payment removes it; otherwise it is
        // inserted at the third position, or at the end of a shorter list.
        if (!CustomApplicaiton.isPosDevice) {
            return

        }
        val payType = payTypeHashMap["BRUSHCARD"]
        //勾选部分支付时不展示银行卡支付
        if (binding.payExtCb.isChecked()) {
            XLog.i(" $TAG   checkBankCardPayType 隐藏 银行卡 ")
            if (payType != null) {
                payTypeList.remove(payType)
                payTypeHashMap.remove("BRUSHCARD")
            }
        } else {
            XLog.i(" $TAG   checkBankCardPayType 显示 银行卡 ")
            if (payType == null) {
                val bankCard = DataManager.getInstance().getCardPay()
                var targetPosition = 1
                if (payTypeList.size >= 2) {
                    targetPosition = 2
                }

                // The coerce keeps the index valid when the list is empty, where position 1 would
                // be out of bounds.
                payTypeList.add(targetPosition.coerceAtMost(payTypeList.size), bankCard)
                payTypeHashMap[bankCard.payId] = bankCard
            }

        }

        resetPayTypeSelected(true, true)
    }

    /**
     * 处理打印发票的显示与隐藏
     */
    private fun handlePrintInvoiceShow() {
        if (!LMAppConfig.isPhonePosProject() || LMAppConfig.isOEMKMApp() || LMAppConfig.isQsbApp()) {
            binding.printInvoiceCb.visibility = View.GONE
            binding.fapiaoHintTv.visibility = View.GONE
        } else {
            // With invoicing enabled, the checkbox is shown and pre-checked only when the "07"
            // ticket template shows billQRCode. Without it, a clickable hint to enable invoicing
            // is shown instead.
            if (getMUserModel().isSupportInvoice()) {
                XLog.i("  收银台 发票 门店开通发票了  ")
                binding.printInvoiceCb.isEnabled = true
                //已开通
                binding.fapiaoHintTv.visibility = View.GONE
                val ticketOrder =
                    PrintTemplateManager.getTemplast().getTemplate("07") as TemplateTicketOrder
                if (ticketOrder.isShow("billQRCode")) {
                    XLog.i("  收银台 发票 门店开通发票了  小票模板勾选了开发票")
                    binding.printInvoiceCb.visibility = View.VISIBLE
                    binding.printInvoiceCb.isChecked = true
                } else {
                    XLog.i("  收银台 发票 门店开通发票了  小票模板没有选开发票")
                    binding.printInvoiceCb.visibility = View.GONE
                }
            } else {
                //未开通发票
                binding.printInvoiceCb.isEnabled = false
                setFapiaoHintContent()
                binding.fapiaoHintTv.visibility = View.VISIBLE
                binding.fapiaoHintTv.setOnClickListener(this)
            }
        }
    }

    private fun setFapiaoHintContent() {
        val info = I18nUtils.getString(R.string.wei_kai_tong_fa_piao_ddian_ji)
        val qu_kai_tong = I18nUtils.getString(R.string.qu_kai_tong)
        val spannableStr = SpannableStringBuilder(info)
        spannableStr.append(qu_kai_tong)
        // Only the appended text is underlined; the span starts where the first string ends.
        spannableStr.setSpan(UnderlineSpan(), info.length, spannableStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.fapiaoHintTv.text = spannableStr
    }

    /**
     * 刷新支付按钮状态
     *
     * @param updateUI    是否刷新支付方式列表
     * @param useDefaultPayType 是否选中默认支付方式
     */
    private fun resetPayTypeSelected(updateUI: Boolean, useDefaultPayType: Boolean) {
        // The previous selection is cleared first. Every item's check is then set again from
        // group-payment state, so types already used in a group payment stay checked.
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }

        selectPayTypeModel = null
        for (model in payTypeList) {
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.payId)
        }

        if (useDefaultPayType) {
            defaultPayType()
        }

        if (updateUI) {
            // This needs payTypeAdapter to be set before any call with updateUI true.
            payTypeAdapter!!.setDataList(payTypeList)
        }
    }

    /**
     * 赊账支付
     */
    private fun showCreditPay(payTypeModel: PayTypeModel) {
        //选择挂账对象
        OrderCreditDialog(AppUtils.unwrap(context) as Context).let {
            // The dialog shows the current amount to pay when one is known.
            orderDisCalcRspData?.let { disInfo ->
                it.setWaitPayAmt(disInfo.orderPayAmt)
            }

            // Both the credit account and the pay type are stored before the payment starts,
            // because onOrderPayOrder runs with this selection.
            it.setOnConfirmListener { accountModel ->
                selectAccountModel = accountModel
                selectPayTypeModel = payTypeModel

                //确认后下单支付
                onOrderPayOrder()

            }
            it.show()
        }
    }

}
