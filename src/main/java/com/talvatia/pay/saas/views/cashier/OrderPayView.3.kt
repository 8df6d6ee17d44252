package com.talvatia.pay.saas.views.cashier

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.NewPayTypeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.calc.AppCalcUtils
import com.talvatia.pay.saas.calc.CopyBeanUtils
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.jarmodel.DiscountItemModel
import com.talvatia.pay.saas.jarmodel.GroupPayModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayCouponListModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.AppCouponManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ServerUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.GroupPayDetail
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData
import com.luck.picture.lib.utils.DoubleUtils
import kotlin.math.abs

class OrderPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), Handler.Callback, View.OnClickListener {
    internal var activity: BaseActivity? = null

    // 当前订单
    internal var orderModel: OrderModel? = null

    // 订单计算数据
    internal var orderDisCalcRspData: OrderDisCalcRspData? = null

    // 现金实收金额
    private var cashReceivedAmt: Long = 0

    // 部分支付金额
    internal var partPayAmt: Long = 0

    private var scanChangeAmt = false

    // 选择支付方式
    private var selectPayTypeModel: PayTypeModel? = null
    private var cashierActionWork: CashierActionWork? = null
    private var memberInfoModel: MemberInfoModel? = null
    private var mHandler: Handler? = null
    private val MSG_UPDATE_AMT = 0
    private var payTypeList: MutableList<PayTypeModel> = ArrayList()
    private var isMemberChange = false

    // 是否有订单改变，未确认订单之前用来判断是否需要创建新订单  true 需要
    private var orderChange = true
    private var deskInfoModel: DeskInfoModel? = null
    private var isHeavy = false
    private var takeoutFlag: String? = null
    private lateinit var binding: ViewCashierOrderDisInfoBinding
    private var payTypeAdapter: NewPayTypeAdapter? = null

    private fun updateMemberDisAmt() {
        // Returns without touching any view when no calculation result exists yet, so the previous
        // discount text stays on screen.
        val orderDisCalcRspData = AppCalcManager.getInstance().orderDisCalcRspData ?: return
        // The total shown is member discount plus coupon discount, plus times-card deduction when
        // that is positive; e.g. 500 + 300 + 200 fen shows 1000 fen with the discount prefix.
        var memberDisAmt =
            orderDisCalcRspData.memberDisData.memberDisAmt + orderDisCalcRspData.couponDisData.couponTotalDisAmt
        // LinkedHashMap keeps insertion order, so the times-card line, then the member discount
        // line, then the coupon line fill the two info rows in that order.
        val disMaps: MutableMap<String, String> = LinkedHashMap()
        if (orderDisCalcRspData.timesCardDisData != null && orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt > 0) {
            memberDisAmt += orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt
            disMaps[I18nUtils.getString(R.string.ci_ka_di_kou)] =
                StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.timesCardDisData.timesCardDisGoodsAmt)
        }
        binding.memberDisAmtTv.value =
            "${StringHelp.getDisAmtPre(memberDisAmt)} ${StringHelp.formatSymbolMoneyFen(abs(memberDisAmt.toDouble()))}"

        // 订单折扣
        if (orderDisCalcRspData.memberDisData.memberDisAmt > 0) {
            disMaps[ConstHelps.getMemberDiscountTypeStr(orderDisCalcRspData.memberDisData.memberDisType)] =
                StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.memberDisData.memberDisAmt)
        }
        // 优惠券使用详情
        if (orderDisCalcRspData.couponDisData.couponTotalDisAmt > 0) {
            val names = AppCalcManager.getInstance().selectVaildCouponNames
            // The coupon line is added only when valid coupon names exist, even though its amount
            // is already counted in the total above.
            if (names != null && names.isNotEmpty()) {
                disMaps[I18nUtils.getString(R.string.you_hui_quan_you_hui)] =
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.couponDisData.couponTotalDisAmt)
            }
        }
        if (disMaps.isEmpty()) {
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
        } else {
            // Both rows are hidden first so a row left over from an earlier, longer map does not
            // stay visible when the map now has one entry.
            binding.memberDisAmtInfo1Tv.visibility = GONE
            binding.memberDisAmtInfo2Tv.visibility = GONE
            // Only the first two entries are shown; a third entry (all three discount kinds
            // present) is silently dropped.
            for ((index, key) in disMaps.keys.withIndex()) {
                when (index) {
                    0 -> {
                        binding.memberDisAmtInfo1Tv.let {
                            it.text = key
                            it.value = disMaps[key]
                            it.visibility = VISIBLE
                        }
                    }
                    1 -> {
                        binding.memberDisAmtInfo2Tv.let {
                            it.text = key
                            it.value = disMaps[key]
                            it.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    // 刷新订单数据
    private fun updateShopCart() {
        // Any cart change marks the order as changed so the next confirm creates a new order
        // instead of reusing the old one.
        orderChange = true
        // For non-heavy orders the next calculation is treated as the first one again.
        if (!isHeavy) AppCalcManager.getInstance().isFirstOrderCalc = true
        if (isMemberChange) {
            isMemberChange = false
            // A member change does a full refresh, so a pending delayed amount update is dropped
            // to avoid a second, older recalculation running after it.
            mHandler?.removeMessages(MSG_UPDATE_AMT)
            refreshOrderAll()
            return
        }
        refreshAllCalcAmt()
    }

    // 同步团购券
    private fun selectGroupSync(groupModel: PayTypeModel?, shouldDelGroupPayModel: List<GroupPayDetail>? = null) {
        // Heavy orders sync group coupons with the server and replace the local order with the
        // returned one; the local state is updated first so the screen reflects the choice while
        // the request runs.
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            groupPayDialogDone(groupModel, true)
            ActivityManager.getInstance().showDialog()
            AppCouponManager.getInstance().groupCouponSync(
                CartHelps.packageGroupSync(
                    orderModel,
                    orderDisCalcRspData!!.groupPayDisData, shouldDelGroupPayModel
                )
            ) {
                ActivityManager.getInstance().dismissDialog()
                if (!it.success) {
                    AppInfoUtils.toast(it.msg)
                    return@groupCouponSync
                }
                setNewOrderModel(it.obj as OrderModel, true)
            }

        } else {
            if (groupModel == null) {
                groupPayDialogDone(null, true)
                ActivityManager.getInstance().dismissDialog()
                return
            }
            // A copy with its own discount list is passed on, so later edits to the calculation
            // data do not change the adapter's pay type item.
            val newModel = CopyBeanUtils.copyPayType(groupModel)
            newModel.selectDiscountList = ArrayList(groupModel.selectDiscountList)
            groupPayDialogDone(newModel, true)
            ActivityManager.getInstance().dismissDialog()
        }
    }

    private fun groupPayDialogDone(discount: PayTypeModel?, isCalcAmt: Boolean) {
        // 刷新计算数据
        AppCalcManager.getInstance().refreshGroupPayData(discount)
        for (model in payTypeList) {
            // Check marks are recomputed from the calculation manager rather than toggled, so the
            // list always matches the group pay data just refreshed.
            model.check = AppCalcManager.getInstance().hasGroupPayType(model.payId)
        }
        payTypeAdapter!!.notifyDataSetChanged()
        // The cart is notified for non-heavy orders when the group pay is cleared or affects
        // dishes, since both can change per-dish amounts.
        if (!isHeavy && (discount == null || AppCalcManager.getInstance().hasDishGroupPayType())) {
            ShopCartManager.getInstance().notifyChange()
        }
        if (isCalcAmt) {
            calcOrderAmt()
        }
    }

    // 选择支付方式
    private fun onPayTypeSelect(fromClick: Boolean, payTypeModel: PayTypeModel) {
        // Rapid repeat taps are ignored so one tap cannot open two dialogs or start two payments.
        if (DoubleUtils.isFastDoubleClick()) {
            return
        }
        PayQueryManager.getInstance().setPrePayScanCode(null)
        // Face-pay orders accept only plain pay types and go straight to payment with no amount
        // input and no partial payment.
        if (isDmfOrder()) {
            if (payTypeModel.isFreePayType() || payTypeModel.isCreditPay() || payTypeModel.hasDiscount()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_type_not_supported))
                return
            }
            if (!isCanPay(payTypeModel)) return
            resetPayTypeSelected(false, false)
            selectPayTypeModel = payTypeModel
            selectPayTypeNotify()
            partPayAmt = 0
            cashReceivedAmt = 0
            onOrderPayOrder()
            return
        }
        if (!isCanPay(payTypeModel)) return

        val cashierActionWork = cashierActionWork
        if (cashierActionWork != null && !cashierActionWork.isCanConfirmOrder(orderModel, payTypeModel, orderDisCalcRspData)) {
            return
        }
        // Amounts from an earlier selection are reset so a new pay type never inherits a partial
        // or cash amount.
        scanChangeAmt = true
        partPayAmt = 0
        cashReceivedAmt = 0
        if (selectPayTypeModel != null) {
            selectPayTypeModel!!.check = false
        }
        selectPayTypeModel = null
        if (payTypeModel.isFreePayType()) {
            //有调用就处理，没有的话就默认为可以走流程。
            val hasInvoke = cashierActionWork?.isCanFree(orderModel, orderDisCalcRspData)
            if (hasInvoke == false) {
                return
            }
        }
        if (payTypeModel.isCreditPay()) {
            val hasInvoke = cashierActionWork?.isCanCredit(orderModel, orderDisCalcRspData)
            if (hasInvoke == false) {
                return
            }
            showCreditPay(payTypeModel)
            return
        }
        if (payTypeModel.hasDiscount()) {
            showGroupDialog(payTypeModel, false)
            return
        }
        // The previous selection is cleared before the new one is stored so only one pay type is
        // checked.
        resetPayTypeSelected(false, false)
        selectPayTypeModel = payTypeModel
        // Zero wiping is applied before the input dialog opens so the dialog shows the rounded due
        // amount.
        if (payTypeModel.isCashPay() && SSAppConfig.getSpShopInfoConfig().isCashZeroWiping) {
            refreshZeroAmt()
        }
        cashierActionWork?.checkConfirmOrder(
            isHeavy
        ) { _, _, _ ->
            if (payTypeModel.isCashPay()) {
                showInputCashPay()
            } else {
                showInputPayAmt()
            }
        }
    }

    private fun showInputCashPay() {
        InputOrderAmtDialog.getFastCashOrderPay(orderDisCalcRspData!!.orderPayAmt, false).also {
            it.show()
            it.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener() {
                override fun onOrderAmtChange(type: Int, amt: Long) {
                    super.onOrderAmtChange(type, amt)
                    cashReceivedAmt = amt
                    // Cash received may exceed the amount due (change is given), but the amount
                    // applied to the order is capped at the due amount; e.g. 10000 fen received on
                    // 8650 due pays 8650.
                    partPayAmt = cashReceivedAmt
                    if (partPayAmt > orderDisCalcRspData!!.orderPayAmt) {
                        partPayAmt = orderDisCalcRspData!!.orderPayAmt
                    }
                    onOrderPayOrder()
                }

                override fun onCancelDialog() {
                    super.onCancelDialog()
                }
            })
        }
    }

    private fun showGroupDialog(payTypeModel: PayTypeModel?, isEdit: Boolean) {
        if (payTypeModel == null) {
            return
        }
        val calcManager = AppCalcManager.getInstance()
        // Allowed when this is a table-business order, or when the calculation manager permits
        // this group pay type; && binds before ||.
        val verityOk = ((orderModel != null
                && getMUserModel().isDeskBusi()
                || calcManager.isCanLightGroupPay(payTypeModel.payId)))
        if (!verityOk) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_tian_jia_tuan_gou_quan_dqing_xian_qu_xiao_qi_ta_tuan_gou_quan_zai_shi_i))
            return
        }
        // Group coupons that need verification use the verification dialog instead of the coupon
        // list.
        if (payTypeModel.isPayGroupCoupon()) {
            showGroupVerityDialog(payTypeModel, isEdit)
            return
        }

        if (payTypeModel.discountList == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i))
            return
        }

        //团购券信息
        if (payTypeModel.isNewCoupon() && !payTypeModel.isCouponInfo()) {
            // 新版团购券检验
            DialogUtils.showNewConponList(payTypeModel) { flag, couponCode, couponPayType ->
                showGroupDialog(couponPayType, isEdit)
            }
            return
        }

        DialogUtils.showCouponInfo(activity as FyBaseActivity?, orderModel, payTypeModel) { flag, couponCode, couponPayType ->
            if (flag) {
                // Existing group pay entries for this coupon's uuid are passed along so the sync
                // can remove them before applying the new selection.
                val list: MutableList<GroupPayDetail> = ArrayList()
                orderModel?.apply {
                    if (groupPayMap != null) {
                        val copyList: List<GroupPayModel>? = groupPayMap[couponPayType.uuid]
                        if (copyList != null) {
                            for (groupPayModel in copyList) {
                                val groupPayDetail: GroupPayDetail = CopyBeanUtils.copyGroupBean(groupPayModel)
                                list.add(groupPayDetail)
                            }
                        }
                    }
                }

                selectGroupSync(couponPayType, list)
            } else {
                activity!!.toast(couponCode)
            }
        }

    }

    private fun showGroupVerityDialog(payTypeModel: PayTypeModel, isEdit: Boolean) {
        AppCalcManager.getInstance().loadSrcPayType(payTypeModel, orderModel)
        PayCouponDialog(activity).also {
            val orderNo =
                if (orderModel != null) orderModel!!.actionId else ServerUtils.nextThirdOrderNo(
                    I18nUtils.getString(R.string.tuan_gou_yan_quan), getMUserModel().termId
                )
            it.setLastGroupList(orderNo, payTypeModel, orderModel, payTypeModel.selectDiscountList)
            it.setOnGroupCouponListener(OrderPayViewShowGroupVerityDialogClosure(payTypeModel, this))
            it.show()
        }
    }

    /**
     * 验证团购券
     */
    internal fun lightOneCouponVerity(
        payTypeModel: PayTypeModel,
        queryDialog: PayCouponDialog,
        onePayDialog: OrderOnePayInfoDialog,
        listModel: PayCouponListModel?
    ) {
        // A coupon can only be consumed against an order, so one is created first when none exists
        // yet.
        if (orderModel != null) {
            consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, listModel)
            return
        }

        val params = OrderParams()
        try {
            params.orderChange = orderChange
            CartHelps.packageOrderParams(
                true,
                null,
                null,
                memberInfoModel,
                deskInfoModel,
                orderModel,
                orderDisCalcRspData,
                params
            )
            // The whole amount due is sent as the part-pay amount of the created order.
            params.partPayAmt = orderDisCalcRspData!!.orderPayAmt
            params.takeoutFlag = takeoutFlag
        } catch (exception: Exception) {
            XLog.e("lightOneCouponVerity 处理异常", exception)
            AppInfoUtils.toast(exception.message)
            return
        }
        ActivityManager.getInstance().showDialog()
        params.logMsg = I18nUtils.getString(R.string.qing_can_yi_jian_mai_dan_chuang_jian_ding_dan)
        DataManager.getInstance().saasCreateOrder(params, object : OnDataListener<OrderModel> {
            override fun callBack(status: HttpStatus<OrderModel>) {
                // On failure the loading dialog is closed here; on success it stays open through
                // the coupon consumption.
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog()
                    AppInfoUtils.toast(status.msg)
                    return
                }
                orderModel = status.obj
                consumeOneCoupon(payTypeModel, queryDialog, onePayDialog, listModel)
            }
        })
    }

    /**
     * 消费券码
     */
    internal fun consumeOneCoupon(
        payTypeModel: PayTypeModel?,
        queryDialog: PayCouponDialog,
        onePayDialog: OrderOnePayInfoDialog,
        listModel: PayCouponListModel?
    ) {
        ActivityManager.getInstance().showDialog()
        val groupSync = CartHelps.packageGroupSync(orderModel, listModel)
        AppCouponManager.getInstance().payCouponParams(
            orderModel, groupSync.groupCouponCodeReq,
            object : OnDataListener<Any> {
                override fun callBack(status: HttpStatus<Any>) {
                    if (!status.success) {
                        consumeOneCouponNotify(status, queryDialog, onePayDialog)
                        return
                    }
                    val models = status.obj as List<GroupPayModel>
                    // Keyed by uuid so duplicate entries in the response keep only the last one,
                    // in first-seen order.
                    val payTypeMap: MutableMap<String, DiscountItemModel> = LinkedHashMap()
                    for (groupPayModel in models) {
                        val item = CopyBeanUtils.copyDiscountBean(groupPayModel)
                        AppCalcUtils.updatePayType(payTypeModel, item)
                        payTypeMap[item.uuid] = item
                    }
                    // Throws if the pay type is null; the successful response path requires one.
                    payTypeModel!!.selectDiscountList = ArrayList(payTypeMap.values)
                    DataManager.getInstance().getOrderPayList(false, orderModel, null,
                        OrderPayViewConsumeOneCouponCallBackClosure1x1(this@OrderPayView, queryDialog, onePayDialog, payTypeModel))
                }
            }
        )
    }
}
