package com.talvatia.pay.saas.views.cashier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewCashierMoreOperateBinding
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.fragment.member.VipOrderCasiherDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.MechanicModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData

class OrderPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, Handler.Callback {
    private lateinit var binding: ViewCashierOrderDisInfoBinding

    private var moreOperateBinding: ViewCashierMoreOperateBinding? = null
    private var activity: BaseActivity? = null

    private var deskInfoModel: DeskInfoModel? = null
    private var orderModel: OrderModel? = null
    private var dbOrderModel: DBOrderModel? = null
    private var orderChange = false


    private var orderDisCalcRspData: OrderDisCalcRspData? = null
    private var memberInfoModel: MemberInfoModel? = null
    private var orderRemarks: String? = null
    private var takeoutFlag: String? = null
    private var gotoPayCode: String? = null
    private var queryVipView: View? = null
    private var cashierActionWork: CashierActionWork? = null
    private var bankCardPayDelegate: BankCardPayDelegate? = null

    private var selectMechanicModel: MechanicModel? = null

    private fun onWorkOrderDone(onlyChangeOrder: Boolean, autoPrintOrder: Boolean) {
        orderModel?.orderChange = orderChange

        cashierActionWork?.saveCheckInfo(orderModel, isPrintInvoice(), true)
        cashierActionWork?.alertMulitOrderDone(
            activity!!, orderModel,
            memberInfoModel, orderDisCalcRspData!!.orderPayAmt,
            onlyChangeOrder, autoPrintOrder, deskInfoModel,
            object : OnDataListener<OrderModel> {
                override fun callBack(rspBody: HttpStatus<OrderModel>?) {
                    if (rspBody != null && rspBody.success) {
                        setNewOrderModel(rspBody.obj, true)
                    }
                }
            }
        )
    }

    private fun onDiscountAmt(v: View) {
        val orderPayAmt = orderDisCalcRspData!!.afterMemberDisAmt
        // The discountable amount is the member-discounted total minus fixed-price goods, e.g.
        // 10000 fen after member discount with 3000 fen fixed-price gives 7000 fen that can still
        // be discounted.
        val memberDisAmt = orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt
        // When fixed-price goods exist and nothing else is left to discount, no input dialog
        // opens; only the fixed-price notice is shown.
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0 && memberDisAmt == 0L) {
            showFixAmt()
        } else {
            if (R.id.cashierDiscountTv == v.id ||
                R.id.orderDisAmtTv == v.id ||
                R.id.fixAmtTv == v.id ||
                R.id.discountBtn == v.id
            ) {
                // Only the discount-rate field opens the dialog in rate mode (1); the amount,
                // fixed-amount and button entries open it in amount mode (0).
                val isDiscountInput = R.id.cashierDiscountTv == v.id
                DialogUtil.showInputDiscountAmtDialog(
                    activity!! as FyBaseActivity, if (isDiscountInput) 1L else 0L,
                    orderDisCalcRspData!!.orderOriginalAmt, memberDisAmt,
                    binding.orderDisAmtTv.value, 1.0,
                    binding.cashierDiscountTv.value, true){
                        inputAmt: Long, _: Boolean, disAmt: Long, discount: Double ->
                    if (inputAmt == 0L && orderDisCalcRspData!!.fixedPriceTotalAmt > 0 && disAmt > (orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt)) {
                        showFixAmt()
                    } else {
                        updateCashierPayAmt(inputAmt, disAmt, discount)
                    }
                }
            } else if (R.id.befourPayAmtTv == v.id) {
                // Type 2 is the pay-amount entry, which goes through the keyboard dialog rather
                // than the discount dialog.
                val inputType = 2L

                showKeyBoard(inputType.toInt(), memberDisAmt, orderPayAmt, binding.befourPayAmtTv.value)
            }
        }
    }

    private fun showKeyBoard(inputType: Int,
        canDiscountAmt: Long,
        orderPayAmt: Long,
        lastValue: String?
    ) {
        // In lowest-discount mode a limit of 100 or more means the cashier can give no discount,
        // so the dialog is never opened.
        if (SSAppConfig.getCashierDisConfig().isLowestState()) {
            if (SSAppConfig.getCashierDisConfig().lowestDis >= 100.0) {
                // 无折扣权限
                AppInfoUtils.toast(
                    I18nUtils.getString(
                        R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_quan_xian_i,
                    )
                )
                return
            }
        }
        // In limit mode a negative limit means no discount amount is allowed at all.
        if (SSAppConfig.getCashierDisConfig().isLimitState()) {
            if (SSAppConfig.getCashierDisConfig().limitDis < 0) {
                // 无优惠权限
                AppInfoUtils.toast(
                    I18nUtils.getString(
                        R.string.dang_qian_shou_yin_yuan_mei_you_zhe_kou_jin_e_quan_xian_i,
                    )
                )
                return
            }
        }


        val dialog = InputOrderAmtDialog(
            inputType, canDiscountAmt, orderPayAmt,
            lastValue
        )
        dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener {
            override fun onOrderAmtChange(inputType: Int, inputAmt: Long) {
                // Same guard as the discount dialog: an amount above the member-discounted total
                // minus fixed-price goods is refused before any recalculation.
                if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0) {
                    if (inputAmt > (orderDisCalcRspData!!.afterMemberDisAmt - orderDisCalcRspData!!.fixedPriceTotalAmt)) {
                        showFixAmt()
                        return
                    }
                }
                updateCashierPayAmt(inputType.toLong(), inputAmt, 0.0)
            }

            override fun onOrderDiscountChange(inputType: Int, discount: Double) {
                // A rate change carries no amount, so zero is passed and updateCashierPayAmt uses
                // the rate branch for any non-zero input type.
                updateCashierPayAmt(inputType.toLong(), 0, discount)
            }
        })
        dialog.show(activity as FyBaseActivity)
    }

    private fun updateCashierPayAmt(inputType: Long, disAmt: Long, discount: Double) {
        // Type 0 recalculates from a fixed amount; every other type, including 2, recalculates
        // from the discount rate.
        if (0L == inputType) {
            AppCalcManager.getInstance().calcOrderDisWithDisAmt(disAmt)
        } else {
            AppCalcManager.getInstance().calcOrderDisWithDiscount(discount)
        }
        // 处理状态
        updateZeroType(false)
        refreshPayAmt()

        moreOperateBinding?.discountItemLayout?.reloadData()
    }

    private fun showFixAmt() {
        if (orderDisCalcRspData!!.fixedPriceTotalAmt > 0) {
            AppInfoUtils.toast(
                I18nUtils.getString(
                    R.string.gu_jia_shang_pin_bu_can_yu_you_mian_jin_e_yis,
                    StringHelp.formatSymbolMoneyFen(orderDisCalcRspData!!.fixedPriceTotalAmt)
                )
            )
        }
    }

    private fun exitMember() {
        clearMember()
    }

    private fun clearMember() {
        AppCalcManager.getInstance().resetMemberData()

        // Heavy orders must be cleared on the server first; local member state is reset only after
        // that call succeeds.
        if (orderModel != null && orderModel!!.isHeavyOrder()) {
            clearMemberWithLoad()
        } else {
            // The open id is read before setMemberInfoModel(null) clears the member it comes from.
            val openId = if ((memberInfoModel == null)) null else memberInfoModel!!.openId

            if (orderModel != null) {
                TableCacheManager.getInstance().clearMember(openId, orderModel!!.orderNo)
            }
            ShopCartManager.getInstance().clearExitMember()
            DataManager.getInstance().customerExit(false, orderModel, openId, null)

            // 完成退出会员抵扣商品
            setMemberInfoModel(null, true)

            checkMemberPayType(true)
        }
    }

    private fun clearMemberWithLoad() {
        // Without a member or order there is nothing to exit, so the server call is skipped.
        if (memberInfoModel == null || orderModel == null) {
            return
        }
        val openId = memberInfoModel!!.openId
        DataManager.getInstance().customerExit(true, orderModel, openId
        ) { rspBody ->
            if (!rspBody.success) {
                AppInfoUtils.toast(rspBody.msg)
                return@customerExit
            }

            if (orderModel != null) {
                TableCacheManager.getInstance().clearMember(openId, orderModel!!.orderNo)
            }
            ShopCartManager.getInstance().clearExitMember()

            // 完成退出会员抵扣商品
            setMemberInfoModel(null, true)

            checkMemberPayType(true)
        }
    }

    /**
     * 查询会员后，直接弹出界面
     */
    fun queryMember() {
        // Orders flagged by isDmfOrder only show a notice here; the member cannot be changed.
        if (isDmfOrder()) {
            // 人脸支付
            AppInfoUtils.toast(I18nUtils.getString(R.string.face_pay_read_only_member))
        } else if (memberInfoModel != null) {
            showMemberDialog(false)
        } else {
            // Without an order, 0 is passed as the order number to the member query screen.
            val orderNo = if ((orderModel == null)) 0L else orderModel!!.orderNo
            AppCalcManager.getInstance().setFirstQueryMember(true)

            // Earlier member discount data is reset before the query so a new member starts from a
            // clean calculation.
            AppCalcManager.getInstance().resetMemberData()
            QueryMemberActivity.setCashierQueryObserver { model: MemberInfoModel ->
                QueryMemberActivity.clearCashierQueryObserver()
                // Depending on the local setting, the member dialog is shown for confirmation, or
                // the member discount is applied straight away.
                if (SSAppConfig.getLocalConfig().isPayMemberNeedShowInfo()) {

                    AppCalcManager.getInstance().setMemberInfoModel(model)

                    // 查询会员，直接展示界面
                    showMemberDialog(true)
                } else {
                    firstMemberDisType(model)
                }
            }
            QueryMemberActivity.toThereForCashierQuery(activity as Activity, orderNo)
        }
    }

    private fun showMemberDialog(isQuery: Boolean) {
        // The dialog reads the member held by AppCalcManager, which can differ from this view's
        // field right after a query.
        val memberInfoModel = AppCalcManager.getInstance().memberInfoModel

        val dialog = VipOrderCasiherDialog()
        dialog.setMemberInfoModel(isQuery, null, memberInfoModel, orderModel)
        dialog.setOnMemberListener(object : VipOrderCasiherDialog.OnMemberListener {
            override fun onMemberDisAmtChange(model: MemberInfoModel?) {
                // The customer record call is made only when the dialog was opened from a fresh
                // query, not when an existing member is edited.
                if (orderModel != null && isQuery) {
                    DataManager.getInstance().customerRecord(
                        orderModel!!.orderNo,
                        if (model == null) null else model.openId, null
                    )
                }

                setMemberInfoModel(model, true)

                checkMemberPayType(true)
            }

            override fun exitVip(dialog: VipOrderCasiherDialog) {
                exitMember()
            }
        })
        dialog.show(activity as FyBaseActivity)
    }

    private fun firstMemberDisType(model: MemberInfoModel) {

        AppCalcManager.getInstance().setMemberInfoModel(model)
        // The member discount is queried before the view stores the member, so the refresh
        // triggered by setMemberInfoModel can see it.
        AppCalcManager.getInstance().queryMemberDis(true, model, orderModel)

        setMemberInfoModel(model, true)

        checkMemberPayType(true)
    }

    class InitOrderPayParams(activity: BaseActivity)  {
        var activity: BaseActivity
        var orderModel: OrderModel? = null

        var dbOrderModel: DBOrderModel? = null

        var queryVipView: View? = null
        var deskInfoModel: DeskInfoModel? = null
        var orderRemarks: String? = ""
        var gotoPayCode: String? = ""
        var takeoutFlag: String = ""

        init {
            this.activity = activity
        }
    }

    fun setMechanicModel(mechanicModel: MechanicModel?) {
        selectMechanicModel = mechanicModel
        // A mechanic with an empty id counts as none, and the label is hidden and cleared.
        if (mechanicModel != null && mechanicModel.mechanicId.isNotEmpty()) {
            binding.dgyTv.visibility = VISIBLE
            binding.dgyTv.value = mechanicModel.userName
        } else {
            binding.dgyTv.visibility = GONE
            binding.dgyTv.value = ""
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data are ignored before reaching the bank card delegate.
        if (data == null) {
            return
        }
        val bankCardPayDelegate = bankCardPayDelegate
        if (bankCardPayDelegate != null) {
            bankCardPayDelegate.onActivityResult(orderModel, orderDisCalcRspData, requestCode, resultCode, data)
        }
    }

    private fun debugOrderNo() {
    }

    private fun defaultPayType() {
    }
}
