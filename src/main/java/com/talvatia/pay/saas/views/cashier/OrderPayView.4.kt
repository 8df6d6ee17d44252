package com.talvatia.pay.saas.views.cashier

import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.TaxFeeAdapter
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.databinding.ViewCashierOrderDisInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.InputOrderAmtDialog
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog
import com.talvatia.pay.saas.jarmodel.DBOrderModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BankCardPayDelegate
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData

class OrderPayView : ConstraintLayout, View.OnClickListener, Handler.Callback {
    private lateinit var binding: ViewCashierOrderDisInfoBinding


    internal fun consumeOneCouponNotify(
            status: HttpStatus<*>?,
            queryDialog: PayCouponDialog?,
            onePayDialog: OrderOnePayInfoDialog?
    ) {
        ActivityManager.getInstance().dismissDialog()
        if (status!!.success) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_cheng_gong_i))
            try {
                queryDialog?.dismiss()
            } catch (e: Exception) {
                XLog.e("关闭弹出框 queryDialog 失败", e)
            }
            try {
                onePayDialog?.dismiss()
            } catch (e: Exception) {
                XLog.e("关闭弹出框 onePayDialog 失败", e)
            }
        } else {
            AppInfoUtils.toast(status.msg)
        }
    }

    /**
     * 根据自动抹零连接,重新计算订单
     */
    private fun refreshZeroAmt() {
        updateZeroType(false)
        refreshPayAmt()
    }

    /**
     * 订单实时计算
     */
    private fun calcOrderAmt() {
        calcOrderAmt(false)
    }

    private fun calcOrderAmt(isMustZero: Boolean) {
        updateZeroType(isMustZero)
        refreshPayAmt()
    }

    private fun refreshPayAmt() {
        AppCalcManager.getInstance().orderCalc(orderModel)
        updatePayAmtUI()
    }

    /**
     * 初始化订单数据
     */
    fun initData(params: InitOrderPayParams) {
        orderModel = params.orderModel
        dbOrderModel = params.dbOrderModel
        deskInfoModel = params.deskInfoModel
        gotoPayCode = params.gotoPayCode
        activity = params.activity
        orderRemarks = params.orderRemarks
        queryVipView = params.queryVipView

        if (isDmfOrder()) {
            AppCalcManager.getInstance().clearAllDiscount()
            AppCalcManager.getInstance().setMemberInfoModel(null)
        }
        memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel()
        takeoutFlag = params.takeoutFlag
        DeskStateManager.getInstance().setListenerDeskInfo(deskInfoModel)
        AppCalcManager.getInstance().setFirstOrderCalc(true)
        //页面init
        loadPayType()


        if (isHeavy) {
            AppCalcManager.getInstance().loadOrderInfo(orderModel, payTypeHashMap)
        }
        AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel)
        memberInfoModel = memberInfoModel
        refreshMemberUI()
        if (!isDmfOrder() && ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange()
        }
        refreshOrderAll()
        if (isDmfOrder()) {
            loadDmfMemberInfo()
        }

        isLoading = false

        post {
            //支付 工作流 初始化
            bankCardPayDelegate = BankCardPayDelegate(params.activity, OrderPayViewInitDataClosure1x1(this))
            cashierActionWork = CashierActionWork(activity!!, isHeavy)
            cashierActionWork?.setOnOrderChangeListener(OrderPayViewInitDataClosure1x2x1(this))
            setMechanicModel(DeskActionWorkManager.getInstance().getMechanicModel())
            //支付
            scanPayCodeGoPay()
        }


    }

    fun scanPayCodeGoPay() {
        if (!TextUtils.isEmpty(gotoPayCode)) {
            if (!isHeavy) {
                PayQueryManager.getInstance().setPrePayScanCode(gotoPayCode)
                XLog.i("   轻餐商品加购界面 扫付款码付款！")
                binding.payExtCb.postDelayed({
                    if (payTypeHashMap.containsKey("scte")) {
                        swithConfirmOrder(
                                payTypeHashMap.get("scte")!!
                        )
                    } else AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_dbu_zhi_chi_sao_ma_fu_kuan_e_i))
                }, 500)


            }
        }
    }



    private fun updatePayAmtUI() {
        XLog.i(" ====== updatePayAmtUI====   ")
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData()
        if (orderDisCalcRspData == null) return
        isIgnoreCouponZero = false
        with(orderDisCalcRspData!!) {
            //订单总金额
            binding.orderAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderTotalAmt))
            binding.cashierDiscountTv.setValue(
                    StringHelp.formatDoubleCount(this.wholeOrderDisData.discount)+ "%"
            )
            //订单折扣金额
            with(wholeOrderDisData.wholeOrderDisAmt) {
                binding.orderDisAmtTv.setValue(
                        "${StringHelp.getDisAmtPre(this)}${StringHelp.formatSymbolMoneyFen(
                                Math.abs(this.toDouble())
                        )}"
                )
            }
            //订单应付金额
            this@OrderPayView.needPayAmt = this.needPayAmt
            binding.befourPayAmtTv.setValue(
                    StringHelp.formatSymbolMoneyFen(
                            this.needPayAmt
                    )
            )
            if (taxList == null || taxList!!.isEmpty()) {
                binding.taxFeeRecycler?.setAdapter(null)
            } else {
                binding.taxFeeRecycler?.setAdapter(
                        TaxFeeAdapter(taxList).apply {
                            setOnItemClickListener { info ->
                                if (isDmfOrder()) return@setOnItemClickListener
                                taxFeeDetailDialog =
                                        DialogUtils.showTaxFeeDetailDialog(info, orderModel)
                                taxFeeDetailDialog?.setOnDismissListener { taxFeeDetailDialog = null }
                            }
                        }
                )
            }

            //订单实际应支付金额
            binding.payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(shouldPayAmt))


            if (isDmfOrder()) {
                //DMF订单直接使用订单自身的金额与数量，不可修改
                binding.befourPayAmtTv.setValue(
                        StringHelp.formatSymbolMoneyFen(
                                orderModel!!.orderDisAmt - this.totalExtraTax
                        )
                )

                binding.payAmtTv.setValue(StringHelp.formatSymbolMoneyFen(orderModel!!.payAmt))
                binding.payAmtTv.isEnabled = false
                binding.payExtCb.isChecked = false
                binding.payExtCb.isEnabled = false

                binding.productCountTv.setValue(
                        StringHelp.formatDoubleCount(
                                orderModel!!.productCount - orderModel!!.refundProductCount
                        )
                )
            }
            //特价
            binding.fixAmtTv.setValue(StringHelp.formatSymbolMoneyFen(fixedPriceTotalAmt))



            val zeroSpan = SpannableStringBuilder()
            with(integralDisData.integralDisAmt) {
                if (this > 0) {
                    zeroSpan.append(I18nUtils.getString(R.string.ji_fen_you_hui_1))
                    StringHelp.hignStr(
                            zeroSpan,
                            StringHelp.formatSymbolMoneyFen(-this),
                            R.color.nav_color
                    )
                }
            }



            //订单抹零优惠金额
            with(wipeZeroDisAmt) {
                if (0L != this) {
                    //抹零金额为负时显示为加
                    if (zeroSpan.length > 0) zeroSpan.append("\t\t\t")
                    zeroSpan.append(I18nUtils.getString(R.string.mo_ling_jin_e_1))
                    StringHelp.hignStr(
                            zeroSpan,
                            "${if (this < 0) "+" else "-"}${StringHelp.formatSymbolMoneyFen(
                                    Math.abs(this.toDouble())
                            )}",
                            R.color.nav_color
                    )
                }
            }
            binding.payAmtTv.rightActionSelected(0L != wipeZeroDisAmt)
            if (zeroSpan.length > 0) {
                binding.zeroPointTv.setValue(zeroSpan)
                binding.zeroPointTv.setVisibility(View.VISIBLE)
            } else {
                binding.zeroPointTv.setVisibility(View.GONE)
            }

            //刷新桌台信息
            deskInfoModel?.let {
                DeskStateManager
                        .getInstance()
                        .getDeskStateModel(deskInfoModel!!.termId).apply {
                            this.waitPayAmt = orderDisCalcRspData!!.orderPayAmt
                        }
            }
            //刷新团体券信息
            updateGroupList(groupPayDisData)
            //刷新订单关联的 支付 记录
            updateOrderPayList()
            //刷新提交按钮
            updateSubmitBtn()
            //缓存当前订单
            cacheData()
            debugOrderNo()
        }
    }

    private fun updateZeroType(isMustZero: Boolean) {
        var zeroWipingMethod: String? = null

        if (isDmfOrder()) {
            //DMF订单不抹零
            AppCalcManager.getInstance().setWipeZeroType(zeroWipingMethod)
            return
        }

        //计算零头
        if (isMustZero || SSAppConfig.getSpShopInfoConfig().isPayZeroWiping()) {
            zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().getZeroWipingMethod()
        } else if (SSAppConfig.getSpShopInfoConfig().isCashZeroWiping() && null != selectPayTypeModel) {
            if (selectPayTypeModel!!.isCashPay) {
                zeroWipingMethod = SSAppConfig.getSpShopInfoConfig().zeroWipingMethod
            }
        }
        AppCalcManager.getInstance().setWipeZeroType(zeroWipingMethod)

    }



    /**
     * 数据保存本地
     */
    private fun cacheData() {
        if (isDmfOrder()) return
        if (isHeavy)
            TableCacheManager
                    .getInstance()
                    .refreshCacheModel(deskInfoModel, orderModel, memberInfoModel, null)
        else
            mHandler.sendEmptyMessageDelayed(MSG_SAVE_LIGHT_DATA, 300)
    }


    private val MSG_SAVE_LIGHT_DATA: Int
    private lateinit var mHandler: Handler

    private lateinit var payTypeHashMap: Map<String, PayTypeModel>


    private var deskInfoModel: DeskInfoModel? = null


    private fun showInputPayAmt() {//分批支付
        if (orderDisCalcRspData!!.orderPayAmt <= 0L) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i))
            return
        }
        if (null != selectPayTypeModel) {
            if (selectPayTypeModel!!.isFreePayType) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                //免单 并转直接支付处理
                onOrderPayOrder()
                return
            }
            if (selectPayTypeModel!!.isBankCardPay) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                onOrderPayOrder()
                return
            }
            if (selectPayTypeModel!!.isScanPay) {
                partPayAmt = orderDisCalcRspData!!.orderPayAmt
                onOrderPayOrder()
                return
            }
            var maxAmt = orderDisCalcRspData!!.orderPayAmt
            //余额支付要考虑输入的金额不能大于会员余额
            if (null != memberInfoModel && selectPayTypeModel!!.isBalance) {
                if (memberInfoModel!!.balance < maxAmt) {
                    if (memberInfoModel!!.balance <= 0) {
                        AppInfoUtils.toast(
                                I18nUtils.getString(R.string.hui_yuan_yu_e_bu_zu_i)
                        )
                        return
                    }
                    maxAmt = memberInfoModel!!.balance
                }
            }
            val dialog = InputOrderAmtDialog(
                    selectPayTypeModel, orderDisCalcRspData!!.orderPayAmt, maxAmt
            )
            dialog.setOnInputOrderAmtListener(object : InputOrderAmtDialog.OnInputOrderAmtListener {
                override fun onOrderAmtChange(inputType: Int, disAmt: Long) {
                    partPayAmt = disAmt
                    if (partPayAmt == 0L) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_de_jin_e_bu_zheng_que_i))
                    } else {
                        onOrderPayOrder()
                    }
                }
            })
            dialog.show(this.activity as FyBaseActivity)
        }
    }


    internal var activity: BaseActivity? = null
    private var orderRemarks: String? = null
    private var selectPayTypeModel: PayTypeModel? = null
    internal var orderModel: OrderModel? = null
    private var dbOrderModel: DBOrderModel? = null
    private var memberInfoModel: MemberInfoModel? = null
    private var bankCardPayDelegate: BankCardPayDelegate? = null
    private var isIgnoreCouponZero = false
    private var cashierActionWork: CashierActionWork? = null
    private var queryVipView: View? = null
    internal var orderDisCalcRspData: OrderDisCalcRspData? = null
    private var isHeavy = false
    private var gotoPayCode: String? = null
    private var taxFeeDetailDialog: TaxFeeDetailDialog? = null
    private var needPayAmt: Long = 0
    internal var partPayAmt: Long = 0
    private var isLoading = false
    private var takeoutFlag: String? = null

}
