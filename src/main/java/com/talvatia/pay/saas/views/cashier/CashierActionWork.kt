/*
 * Runs the cashier's payment flow for one order. It checks whether the order and the chosen pay
 * type can be paid, creates the order on the server, and starts scan, POS, channel, credit or
 * member payments through OrderPayManager and PayQueryManager. Payment results go to paySuccess.
 * That method either submits order completion (sumbitMulitOrderDone, then onMuliOrderDone) or
 * records the order number and ends the order through overOrderModel. overOrderModel stops
 * polling, resets the cashier, shows the outcome, clears table caches and then calls
 * clearLightData, which resets the singleton cart, discount and member state and closes the
 * cashier screens.
 */
package com.talvatia.pay.saas.views.cashier

import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.activity.NewCasiherActivity
import com.talvatia.pay.saas.activity.OrderCartActivity
import com.talvatia.pay.saas.activity.product.ProductListActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.casiher.ScanCodePayFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.listener.OnOrderChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderManager
import com.talvatia.pay.saas.manager.OrderPayManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.OrderAccountModel
import com.talvatia.pay.saas.model.VerityBalanceModel
import com.talvatia.pay.saas.params.OrderGoPayParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.params.RufendOrderParams
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.ServerUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import java.util.ArrayList

/**
 * activity supplies the progress dialogs, the pay-code dialog and the finish call when a heavy
 * order fails to load. isHeavy is read only by isOrderCanPay, and only when no order model is
 * given.
 */
class CashierActionWork(var activity: BaseActivity, var isHeavy: Boolean) {

    companion object {
        private const val TAG = "HeavyActionWork"

        /**
         * Clears the process-wide singletons that hold the current desk, listened order, cart,
         * discounts and member. It also pops the scan, cart, confirm and cashier screens.
         * ProductListActivity stays open only when the config returns to the product list after
         * payment and the user is not a desk business. In every other case it is removed too.
         */
        fun clearLightData() {
            DeskStateManager.getInstance().setListenerDeskInfo(null)
            OrderManager.getInstance().setListenerOrderId(null)
            ShopCartManager.getInstance().cartProductModel = null
            ShopCartManager.getInstance().clearProducts(SSAppConfig.getLocalConfig().isCashierBackToProductList())
            AppCalcManager.getInstance().clearAllDiscount()
            AppCalcManager.getInstance().setMemberInfoModel(null)
            if (!SSAppConfig.getLocalConfig().isCashierBackToProductList() || LoginCtrl.getInstance().getUserModel()
                    .isDeskBusi()
            ) {
                ActivityManager.getInstance().removeActivity(ProductListActivity::class.java)
            }
            ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
            ActivityManager.getInstance().removeActivity(OrderCartActivity::class.java)
            ActivityManager.getInstance().removeActivity(ConfirmDishsActivity::class.java)
            ActivityManager.getInstance().removeActivity(NewCasiherActivity::class.java)
        }

        /**
         * Rejects a payment in three cases, showing a toast each time: no pay type selected,
         * AppCalcManager returns no check result, or the result says it cannot pay (its own
         * errorMsg is shown). Returns true only when all three checks pass.
         */
        fun checkPayType(payTypeModel: PayTypeModel?): Boolean {
            if (payTypeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhi_fu_fang_shi))
                return false
            }

            val checkPay = AppCalcManager.getInstance().checkPay(payTypeModel)
            if (checkPay == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_fang_shi_xiao_yan_shi_bai_dqing_shao_hou_zai_shi_i))
                return false
            }
            if (!checkPay.isCanPay) {
                AppInfoUtils.toast(checkPay.errorMsg)
                return false
            }
            return true
        }

        /**
         * Heavy orders take their group-pay entries from the order's groupUuidPayMap values. Every
         * other case, including a null order, uses the cart's light group-pay list.
         */
        fun checkGroupPayAlert(
            activity: FyBaseActivity, orderModel: OrderModel?, cartProductModel: CartProductModel?, onConfirmListener: DialogInterface.OnClickListener
        ): Boolean {
            val groupPayModelList = if (orderModel != null && orderModel.isHeavyOrder) {
                orderModel.groupUuidPayMap.values.toList()
            } else {
                ShopCartManager.getInstance().getLightGroupPayList()
            }

            val couponDishDis = AppCalcUtils.isCouponDishDis(cartProductModel, groupPayModelList)
            // With no coupon-dish discount entries, no dialog is shown and the method returns
            // false. Otherwise it returns whatever showCouponDishDisAlert returns, and
            // onConfirmListener is handed to that alert.
            return if (couponDishDis.isEmpty()) {
                false
            } else {
                DialogUtils.showCouponDishDisAlert(activity, couponDishDis, onConfirmListener)
            }
        }
    }


    /**
     * Told about refreshed orders by notifyOrder after a standalone refund, and about finished
     * orders by onOrderOver inside overOrderModel.
     */
    private var onOrderChangeListener: OnOrderChangeListener? = null

    fun setOnOrderChangeListener(onOrderChangeListener: OnOrderChangeListener?) {
        this.onOrderChangeListener = onOrderChangeListener
    }

    protected fun notifyOrder(orderModel: OrderModel) {
        onOrderChangeListener?.onOrderChange(orderModel)
    }

    /**
     * Points the PayQueryManager singleton at this order, part amount and activity, registers a
     * listener and starts polling. It clears prePayScanCode first, so callers that need the
     * scanned code must read it before calling this.
     */
    private fun queryStart(activity: BaseActivity, goPayParams: OrderGoPayParams) {
        PayQueryManager.getInstance().prePayScanCode = null
        PayQueryManager.getInstance().setModel(
            goPayParams.notQueryMember, goPayParams.orderModel, goPayParams.partPayAmt, activity, null
        )
        PayQueryManager.getInstance().setSecondOrderNo(goPayParams.orderModel.secondOrderNo)
        PayQueryManager.getInstance().setOnPayQueryListener(object : PayQueryManager.OnPayQueryListener() {
            override fun onPaySuccess(orderModel: OrderModel) {
                super.onPaySuccess(orderModel)
                closePayDialog()
                // A result from polling reaches paySuccess only for a positive part amount or the
                // THIRD_YEAH channel. In that case a local success status is built, because
                // polling returns an order, not an HTTP status.
                if (goPayParams.partPayAmt > 0 || goPayParams.payChannelType.equals(ThirdPayEnum.THIRD_YEAH.payId)) {
                    val state = HttpStatus<Any>("000000", BaseLanguage.success)
                    state.success = true
                    paySuccess(goPayParams, state)
                }
            }

            override fun showCustomerInfo(barCode: String?, memberInfoModel: MemberInfoModel?) {
                super.showCustomerInfo(barCode, memberInfoModel)
                // barCode and memberInfoModel are asserted non-null here, so a null from the query
                // manager throws instead of showing the dialog.
                showMemberInfo(activity, goPayParams.orderModel, barCode!!, goPayParams.partPayAmt, memberInfoModel!!)
            }
        })
        PayQueryManager.getInstance().startQuery()
    }

    fun orderPayWithMember(orderGoPayParams: OrderGoPayParams, onDataListener: OnDataListener<Any>?) {
        // Passes this work instance into MemberPayListener along with the caller's listener and
        // params.
        OrderPayManager.orderPayWithPeldaRex(orderGoPayParams, MemberPayListener(onDataListener, orderGoPayParams, this))
    }

    /**
     * 多次支付中，判断新的支付是否需要新的二次下单号
     *
     * @param orderModel
     * @param checkPayAmt
     */
    fun checkSecondOrderNo(orderModel: OrderModel, checkPayAmt: Long, logTag: String?) {

        // Each positive payment amount needs a second order number. An existing one is kept, and a
        // new one is generated only when the field is empty. Example: the first partial payment of
        // 1000 generates a number, and a later partial payment reuses it. A zero or negative
        // amount clears the field.
        if (checkPayAmt > 0) {
            if (TextUtils.isEmpty(orderModel.secondOrderNo)) {
                orderModel.secondOrderNo = ServerUtils.nextSecondOrderNo(logTag)
            }
        } else {
            orderModel.secondOrderNo = ""
        }
    }

    /**
     * 三方聚合扫支付
     *
     * @param payChannel
     * @param goPayParams
     * @param onDataListener
     */
    fun orderPayWithPayChannel(payChannel: String, goPayParams: OrderGoPayParams, onDataListener: OnDataListener<Any>) {
        // The caller hears the result first, and then polling starts whatever the status was. A
        // successful channel payment is therefore confirmed by queryStart, not by this callback.
        OrderPayManager.orderPayWithPayChannel(payChannel, goPayParams) {
            onDataListener.callBack(it)
            queryStart(activity, goPayParams)
        }
    }

    fun orderPayWithPayType(goPayParams: OrderGoPayParams, onDataListener: OnDataListener<Any>) {
        // paySuccess gets the same status the caller saw. On failure it dismisses the dialog and
        // reports the HTTP error, so the caller does not need to.
        OrderPayManager.orderPayWithPayType(goPayParams) {
            onDataListener.callBack(it)
            paySuccess(goPayParams, it)
        }
    }

    fun orderPayWithCredit(goPayParams: OrderGoPayParams) {
        // Forcing payType to "account" makes paySuccess clear the desk of a heavy order when auto
        // desk clearing is off. The status is asserted non-null before use.
        goPayParams.payType = "account"
        OrderPayManager.orderPayWithPayType(goPayParams) {
            paySuccess(goPayParams, it!!)
        }
    }

    /**
     * 支付条码不为空或者对接pos，都直接下单支付，为空则要求用户去选择支付方式
     *
     * @param orderParams
     */
    fun orderPayWithScan(orderParams: OrderParams, goPayParams: OrderGoPayParams) {

        // Closes any open pay-code dialog with its dismiss listener removed, so closing it here
        // does not run that listener. The method then takes one of three routes: POS, a
        // pre-scanned barcode, or showing the pay-code dialog.
        dismissPayDialog(true)

        val orderModel = goPayParams.orderModel
        val memberInfoModel = goPayParams.memberInfoModel
        // The flag is reset on every call. It becomes "1" only when a member is attached, that
        // member cannot use coupons, and a member discount amount above zero applies.
        orderModel.memberBalanceCanDis = ""
        if (memberInfoModel != null && !memberInfoModel.isCanUseCoupon() /*不能用券*/ && goPayParams.memberDisAmt > 0 /*有减免金额*/) {
            orderModel.memberBalanceCanDis = "1"
        }

        // Saves the amount for this attempt under the order number, with the "SCAN" type, in the
        // local SQLite store before any network call.
        SqliteProductManager.getInstance().saveOrUpdateMultiPayModel(orderModel.getOrderNo(), goPayParams.partPayAmt, "SCAN")

        // Read before queryStart, because queryStart sets prePayScanCode to null.
        val barcode = PayQueryManager.getInstance().prePayScanCode
        goPayParams.setDialog(false)
        queryStart(activity, goPayParams)
        // POS route: the pay call only submits the request. On success the progress text changes
        // to a waiting message while the polling started above waits for the result. On failure
        // only the progress dialog is dismissed.
        if (goPayParams.isPos) {
            payWaitLoad(activity, I18nUtils.getString(R.string.qing_qiu_zhong_2))
            goPayParams.payType = "YMSS"
            goPayParams.isPos = true
            OrderPayManager.orderPayWithPayType(goPayParams, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (!status.success) {
                        ActivityManager.getInstance().dismissDialog()
                    } else {
                        payWaitLoad(activity, I18nUtils.getString(R.string.deng_dai_poszhi_fu_jie_guo))
                    }
                }
            })
        } else if (!TextUtils.isEmpty(barcode)) {
            payWaitLoad(activity, I18nUtils.getString(R.string.zhi_fu_zhong_2))
            goPayParams.barCode = barcode
            OrderPayManager.orderPayWithBarCode(goPayParams, object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    // A status with code "030010" is ignored. The progress dialog and polling both
                    // stay active.
                    if ("030010" == status.code) {
                        return
                    } else {
                        if (!status.success) {
                            ActivityManager.getInstance().dismissDialog()
                            ActivityManager.getInstance().handleHttpError(status)
                            return
                        }
                        // The response object is matched by exact class name, so only a
                        // MemberInfoModel itself (not a subclass) leads to the member dialog
                        // instead of paySuccess.
                        if (status.obj != null && status.obj.javaClass.name == MemberInfoModel::class.java.name) {
                            ActivityManager.getInstance().dismissDialog()
                            showMemberInfo(activity, orderModel, barcode, goPayParams.partPayAmt, status.obj as MemberInfoModel)
                        } else {
                            XLog.i("支付成功-来源：被扫支付")
                            paySuccess("SCAN", orderModel, goPayParams.partPayAmt, status)
                        }
                    }
                }
            })
        } else {
            // No POS and no scanned code: the progress dialog is dismissed and the pay-code dialog
            // is shown, unless the activity is finishing or destroyed. The fragment is kept in
            // scanQrcodeDialog so that dismissPayDialog can close it later.
            ActivityManager.getInstance().dismissDialog()
            activity?.let { activity0 ->
                if (activity0.isDestroyed || activity0.isFinishing) {
                    return@let
                }

                scanQrcodeDialog =
                    DialogUtil.showCasiherScanPayCodeDialog(
                        activity0 as AppCompatActivity,
                        orderModel,
                        false,
                        ScanCodePayActionCallback(orderModel, this),
                    )
            }
        }
    }

    /**
     * 显示会员数据
     *
     * @param scanModel
     * @param orderModel
     * @param partPayAmt
     * @param barcode
     */
    protected fun showMemberInfo(activity: BaseActivity, orderModel: OrderModel, barcode: String, partPayAmt: Long, scanModel: MemberInfoModel) {
        // Closes the progress and pay-code dialogs before showing the member dialog. Any exception
        // thrown while showing it is printed and swallowed.
        closePayDialog()

        try {
            DialogUtils.showMemberInfo(activity, false, orderModel, scanModel, barcode) {
                XLog.i(TAG + " 订单号：" + orderModel.getOrderNo() + "  会员页面 dismiss  ")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lambda handed to showProgress calls stopScanPay, which stops polling and detaches the
     * query listener whenever showProgress invokes it.
     */
    private fun payWaitLoad(activity: BaseActivity, message: String) {
        activity.showProgress(message, true) {
            stopScanPay()
        }
    }

    /**
     * Last order passed to paySuccessAlert. An equal order arriving again is ignored, so the print
     * push and timer dialog run once per order.
     */
    private var cacheSuccessCountDownDialogOrder: OrderModel? = null

    internal fun paySuccess(orderGoPayParams: OrderGoPayParams, status: HttpStatus<*>) {
        paySuccess(orderGoPayParams.payType, orderGoPayParams.orderModel, orderGoPayParams.partPayAmt, status)
    }
    
    fun paySuccess(payType: String?, orderModel: OrderModel, partPayAmt: Long, status: HttpStatus<*>?) {

        // Clears the paying flag before anything else, so the flag is reset even on a failed
        // status.
        isPaying = false

        // A null status counts as success. Only a non-null failed status stops the method here.
        if (status != null && !status.success) {
            ActivityManager.getInstance().dismissDialog()
            ActivityManager.getInstance().handleHttpError(status)
            return
        }

        // For a credit ("account") payment on a heavy order, the desk is cleared at once when auto
        // clearing is off. When auto clearing is on, clearing waits for order completion in
        // onMuliOrderDone.
        if ("account" == payType && orderModel.isHeavyOrder) {

            if (!LoginCtrl.getInstance().getUserModel().isAutoClearDesk) {
                val deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(orderModel.getTableTalvatiaId())
                if (deskInfoModel != null) {
                    DataManager.getInstance().saasClearDesk(false, deskInfoModel, null)
                }
            }
        }

        closePayDialog()

        // The order total comes from the order itself for Dmf orders and from the latest discount
        // calculation otherwise. It stays null when no calculation exists, and then the completion
        // branch below is skipped.
        var orderPayAmt: Long? = null
        if (orderModel.isDmfOrder) {
            orderPayAmt = orderModel.payAmt
        } else {
            val orderDisCalcRspData = AppCalcManager.getInstance().orderDisCalcRspData
            if (orderDisCalcRspData != null) {
                orderPayAmt = orderDisCalcRspData.getOrderPayAmt()
            }
        }
        XLog.d("是否需要完成订单校验：partPayAmt=" + partPayAmt + "，orderPayAmt=" + orderPayAmt + ",isAutoClearDesk=" + LoginCtrl.getInstance().getUserModel().isAutoClearDesk)
        // Completion is submitted only when this part payment equals the whole payable amount.
        // Example: partPayAmt 2500 and orderPayAmt 2500 on a light order calls
        // sumbitMulitOrderDone with no wipe-zero amount and returns. A heavy order takes this path
        // only with auto desk clearing on.
        if (partPayAmt > 0 && orderPayAmt != null && partPayAmt == orderPayAmt) {
            //开始完成订单
            if (!orderModel.isHeavyOrder() || (orderModel.isHeavyOrder() && LoginCtrl.getInstance().getUserModel().isAutoClearDesk)) {
                sumbitMulitOrderDone(orderModel, 0L)
                return
            }
        }
        ActivityManager.getInstance().dismissDialog()
        // A partial payment that does not finish the order (for example 1000 of 2500) only records
        // the order number with state "01". A zero part amount marks the order "05", lets
        // overOrderModel end it, and records "05".
        if (partPayAmt > 0) {
            OrderManager.getInstance().insertOrderNo(orderModel.getOrderNoStr(), "", "01");
        } else {
            orderModel.setOrderState("05")
            overOrderModel(orderModel)
            OrderManager.getInstance().insertOrderNo(orderModel.getOrderNoStr(), "", "05")
        }
    }

    private var scanQrcodeDialog: ScanCodePayFragment? = null

    /**
     * Acts only while the dialog is showing. With clearCallback true the dismiss listener is
     * removed first, so that listener does not run for this dismissal. Exceptions are printed and
     * swallowed.
     */
    private fun dismissPayDialog(clearCallback: Boolean) {
        scanQrcodeDialog?.let {
            if (it.dialog?.isShowing == true) {
                try {
                    if (clearCallback) {
                        it.dialog?.setOnDismissListener(null)
                    }
                    it.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike orderPayWithScan, this leaves the pay-code dialog's dismiss listener in place, so the
     * listener runs when the dialog closes.
     */
    fun closePayDialog() {
        ActivityManager.getInstance().dismissDialog()
        dismissPayDialog(false)
    }

    private var isPaying = false

    /**
     * Stops polling before detaching the listener and leaving query state. Errors from those two
     * steps are printed and swallowed.
     */
    internal fun stopScanPay() {
        isPaying = false
        ActivityManager.getInstance().dismissDialog()
        PayQueryManager.getInstance().stopQuery()
        try {
            PayQueryManager.getInstance().setOnPayQueryListener(null)
            PayQueryManager.getInstance().exitQueryState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 订单完成 || 作废
     *
     * @param orderModel
     * @return
     */
    fun overOrderModel(orderModel: OrderModel?): Boolean {
        // Acts only on a non-null order that can no longer be paid, and returns true only in that
        // case. Payable or null orders are left untouched and return false.
        if (orderModel != null && !orderModel.isCanPay) {
            XLog.d("overOrderModel $orderModel 清空购物车/会员等数据")
            stopScanPay()
            closePayDialog()
            DeskActionWorkManager.getInstance().resetCashier()
            ActivityManager.getInstance().dismissDialog()

            // Cancelled and refunded orders get a toast. Any other finished order goes to
            // paySuccessAlert for the print push and success dialog.
            if (orderModel.isCancelOrder) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_qu_xiao_i))
            } else if (orderModel.isRefundOrder) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_tui_kuan_i))
            } else {
                paySuccessAlert(orderModel)
            }

            // The listener runs before clearLightData resets the shared cart, member and discount
            // state.
            onOrderChangeListener?.onOrderOver(orderModel)

            // Heavy orders clear the heavy cache keyed by table id. Light orders clear up to three
            // light cache keys: the table id when present, the key from
            // CartHelps.getLightTableId(null), and the order number when it is valid.
            if (orderModel.isHeavyOrder) {
                //清理缓存的重订单结算
                TableCacheManager.getInstance().clearHeavyCache(orderModel.getTableTalvatiaId())
            } else {
                //轻订单结算
                //清理缓存的已提交轻订单结算
                if (!TextUtils.isEmpty(orderModel.getTableTalvatiaId())) {
                    TableCacheManager.getInstance().clearLightCache(orderModel.getTableTalvatiaId())
                }
                //清理搜索、选择等缓存的轻订单结算
                TableCacheManager.getInstance().clearLightCache(CartHelps.getLightTableId(null))
                if (orderModel.isVaildOrderNo) {
                    TableCacheManager.getInstance().clearLightCache(orderModel.getOrderNo())
                }
            }
            clearLightData()
            return true
        }
        return false
    }

    /***
     * 收银台自动打印小票、备餐联
     *
     * @param orderModel
     */
    fun paySuccessAlert(orderModel: OrderModel?) {

        // Orders are compared with ==, that is equals. A null order never matches, so it skips the
        // push but still shows the dialog.
        if (orderModel != null && orderModel == cacheSuccessCountDownDialogOrder) {
            return
        }

        tryPushOrderToCashier(orderModel)
        cacheSuccessCountDownDialogOrder = orderModel
        ActivityManager.getInstance().currentActivity?.let {
            // Shows the timer dialog 500 ms later on whichever activity is current at that moment.
            // If no activity is current now, nothing is scheduled.
            it.window?.decorView?.postDelayed({
                DialogUtils.showPaySucTimerDialog(ActivityManager.getInstance().currentActivity, true, null)
            }, 500L)
        }
    }

    private fun tryPushOrderToCashier(orderModel: OrderModel?) {
        if (orderModel == null) {
            return
        }
        // The push is sent only when at least one of the ticket, back or label print flags is on,
        // and all three flags are passed through.
        if (SSAppConfig.getTicketConfig().isCashierPrintTicket || SSAppConfig.getTicketConfig().isCashierPrintBack || SSAppConfig.getTicketConfig().isCashierPrintLabel) {
            DataManager.getInstance().pushOrderToCashierPrint(
                orderModel,
                SSAppConfig.getTicketConfig().isCashierPrintTicket,
                SSAppConfig.getTicketConfig().isCashierPrintBack,
                SSAppConfig.getTicketConfig().isCashierPrintLabel,
                null,
            )
        }
    }

    /**
     * 完成订单
     *
     * @param orderModel
     * @param wipeZeroAmt
     * @param listener
     */
    protected fun sumbitMulitOrderDone(orderModel: OrderModel, wipeZeroAmt: Long, listener: OnDataListener<OrderModel>? = null) {
        // clearDesk is fixed before the request: a heavy order with auto desk clearing.
        // onMuliOrderDone and the failure listener both get this value.
        val clearDesk = orderModel.isHeavyOrder && LoginCtrl.getInstance().getUserModel().isAutoClearDesk

        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zhi_fu_zhong_2))
        DataManager.getInstance().orderPayTypeMultiComplete(false, orderModel, wipeZeroAmt) { status ->
            if (status.success) {
                onMuliOrderDone(orderModel, clearDesk)
            } else {
                // When completion fails on a light order, the order is fetched again and
                // MultiOrderInfoListener decides the outcome, using the failed status and the
                // caller's listener. A heavy order just shows the error.
                if (!orderModel.isHeavyOrder) {
                    DataManager.getInstance().getOrderInfoSaveNoCheck(orderModel.getOrderNoStr(), MultiOrderInfoListener(this, clearDesk, listener, status))
                } else {
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
    }

    internal fun onMuliOrderDone(orderModel: OrderModel, clearDesk: Boolean) {
        // Writes the order number under the "dcb_print_order" MMKV key before ending the order.
        MmkvUtil.put("dcb_print_order", orderModel.getOrderNoStr())
        // With clearDesk, the progress dialog closes only when desk clearing calls back. Marking
        // the order "05" and overOrderModel run right away without waiting for it.
        if (clearDesk) {
            DataManager.getInstance().saasClearDeskWithOrderDone(false, orderModel) { ActivityManager.getInstance().dismissDialog() }
        } else {
            ActivityManager.getInstance().dismissDialog()
        }
        orderModel.setOrderState("05")
        overOrderModel(orderModel)
    }

    fun isCanConfirmOrder(orderModel: OrderModel?, payTypeModel: PayTypeModel?, rspData: OrderDisCalcRspData?): Boolean {
        // The order is checked before the pay type, so at most one toast is shown, from the first
        // check that fails.
        if (!isOrderCanPay(orderModel, rspData)) {
            return false
        }
        if (!checkPayType(payTypeModel)) {
            return false
        }
        return true
    }

    fun isOrderCanPay(orderModel: OrderModel?, rspData: OrderDisCalcRspData?): Boolean {
        // A missing discount calculation fails silently, with no toast.
        if (rspData == null) {
            return false
        }

        if (orderModel != null) {

            // With an order present, three things block payment, checked in order: unpaid
            // mini-program items, items awaiting weight, and unconfirmed mini-program items.
            if (orderModel.getWxAppNotPayDetailList().size > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_xiao_cheng_xu_shang_pin_wei_zhi_fu_ii))
                return false
            }

            if (orderModel.getNoWeightCount() > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cheng_zhong_shang_pin_wei_que_ren_dqing_xian_que_ren_i))
                return false
            }

            if (orderModel.getNoConfirmDetailList().size > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_xiao_cheng_xu_shang_pin_wei_que_ren_dqing_xian_que_ren_i))
                return false
            }

            if (orderModel.isHeavyOrder) {
                val deskTotal = DeskStateManager.getInstance().getMinPayAmt(orderModel.getTableTalvatiaId())
                if (deskTotal > 0 && rspData.getCurrentDisAmt() < deskTotal) {

                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhuo_tai_zui_di_xiao_fei_b) + StringHelp.formatSymbolMoneyFen(deskTotal))
                }
            }
        } else {
            // With no order model, a heavy cashier shows a toast and finishes the activity. A
            // light cashier needs at least one new product in the cart.
            if (isHeavy) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_xin_xi_jia_zai_shi_bai_dqing_fan_hui_zhuo_tai_zai_shi_i))
                activity.finish()
                return false
            }
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_jia_gou_shang_pin_i))
                return false
            }
        }
        return true
    }

    fun checkConfirmOrder(isHeavy: Boolean, callback: Callback<Any?>?): Boolean {

        // Reports success to the callback at once and returns true whatever the input.
        callback?.onCallback(true, BaseLanguage.success, null)

        return true
    }

    /**
     * 余额使用前，检查余额是否够用
     *
     * @param orderParams
     */
    fun checkBalancePay(orderParams: OrderParams, callback: Callback<VerityBalanceModel>) {
        // The balance check runs in DataManager, and CheckBalancePayListener delivers the result
        // to the callback.
        DataManager.getInstance().verityBalancePayAmt(false, orderParams, CheckBalancePayListener(callback))
    }

    /**
     * 确认下订单
     *
     * @param memberInfoModel
     * @param accountModel
     * @param deskInfoModel
     * @param orderModel
     */
    fun confirmOrder(
        mustMultiPay: Boolean,
        payTypeModel: PayTypeModel?,
        memberInfoModel: MemberInfoModel?,
        accountModel: OrderAccountModel?,
        deskInfoModel: DeskInfoModel?,
        orderModel: OrderModel?,
        orderParams: OrderParams?,
        onDataListener: OnDataListener<Any>
    ) {

        // A heavy order without a valid order number fails at once through the listener, before
        // any packing or request.
        if (orderModel != null && orderModel.isHeavyOrder() && !orderModel.isVaildOrderNo()) {
            //重订单的订单号为空
            isPaying = false
            onDataListener.callBack(HttpStatus.newErrorState(I18nUtils.getString(R.string.ding_dan_wei_tong_bu_dqing_shao_hou_zai_shi_i)))
            return
        }
        // isPaying is set here and cleared by paySuccess, stopScanPay or the exception branch
        // below.
        isPaying = true
        // 合并orderParams
        val disCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData()
        try {
            // Merges pay type, account, member, desk, order and the current discount calculation
            // into orderParams before the create-order request. Any exception from packing or from
            // starting the request clears isPaying and reports the exception message as an error
            // status.
            CartHelps.packageOrderParams(
                mustMultiPay,
                payTypeModel,
                accountModel,
                memberInfoModel,
                deskInfoModel,
                orderModel,
                disCalcRspData,
                orderParams,
            )
            DataManager.getInstance().saasCreateOrder(orderParams, onDataListener)
        } catch (e: Exception) {
            isPaying = false
            XLog.e("处理 confirmOrder 异常", e)
            onDataListener.callBack(HttpStatus.newErrorState(e.message))
        }
    }

    @JvmOverloads
    fun alertMulitOrderDone(
        activity: BaseActivity,
        orderModel: OrderModel?,
        memberInfoModel: MemberInfoModel?,
        wipeZeroAmt: Long,
        alertChange: Boolean = true,
        alertDone: Boolean = true,
        deskInfoModel: DeskInfoModel? = null,
        listener: OnDataListener<OrderModel>? = null,
    ) {
        // Counts deposit payments that were not taken as part of the pay amount and have a
        // positive real amount, but only when alertDone is set. l1 holds their sum, for example
        // two such payments of 2000 and 3000 give 5000.
        val list: MutableList<OrderPayModel> = ArrayList()
        var l1 = 0L
        if (alertDone && orderModel != null) {
            for (orderPayModel in orderModel.getPayRecordList()) {
                //押金支付
                if (orderPayModel.isDeposit() && !orderPayModel.isDepositDisPayAmt() && orderPayModel.getRealPayAmt() > 0) {
                    l1 += orderPayModel.getRealPayAmt()!!
                    list.add(orderPayModel)
                }
            }
        }
        // More than one such deposit blocks completion with a toast showing the count. Each
        // deposit then has to be refunded separately.
        if (list.size > 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.nin_you_1) + list.size + I18nUtils.getString(R.string.bi_ya_jin_wei_tui_kuan_dqing_xian_tui_kuan_zai_shi_i))
            return
        }
        val hasRefundDeposit = list.size == 1
        val depositPayModel = if (hasRefundDeposit) {
            list[0]
        } else null
        XLog.d("HeavyActionWork 订单完成 orderNo=" + orderModel?.getOrderNoStr() + " wipeZeroAmt=" + wipeZeroAmt + " hasRefundDeposit=" + hasRefundDeposit + " orderDepositAmt=" + l1 + " depositPayModel=" + depositPayModel)
        // A single deposit: confirming the dialog refunds it in full, with doneOrderRefundAmt
        // true. After a successful refund, alertMulitOrderDone runs again with alertDone false,
        // skipping this scan and completing the order without another prompt.
        if (hasRefundDeposit) {
            ActivityManager.getInstance().dismissDialog()
            if (depositPayModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wan_cheng_ding_dan_yi_chang_dwei_zhao_dao_ding_dan_ya_jin_ji_lu_i))
                return
            }

            val orderDepositAmt = l1
            //押金不为空并且大于0，退掉押金
            val msg = I18nUtils.getString(R.string.nin_you_yis_yuan_ya_jin_wei_tui_kuan_ddian_ji_que_ren_hou_jiang_wan_cheng_ding_dan_bing_jiang_ya_jin_yuan_lu_tui_hui, StringHelp.formatSymbolMoneyFen(orderDepositAmt))
            val depositAmt = depositPayModel.getRealPayAmt()
            val refundOrderPayModel = depositPayModel
            DialogUtils.showWarnDialog(
                activity,
                I18nUtils.getString(R.string.wen_xin_ti_shi),
                msg,
                I18nUtils.getString(R.string.que_ren_jie_zhang),
                I18nUtils.getString(R.string.cancel),
                null,
            ) { dialog, which ->
                dialog.dismiss()
                if (orderModel != null) {
                    orderPayRefund(activity, orderModel, memberInfoModel, refundOrderPayModel, depositAmt!!, true, null)
                }
            }
        } else if (alertChange && wipeZeroAmt < 0) { //多支付超出金额，需要退款
            val string = I18nUtils.getString(R.string.dang_qian_zhi_fu_jin_e_yi_chao_chu_zhao_ling_jin_e_b) + StringHelp.formatSymbolMoneyFen(Math.abs(wipeZeroAmt.toDouble())) + I18nUtils.getString(R.string.dque_ding_bu_zhao_ling_jie_zhang_j)
            ActivityManager.getInstance().dismissDialog()
            DialogUtils.showWarnDialog(
                activity,
                I18nUtils.getString(R.string.wen_xin_ti_shi),
                string,
                I18nUtils.getString(R.string.que_ren_jie_zhang),
                I18nUtils.getString(R.string.xian_qu_tui_kuan),
                null,
            ) { dialog, which ->
                dialog.dismiss()
                onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt, deskInfoModel, listener)
            }
        } else { //正常完成订单
            // With alertDone false, the order completes with no prompt. Otherwise a yes/no dialog
            // is shown first.
            if (!alertDone) {
                onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt, deskInfoModel, listener)
                return
            }
            val msg = I18nUtils.getString(R.string.shi_fou_wan_cheng_ding_dan_j)
            ActivityManager.getInstance().dismissDialog()
            DialogUtils.showWarnDialog(
                activity,
                msg,
            ) { dialog, which ->
                dialog.dismiss()
                onDoneConfirmOrder(orderModel, memberInfoModel, wipeZeroAmt, deskInfoModel, listener)
            }
        }
    }

    /**
     * 确认订单后完成订单
     *
     * @param orderModel
     * @param memberInfoModel
     * @param wipeZeroAmt
     */
    private fun onDoneConfirmOrder(orderModel: OrderModel?, memberInfoModel: MemberInfoModel?, wipeZeroAmt: Long, deskInfoModel: DeskInfoModel? = null, listener: OnDataListener<OrderModel>? = null) {
        // Creates the order again with zero cash received and zero amount owed and mustMultiPay
        // true, so the completion uses the payments already on the order. orderChange falls back
        // to true when there is no order.
        ActivityManager.getInstance().showDialog()
        val orderParams = OrderParams()
        orderParams.setCashReceivedAmt(0L)
        orderParams.setShouldPayAmt(0L)
        orderParams.setOrderChange(orderModel?.orderChange ?: true)
        confirmOrder(true, null, memberInfoModel, null, deskInfoModel, orderModel, orderParams, object : OnDataListener<Any> {
            override fun callBack(status: HttpStatus<Any>) {
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog()
                    ActivityManager.getInstance().handleHttpError(status)
                } else {
                    // The create response object is cast to OrderModel, and completion is
                    // submitted for that returned model, not the model passed in.
                    val model = status.obj as OrderModel
                    sumbitMulitOrderDone(model, wipeZeroAmt, listener)
                }
            }
        })
    }

    fun orderPayRefund(
        activity: BaseActivity, orderModel: OrderModel, orderPayModel: OrderPayModel, refundAmt: Long, callback: Callback<OrderPayModel>?
    ) {
        // Standalone refund: no member and not part of completion. Success refreshes listeners
        // with the new order and shows a toast.
        orderPayRefund(activity, orderModel, null, orderPayModel, refundAmt, false, callback);
    }

    private fun orderPayRefund(
        activity: BaseActivity,
        orderModel: OrderModel,
        memberInfoModel: MemberInfoModel?,
        orderPayModel: OrderPayModel,
        refundAmt: Long,
        doneOrderRefundAmt: Boolean,
        callback: Callback<OrderPayModel>?
    ) {
        // A zero or negative amount stops here with a toast. The callback is not invoked.
        if (refundAmt <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_tui_kuan_jin_e_i))
            return
        }
        val orderParams = RufendOrderParams()
        orderParams.orderNo = orderModel.getOrderNoStr()
        orderParams.orderModel = orderModel
        orderParams.refundAmt = refundAmt
        // Balance-goods recalculation is requested only for a member whose balance payment is not
        // marked isBalancePayNoStint.
        if (memberInfoModel != null && !memberInfoModel.isBalancePayNoStint()) {
            orderParams.isCaclBalGoods = "1"
        }

        orderParams.refundYfkFee = orderPayModel.refundYfkFee
        // Builds exactly one batch refund entry for this payment. refundFreeAmt equals the refund
        // amount only when the payment carries refundYfkFee, and canRefundAmt is the payment's
        // real amount.
        val partDishes =
            RufendOrderParams.BackPartDishesReq(orderPayModel.getPaySsn(), orderPayModel.getPayType(), refundAmt, orderPayModel.getPayBatchNo())

        //需要退预付费时，赋值退款预付费金额
        if (orderPayModel.refundYfkFee) {
            partDishes.refundFreeAmt = refundAmt
        }
        partDishes.canRefundAmt = orderPayModel.getRealPayAmt()
        orderParams.batchRefundList.add(partDishes)
        // On success the desk state gets the returned order before either branch runs. The
        // callback is invoked on both success and failure with the status result.
        DataManager.getInstance().orderRefundAmt(orderParams) { status ->
            if (status.success) {
                val newOrderModel = status.obj as OrderModel
                DeskStateManager.getInstance().updateOrderModel(newOrderModel)
                if (doneOrderRefundAmt) {
                    orderPayModel.refundAmt = orderModel.payAmt.toLong()
                    alertMulitOrderDone(activity, orderModel, memberInfoModel, 0, true, false)
                } else {
                    notifyOrder(newOrderModel)
                    AppInfoUtils.toast(I18nUtils.getString(R.string.refune_success))
                }
            } else {
                ActivityManager.getInstance().handleHttpError(status)
            }
            callback?.onCallback(status.success, status.msg, orderPayModel)
        }
    }

    fun isCanCredit(orderModel: OrderModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // Credit is refused, in this order: no discount calculation, a payable amount of zero or
        // less, any group-pay discount entries, or any payment already on the order. For example,
        // an order with 1000 already paid is refused at the last check.
        if (orderDisCalcRspData == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.bu_neng_zhi_fu_dqing_zhong_xin_jin_ru_shou_yin_tai_i))
            return false
        } else if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
            //挂账不能为零元订单
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_bu_zhi_chi_lingyuan_ding_dan_dqing_shi_yong_xian_jin_zhi_fu))
            return false
        } else if (orderDisCalcRspData.getGroupPayDisData() != null && orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList() != null && orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList().size > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_bu_zhi_chi_tuan_gou_yan_quan))
            return false
        } else if (orderModel != null && orderModel.getMultiTotalPayAmt() > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_you_zhi_fu_ji_lu_dbu_zhi_chi_gua_zhang_i))
            return false
        }
        return true
    }

    fun isCanFree(orderModel: OrderModel?, orderDisCalcRspData: OrderDisCalcRspData?): Boolean {
        // A missing calculation fails silently. A payable amount of zero or less shows a toast
        // instead.
        if (orderDisCalcRspData == null) {
            return false
        } else if (orderDisCalcRspData.getOrderPayAmt() <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_dai_zhi_fu_jin_e_wei_lingyuan_dwu_xu_mian_dan_zhi_fu_le_i))
            return false
        }
        return true
    }

    fun orderUpdateDeposit(orderModel: OrderModel, orderPayModel: OrderPayModel, supportDeposit: Boolean, finalCallback: Callback<OrderPayModel>) {
        // Sends the order number, the payment's serial number and the flag. UpdateDepositListener
        // gets the payment model, the flag and the final callback.
        DataManager.getInstance().orderUpdateDeposit(orderModel.getOrderNo(), orderPayModel.getPaySsn(), supportDeposit, UpdateDepositListener(orderPayModel, supportDeposit, finalCallback))
    }

    /**
     * PrintManager keeps a single order number whose invoice is skipped. A null order leaves it
     * unchanged.
     */
    fun saveCheckInfo(orderModel: OrderModel?, printInvoice: Boolean, printTicket: Boolean) {
        if (orderModel == null) {
            return
        }
        // Declining the invoice stores this order's number, replacing any previous one. Allowing
        // it resets the field to -1L, whatever order was stored before.
        if (!printInvoice) {
            PrintManager.getInstance().notPrintFapiaoTicketOrderNo = orderModel.getOrderNo()
            XLog.i("  收银台 订单:" + orderModel.getOrderNo() + " 不打印发票  ")
        } else {
            PrintManager.getInstance().notPrintFapiaoTicketOrderNo = -1L
            XLog.i("  收银台 订单:" + orderModel.getOrderNo() + " 可打印打印发票  ")
        }
    }


}
