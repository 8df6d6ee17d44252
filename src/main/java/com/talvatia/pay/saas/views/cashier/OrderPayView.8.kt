package com.talvatia.pay.saas.views.cashier

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierMoreOperateBinding
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.params.OrderGoPayParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import kotlin.math.abs

/**
 * Checkout panel for an order: shows discount and payable amounts, switches between the pay button
 * and the done-order button, and routes each pay type to CashierActionWork. Handler messages and
 * cached order state are per order and must be dropped through clearCache.
 */
class OrderPayView @JvmOverloads constructor(
    mContext: Context
) :
    ConstraintLayout(mContext), View.OnClickListener, Handler.Callback {
    var activity: BaseActivity? = null
    private var bankCardPayDelegate: BankCardPayDelegate? = null
    private var cashierActionWork: CashierActionWork? = null
    private var dbOrderModel: DBOrderModel? = null
    private val COMPLETE_ORDER_TXT: String
    private val QING_TAI: String
    private var skipMealCode = false
    private var isHeavy = false
    var orderModel: OrderModel? = null
    private var deskInfoModel: DeskInfoModel? = null
    private var memberInfoModel: MemberInfoModel? = null
    var orderDisCalcRspData: OrderDisCalcRspData? = null
    private var isIgnoreInput = false
    private val MSG_VIEW_SHOW: Int
    private var mHandler: Handler
    private val MSG_UPDATE_AMT: Int
    private var isIgnoreCouponZero = false
    private var moreOperateBinding: ViewCashierMoreOperateBinding? = null
    private var selectAccountModel: OrderAccountModel? = null
    private var selectMechanicModel: MechanicModel? = null
    private var payTypeList: MutableList<PayTypeModel>
    private var payTypeHashMap: MutableMap<String, PayTypeModel>
    private var mealCode: String
    private var isLoading = false
    private var binding: ViewCashierOrderDisInfoBinding

    fun clearCache() {
        XLog.d("清空收银台信息 deskInfoModel=$deskInfoModel orderModel=$orderModel")
        mHandler.removeMessages(MSG_VIEW_SHOW)
        mHandler.removeMessages(MSG_UPDATE_AMT)
        // Passing null removes every pending callback and message, so later state resets cannot be
        // overwritten by a delayed MSG_VIEW_SHOW or MSG_UPDATE_AMT.
        mHandler.removeCallbacksAndMessages(null)
        ShopCartManager.getInstance().clearLightOrderModel()
        mealCode = ""
        skipMealCode = false
        selectMechanicModel = null
        dbOrderModel = null
        isIgnoreInput = false
        isIgnoreCouponZero = false
        payTypeHashMap.clear()
        payTypeList.clear()
        selectAccountModel = null
        orderModel = null
        deskInfoModel = null
        memberInfoModel = null
        moreOperateBinding?.discountItemLayout?.allStateHide()
        // Discount state kept in AppCalcManager is global, so it is cleared together with the view
        // fields, before resetPayAmt redraws the empty amounts.
        AppCalcManager.getInstance().clearAllDiscount()
        resetPayAmt()
    }


    /**
     * 查询订单的支付记录
     */
    private fun queryOrderPayList(orderPayModel: OrderPayModel) {
        if (orderModel == null) {
            return
        }
        DataManager.getInstance().getOrderPayList(
            true,
            orderModel,
            null,
            object : OnDataListener<Any>() {
                override fun callBack(status: HttpStatus<Any>) {
                    // The reply can arrive after the panel was hidden or cleared; a hidden panel
                    // skips the update so a stale order's pay records are not redrawn.
                    if (visibility != VISIBLE) {
                        return
                    }
                    if (!status.success) {
                        AppInfoUtils.toast(status.msg)
                        return
                    }
                    // Only the first record whose paySsn matches is expanded. orderModel is read
                    // again here, after the request, so the list belongs to whatever order is
                    // current when the reply arrives.
                    for (orderPayModel1 in orderModel!!.payRecordList) {
                        if (orderPayModel.getPaySsn() == orderPayModel1.paySsn) {
                            orderPayModel1.showList = true
                            break
                        }
                    }
                    updatePayList()
                }
            })
    }

    private fun resetPayAmt() {
        binding.zeroPointTv.visibility = View.GONE
        binding.memberDisAmtInfo1Tv.visibility = View.GONE
        binding.memberDisAmtInfo2Tv.visibility = View.GONE
        binding.cashierDiscountTv.value = ""
        binding.orderDisAmtTv.value = ""
        binding.memberDisAmtTv.value = ""
        binding.befourPayAmtTv.value = ""
        binding.payAmtTv.value = ""
        binding.fixAmtTv.value = ""
        updateGroupList(null)
        updatePayList()
    }


    private fun orderGoPay(payTypeModel: PayTypeModel, partPayAmt: Long, orderParams: OrderParams?) {
        val orderModel = orderModel
        if (orderModel != null) {
            // Runs before any branch, so every pay type, including ones whose work object is
            // absent, first goes through the second-order-number check with this part amount.
            cashierActionWork?.checkSecondOrderNo(orderModel, partPayAmt, "OrderPayView saasGoPay")
            // accountId is reset to empty first so an account chosen for an earlier payment never
            // carries over when none is selected now.
            orderModel.accountId = ""
            if(selectAccountModel!=null){
                orderModel.accountId = selectAccountModel!!.id.toString()
            }
            val params = OrderGoPayParams(orderModel, memberInfoModel, partPayAmt)
            // The upper bound for this payment comes from the order itself for DMF orders and from
            // the discount calculation otherwise. If no calculation result exists yet, the bound
            // is 0.
            params.maxPayAmt = if (orderModel.isDmfOrder) orderModel.payAmt else {
                if (orderDisCalcRspData != null) orderDisCalcRspData!!.orderPayAmt else 0
            }
            params.dismissDialog = false
            params.isPos = payTypeModel.isPosPay
            when {
                payTypeModel.isBalance -> {
                    cashierActionWork?.orderPayWithMember(params, object : OnDataListener<Any>() {
                        override fun callBack(status: HttpStatus<Any>) {
                            if (!status.success) {
                                return
                            }
                            refreshMemberUI()
                        }
                    })
                }

                payTypeModel.isBankCardPay -> {
                    // Bank card payment does not use params here; it only starts the merchant id
                    // lookup through the delegate.
                    bankCardPayDelegate?.getFzgMerchantId()
                }

                payTypeModel.isScanPay -> {
                    params.notQueryMember = false
                    cashierActionWork?.orderPayWithScan(orderParams, params)
                }

                payTypeModel.isCreditPay -> {
                    cashierActionWork?.orderPayWithCredit(params)
                }

                payTypeModel.isExtPosType -> {
                    params.payTypeModel =payTypeModel
                    cashierActionWork?.orderPayWithPayChannel(
                        payTypeModel.payChannel,
                        params,
                        object : OnDataListener<Any>() {
                            override fun callBack(status: HttpStatus<Any>) {
                                if (!status.success) {
                                    return
                                }
                                updatePayList()
                            }
                        })
                }

                else -> {
                    // Any pay type not matched above is sent by its payId through the generic
                    // pay-type call.
                    params.payType = payTypeModel.payId
                    cashierActionWork?.orderPayWithPayType(params, object : OnDataListener<Any>() {
                        override fun callBack(status: HttpStatus<Any>) {
                            if (!status.success) {
                                return
                            }
                            updatePayList()
                        }
                    })
                }
            }
        }
    }

    private fun updateSubmitBtn() {
        var completeTxt = COMPLETE_ORDER_TXT
        if (isHeavy) {
            // For a repeat (heavy) order the done button reads QING_TAI unless the user clears the
            // desk automatically. onClick compares against this exact text to decide whether the
            // manual clear-desk permission is needed.
            completeTxt = if (mUserModel.isAutoClearDesk) {
                COMPLETE_ORDER_TXT
            } else {
                QING_TAI
            }
        }
        if (isDmfOrder) {
            // A DMF order can be paid only while its own payAmt is positive; the discount result
            // is not used for it.
            binding.payBtn.isEnabled = orderModel!!.payAmt > 0
            binding.payBtn.text = I18nUtils.getString(
                R.string.dai_zhi_fu_yis,
                StringHelp.formatSymbolMoneyFen(orderModel!!.payAmt)
            )
            binding.payBtn.visibility = View.VISIBLE
            binding.doneOrderBtn.visibility = View.GONE
        } else if (binding.payExtCb.isChecked) {
            // orderPayAmt is in fen. A positive value keeps the pay button shown but disabled. A
            // negative value is change due: for example -500 shows the change amount of 500 fen
            // ahead of the completion text. Zero shows the completion text alone.
            if (orderDisCalcRspData!!.orderPayAmt > 0) {
                binding.payBtn.text = I18nUtils.getString(R.string.dai_zhi_fu_yis,
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData!!.orderPayAmt)
                )
                binding.payBtn.isEnabled = false
                binding.payBtn.visibility = View.VISIBLE
                binding.doneOrderBtn.visibility = View.GONE
            } else {
                binding.payBtn.visibility = View.GONE
                binding.doneOrderBtn.visibility = View.VISIBLE
                if (orderDisCalcRspData!!.orderPayAmt < 0) {
                    binding.doneOrderBtn.text = I18nUtils.getString(
                        R.string.zhao_ling_yisers,
                        StringHelp.formatSymbolMoneyFen(abs(orderDisCalcRspData!!.orderPayAmt.toDouble())),
                        completeTxt,
                    )
                } else {
                    binding.doneOrderBtn.text = completeTxt
                }
                checkBtnEnable(binding.doneOrderBtn)
            }
        } else {
            binding.payBtn.isEnabled = true
            binding.payBtn.text = I18nUtils.getString(R.string.jie_ttzhang)
            binding.payBtn.visibility = View.VISIBLE
            binding.doneOrderBtn.visibility = View.GONE
            checkBtnEnable(binding.payBtn)
        }
    }

    private fun checkBtnEnable(btn: TextView) {
        if (isHeavy) {
            // A repeat order can be completed once an order exists. A new order needs at least one
            // new product in the cart.
            btn.isEnabled = orderModel != null
        } else {
            btn.isEnabled = ShopCartManager.getInstance().hasNewProduct()
        }
    }

    // 重单需校验支付权限
    private fun hasPayPermission():Boolean{
        orderModel?.let {
            // The permission code is a Long on phone POS builds and a String elsewhere; both are
            // passed to the same check.
            if (it.isHeavyOrder && !AppPermissionHelps.actionCheckPermission(if(LMAppConfig.isPhonePosProject()) 700403061100L else "501117")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_zhi_fu_quan_xian_i))
                return false
            }
        }
        return true
    }


    override fun onClick(v: View) {
        // Clicks within 500 ms of the previous one are dropped, so a double tap cannot start two
        // payments or two completions.
        if (ClickUtils.isFastDoubleClick(500)) {
            return
        }
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return
        }

        if (v.id == R.id.selectDgyBtn || v.id == R.id.dgyTv) {
            displayMoreDisCountView(false)
            DialogUtils.selectMechanicDialog(
                activity as Activity?,
                null
            ) { mechanicModel -> setMechanicModel(mechanicModel) }
        } else if (v.id == R.id.payBtn) {
            if (!hasPayPermission()) {
                return
            }
            // A pre-pay scan code from an earlier attempt is cleared so this payment does not
            // reuse it.
            PayQueryManager.getInstance().setPrePayScanCode(null)
            onOrderPayOrder()
        } else if (v.id == R.id.doneOrderBtn) {
            orderModel?.let {
                // The clear-desk permission is checked only when the button currently reads
                // QING_TAI, so the check depends on the text set in updateSubmitBtn.
                if (it.isHeavyOrder && QING_TAI == binding.doneOrderBtn.text.toString()
                        && !AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isPhonePosProject()) 700403060600L else "501130")) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.nin_de_zhang_hao_mei_you_shou_dong_qing_tai_quan_xian_i))
                    return
                }
            }
            onClickOrderDone()
        } else if (v.id == R.id.fapiaoHintTv) {
            val sb = StringBuilder()
            sb.append(LMAppConfig.getH5URL()).append("invoicesManagement?back=true&shortcut=true&ENV=")
            // Data type 2 adds the test environment tag and 1 adds uat; any other value leaves ENV
            // empty.
            if (LMAppConfig.getUrlDataType() == 2) {
                sb.append("test")
            } else if (LMAppConfig.getUrlDataType() == 1) {
                sb.append("uat")
            }
            WebViewFuncActivity.toThere(activity!!, sb.toString(), "")
        } else if (v.id == R.id.vipInfoView || v.id == R.id.memberDisAmtInfoLl) {
            if (isDmfOrder) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_member))
                return
            }
            if (memberInfoModel == null) {
                queryMember()
            } else {
                showMemberDialog(false)
            }
        } else if (v.id == R.id.befourPayAmtTv || v.id == R.id.orderDisAmtTv
                || v.id == R.id.fixAmtTv || v.id == R.id.cashierDiscountTv || v.id == R.id.discountBtn) {
            if (isDmfOrder) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_discount))
                return
            }

            // Discount editing is refused without a message while the amount is flagged as out of
            // range.
            if (AppCalcManager.getInstance().isAmtOut) {
                return
            }
            displayMoreDisCountView(false)
            // Discounts open only after the DISCOUNT menu action passes verification.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.DISCOUNT) { verifyFlag, _, _ ->
                if (!verifyFlag) {
                    return@verifyMenuAction
                }
                onDiscountAmt(v)
            }
        }
    }

    private fun onClickOrderDone() {
        XLog.d("点击完成订单 orderModel=$orderModel")
        PayQueryManager.getInstance().setPrePayScanCode(null)
        if (!hasPayPermission()) {
            return
        }
        // If the coupon-zero alert is confirmed, the flag is set and the button is clicked again.
        // On that second pass this check is skipped, and the click protection and permission check
        // run again.
        if (!isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity) { dialog, _ ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                binding.doneOrderBtn.callOnClick()
            }
            return
        }
        if (isHeavy) {
            onWorkOrderDone(true)
        } else {
            // For a new order, completion goes straight through when no input is needed. Otherwise
            // the input selection runs first and completion is then called with false.
            if (isNotInput) {
                onWorkOrderDone(true)
            } else {
                selectInputData(false) { _, _, _ ->
                    onWorkOrderDone(false)
                }
            }
        }
    }

    private fun doneOrder(isManualClick: Boolean) {
        PayQueryManager.getInstance().setPrePayScanCode(null)
        XLog.d("点击完成订单 orderModel=$orderModel  isManualClick $isManualClick")
        // Only a manual click shows the coupon-zero alert. Automatic completion continues even
        // when coupons come to zero. Unlike onClickOrderDone, this path does not check the pay
        // permission.
        if (isManualClick && !isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity) { dialog, _ ->
                dialog.dismiss()
                isIgnoreCouponZero = true
                binding.doneOrderBtn.callOnClick()
            }
            return
        }
        if (isHeavy) {
            onWorkOrderDone(true)
        } else {
            if (isNotInput) {
                onWorkOrderDone(true)
            } else {
                selectInputData(false) { _, _, _ ->
                    onWorkOrderDone(false)
                }
            }
        }
    }
}
