package com.talvatia.pay.saas.views.cashier

import android.os.Handler
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.OrderUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData

// This file is one section of the OrderPayView class: the cashier's payment flow,
// covering printing a pre-ticket, balance and member verification, coupon checks,
// DMF order payment and order-model updates. The members it relies on but does not
// contain are listed below, one signature per line:
//   private val mUserModel: UserModel
//   private fun isDmfOrder(): Boolean
//   private fun refreshOrderAll()
//   private fun updateDmfMemberDisAmt()
//   private fun checkMemberPayType(notifyUI: Boolean)
//   private fun checkBankCardPayType(notifyUI: Boolean)
//   private fun resetPayTypeSelected(updateUI: Boolean, useDefaultPayType: Boolean)
//   internal fun refreshAllCalcAmt()
//   private fun updateCheckExtState()
//   private fun updateOrderPayList()
//   private fun orderConfirmOrder(payTypeModel: PayTypeModel)
//   private fun overOrderModel(newOrderModel: OrderModel?): Boolean
//   private fun orderGoPay(payTypeModel: PayTypeModel, partPayAmt: Long, orderParams: OrderParams)
//   private fun debugOrderNo()
class OrderPayView : ConstraintLayout, View.OnClickListener, Handler.Callback {

    val TAG: String = javaClass.simpleName

    private lateinit var binding: ViewCashierOrderDisInfoBinding

    private lateinit var onOrderListener: OrderManager.OnOrderListener

    private var payTypeAdapter: NewPayTypeAdapter? = null

    internal lateinit var activity: BaseActivity
    var orderModel: OrderModel? = null
    private var deskInfoModel: DeskInfoModel? = null

    private var memberInfoModel: MemberInfoModel? = null
    var orderDisCalcRspData: OrderDisCalcRspData? = null
    private var selectPayTypeModel: PayTypeModel? = null
    private var isHeavy: Boolean = false // 是否重单模式
    private var isLoading: Boolean = false

    private var payTypeHashMap: MutableMap<String, PayTypeModel> = mutableMapOf()
    private var payTypeList: MutableList<PayTypeModel> = mutableListOf()

    private var queryVipView: View? = null
    private var isMemberPayVerity = false // 是否需要会员验证
    private var lastMemberVerityTime = 0L // 最后一次验证时间
    private var isIgnoreCouponZero = false /// 是否忽略优惠券为0的提示

    internal var partPayAmt: Long = 0L // 部分支付的金额
    private var mPrintPreTicket = false // 是否是预览小票

    /**
     * 预览小票
     */
    fun printPreTicket() {
        if (orderDisCalcRspData == null) return
        // A preview ticket uses the full pay amount only when part payment is ticked; otherwise 0.
        partPayAmt = if (binding.payExtCb.isChecked) {
            orderDisCalcRspData!!.orderPayAmt
        } else 0
        // Prefer SCAN for the preview, falling back to the first listed pay type and marking it
        // checked.
        selectPayTypeModel = payTypeHashMap["SCAN"]
        if (payTypeList.isNotEmpty() &&  selectPayTypeModel == null) {
            selectPayTypeModel = payTypeList[0]
            selectPayTypeModel?.check = true
            payTypeAdapter?.notifyDataSetChanged()
        }
        onOrderPayOrder(true)
    }

    /**
     * 订单支付
     */
    private fun onOrderPayOrder() {
        onOrderPayOrder(false)
    }

    private fun onOrderPayOrder(printPreTicket: Boolean) {
        mPrintPreTicket = printPreTicket
        // A DMF order skips the part-payment and zero-amount handling below; its amounts come from
        // the order itself, not from orderDisCalcRspData.
        if (isDmfOrder()) {
            val payTypeModel = this.selectPayTypeModel
            when {
                payTypeModel != null -> {
                    if (payTypeModel.isBalance) {
                        //会员支付验证
                        showBalanceVerity(payTypeModel)
                    } else {
                        swithConfirmOrder(payTypeModel)
                    }
                }
                else -> {
                    AppInfoUtils.toast(R.string.payview_please_select_paytype)
                }
            }
            return
        }

        if (orderDisCalcRspData == null) return
        // 校验选择是否支付部分金额 验证合法性
        updateCheckExtState()

        // 未选择部分付款时 支付金额为0 选择默认支付方式
        if (!binding.payExtCb.isChecked) {
            // When part payment is not ticked and nothing is left to pay, the selection is
            // overridden: the first group-pay discount's pay type if a group discount exists,
            // otherwise cash. This assumes groupPayDisList is non-empty whenever groupDisAmt > 0.
            if (orderDisCalcRspData!!.orderPayAmt <= 0) {
                if (orderDisCalcRspData!!.groupPayDisData.groupDisAmt > 0) { // 使用默认的优惠券支付
                    selectPayTypeModel = payTypeHashMap[orderDisCalcRspData!!.groupPayDisData.groupPayDisList[0].groupPayType]
                } else {
                    selectPayTypeModel = DataManager.getInstance().getCashPay()
                }
            }
        }

        when {
            selectPayTypeModel != null -> {
                if (selectPayTypeModel!!.isBalance) {
                    //会员支付验证
                    showBalanceVerity(this.selectPayTypeModel!!)
                } else {
                    swithConfirmOrder(selectPayTypeModel!!)
                }
            }
            else -> {
                AppInfoUtils.toast(R.string.payview_please_select_paytype)
            }
        }
    }

    /**
     * 显示会员支付验证
     */
    private fun showBalanceVerity(payTypeModel: PayTypeModel): Boolean {
        if (memberInfoModel == null) {
            resetPayTypeSelected(true, false)
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_xin_xi_bu_cun_zai))
            refreshMemberUI()
            return false
        }

        // Balance is compared with 1, the smallest unit, so a zero or negative balance is refused
        // before any dialog appears.
        if (memberInfoModel!!.balance < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i))
            return false
        }

        // Amount shown in the verification dialog: the DMF order's own payAmt, else the part
        // amount when part payment is ticked, else the full calculated pay amount.
        val payAmt = when {
            isDmfOrder() -> {
                orderModel!!.payAmt
            }
            binding.payExtCb.isChecked -> {
                partPayAmt
            }
            else -> orderDisCalcRspData!!.orderPayAmt
        }
        isMemberPayVerity = memberInfoModel!!.isBalancePayNeedVerify
        //支付时需要验证码：距上次验证超过间隔则重新验证
        if (memberInfoModel!!.isbalancePayNeedSmsCode) {
            // Sms-code members are forced to verify again once this many milliseconds have passed
            // since lastMemberVerityTime. Because lastMemberVerityTime starts at 0, the first
            // payment always needs verification.
            if (System.currentTimeMillis() - lastMemberVerityTime > 21600L) {
                isMemberPayVerity = true
            }
        }

        // 需要验证时弹出会员验证框
        if (isMemberPayVerity) {
            // A successful dialog records the verification time and continues to order
            // confirmation; cancelling only clears the pay-type selection.
            memberInfoModel!!.isCustomerbefourPay = true
            DialogUtils.showVipVerifyDialog(activity,memberInfoModel, payAmt,
                { mobilePhone, enableSMS, enableFingerprint ->
                    isMemberPayVerity = false
                    lastMemberVerityTime = System.currentTimeMillis()
                    swithConfirmOrder(payTypeModel)
                }, {
                resetPayTypeSelected(updateUI = true, useDefaultPayType = false)
            })
            return false
        } else {
            swithConfirmOrder(payTypeModel)
            return true
        }
    }

    fun isCanPay(payTypeModel: PayTypeModel): Boolean {
        if (isLoading) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_jia_zai_zhong_dqing_shao_hou_zai_shi_i))
            return false
        }

        if (isDmfOrder()) {
            if (orderModel == null || !orderModel!!.isCanPay || orderModel?.detailList.isNullOrEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_order_invalid))
                return false
            }
            if (orderModel!!.payAmt <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            }
            return true
        }

        if (mUserModel.isDeskBusi) {
            if ( orderModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_ding_dan_you_wu_i))
                return false
            }
        } else {
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_jia_gou_shang_pin_i))
                return false
            }
        }

        // After the cashier confirms the zero-coupon alert, the flag is set and the check runs
        // again, so the alert is shown at most once. This call still returns false; the re-run's
        // result is not returned to the caller.
        if (!isIgnoreCouponZero && AppCalcUtils.isCouponZero(orderDisCalcRspData)) {
            DialogUtils.showCouponZeroAlert(activity){
                    dialog, which ->
                dialog.dismiss();
                isIgnoreCouponZero = true
                isCanPay(payTypeModel)
            }
            return false
        }

        // 支付金额为0时的校验
        if (orderDisCalcRspData!!.orderPayAmt <= 0) {
            if (orderDisCalcRspData!!.realPayedAmt > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            } else if (orderDisCalcRspData!!.groupPayDisData.totalFaceAmt > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                return false
            }

            resetPayTypeSelected(false, false)
            if (payTypeModel.isCashOrCustomPay) { // 现金支付或自定义支付选择本身
                selectPayTypeModel = payTypeModel
                selectPayTypeNotify()
                return true
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_i))
                val selectPayTypeModel = payTypeHashMap["CASH"]
                if (selectPayTypeModel != null) {
                    this.selectPayTypeModel = selectPayTypeModel
                }
                selectPayTypeNotify()
            }
        }
        return true
    }

    /**
     * Assumes the adapter is already created; a null adapter throws here.
     */
    private fun selectPayTypeNotify() {
        selectPayTypeModel?.let { it.check = true }
        payTypeAdapter!!.notifyDataSetChanged()
    }

    /**
     * Exactly one of the member-discount row and the member query entry is visible, depending on
     * whether a member is loaded.
     */
    private fun refreshMemberUI() {
        binding.vipInfoView.setData(memberInfoModel, deskInfoModel)
        if (memberInfoModel != null) {
            binding.memberDisAmtInfoLl.visibility = VISIBLE
            queryVipView?.visibility = GONE

        } else {
            binding.memberDisAmtInfoLl.visibility = GONE
            queryVipView?.visibility = VISIBLE
        }
    }

    /**
     * 加载扫脸点餐会员
     */
    private fun loadDmfMemberInfo() {
        if (orderModel == null) return
        val memberOpenId = orderModel!!.getMemberOpenId()
        if (memberOpenId.isNullOrEmpty()) return
        val orderNo = orderModel!!.orderNo
        DataManager.getInstance().queryCustomerMultiPayWithOpenId(false, orderNo, memberOpenId) {
            // The callback may arrive after the view has moved to another order; the result is
            // applied only if the order number still matches the one queried.
            if (this.orderModel != null && this.orderModel!!.orderNo == orderNo && it.success) {
                if (it.obj != null && it.obj.isNotEmpty()) {
                    memberInfoModel = it.obj[0]
                    checkMemberPayType(true)
                    refreshMemberUI()
                    updateDmfMemberDisAmt()
                }
            }
        }
    }

    private fun swithConfirmOrder(payTypeModel: PayTypeModel) {
        if (isDmfOrder()) {
            queryDmfOrderAndPay(payTypeModel)
        } else if (orderModel != null && orderModel!!.isHeavyOrder) {
            queryOrderAndConfirmOrder(payTypeModel)
        } else {
            orderConfirmOrder(payTypeModel)
        }
    }

    private fun queryDmfOrderAndPay(payTypeModel: PayTypeModel) {
        val localOrderModel = orderModel ?: return
        val oldPayAmt = localOrderModel.payAmt
        isLoading = true
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getOrderInfoSaveNoCheck(localOrderModel.orderNoStr, true) {
            isLoading = false
            ActivityManager.getInstance().dismissDialog()
            val remoteOrderModel = it.obj as OrderModel?
            if (!it.success || remoteOrderModel == null || remoteOrderModel.orderNo != localOrderModel.orderNo || !remoteOrderModel.isDmfOrder) {
                AppInfoUtils.toast(it.msg.ifEmpty { I18nUtils.getString(R.string.face_pay_order_invalid) })
                return@getOrderInfoSaveNoCheck
            }
            // The fetched order replaces the local one and the view is refreshed before the paid
            // and amount checks, so the screen shows the server's state even when payment is then
            // refused.
            orderModel = remoteOrderModel
            AppCalcManager.getInstance().clearAllDiscount()
            refreshOrderAll()
            loadDmfMemberInfo()
            if (!remoteOrderModel.isCanPay) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_order_paid))
                return@getOrderInfoSaveNoCheck
            }
            // Payment goes ahead only if every amount matches the copy the cashier saw. oldPayAmt
            // is captured before the request because localOrderModel may be replaced while the
            // request is in flight.
            if (oldPayAmt != remoteOrderModel.payAmt || isDmfAmountChanged(localOrderModel, remoteOrderModel)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_amount_changed))
                return@getOrderInfoSaveNoCheck
            }
            // A DMF order is always paid in full, so the part amount and the should-pay amount are
            // sent as zero.
            partPayAmt = 0
            val orderParams = OrderParams()
            orderParams.payType = payTypeModel.payId
            orderParams.partPayAmt = partPayAmt
            orderParams.shouldPayAmt = 0
            orderGoPay(payTypeModel, partPayAmt, orderParams)
        }
    }

    /**
     * Compares every fee and discount field, so a change in how the total is made up is caught
     * even when payAmt stays the same.
     */
    private fun isDmfAmountChanged(old: OrderModel, current: OrderModel): Boolean {
        return old.payAmt != current.payAmt
            || old.orderDisAmt != current.orderDisAmt
            || old.orderAmt != current.orderAmt
            || old.expressAmt != current.expressAmt
            || old.lunchBoxFee != current.lunchBoxFee
            || old.serviceFree != current.serviceFree
            || old.minFeeAmt != current.minFeeAmt
            || old.taxOutFee != current.taxOutFee
            || old.fullOrderDisAmt != current.fullOrderDisAmt
            || old.totalMemberDiscountAmt != current.totalMemberDiscountAmt
            || old.totalPayAmt != current.totalPayAmt
    }

    /**
     * 查询订单并做确认订单
     */
    private fun queryOrderAndConfirmOrder(payTypeModel: PayTypeModel) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .getOrderInfoSaveNoCheck(
                orderModel!!.orderNoStr
            ) {
                if (!it.success) {
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance().handleHttpError(it)
                    return@getOrderInfoSaveNoCheck
                }

                val newOrderModel = it.obj as OrderModel
                val isChangeNewOrder =
                    OrderUtils.isOrderConfirmChange(orderModel, newOrderModel)
                // If the server copy differs in a way that affects confirmation, the view adopts
                // it and stops, and the cashier must pay again.
                if (isChangeNewOrder) {
                    ActivityManager.getInstance().dismissDialog()
                    setNewOrderModel(newOrderModel, true)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_geng_xin_dyi_zhong_xin_zai_shi_i))
                    return@getOrderInfoSaveNoCheck
                }

                // Only the order number is copied from the server copy. If it is not yet a valid
                // number, the order has not synced and payment is refused.
                orderModel?.orderNo = newOrderModel.orderNo

                if (orderModel != null && !orderModel!!.isVaildOrderNo) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_wei_tong_bu_dqing_shao_hou_zai_shi))
                    return@getOrderInfoSaveNoCheck
                }

                orderConfirmOrder(payTypeModel)
            }
    }

    /**
     * 设置新的订单信息，订单有变化时刷新金额和界面
     */
    fun setNewOrderModel(newOrderModel: OrderModel?, notify: Boolean) {
        val isChange = OrderUtils.isOrderChange(orderModel, newOrderModel)
        XLog.d("$TAG setNewOrderModel=$newOrderModel" +
                " notify=$notify isChange=$isChange isConfirmOrder=${newOrderModel?.isConfirmOrder} " +
                "secondOrderNo: ${newOrderModel?.secondOrderNo}")

        // overOrderModel may consume the update (returns true); after that, nothing below runs,
        // not even the change check.
        if (overOrderModel(newOrderModel)) {
            return
        }

        if (!isChange) {
            return
        }

        orderModel = newOrderModel
        // Only light (non-heavy) orders are mirrored into the shop cart here; heavy orders are
        // pushed to the cart only when notify is true.
        if (orderModel != null && !isHeavy) {
            ShopCartManager.getInstance().setLightOrderModel(orderModel)
        }
        // DMF amounts come from the order itself, so the local calculator is not loaded for them.
        if (!isDmfOrder()) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        }
        debugOrderNo()
        setOrderListener()

        if (isDmfOrder()) {
            refreshOrderAll()
            loadDmfMemberInfo()
        } else {
            // Recalculation runs only for orders not yet confirmed, because a confirmed order's
            // amounts are final.
            if (orderModel != null && newOrderModel?.isConfirmOrder == false) {
                // 确认订单 金额以订单为准 不需要重新计算
                refreshAllCalcAmt()
            }
        }
        // 更新已支付列表
        updateOrderPayList()
        // 校验银行卡支付方式
        checkBankCardPayType(true)

        if (notify) {
            if (isHeavy) {
                ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel)
            }
        }
    }

    private fun setOrderListener() {
        OrderManager.getInstance().setOnOrderListener(onOrderListener)

        if (orderModel != null) {
            OrderManager.getInstance().setListenerOrderId(orderModel!!.orderNoStr)
        }

        // When the desk holds an order, its order number is registered after the order model's
        // number, so the desk's number is the one left set.
        if (deskInfoModel != null && deskInfoModel!!.isOrderStatus) {
            OrderManager.getInstance().setListenerOrderId("" + deskInfoModel!!.orderNo)
        }
    }
}
