package com.talvatia.pay.saas.views.cashier

import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.OrderPayListAdapter
import com.talvatia.pay.saas.adapter.PayGroupListAdapter
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import com.talvatia.saas.order.client.order.GroupPayDisData

class OrderPayView : ConstraintLayout, View.OnClickListener, Handler.Callback {
    public lateinit var activity: BaseActivity
    public var orderDisCalcRspData: OrderDisCalcRspData? = null

    private var dbOrderModel: DBOrderModel? = null
    private var cashierActionWork: CashierActionWork? = null

    private lateinit var binding: ViewCashierOrderDisInfoBinding

    private var payGroupListAdapter: PayGroupListAdapter? = null
    private var orderPayListAdapter: OrderPayListAdapter? = null

    private var cashReceivedAmt: Long = 0
    private var deskInfoModel: DeskInfoModel? = null
    private var isIgnoreInput = false
    private var mPrintPreTicket = false
    private var memberInfoModel: MemberInfoModel? = null
    var orderModel: OrderModel? = null
    var partPayAmt: Long = 0
    private var scanChangeAmt = false
    private var selectAccountModel: OrderAccountModel? = null
    private var selectMechanicModel: MechanicModel? = null
    private var selectPayTypeModel: PayTypeModel? = null
    private var skipMealCode = false
    val TAG: String
    private val MSG_UPDATE_AMT: Int
    private lateinit var mHandler: Handler
    private var orderRemarks: String? = null
    private var orderChange = false
    private var mealCode: String = ""
    private var isLoading = false
    private var isHeavy = false
    private var takeoutFlag: String? = null


    internal fun refreshAllCalcAmt() {
        // While loading, recalculation requests are dropped rather than queued.
        if (isLoading) return
        // Only the last of several calls made within 30 ms triggers MSG_UPDATE_AMT, so a burst of
        // calls causes a single recalculation.
        mHandler.removeMessages(MSG_UPDATE_AMT)
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_AMT, 30)
    }




    // 是否要勾选小票
    private fun isCheckExtPay(): Boolean {
        val oldOrderModel = orderModel

        // A heavy order where the desk is not auto-cleared returns before orderDisCalcRspData is
        // dereferenced. Every later check needs orderDisCalcRspData to be non-null, and
        // updateCheckExtState guarantees that.
        val isNeedHeavySelectDesk = oldOrderModel?.isHeavyOrder() == true && !LoginCtrl.getInstance().userModel.isAutoClearDesk
        if (isNeedHeavySelectDesk) {
            return true
        }

        // 重单且已反结账
        val isHeavyUnPaid = oldOrderModel?.isHeavyOrder()
            ?.let { it && orderModel?.isAntiCheckouted() == true } == true

        val rspData = orderDisCalcRspData!!
        // This is true only when face-value discounts and a remaining payable amount are both
        // present, meaning a mixed voucher and payment.
        val faceAndPay = rspData.groupPayDisData.getTotalFaceAmt() > 0 &&
                rspData.orderPayAmt > 0

        // 多单支付必须打印小票
        val isMultiOrderPay = (oldOrderModel?.multiTotalPayAmt ?: 0L) > 0L

        // 包含有券优惠，勾选小票
        val hasDisCoupon = rspData.let {
            AppCalcUtils.hasNewCoupon(it.groupPayDisData)
        }

        // The order is paid entirely by times card and nothing is left to pay.
        val isTimesCardPay = AppCalcUtils.isTimeCardPay(orderDisCalcRspData) && rspData.orderPayAmt <= 0

        //定金支付不为空,且支付金额与应付金额不相等,则勾选小票
        val isPartPayYjEquals = partPayAmt > 0 && rspData.orderPayAmt > 0 && partPayAmt != rspData.orderPayAmt


        return isMultiOrderPay || faceAndPay || hasDisCoupon || isTimesCardPay || isHeavyUnPaid || isPartPayYjEquals
    }

    private fun updateCheckExtState() {
        // The rule needs calculated amounts, so the box is left as it is until they exist.
        if (orderDisCalcRspData == null) return

        // The box is disabled in both branches, so its state always follows isCheckExtPay() and
        // the cashier cannot change it here.
        if (isCheckExtPay()) {
            binding.payExtCb.isChecked = true
            binding.payExtCb.isEnabled = false
        } else {
            binding.payExtCb.isChecked = false
            binding.payExtCb.isEnabled = false
        }
    }

    private fun updateOrderPayList() {

        if (orderDisCalcRspData == null) return

        // 更新勾选按钮的状态
        updateCheckExtState()

        updatePayList()
    }

    private fun updateGroupList(couponDisData: GroupPayDisData?) {
        if (couponDisData == null) {
            payGroupListAdapter?.setDataList(null, null)
        } else {
            payGroupListAdapter?.setDataList(
                couponDisData.groupPayDisList,
                orderModel
            )
        }
    }

    private fun updatePayList() {
        val payList = ArrayList<OrderPayModel>()
        orderModel?.let {
            var list = it.payRecordList
            // The copy is reordered so that records with realPayAmt > 0 come first, each inserted
            // at index 0, which reverses their original order. Zero or negative records follow in
            // their original order. The order's own payRecordList is never modified.
            if (list.size > 0) {
                val tmp = ArrayList<OrderPayModel>()
                val realList = ArrayList<OrderPayModel>(list)
                val iterator = realList.iterator()
                while (iterator.hasNext()) {
                    val payModel = iterator.next()
                    if (payModel.realPayAmt > 0) {
                        payList.add(0, payModel)
                    } else {
                        tmp.add(payModel)
                        iterator.remove()
                    }
                }
                payList.addAll(tmp)
            }
        }

        XLog.d("$TAG 更新支付记录=${payList.size} orderModel=${orderModel}")

        // An empty list is skipped only when the adapter is already empty. A non-empty adapter
        // still gets the empty list, so stale payment rows are cleared after the order changes.
        if (payList.size == 0 && orderPayListAdapter?.count == payList.size) return

        orderPayListAdapter?.setDataList(payList)

    }


    /**
     * 确认订单
     */
    private fun orderConfirmOrder(payTypeModel: PayTypeModel) {
        if (isNotInput()) {
            requestConfirmOrder(payTypeModel)
        } else {
            selectInputData(false) { _, _, _ ->
                requestConfirmOrder(payTypeModel)
            }
        }
    }

    private fun selectInputData(isNotInput: Boolean, callback: Callback<Any>) {
        DialogUtils.showInputMealCode(0) { _, guestNum, mc, _, isSkipMealCode ->
            this.mealCode = mc
            skipMealCode = isSkipMealCode
            dbOrderModel?.guestsCount = guestNum
            // After the dialog has been answered once, isNotInput() returns true and the prompt is
            // not shown again.
            isIgnoreInput = true
            callback.onCallback(
                true, I18nUtils.getString(R.string.success), null
            )
        }
    }

    fun isNotInput(): Boolean {
        var isNeedInput = false
        if (!isIgnoreInput) {
            if (TextUtils.isEmpty(mealCode)) {
                // 重单，不需要餐码，不需要输入餐号、客户门店
                if (isHeavy) return true
                Log.d(
                    TAG,
                    "isNotInput orderModel=" + orderModel + " isOrderInputPeopleNumber=" + !SSAppConfig.getLocalConfig().isOrderInputPeopleNumber + " isCustomMealCode=" + !mUserModel.isCustomMealCode
                )
                // Input is only requested before an order exists. It is needed when people count
                // entry or a custom meal code is configured.
                isNeedInput =
                    orderModel == null && (SSAppConfig.getLocalConfig().isOrderInputPeopleNumber || mUserModel.isCustomMealCode)
            }
        }
        return !isNeedInput
    }

    private fun overOrderModel(newOrderModel: OrderModel): Boolean {
        if (cashierActionWork != null && cashierActionWork!!.overOrderModel(newOrderModel)) {
            return true
        }
        return false
    }


    /**
     * 确认订单
     */
    private fun requestConfirmOrder(payTypeModel: PayTypeModel) {
        if (isDmfOrder()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_cannot_create))
            return
        }

        if (!isHeavy) {
            val list = ShopCartManager.getInstance().newProductList
            if (list.isEmpty()) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.payview_cart_empty), false)
                return
            }

            if (list.size == 1 && list[0].count == 0.0) {
                AppInfoUtils.toastWithIcon(
                    I18nUtils.getString(R.string.gou_wu_che_shang_pin_shu_liang_bu_zheng_que),
                    false
                )
                return
            }
        }

        // Cash with nothing left to pay, because times-card goods cover the total, finishes the
        // order directly without creating it through the server.
        if (selectPayTypeModel?.isCashPay == true && orderDisCalcRspData!!.orderPayAmt <= 0 && orderDisCalcRspData!!.timesCardDisData.timesCardDisGoodsAmt > 0) {
            onClickOrderDone()
            return
        }

        // The pay button stays disabled until the callback runs updateSubmitBtn(), which blocks
        // duplicate submissions.
        binding.payBtn.isEnabled = false
        ActivityManager.getInstance().showDialog()
        val orderParams = OrderParams()
        orderParams.logMsg = I18nUtils.getString(R.string.fa_qi_ding_dan_chuang_jian_gda_yin_yu_jie_dan)
        orderParams.scanChangeAmt = scanChangeAmt

        orderParams.mealCode = mealCode
        if (skipMealCode) orderParams.setSkipMealCode("1")
        orderParams.takeoutFlag = takeoutFlag // 外卖订单
        if (!isHeavy) {
            deskInfoModel?.let {
                orderParams.tableTalvatiaId = it.termId
                orderParams.tableTermName = it.tableNm
            }
        }
        if (!isHeavy) {
            dbOrderModel?.let {
                orderParams.guestsCount = it.guestsCount
            }
        }
        if (!binding.payExtCb.isChecked) partPayAmt = 0
        // Prepaid or deposit amounts only count while the receipt box is ticked: an unticked box
        // resets partPayAmt to 0 here, so it is neither subtracted nor sent. The amount due is
        // clamped at 0; for example orderPayAmt 5000 with partPayAmt 6000 sends shouldPayAmt 0
        // rather than -1000.
        var sholdPayAmt = orderDisCalcRspData!!.orderPayAmt - partPayAmt
        if (sholdPayAmt <= 0) sholdPayAmt = 0
        orderParams.isPrintConfirmTicket = mPrintPreTicket
        orderParams.shouldPayAmt = sholdPayAmt
        orderParams.payType = payTypeModel.payId
        orderParams.cashReceivedAmt = cashReceivedAmt
        orderParams.partPayAmt = partPayAmt
        orderModel?.let {
            orderParams.offlineOrderVersion = it.offlineOrderVersion
            if (!it.isHeavyOrder) {
                orderParams.isOrderChange =
                    orderChange || ShopCartManager.getInstance().isPreCalculatedGoodsPayAmtChanged
                // The flag is consumed here, so a cart price change is reported only on the next
                // confirm.
                ShopCartManager.getInstance().isPreCalculatedGoodsPayAmtChanged = false
            }
        }

        // A settlement account applies only to credit payment, so any other payment type drops the
        // selection.
        if (!payTypeModel.isCreditPay) selectAccountModel = null

        orderParams.userMemo = orderRemarks

        selectMechanicModel?.let { mechanic ->
            if (!TextUtils.isEmpty(mechanic.getMechanicId())) {
                orderParams.payCashierId = mechanic.getMechanicId()
            }
        }

        cashierActionWork?.confirmOrder(
            binding.payExtCb.isChecked,
            payTypeModel,
            memberInfoModel,
            selectAccountModel,
            deskInfoModel,
            orderModel,
            orderParams
        ) { status ->
            updateSubmitBtn()
            mPrintPreTicket = false

            if (!status.success) {
                // After a failure the next attempt is marked as changed, so the server
                // re-evaluates the order.
                orderChange = true
                ActivityManager.getInstance().dismissDialog()
                // Code 120005 is shown as a plain alert with the server message instead of the
                // generic HTTP error handling.
                if ("120005" == status.code) {
                    DialogUtils.showAlert(activity, status.msg, null)
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                }
                return@confirmOrder
            }

            val newOrderModel: OrderModel = status.obj as OrderModel
            // If cashierActionWork takes over the new order, local state and printing are left
            // untouched.
            if (overOrderModel(newOrderModel)) return@confirmOrder

            orderChange = false
            setNewOrderModel(newOrderModel, true)

            cashierActionWork?.saveCheckInfo(orderModel, isPrintInvoice, true)

            setOrderListener()

            // The order number is stored for a later print of this order.
            MmkvUtil.put("dcb_print_order", newOrderModel.getOrderNoStr())

            val logSb = StringBuilder()
            logSb.append(" 订单号：${newOrderModel.orderNo}").append("\n")
            logSb.append(" 打印预结单：${orderParams.isPrintConfirmTicket}").append("\n")
            logSb.append(" 桌台号：${newOrderModel.tableTermName}").append("\n")
            logSb.append(" 订单金额：${newOrderModel.orderAmt}").append("\n")
            logSb.append(" waitPayAmt 待支付金额：${newOrderModel.waitPayAmt}").append("\n")
            logSb.append(" 参数 sholdPayAmt  待支付金额：$sholdPayAmt").append("\n")
            logSb.append(" partPayAmt 待支付金额：$partPayAmt").append("\n")
            // Printing the pre-settlement ticket ends the flow here and payment is not started.
            // The amount is saved with SCAN for a later multi-pay.
            if (orderParams.isPrintConfirmTicket) {
                //打印预结单
                ActivityManager.getInstance().dismissDialog()
                orderModel!!.needPrint = true
                SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(
                    orderModel!!.orderNo, orderDisCalcRspData!!.orderPayAmt, "SCAN"
                )
                if (LMAppConfig.isPhonePosProject() || (LMAppConfig.isDeskProject() && CustomApplicaiton.isPosDevice && SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket)) {
                    newOrderModel.needPrint = true
                    newOrderModel.parseWithJSON()
                    PrintManager.getInstance().printOrder(newOrderModel, 1, false)
                    if (LMAppConfig.isPosProjectForMoblie()) {
                        DataManager.getInstance().advanceOrderCouldPrint(newOrderModel, null)
                    }

                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                } else if (LMAppConfig.isDeskProject()) {
                    DataManager.getInstance()
                        .sendPrintMsg(orderModel, "07", !LMAppConfig.IS_CONNECT_POS_SERVICE) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_yu_jie_dan_i))
                        }
                }
                XLog.d(logSb.toString())
                return@confirmOrder
            }
            XLog.d(logSb.toString())
            orderGoPay(payTypeModel, orderParams.partPayAmt, orderParams)
        }
    }
}
